package dont.media;

/** An immutable sequence of bytes. */
public class ByteString {
}
