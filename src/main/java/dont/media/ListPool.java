package dont.media;

import java.util.ArrayList;
import java.util.List;

/** A Pool that keeps released items, up to maxSize, in a list. */
class ListPool<T> implements Pool<T> {
    private final List<T> items = new ArrayList<T>();
    private final int maxSize;

    ListPool(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public T acquire() {
        // The last item released is the first handed back. An empty pool returns null.
        return items.isEmpty() ? null : items.remove(items.size() - 1);
    }

    @Override
    public boolean release(T instance) {
        // A maxSize of 0 or less means nothing is ever kept.
        if (items.size() >= maxSize) {
            return false;
        }
        items.add(instance);
        return true;
    }
}
