/*
 * Applies a finished word lookup on the main thread. It records the count, shows or hides the menu
 * bar, and shows or hides the candidates area. It then posts the strip update as a further
 * main-thread task.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class UpdateSuggestionsRunnable implements Runnable {
    final WordLoader loader;

    UpdateSuggestionsRunnable(WordLoader wordLoader) {
        this.loader = wordLoader;
    }

    @Override
    public void run() {
        this.loader.keyboard.suggestionCount = this.loader.keyboard.suggestions.size();
        // The bar is shown only when there are no suggestions and the field has text next to the
        // cursor. When suggestions exist or the field is empty, it is hidden.
        if (this.loader.keyboard.suggestions.isEmpty() && this.loader.keyboard.getCurrentInputConnection().getTextBeforeCursor(1, 0).length() + this.loader.keyboard.getCurrentInputConnection().getTextAfterCursor(1, 0).length() != 0) {
            this.loader.keyboard.menuBar.setVisibility(View.VISIBLE);
        } else {
            this.loader.keyboard.menuBar.setVisibility(View.GONE);
        }
        if (this.loader.keyboard.suggestions.isEmpty()) {
            this.loader.keyboard.setCandidatesViewShown(false);
            // Posting makes the strip change run after this task, once setCandidatesViewShown has
            // taken effect.
            new Handler(Looper.getMainLooper()).post(new ClearCandidatesRunnable(this));
            return;
        }
        this.loader.keyboard.setCandidatesViewShown(true);
        new Handler(Looper.getMainLooper()).post(new ShowCandidatesRunnable(this));
    }
}
