/*
 * Runs on the main thread after a lookup that found words, passing the keyboard's suggestions list
 * to setSuggestions with both flags true.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

class ShowCandidatesRunnable implements Runnable {
    final UpdateSuggestionsRunnable updater;

    ShowCandidatesRunnable(UpdateSuggestionsRunnable updateSuggestionsRunnable) {
        this.updater = updateSuggestionsRunnable;
    }

    @Override
    public void run() {
        this.updater.loader.keyboard.setSuggestions(this.updater.loader.keyboard.suggestions, true, true);
    }
}
