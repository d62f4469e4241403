/*
 * Handles toolbar clicks by comparing the clicked view's id with each known button in turn, and
 * the first match wins. Panel buttons dim every button through dimButtons, give the chosen one
 * full alpha and open its panel. The settings button opens FancyKeyPreferenceActivity without
 * dimming anything. The menu button toggles the menu bar against the native ad area, and any
 * unknown id shows a toast.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drabeto.stylist.keyboard.font.FancyKeyPreferenceActivity;

class ToolbarClickListener implements View.OnClickListener {
    final FancyKeyboard keyboard;

    ToolbarClickListener(FancyKeyboard fancyKeyboard) {
        this.keyboard = fancyKeyboard;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == this.keyboard.fancyButton.getId()) {
            this.keyboard.dimButtons();
            this.keyboard.fancyButton.setAlpha(1.0f);
            this.keyboard.showFancyFonts();
            // The keyboard view is refreshed after the fancy font panel is chosen.
            this.keyboard.keyboardView.refresh();
            return;
        }
        if (view.getId() == this.keyboard.realBoardButton.getId()) {
            this.keyboard.dimButtons();
            this.keyboard.realBoardButton.setAlpha(1.0f);
            // Shows the plain keyboard view again and hides the theme grid.
            this.keyboard.keyboardView.setVisibility(View.VISIBLE);
            this.keyboard.hideThemeGrid();
            return;
        }
        if (view.getId() == this.keyboard.smileyButton.getId()) {
            this.keyboard.dimButtons();
            this.keyboard.smileyButton.setAlpha(1.0f);
            this.keyboard.showEmojiPopup();
            return;
        }
        if (view.getId() == this.keyboard.settingButton.getId()) {
            Intent intent = new Intent(this.keyboard, FancyKeyPreferenceActivity.class);
            // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            // CLEAR_TOP reuses an existing settings screen in that task by finishing the
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.keyboard.startActivity(intent);
            return;
        }
        if (view.getId() == this.keyboard.themeButton.getId()) {
            this.keyboard.dimButtons();
            this.keyboard.themeButton.setAlpha(1.0f);
            this.keyboard.showTheme();
            return;
        }
        if (view.getId() == this.keyboard.giphyButton.getId()) {
            this.keyboard.dimButtons();
            this.keyboard.giphyButton.setAlpha(1.0f);
            this.keyboard.showGiphy();
            return;
        }
        if (view.getId() == this.keyboard.menuButton.getId()) {
            // Hiding the bar requests a native ad to fill the space, and showing it removes any ad
            // from adContainer. This matches NativeAdContainerListener, which inserts an ad only
            // while the bar is gone.
            if (this.keyboard.menuBar.getVisibility() == View.VISIBLE) {
                this.keyboard.menuBar.setVisibility(View.GONE);
                this.keyboard.loadNativeAd();
                return;
            }
            this.keyboard.menuBar.setVisibility(View.VISIBLE);
            this.keyboard.adContainer.removeAllViews();
            return;
        }
        // Reached only when the id matches none of the buttons above.
        Toast.makeText(this.keyboard.getApplicationContext(), "Comming Soon", Toast.LENGTH_LONG).show();
    }

}
