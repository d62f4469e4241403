/*
 * Adapts the parsed fonts to a grid where each cell shows a font's name rewritten by
 * FontHelper.applyFont in that font's own letters. A tap stores the cell's position as the shared
 * selected font index, then calls back into the keyboard. fontNames and fonts are read at the same
 * position, so they must match in length and order, and that order must match
 * FontHelper.getFonts().
 */
package dont.do_;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabeto.stylist.keyboard.font.Keyboard.FancyKeyboard;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fancy-font grid: each cell is the font's name written in that font. Tapping one selects the
 * font and brings the keys back.
 */
public class FontGridAdapter extends BaseAdapter {
    private final FancyKeyboard keyboard;
    private final ArrayList<String> fontNames;
    private final ArrayList<HashMap<String, String>> fonts;

    public FontGridAdapter(FancyKeyboard keyboard, ArrayList<String> fontNames, ArrayList<HashMap<String, String>> fonts) {
        this.keyboard = keyboard;
        this.fontNames = fontNames;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        return fontNames.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
        // 44 dp converted to pixels: at density 3 that is 132 px.
        int height = (int) (44 * parent.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(0xFFFFFFFF);
        cell.setText(FontHelper.applyFont(fonts.get(position).get("fontvalue"), fontNames.get(position)));
        // A new listener is set on each call, so a recycled cell selects its current position and
        // not the one it first showed.
        cell.setOnClickListener(v -> {
            Constants.selectedFontIndex = position;
            keyboard.resetButtons();
        });
        return cell;
    }
}
