package dont.media;

/** A dependency of an anchor's resolution, with the restriction that applies to it. */
public class ResolutionDependency {
    public enum Restriction {
        /**
         * This is the only restriction there is.
         */
        UNRESTRICTED
    }

    final Restriction restriction;
    final ResolutionAnchor target;

    /**
     * Both fields are fixed at construction.
     */
    ResolutionDependency(Restriction restriction, ResolutionAnchor target) {
        this.restriction = restriction;
        this.target = target;
    }

    public void reset() {
        // Holds no resolved state, so there is nothing to clear.
    }
}
