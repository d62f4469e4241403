/*
 * On the first global layout, gives the menu bar its slide-in and slide-out animations from
 * FancyKeyboard, then unregisters itself.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import android.view.ViewTreeObserver;

class AnimationSetupListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    final FancyKeyboard keyboard;

    AnimationSetupListener(FancyKeyboard fancyKeyboard) {
        this.keyboard = fancyKeyboard;
    }

    @Override
    public void onGlobalLayout() {
        this.keyboard.menuBar.setInAnimation(this.keyboard.slideInAnimation(this.keyboard.menuBar));
        this.keyboard.menuBar.setOutAnimation(this.keyboard.slideOutAnimation(this.keyboard.menuBar));
        // Removing the listener keeps later layout passes from building the animations again.
        this.keyboard.menuBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
