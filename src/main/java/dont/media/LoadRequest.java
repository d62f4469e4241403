package dont.media;

/** A load that may have been cancelled. */
interface LoadRequest {
    boolean isCanceled();
}
