package dont.do_;

/**
 * Names of the stored settings, shared by the screens and the keyboard.
 */
public final class PreferenceKeys {
    /**
     * Changing any key string here loses whatever was stored under the old name.
     */
    public static final String PREFS_NAME = "FancyKeyboardPrefs";

    public static final String PREVIEW = "keyPreview";

    public static final String AUTO_CAPS = "autoCapital";

    public static final String SUGGESTIONS = "suggestion";

    public static final String KEY_SOUND = "keySound";

    public static final String VIBRATE = "vibrate";

    /** Float, 0 to 1. */
    public static final String SOUND_VOLUME = "soundVolume";

    /** Float, the vibration length in ms. */
    public static final String VIBRATE_DURATION = "vibrateDuration";

    public static final String SOUND_MODE = "keyTone";

    public static final String KEYBOARD_SIZE = "keyboardSize";

    /** Int, the theme index; 0 is the custom background image. */
    public static final String THEME = "theme";

    public static final String BACKGROUND_URI = "backgroundUri";

    /**
     * Screens and the keyboard must read the same key for a setting to carry over.
     */
    public static final String PREF_CUSTOM_FONT = "customFont";

    private PreferenceKeys() {
    }
}
