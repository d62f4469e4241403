package dont.media;

import java.util.List;

/**
 * Empties a pooled list so that each reuse starts with zero elements.
 */
class ListClearer implements FactoryPools.Resetter<List<?>> {
  @Override
  public void reset(List<?> object) {
    clearList(object);
  }

  public void clearList(List<?> list) {
    list.clear();
  }
}
