package com.drabeto.stylist.keyboard.font.Keyboard;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Scans the words asset for lines containing the query, sorts them and posts the result to the
 * main thread.
 */
class WordLoader implements Runnable {
    final FancyKeyboard keyboard;

    final String query;

    WordLoader(FancyKeyboard keyboard, String name) {
        this.keyboard = keyboard;
        this.query = name;
    }

    @Override
    public void run() {
        // Clears the shared list first, so its results replace the previous search.
        keyboard.suggestions.clear();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(keyboard.getAssets().open("words.txt"), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null)
            {
                // A line matches either the query as typed or its lower-case form.
                if (line.contains(query) || (line.contains(query.toLowerCase()))) {
                    this.keyboard.suggestions.add(line);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // Sorting and posting are guarded so an error here does not end the thread.
            Collections.sort(keyboard.suggestions, keyboard.new LengthComparator());
            new Handler(Looper.getMainLooper()).post(new UpdateSuggestionsRunnable(this));
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
