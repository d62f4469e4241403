/*
 * Click handler for one theme option in an adapter's list. It saves the option's position as the
 * theme and reapplies the keyboard's colours. It then marks that row selected and redraws the
 * list. Any position other than 0 blanks the custom font preference, while position 0 opens the
 * background editor activity.
 */
package dont.media;

import android.content.Intent;
import android.view.View;

import com.drabeto.stylist.keyboard.font.BackgroundCustomeEditor;

import dont.do_.PreferenceKeys;

class OptionClickListener implements View.OnClickListener {
    final ThemeColorAdapter adapter;
    final int position;

    OptionClickListener(ThemeColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // commit() writes synchronously, so the position is stored before the colours are applied.
        adapter.preferences.edit()
            .putInt(PreferenceKeys.THEME, position)
            .commit();
        adapter.keyboard.applyThemeColors();
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (position != 0) {
            adapter.editor.putString(PreferenceKeys.PREF_CUSTOM_FONT, "");
            adapter.editor.commit();
        } else {
            Intent i = new Intent(adapter.keyboard, BackgroundCustomeEditor.class);
            // NEW_TASK lets startActivity launch from a context that is not an activity, which it
            // otherwise rejects.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.keyboard.startActivity(i);
        }
    }
}
