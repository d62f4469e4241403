package dont.do_;

/**
 * Names of the stored settings. The screens and the keyboard were written against different names
 * for the same setting, so each alias holds the same key as the first name of its group.
 */
public final class PreferenceKeys {
    public static final String PREFS_NAME = "FancyKeyboardPrefs";
    public static final String preferencesName = PREFS_NAME;

    public static final String PREVIEW = "keyPreview";
    public static final String keyPreviewKey = PREVIEW;
    public static final String KEY_PREVIEW = PREVIEW;

    public static final String AUTO_CAPS = "autoCapital";
    public static final String autoCapitalKey = AUTO_CAPS;
    public static final String AUTO_CAPITAL = AUTO_CAPS;

    public static final String SUGGESTIONS = "suggestion";
    public static final String suggestionKey = SUGGESTIONS;
    public static final String SUGGESTION = SUGGESTIONS;

    public static final String KEY_SOUND = "keySound";
    public static final String TOUCH_SOUND = KEY_SOUND;
    public static final String KEY_SOUND_ENABLED = KEY_SOUND;
    public static final String soundEnabledKey = KEY_SOUND;

    public static final String VIBRATE = "vibrate";
    public static final String VIBRATE_ON_KEYPRESS = VIBRATE;
    public static final String KEY_VIBRATE_ENABLED = VIBRATE;
    public static final String vibrationEnabledKey = VIBRATE;

    /** Float, 0 to 1. */
    public static final String SOUND_VOLUME = "soundVolume";
    public static final String KEY_SOUND_VOLUME = SOUND_VOLUME;

    /** Float, the vibration length in ms. */
    public static final String VIBRATE_DURATION = "vibrateDuration";
    public static final String VIBRATE_STRENGTH = VIBRATE_DURATION;
    public static final String KEY_VIBRATE_STRENGTH = VIBRATE_DURATION;

    public static final String SOUND_MODE = "keyTone";
    public static final String KEY_TONE = SOUND_MODE;
    public static final String KEY_SELECTED_SOUND = SOUND_MODE;

    public static final String KEYBOARD_SIZE = "keyboardSize";
    public static final String keyboardSizeKey = KEYBOARD_SIZE;

    /** Int, the theme index; 0 is the custom background image. */
    public static final String THEME = "theme";
    public static final String KEYBOARD_THEME = THEME;
    public static final String PREF_POSITION = THEME;
    public static final String SWITCH_STATE = THEME;
    public static final String KEY_BACKGROUND_STATE = THEME;

    public static final String BACKGROUND_URI = "backgroundUri";
    public static final String KEY_BACKGROUND_URI = BACKGROUND_URI;

    public static final String PREF_CUSTOM_FONT = "customFont";

    private PreferenceKeys() {
    }
}
