package dont.do_;

/**
 * State shared by the keyboard and its panels.
 */
public final class Constants {
    /** What the GIF tab searches for. */
    public static String gifQuery = "happy";
    /** Index into FontHelper.getFonts() of the font that typed letters take; -1 is plain letters. */
    public static int selectedFontIndex = -1;

    /**
     * Only static members exist, so the class is never instantiated.
     */
    private Constants() {
    }
}
