package com.drabeto.stylist.keyboard.font.Keyboard;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drabeto.stylist.keyboard.font.FancyKeyPreferenceActivity;

/**
 * Dispatches toolbar buttons by view id; each tab dims the others and highlights itself.
 */
class ToolbarClickListener implements View.OnClickListener {
    final FancyKeyboard keyboard;

    ToolbarClickListener(FancyKeyboard fancyKeyboard) {
        this.keyboard = fancyKeyboard;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == this.keyboard.fontsButton.getId()) {
            this.keyboard.resetToolbarAlpha();
            this.keyboard.fontsButton.setAlpha(1.0f);
            this.keyboard.showFonts();
            this.keyboard.keyboardView.refresh();
            return;
        }
        if (view.getId() == this.keyboard.keyboardButton.getId()) {
            this.keyboard.resetToolbarAlpha();
            this.keyboard.keyboardButton.setAlpha(1.0f);
            this.keyboard.keyboardView.setVisibility(View.VISIBLE);
            this.keyboard.showKeyboard();
            return;
        }
        if (view.getId() == this.keyboard.emojiButton.getId()) {
            this.keyboard.resetToolbarAlpha();
            this.keyboard.emojiButton.setAlpha(1.0f);
            this.keyboard.hideKeyboardView();
            this.keyboard.showEmojis();
            return;
        }
        if (view.getId() == this.keyboard.settingsButton.getId()) {
            Intent intent = new Intent(this.keyboard, FancyKeyPreferenceActivity.class);
            // A new task flag is needed to start an activity from the service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.keyboard.startActivity(intent);
            return;
        }
        if (view.getId() == this.keyboard.themesButton.getId()) {
            this.keyboard.resetToolbarAlpha();
            this.keyboard.themesButton.setAlpha(1.0f);
            this.keyboard.showThemes();
            return;
        }
        if (view.getId() == this.keyboard.soundsButton.getId()) {
            this.keyboard.resetToolbarAlpha();
            this.keyboard.soundsButton.setAlpha(1.0f);
            this.keyboard.showSounds();
            return;
        }
        if (view.getId() == this.keyboard.optionsToggleButton.getId()) {
            // A value of 0 means VISIBLE.
            if (this.keyboard.optionsBar.getVisibility() == 0) {
                this.keyboard.optionsBar.setVisibility(View.GONE);
                // Hiding the bar frees its space for a native ad; showing it again removes the ad.
                this.keyboard.loadNativeAd();
                return;
            }
            this.keyboard.optionsBar.setVisibility(View.VISIBLE);
            this.keyboard.adContainer.removeAllViews();
            return;
        }
        // Any other id only shows a notice.
        Toast.makeText(this.keyboard.getApplicationContext(), "Comming Soon", 1).show();
    }

}
