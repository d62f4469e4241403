package dont.media;

import java.util.ArrayList;
import java.util.List;

/** Creates empty lists for a list pool. */
class ListFactory<T> implements FactoryPools.Factory<List<T>> {
    @Override
    public List<T> create() {
        // A new empty list is returned on every call, never a shared one.
        return new ArrayList<T>();
    }
}
