/*
 * Models one side or axis of a Widget that may link to a target anchor on another widget. The link
 * carries a margin, a gone margin, a strength and a connection type. connect checks the pairing
 * with isValidConnection unless forced, and a null target clears the link. getMargin picks the
 * effective margin from the visibility of the owner and the target. reset returns every setting,
 * including the resolution anchor, to its reset values.
 */
package dont.media;

import android.view.View;

public class ConstraintAnchor {
    /**
     * 连接的目标锚点
     */
    ConstraintAnchor target;

    /**
     * Stays null until the first addDependency call creates it; later calls reset it rather than
     * replace it.
     */
    ResolutionDependency resolutionDependency;

    /**
     * 约束锚点
     */
    private ResolutionAnchor resolutionAnchor = new ResolutionAnchor(this);

    /**
     * 边距
     */
    public int margin = 0;

    /**
     * 视图不可见时使用的边距
     */
    int goneMargin = -1;

    /**
     * 约束强度
     */
    private Strength strength = Strength.NONE;

    /**
     * 严格程度
     */
    private Strictness strictness = Strictness.RELAXED;

    /**
     * 连接类型
     */
    private int connectionType = 0;

    final Widget owner;

    final AnchorType type;

    public enum Strength {
        NONE, STRONG, WEAK
    }

    public enum Strictness {
        RELAXED, STRICT
    }

    public enum AnchorType {
        NONE,LEFT,TOP,RIGHT,BOTTOM,BASELINE,CENTER,CENTER_X,CENTER_Y
    }
    public ConstraintAnchor(Widget owner, AnchorType type) {
        this.owner = owner;
        this.type = type;
    }

    public int getConnectionType() {
        return connectionType;
    }

    /**
     * The first call creates an unrestricted dependency with no parent, and each later call resets
     * that same instance.
     */
    public void addDependency(ResolutionListener listener) {
        if (resolutionDependency == null) {
            resolutionDependency = new ResolutionDependency(
                    ResolutionDependency.Restriction.UNRESTRICTED, null);
        } else {
            resolutionDependency.reset();
        }
    }

    /**
     * @param anchor the other anchor we want to link with
     * @return if linking can happen
     */
    public boolean isValidConnection(ConstraintAnchor anchor) {
        // A null anchor can never be linked to.
        if (anchor == null) {
            return false;
        }
        AnchorType targetType = anchor.getType();
        // A matching type is always valid, except that BASELINE also needs both owners to report a
        // baseline.
        if (targetType == this.type) {
            if (type == AnchorType.BASELINE) {
                return anchor.getOwner().hasBaseline() && getOwner().hasBaseline();
            }
            return true;
        }
        switch (type) {
            // CENTER accepts every other type except BASELINE, CENTER_X and CENTER_Y.
            case CENTER: {
                return targetType != AnchorType.BASELINE
                        && targetType != AnchorType.CENTER_X
                        && targetType != AnchorType.CENTER_Y;
            }
            case LEFT:
            case RIGHT: {
                boolean isValidConnection = targetType == AnchorType.LEFT
                        || targetType == AnchorType.RIGHT;
                // A Guideline target also accepts CENTER_X; for example, LEFT to a Guideline's
                // CENTER_X gives true, but LEFT to a plain widget's CENTER_X gives false.
                if (anchor.getOwner() instanceof Guideline) {
                    return isValidConnection || targetType == AnchorType.CENTER_X;
                } else {
                    return isValidConnection;
                }
            }
            case TOP:
            case BOTTOM: {
                boolean isValidConnection = targetType == AnchorType.TOP
                        || targetType == AnchorType.BOTTOM;
                // Same as the horizontal case: CENTER_Y is accepted only when the target's owner
                // is a Guideline.
                if (anchor.getOwner() instanceof Guideline) {
                    return isValidConnection || targetType == AnchorType.CENTER_Y;
                } else {
                    return isValidConnection;
                }
            }
            // These types link only to their own type, which was handled above.
            case BASELINE:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return false;
        }
        // Reached only if AnchorType gains a constant that the switch does not handle.
        throw new AssertionError(this.type.name());
    }

    public boolean connect(ConstraintAnchor anchor, int margin, int goneMargin, Strength strength,
                           int connectionType, boolean forceConnection) {
        // A null anchor disconnects: margins and strength go back to their defaults,
        // connectionType becomes 2, and the call always succeeds.
        if (anchor == null) {
            target = null;
            this.margin = 0;
            this.goneMargin = -1;
            this.strength = Strength.NONE;
            this.connectionType = 2;
            return true;
        }
        // forceConnection skips the type check, so any pairing can be linked.
        if (!forceConnection && !isValidConnection(anchor)) {
            return false;
        }
        target = anchor;
        // Zero and negative margins are stored as 0, so -8 becomes 0, while goneMargin is kept
        // exactly as given.
        if (margin > 0) {
            this.margin = margin;
        } else {
            this.margin = 0;
        }
        this.goneMargin = goneMargin;
        this.strength = strength;
        this.connectionType = connectionType;
        return true;
    }

    public boolean connectDefault(ConstraintAnchor target, int margin, Strength strength,
                                  int connectionType) {
        // Always passes no gone margin (-1) and never forces the link, so an invalid pairing
        // returns false.
        return connect(target, margin, -1, strength, connectionType, false);
    }

    public int getMargin() {
        // A GONE owner contributes no margin.
        if (owner.getVisibility() == View.GONE) {
            return 0;
        }
        // Example: with margin 16, goneMargin 4 and a GONE target, the result is 4; with
        // goneMargin -1, the result is 16.
        if (goneMargin > -1 && target != null && target.owner.getVisibility() == View.GONE) {
            return goneMargin;
        }
        return margin;
    }

    public Widget getOwner() {
        return owner;
    }

    public ResolutionAnchor getResolutionAnchor() {
        return resolutionAnchor;
    }

    public ResolutionDependency getResolutionDependency() {
        return resolutionDependency;
    }

    public Strength getStrength() {
        return strength;
    }

    public ConstraintAnchor getTarget() {
        return target;
    }

    public AnchorType getType() {
        return type;
    }

    public boolean isConnected() {
        return target != null;
    }

    /**
     * Strength becomes STRONG here, unlike the NONE it starts with and the NONE that a null
     * connect sets.
     */
    public void reset() {
        target = null;
        margin = 0;
        goneMargin = -1;
        strength = Strength.STRONG;
        connectionType = 0;
        strictness = Strictness.RELAXED;
        resolutionAnchor.reset();
    }

    @Override
    public String toString() {
        return owner.getDebugName() + ":" + type.toString();
    }
}
