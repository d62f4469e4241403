package com.drabeto.stylist.keyboard.font.Keyboard;

import android.view.ViewTreeObserver;

/**
 * Builds the options bar animations once it has been laid out, since they depend on its measured
 * size.
 */
class AnimationSetupListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    final FancyKeyboard keyboard;

    AnimationSetupListener(FancyKeyboard fancyKeyboard) {
        this.keyboard = fancyKeyboard;
    }

    @Override
    public void onGlobalLayout() {
        this.keyboard.optionsBar.setInAnimation(this.keyboard.createInAnimation(this.keyboard.optionsBar));
        this.keyboard.optionsBar.setOutAnimation(this.keyboard.createOutAnimation(this.keyboard.optionsBar));
        // Removed after the first call so the animations are built only once.
        this.keyboard.optionsBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
