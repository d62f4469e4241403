/*
 * A LinearLayout that plays an optional animation when it becomes visible and another when it
 * becomes invisible or gone, but only when its visibility actually changes.
 */
package com.drabeto.stylist.keyboard.font.CandidateViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public class InOutAnimView
        extends LinearLayout {
    /**
     * Both animations are null until set, and a null one means that change is not animated.
     */
    private Animation inAnimation;

    private Animation outAnimation;

    public InOutAnimView(Context context) {
        super(context);
    }

    public InOutAnimView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public InOutAnimView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setInAnimation(Animation animation) {
        this.inAnimation = animation;
    }

    public void setOutAnimation(Animation animation) {
        this.outAnimation = animation;
    }

    @Override
    public void setVisibility(int visibility) {
        // Comparing with the current visibility keeps a repeated call with the same value from
        // restarting an animation. The animation starts before super applies the new visibility.
        if (this.getVisibility() != visibility)
            if (visibility == VISIBLE) {
                if (this.inAnimation != null) startAnimation(inAnimation);
            } else if (visibility == INVISIBLE || visibility == GONE) {
                if (outAnimation != null) startAnimation(outAnimation);
            }
        super.setVisibility(visibility);
    }
}
