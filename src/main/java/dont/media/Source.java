package dont.media;

/** A stream of bytes that can be read. */
public interface Source {
}
