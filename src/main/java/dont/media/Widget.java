package dont.media;

/** A laid-out element that owns ConstraintAnchors. */
public interface Widget {
    int getVisibility();

    boolean hasBaseline();

    /**
     * A label that tells this widget apart in debug output.
     */
    String getDebugName();
}
