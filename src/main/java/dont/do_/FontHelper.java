package dont.do_;

import android.content.Context;

import com.drabeto.stylist.keyboard.font.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fancy fonts of res/raw/fonts.txt, one a line as "name|letters", the letters being the font's
 * a to z then A to Z. Many of them lie beyond 16 bits, so letters are counted in code points.
 */
public class FontHelper {
    private final ArrayList<HashMap<String, String>> fonts = new ArrayList<>();

    public FontHelper(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.fonts), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only the first '|' splits the line. A line without one makes substring throw,
                // which the IOException catch does not handle.
                int bar = line.indexOf('|');
                HashMap<String, String> font = new HashMap<>();
                font.put("fontname", line.substring(0, bar));
                font.put("fontvalue", line.substring(bar + 1));
                fonts.add(font);
            }
        } catch (IOException e) {
            // After a read error, the fonts read so far are kept.
            e.printStackTrace();
        }
    }

    public ArrayList<HashMap<String, String>> getFonts() {
        return fonts;
    }

    public ArrayList<String> getFontNames() {
        ArrayList<String> names = new ArrayList<>();
        for (HashMap<String, String> font : fonts) {
            names.add(font.get("fontname"));
        }
        return names;
    }

    /**
     * Maps a-z and A-Z to the font's letters and leaves every other character as it is.
     */
    public static String applyFont(String fontValue, String text) {
        StringBuilder styled = new StringBuilder();
        // Walking code points keeps any surrogate pair in the input whole.
        text.codePoints().forEach(c -> {
            // 'c' maps to 2 and 'C' to 26 + 2 = 28. Anything else gets -1 and passes through
            // unchanged.
            int index = c >= 'a' && c <= 'z' ? c - 'a' : c >= 'A' && c <= 'Z' ? 26 + c - 'A' : -1;
            if (index < 0) {
                styled.appendCodePoint(c);
            } else {
                // The offset is counted in code points, so index 28 is the 29th letter even when
                // letters take two chars. A font with fewer than 52 letters throws here.
                styled.appendCodePoint(fontValue.codePointAt(fontValue.offsetByCodePoints(0, index)));
            }
        });
        return styled.toString();
    }
}
