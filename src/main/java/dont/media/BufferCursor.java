package dont.media;

/** A position within the segments of a Buffer. */
public class BufferCursor {
}
