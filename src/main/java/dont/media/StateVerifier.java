package dont.media;

/** Records whether a pooled object is recycled or in use. */
public interface StateVerifier {
    /**
     * Marks the object recycled (true) or handed out again (false).
     */
    void setRecycled(boolean isRecycled);
}
