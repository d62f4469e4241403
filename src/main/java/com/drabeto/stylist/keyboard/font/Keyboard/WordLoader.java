/*
 * Looks up words on a background thread. It reads the asset words.txt line by line as UTF-8 and
 * keeps each line that contains the query either as typed or lowercased. It sorts the matches with
 * FancyKeyboard.LengthComparator, then posts UpdateSuggestionsRunnable to the main thread.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

class WordLoader implements Runnable {
    final FancyKeyboard keyboard;

    final String query;

    /**
     * The list updateCandidates made for this lookup, kept so that a later lookup's list is never
     * written from this thread.
     */
    final ArrayList<String> suggestions;

    WordLoader(FancyKeyboard keyboard, String query) {
        this.keyboard = keyboard;
        this.query = query;
        this.suggestions = keyboard.suggestions;
    }

    @Override
    public void run() {
        // Clears its own list first.
        suggestions.clear();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(keyboard.getAssets().open("words.txt"), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null)
            {
                // Matching is by substring. With the query "Ca", "Cat" matches the first test and
                // "scat" matches through "ca", while "CAT" matches neither.
                if (line.contains(query) || (line.contains(query.toLowerCase()))) {
                    suggestions.add(line);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                // The reader is null when opening the asset failed, so only an opened reader is
                // closed.
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // Sorting here, before the post, hands the main thread a list that is already ordered.
            Collections.sort(suggestions, keyboard.new LengthComparator());
            new Handler(Looper.getMainLooper()).post(new UpdateSuggestionsRunnable(this));
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
