/*
 * Builds one grid cell per theme from two parallel colour lists, and reads the chosen theme index
 * from the keyboard's settings file (default 1) once, at construction. Each cell is filled with
 * its primary colour, and a tap goes to an OptionClickListener built from this adapter and the
 * cell's position. The fields are package-private, so classes in this package can reach them.
 */
package dont.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabeto.stylist.keyboard.font.Keyboard.FancyKeyboard;

import dont.do_.PreferenceKeys;

import java.util.ArrayList;

/**
 * The theme grid: one cell a theme colour, the chosen one checked. Index 0 is the custom
 * background image.
 */
public class ThemeColorAdapter extends BaseAdapter {
    final FancyKeyboard keyboard;
    final SharedPreferences preferences;
    final SharedPreferences.Editor editor;
    /**
     * This is copied from the settings once, so a later change to the stored theme shows here only
     * if this field is updated too.
     */
    int selectedPosition;
    private final ArrayList<String> primaryColors;
    private final ArrayList<String> darkColors;

    public ThemeColorAdapter(FancyKeyboard keyboard, ArrayList<String> primaryColors, ArrayList<String> darkColors) {
        this.keyboard = keyboard;
        this.primaryColors = primaryColors;
        this.darkColors = darkColors;
        preferences = keyboard.getSharedPreferences(PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
        selectedPosition = preferences.getInt(PreferenceKeys.THEME, 1);
    }

    @Override
    public int getCount() {
        return primaryColors.size();
    }

    @Override
    public Object getItem(int position) {
        return primaryColors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
        // 48 dp converted to pixels, e.g. 96 px at density 2.
        int height = (int) (48 * parent.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        cell.setGravity(Gravity.CENTER);
        // The label is in the key colour, as the keys stand on the theme colour.
        cell.setTextColor(Color.parseColor(darkColors.get(position)));
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so every
        // entry of both lists must be a valid colour.
        cell.setBackgroundColor(Color.parseColor(primaryColors.get(position)));
        String label = position == 0 ? "Image" : "";
        // With selectedPosition 3, cell 3 reads " ✓" and the other cells after 0 are blank; if 0
        // is chosen, cell 0 reads "Image ✓".
        cell.setText(position == selectedPosition ? label + " \u2713" : label);
        cell.setOnClickListener(new OptionClickListener(this, position));
        return cell;
    }
}
