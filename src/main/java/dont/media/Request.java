package dont.media;

/** A load that can be started, cleared, recycled and asked for its state. */
public interface Request {
    void begin();

    void clear();

    void recycle();

    boolean isRunning();

    boolean isComplete();

    boolean hasFailed();
}
