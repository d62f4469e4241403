/*
 * Posted to the main thread when a lookup finds no words; it empties the candidate strip by
 * passing a null list to setSuggestions.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

class ClearCandidatesRunnable implements Runnable {
    final UpdateSuggestionsRunnable updater;

    ClearCandidatesRunnable(UpdateSuggestionsRunnable updateSuggestionsRunnable) {
        this.updater = updateSuggestionsRunnable;
    }

    @Override
    public void run() {
        this.updater.loader.keyboard.setSuggestions(null, false, false);
    }
}
