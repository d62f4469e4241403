package dont.media;

/** Told when an anchor it depends on is resolved. */
public interface ResolutionListener {
}
