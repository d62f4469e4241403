package dont.media;

/** The bytes a BufferSource holds in memory. */
public class Buffer {
}
