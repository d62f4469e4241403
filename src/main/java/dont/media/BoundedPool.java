package dont.media;

/** A Pool that keeps at most maxSize released items. */
class BoundedPool<T> extends ListPool<T> {
    BoundedPool(int maxSize) {
        // The limit applies only to release. acquire on an empty pool returns null.
        super(maxSize);
    }
}
