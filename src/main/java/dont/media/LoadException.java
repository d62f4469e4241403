package dont.media;

/** Wraps the exception a load failed with as its cause. */
class LoadException extends RuntimeException {
}
