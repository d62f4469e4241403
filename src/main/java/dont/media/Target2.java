package dont.media;

/** Receives the result of a request. */
interface Target2 {
    /**
     * Delivers the outcome of the request; any object type is accepted.
     */
    void setResult(Object result);
}
