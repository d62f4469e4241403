package dont.media;

/** The resolution state of one ConstraintAnchor. */
public class ResolutionAnchor {
    final ConstraintAnchor anchor;

    /**
     * The anchor is fixed at construction.
     */
    ResolutionAnchor(ConstraintAnchor anchor) {
        this.anchor = anchor;
    }

    public void reset() {
        // Holds no resolved state, so there is nothing to clear.
    }
}
