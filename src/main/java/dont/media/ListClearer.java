/*
 * Resets a list by clearing it in place, keeping the same list object.
 */
package dont.media;

import java.util.List;

class ListClearer<T> implements FactoryPools.Resetter<List<T>> {
  @Override
  public void reset(List<T> object) {
    clearList(object);
  }

  public void clearList(List<?> list) {
    list.clear();
  }
}
