/*
 * Reads the system's input method state and compares it with this app's package name. A match on
 * the package alone counts, so any input method the package declares qualifies.
 */
package dont.do_;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Tells whether this app's input method is enabled, and whether it is the current one.
 */
public final class InputMethodHelper {

    public static boolean isKeyboardEnabled(Context context, InputMethodManager imm) {
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isKeyboardDefault(Context context, InputMethodManager imm) {
        // DEFAULT_INPUT_METHOD holds a flattened component name. It is null when unset, and
        // unflattenFromString returns null when the text has no slash; both cases give false.
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName component = current == null ? null : ComponentName.unflattenFromString(current);
        return component != null && component.getPackageName().equals(context.getPackageName());
    }

    public static boolean isKeyboardSelected(Context context, InputMethodManager imm) {
        return isKeyboardDefault(context, imm);
    }

    private InputMethodHelper() {
    }
}
