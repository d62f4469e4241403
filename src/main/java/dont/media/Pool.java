package dont.media;

/** A pool of reusable objects. */
public interface Pool<T> {
    T acquire();

    /**
     * ListPool returns true when it kept the instance and false when it was full.
     */
    boolean release(T instance);
}
