/*
 * Implements an Android input method whose letter, symbol and shifted-symbol layouts feed key
 * presses to onKey, which sends each key to the character, separator, delete, shift or
 * layout-switch handler. In composing fields, typed characters are first restyled through the
 * selected fancy font and then collected in a composing buffer. Each change to that buffer shows
 * it in the editor and starts a word lookup for the suggestion strip; a separator, a picked
 * suggestion or a close commits it. Toolbar panels (font grid, GIF grid, theme colors, emoji
 * popup) take the keyboard view's place at its height. GIFs are fetched and downloaded on
 * background tasks, then committed straight into the editor or offered through a share chooser.
 * onInitializeInterface builds the layouts and font lists before onCreateInputView wires the
 * views. onStartInput picks the layout per field, and onWindowShown rereads preferences and
 * rebuilds the layouts at the chosen size.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.StrictMode;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.bumptech.glide.Glide;

import com.drabeto.stylist.keyboard.font.CandidateViews.CandidateView;
import com.drabeto.stylist.keyboard.font.CandidateViews.InOutAnimView;
import com.drabeto.stylist.keyboard.font.LatinKeyboardView;
import com.drabeto.stylist.keyboard.font.ActionIconKeyboard;
import com.drabeto.stylist.keyboard.font.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import dont.do_.GifAdapter;
import dont.do_.GifProviderFactory;
import dont.do_.GifItem;
import dont.do_.GifProvider;
import dont.do_.DrawableTinter;
import dont.do_.FontHelper;
import dont.do_.FileCopier;
import dont.do_.PreferenceKeys;
import dont.do_.ColorHelper;
import dont.do_.Constants;
import dont.do_.FontGridAdapter;
import dont.media.ThemeColorAdapter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

/**
 * The running service is kept in the static instance field by onCreate, and every listener object
 * built here (toolbar, emoji, ad and sound helpers) is handed this service.
 */
public class FancyKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener, GifAdapter.OnGifClickListener {
    /**
     * Volume passed to AudioManager.playSoundEffect in the "Basic" sound mode; it is read from
     * preferences with a default of 0.2.
     */
    float soundVolume;
    /**
     * Layout picked by onStartInput from the field's input class. onStartInputView and
     * onWindowShown apply it, and onFinishInput resets it to mainKeyboard.
     */
    public ActionIconKeyboard currentKeyboard;
    /**
     * Built at medium size in onInitializeInterface and rebuilt at the chosen size in
     * onWindowShown. The code tells which layout is showing by comparing these references with
     * keyboardView.getKeyboard().
     */
    private ActionIconKeyboard mainKeyboard, symbolsKeyboard, symbolsShiftKeyboard;
    public static FancyKeyboard instance;
    public LatinKeyboardView keyboardView;

    /**
     * Loaded from a string resource in onCreate; any key whose char occurs in this string commits
     * the pending word before the char itself.
     */
    private String wordSeparators;
    private InputMethodManager inputMethodManager;

    ArrayList<String> suggestions;
    int suggestionCount;
    /**
     * Buffer for the current word. In composing mode the editor shows it as composing text; in
     * commit mode it stays empty, as every char is committed at once.
     */
    private StringBuilder composing = new StringBuilder();
    /**
     * Set to true at each onStartInput and cleared only for password variations. When false,
     * handleCharacter commits each char at once and updateCandidates does nothing.
     */
    private boolean composingEnabled;
    /**
     * While true, updateShiftState leaves the shift state alone, handleShiftTap takes its
     * caps-lock branch, and the shift key shows the caps-lock icon.
     */
    boolean capsLock = false;

    GridView giphyGrid, themeGrid, fancyFontsGrid;

    /**
     * Editor-supplied completions stored by onDisplayCompletions; pickSuggestion commits one of
     * them by index while fullscreenInput is set.
     */
    private CompletionInfo[] completions;
    int suggestionLimit = 5;

    /**
     * True only for text fields that set TYPE_TEXT_FLAG_AUTO_COMPLETE while the IME is fullscreen.
     * In that state the own word lookup is skipped and suggestions come from the editor.
     */
    private boolean fullscreenInput;
    int pageIndex = 0;
    boolean autoSpaceEnabled = true;

    //prefernrces
    private SharedPreferences prefs;

    //for fontview list
    private ArrayList<HashMap<String, String>> fontList;
    /**
     * Replaced in onInitializeInterface by the names from FontHelper and passed with fontList to
     * the font grid adapter.
     */
    private ArrayList<String> fontNames = new ArrayList<>();
    FontHelper fontHelper;

    //Counter
    int windowShowCount = 1;

    //Keysound Variables
    String soundMode;

    private AudioManager audioManager;
    private Vibrator vibrator;

    //Boolean flags
    private boolean previewEnabled;
    /**
     * The sound, vibrate and auto-capitalize flags are read from preferences in onCreateInputView
     * and read again on every onWindowShown, so changed settings apply the next time the keyboard
     * opens.
     */
    private boolean keySoundsEnabled;
    private boolean vibrateEnabled;
    private boolean autoCapitalize;
    private boolean suggestionsEnabled;

    String keyboardSize;


    /**
     * Display width at the last layout rebuild; onInitializeInterface rebuilds only when
     * getMaxWidth() differs from it.
     */
    private int lastMaxWidth;
    /**
     * Shift latch set by a double tap on the letter layout; updateShiftState keeps the keyboard
     * shifted while it is true.
     */
    private boolean shiftOn;
    /**
     * Time of a first shift tap waiting for its second tap; 0 means no tap is pending.
     */
    private long lastShiftTap;
    private long inputStartTime;
    /**
     * Vibration length in milliseconds, cast to long when passed to the Vibrator; default 20.
     */
    private float vibrateDuration;

    // Toolbar Interface elements
    ImageView smileyButton;

    ImageView fancyButton;

    ImageView giphyButton;

    ImageView themeButton;

    ImageView settingButton;

    ImageView realBoardButton;

    ImageView menuButton;

    private View inputView;

    InterstitialAd interstitialAd;

    /**
     * Shared by reference with gifAdapter: GifLoadTask appends to this list and then notifies the
     * adapter.
     */
    private ArrayList<GifItem> gifs = new ArrayList<>();
    private GifProvider gifProvider;
    /**
     * Filled from two string-array resources in onCreateInputView and handed together to
     * ThemeColorAdapter.
     */
    private ArrayList<String> primaryColors = new ArrayList<>();
    private ArrayList<String> darkColors = new ArrayList<>();
    private GifAdapter gifAdapter;
    private ThemeColorAdapter themeAdapter;

    LinearLayout topBar;

    /**
     * Set when a tap toggles the shift latch; it makes updateShiftKeyIcon show the caps-lock icon
     * even without capsLock.
     */
    boolean doubleTapShift = false;

    /**
     * Replaced by a new popup on each showEmojiPopup; dismissEmojiPopup assumes it has been
     * created, which bindViews does.
     */
    com.drabeto.stylist.keyboard.font.emojicon.EmojiPopup emojiPopup;
    private CandidateView candidateView;
    MediaPlayer mediaPlayer = new MediaPlayer();
    int lastAdCount = 0;
    LinearLayout suggestionFrame;
    FrameLayout adContainer;
    InOutAnimView menuBar;
    UnifiedNativeAdView nativeAdView;
    int nativeAdCount = 0;
    /**
     * Reset at the start of each loadNativeAd and set true only by that request's failure
     * callback.
     */
    private boolean nativeAdFailed = false;

    /**
     * Turns one key code into text. The code is upper-cased when the shown keyboard is shifted,
     * restyled by the selected font, then added to the composing buffer or committed directly.
     */
    private void handleCharacter(int primaryCode, int keyCodes[]) {
        char newCode;
        if (isInputViewShown()) {
            if (keyboardView.isShifted()) {
                // Shift is read from the keyboard view, so it is applied only while the input view
                // is shown.
                primaryCode = Character.toUpperCase(primaryCode);
            }
        }
        newCode = (char) primaryCode;

        String word = String.valueOf(newCode);

        // A negative index means no fancy font is chosen. Otherwise the entry's "fontvalue" and
        // the char go to fontHelper.applyFont, whose result replaces the char; if that call
        // throws, the plain char is kept.
        if (Constants.selectedFontIndex >= 0) {
            try {
                word = fontHelper.applyFont(fontList.get(Constants.selectedFontIndex).get("fontvalue"), String.valueOf(newCode));

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // In composing mode the styled word is added and the whole buffer is re-sent as composing
        // text. In the other mode (password fields) the styled word is committed at once and
        // nothing is buffered, so a separator or delete does not send it again.
        if (composingEnabled) {
            composing.append(word);
            // The whole buffer is sent each time, which replaces the previous composing region. A
            // cursor position of 1 puts the cursor just after it.
            getCurrentInputConnection().setComposingText(composing, 1);
            // Shift is re-evaluated after every char, so auto-capitalize drops back to lower case
            // after the first letter.
            updateShiftState(getCurrentInputEditorInfo());
            // Each change to the buffer starts a fresh lookup for the suggestion strip.
            updateCandidates();
        } else {
            // No buffering here, so updateCandidates is not called and no suggestions are looked
            // up.
            getCurrentInputConnection().commitText(word, 1);
            updateShiftState(getCurrentInputEditorInfo());
        }

    }

    /**
     * Updates the shift state of the letter keyboard. Caps lock always wins. With auto-capitalize
     * on, shift is set when the cursor is at the start of the text or right after a newline. With
     * it off, the letter keyboard keeps shift only while shiftOn (a double tap) is set.
     */
    private void updateShiftState(EditorInfo attribute) {
        // The connection is used without a null check, so this must run while an editor is bound.
        InputConnection ic = getCurrentInputConnection();
        if (capsLock) {
            //do nothing
        } else if (autoCapitalize) {
            if (attribute != null) {
                // Only the letter layout follows auto-capitalize; the symbol layouts get their
                // shift from toggleShift.
                if (keyboardView != null && mainKeyboard == keyboardView.getKeyboard()) {
                    int caps = 0;
                    // If either text lookup below throws, this caps mode from the editor is the
                    // value that stands.
                    caps = ic.getCursorCapsMode(attribute.inputType);
                    try {
                        // Capitalize at the start of the text or after a line break
                        if (!ic.getTextBeforeCursor(1, 0).equals("\n")
                                && ic.getTextBeforeCursor(Integer.MAX_VALUE, 0).length() != 0) {
                            // Worked case: text "Hi " has a last char that is not a newline and a
                            // nonzero length, so caps is 0. With text "Hi\n" or an empty field,
                            // caps is 1.
                            caps = 0;
                        } else {
                            caps = 1;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // shiftOn keeps the keyboard shifted mid-word after a double tap, even when
                    // caps is 0.
                    keyboardView.setShifted(shiftOn || caps != 0);
                }
            }
        } else if (keyboardView != null && mainKeyboard == keyboardView.getKeyboard()) {
            // Without auto-capitalize only the double-tap latch decides, so a single shift tap
            // lasts until the next updateShiftState call.
            keyboardView.setShifted(shiftOn);
        }
    }


    /**
     * Commits the buffered word as final text and empties the buffer. updateCandidates then clears
     * the strip and brings back the menu bar; with an empty buffer nothing happens.
     */
    private void flushComposing(InputConnection ic) {
        if (composing.length() > 0) {
            ic.commitText(composing, 1);
            composing.setLength(0);
            updateCandidates();

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        wordSeparators = getResources().getString(R.string.word_separators);
        // Lifts StrictMode thread checks for this thread, so disk or network calls made on it are
        // not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Publishes the running service through the static field for code that holds no reference
        // to it.
        instance = this;
    }

    /**
     * Puts a new CandidateView into suggestionFrame and returns the inflated word bar.
     * suggestionFrame is looked up in onCreateInputView and is null until that has run.
     */
    @Override
    public View onCreateCandidatesView() {


        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.wordbar, null);

        candidateView = new CandidateView(this);
        candidateView.setService(this);
        setCandidatesViewShown(true);
        candidateView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The candidate view lives in the input view's suggestion frame, not in the returned word
        // bar; updateCandidates later removes it and adds it back.
        suggestionFrame.addView(candidateView);
        return view;
    }

    @Override
    public View onCreateInputView() {

        LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Preferences are loaded here as well, since applyBackground, the menu bar color and the
        // keyboard size below read them.
        prefs = getSharedPreferences(PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Defaults: 20 ms vibration, volume 0.2, "Basic" sound mode, preview on, key sounds and
        // vibration off, auto-capitalize on.
        vibrateDuration = prefs.getFloat(PreferenceKeys.VIBRATE_DURATION, 20);
        soundVolume = prefs.getFloat(PreferenceKeys.SOUND_VOLUME, 0.2f);
        soundMode = prefs.getString(PreferenceKeys.SOUND_MODE, "Basic");
        previewEnabled = prefs.getBoolean(PreferenceKeys.PREVIEW, true);
        keySoundsEnabled = prefs.getBoolean(PreferenceKeys.KEY_SOUND, false);
        vibrateEnabled = prefs.getBoolean(PreferenceKeys.VIBRATE, false);
        autoCapitalize = prefs.getBoolean(PreferenceKeys.AUTO_CAPS, true);

        gifProvider = GifProviderFactory.create(FancyKeyboard.this, "YOUR_GIF_API_KEY");
        // GIFs are fetched only when the list is still empty, so a re-created input view keeps the
        // items it has. A pending task is cancelled first so only one load appends its results.
        if (gifs.isEmpty()) {
            if (gifLoadTask != null) {
                gifLoadTask.cancel(true);
            }

            gifLoadTask = new GifLoadTask();
            gifLoadTask.execute();
        }


        inputView = layoutInflater.inflate(R.layout.keyboard, null);

        // Ads are set up each time the input view is built: the SDK is initialised, then an
        // interstitial is created and a request is started for it.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admobid));
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new InterstitialReloadListener(this));

        setInputView(inputView);

        // The keyboard view and top bar must be found before applyKeyboard and applyBackground
        // below use them.
        keyboardView = inputView.findViewById(R.id.keyboard);
        topBar = inputView.findViewById(R.id.topbar);
        adContainer = inputView.findViewById(R.id.fl_adplaceholder);
        ViewGroup v = (ViewGroup) inputView.getRootView();
        v.removeView(keyboardView);


        keyboardView.setOnKeyboardActionListener(this);
        // mainKeyboard must already exist, which onInitializeInterface ensures by building the
        // layouts first.
        applyKeyboard(mainKeyboard);

        applyBackground();

        // Both lists are emptied before refilling, so building the input view again does not
        // duplicate the colors.
        primaryColors.clear();
        darkColors.clear();

        String[] primaryColorArray = getResources().getStringArray(R.array.Theme_Colors_Primary);
        String[] darkColorArray = getResources().getStringArray(R.array.Theme_Colors_Dark);

        for (String color : primaryColorArray) {
            primaryColors.add(color);
        }

        for (String color : darkColorArray) {
            darkColors.add(color);
        }

        giphyGrid = inputView.findViewById(R.id.giphy);
        themeGrid = inputView.findViewById(R.id.theme1);
        fancyFontsGrid = inputView.findViewById(R.id.fancyfonts);
        suggestionFrame = inputView.findViewById(R.id.suggestionframe);
        menuBar = inputView.findViewById(R.id.menubar);
        // Theme index defaults to 1; ColorHelper maps the index to the bar color.
        menuBar.setBackgroundColor(new ColorHelper(getApplicationContext()).getThemeColor(prefs.getInt(PreferenceKeys.THEME, 1)));

        // The slide animations depend on the bar's width, which is 0 before layout. They are built
        // on the first global layout, and the listener removes itself so this happens once.
        menuBar.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        menuBar.setOutAnimation(slideOutAnimation(menuBar));
                        menuBar.setInAnimation(slideInAnimation(menuBar));
                        menuBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

        keyboardSize = prefs.getString(PreferenceKeys.KEYBOARD_SIZE, getResources().getString(R.string.Keyboard_Zise_Medium));
        keyboardView.setPreviewEnabled(previewEnabled);
        keyboardView.setSoundEffectsEnabled(keySoundsEnabled);
        // The adapter shares the gifs list, so GifLoadTask only has to notify it after appending.
        gifAdapter = new GifAdapter(this, gifs, this);
        giphyGrid.setAdapter(gifAdapter);
        giphyGrid.setOnScrollListener(new com.drabeto.stylist.keyboard.font.Keyboard.SuggestionPagingListener(this));

        themeAdapter = new ThemeColorAdapter(this, primaryColors, darkColors);
        themeGrid.setAdapter(themeAdapter);

        // bindViews needs fancyFontsGrid (the emoji popup is built on it), and dimButtons needs
        // the buttons bindViews looks up, so this order matters.
        bindViews();

        dimButtons();
        setupFontGrid();

        // Every toolbar button starts dimmed except the keyboard button, which shows the letter
        // board as the active panel.
        realBoardButton.setAlpha(1f);

        // Platform key sounds are loaded only when key sounds are on, and are otherwise unloaded.
        if (keySoundsEnabled) {
            audioManager.loadSoundEffects();
        } else {
            audioManager.unloadSoundEffects();
        }

        return inputView;
    }

    /**
     * Slides a view in from the left, starting SLIDE_WIDTH pixels short of fully hidden. For a 600
     * px wide bar it moves from x = -570 to 0 in 100 ms, and fill-after keeps it at its final
     * place.
     */
    public Animation slideInAnimation(View view) {
        final int SLIDE_WIDTH = 30;
        TranslateAnimation slideIn = new TranslateAnimation(
                -view.getWidth() + SLIDE_WIDTH, 0.0f, 0.0f, 0.0f);
        slideIn.setDuration(100);

        slideIn.setFillAfter(true);
        return slideIn;
    }

    /**
     * The reverse slide: for a 600 px bar it moves from 0 to -570 in 100 ms. Fill-after is off, so
     * the view returns to its laid-out place when the animation ends.
     */
    public Animation slideOutAnimation(View view) {
        final int SLIDE_WIDTH = 30;
        TranslateAnimation slideOut = new TranslateAnimation(
                0.0f, -view.getWidth() + SLIDE_WIDTH, 0.0f, 0.0f);
        slideOut.setDuration(100);
        slideOut.setFillAfter(false);

        return slideOut;
    }


    @SuppressLint("ResourceAsColor")
    public void applyBackground(){


            DrawableTinter tinter = new DrawableTinter();

        // Theme 0 means a user-chosen background image, read from the stored URI; any other theme
        // index paints the bar with that theme's color.
        if(prefs.getInt(PreferenceKeys.THEME, 1) == 0){
            Drawable bd = null;
            // The same stored URI string is used both to open the stream and as the source name
            // for the Drawable; the stream is closed once the Drawable is read.
            try (InputStream in = getApplicationContext().getContentResolver().openInputStream(Uri.parse(prefs.getString(PreferenceKeys.BACKGROUND_URI, "")))) {
                bd = Drawable.createFromStream(in, prefs.getString(PreferenceKeys.BACKGROUND_URI,""));

                // The tinter runs once here and ten more times in the loop, eleven passes in all,
                // each on the previous result.
                bd = tinter.apply(bd, getApplicationContext());

                for(int i=0; i<10; i++){
                    bd = tinter.apply(bd, getApplicationContext() );
                }
                topBar.setBackground(bd);
            } catch (IOException e) {
                // When the image stream cannot be opened or read, the top bar falls back to black.
                topBar.setBackgroundColor(getResources().getColor(R.color.black));
                e.printStackTrace();
            }
        }else {
            topBar.setBackgroundColor(new ColorHelper(getApplicationContext()).getThemeColor(prefs.getInt(PreferenceKeys.THEME, 1)));
        }

    }


    /**
     * Repaints the top bar, candidate view, menu bar and theme grid with the current theme color.
     * candidateView must exist, so this runs only after onCreateCandidatesView.
     */
    public void applyThemeColors(){
        topBar.setBackgroundColor(new ColorHelper(getApplicationContext()).getThemeColor(prefs.getInt(PreferenceKeys.THEME, 1)));
        candidateView.setBackgroundColor(new ColorHelper(getApplicationContext()).getThemeColor(prefs.getInt(PreferenceKeys.THEME, 1)));
        menuBar.setBackgroundColor(new ColorHelper(getApplicationContext()).getThemeColor(prefs.getInt(PreferenceKeys.THEME, 1)));
        themeGrid.setBackgroundColor(new ColorHelper(getApplicationContext()).getThemeColor(prefs.getInt(PreferenceKeys.THEME, 1)));

        // A new native ad is requested only while the menu bar is hidden, that is while the
        // suggestion strip is in its place.
        if(menuBar.getVisibility() == View.GONE){
            loadNativeAd();
        }

    }

    final void setupFontGrid() {
        // fontNames and fontList come from onInitializeInterface, so the grid shows the fonts
        // loaded there.
        FontGridAdapter fontGridAdapter = new FontGridAdapter(this, fontNames, fontList);

        fancyFontsGrid.setAdapter(fontGridAdapter);
    }

    private void bindViews() {

        smileyButton = inputView.findViewById(R.id.smilybtn);
        fancyButton = inputView.findViewById(R.id.fancybtn);
        giphyButton = inputView.findViewById(R.id.giphybtn);
        themeButton = inputView.findViewById(R.id.themebtn);
        settingButton = inputView.findViewById(R.id.settingbtn);
        realBoardButton = inputView.findViewById(R.id.realboard);
        menuButton = inputView.findViewById(R.id.menu_btn);


        // The popup is anchored to the font grid. Creating it here means dismissEmojiPopup has an
        // object to dismiss before the emoji key is first pressed.
        emojiPopup = new com.drabeto.stylist.keyboard.font.emojicon.EmojiPopup(fancyFontsGrid, this);

        // A single listener serves all seven toolbar buttons and tells them apart itself.
        ToolbarClickListener toolbarClickListener = new ToolbarClickListener(this);

        smileyButton.setOnClickListener(toolbarClickListener);
        fancyButton.setOnClickListener(toolbarClickListener);
        giphyButton.setOnClickListener(toolbarClickListener);
        themeButton.setOnClickListener(toolbarClickListener);
        settingButton.setOnClickListener(toolbarClickListener);
        realBoardButton.setOnClickListener(toolbarClickListener);
        menuButton.setOnClickListener(toolbarClickListener);
    }

    /**
     * The most recent GIF load, kept so that onCreateInputView can cancel it before starting
     * another.
     */
    AsyncTask<Void, Void, List<GifItem>> gifLoadTask;

    // Paging state of the GIF grid, kept by SuggestionPagingListener.
    boolean isLoading;
    /**
     * The paging fields sit at zero and no code shown reads them, since SuggestionPagingListener's
     * callbacks are empty.
     */
    int previousTotal = 0;
    int currentPage = 0;
    int visibleThreshold = 5;
    LoadMoreTask loadMoreTask;

    final void showEmojiPopup() {
        // The pending word is committed before the emoji panel opens, so an emoji lands after it
        // and not inside the composing region.
        flushComposing(getCurrentInputConnection());
        if (emojiPopup != null){
            emojiPopup.dismiss();
        }

        // A fresh popup is built each time after the old one is dismissed, so its size and
        // listeners always match the current keyboard view.
        emojiPopup = new com.drabeto.stylist.keyboard.font.emojicon.EmojiPopup(fancyFontsGrid, this);

        // The popup takes the keyboard's height (its width matches the parent) and sits
        // at the bottom. The keyboard is set INVISIBLE rather than GONE, so its space keeps the
        // window height.
        if (!emojiPopup.isKeyboardOpen()) {
            emojiPopup.setSize(ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getHeight());
            // Emoji taps and the popup's backspace both go to listeners that hold this service.
            emojiPopup.setOnEmojiClickListener(new EmojiconCommitListener(this));

            emojiPopup.setOnBackspaceClickListener(new EmojiconIconClickListener(this));

            emojiPopup.showAtBottom();

            keyboardView.setVisibility(View.INVISIBLE);

            // The other panels are hidden so only the emoji popup shows over the keyboard area.
            fancyFontsGrid.setVisibility(View.GONE);
            giphyGrid.setVisibility(View.GONE);
            themeGrid.setVisibility(View.GONE);

        }
    }

    private boolean canCommitContent(EditorInfo editorInfo, String mimeType) {
        if (editorInfo == null) {
            return false;
        }

        InputConnection ic = getCurrentInputConnection();

        if (ic == null) {
            return false;
        }

        if (!supportsContentCommit(editorInfo)) {
            return false;
        }

        String[] supportedMimeTypes = EditorInfoCompat.getContentMimeTypes(editorInfo);

        for (String supportedMimeType : supportedMimeTypes) {
            // If the editor declares no types, the loop ends without a match and the result is
            // false.
            if (ClipDescription.compareMimeTypes(mimeType, supportedMimeType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks that the package named by the editor belongs to the bound client. A null package
     * gives false; on Android M and later a named package is accepted as it is.
     */
    private boolean supportsContentCommit(EditorInfo editorInfo) {
        if (editorInfo == null) {
            return false;
        }

        String packageName = editorInfo.packageName;

        if (packageName == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        }

        InputBinding inputBinding = getCurrentInputBinding();

        if (inputBinding == null) {
            return false;
        }

        // Below M the uid of the client bound to this IME is checked against the editor's package
        // name.
        int uid = inputBinding.getUid();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);

            try {
                // checkPackage throws when the uid does not own the package, and any exception
                // here makes the result false.
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        PackageManager packageManager = getPackageManager();

        // Before KitKat the uid's package list is searched for an exact name match.
        String[] possiblePackageNames = packageManager.getPackagesForUid(uid);

        for (String possiblePackageName : possiblePackageNames) {
            if (packageName.equals(possiblePackageName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sends a full down-then-up pair, so the editor handles it like a hardware key press.
     */
    private void sendKeyPress(int keyEventCode) {
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(
                KeyEvent.ACTION_DOWN, keyEventCode));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(
                KeyEvent.ACTION_UP, keyEventCode));
    }

    /**
     * Sends a separator key to the editor. Code 10 (newline) becomes an ENTER key event so the
     * editor can act on it; digits become their key codes; any other code is committed as one
     * char.
     */
    private void commitCode(int code) {
        switch (code) {
            case 10: // Newline
                sendKeyPress(KeyEvent.KEYCODE_ENTER);
                updateShiftState(getCurrentInputEditorInfo());
                break;
            default:
                if (code >= '0' && code <= '9') {
                    // KEYCODE_0 to KEYCODE_9 are consecutive, so '7' (55) maps to KEYCODE_0 + 55 -
                    // 48 = KEYCODE_7.
                    sendKeyPress(KeyEvent.KEYCODE_0 + code - '0');
                } else {
                    getCurrentInputConnection().commitText(
                            String.valueOf((char) code), 1);
                }
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    public void setBackgroundFromPrefs(View bgView){

        // Same image source as applyBackground, but the drawable is set without tinting; panels
        // use it when theme 0 is selected.
        Uri backgroundUri = Uri.parse(prefs.getString(PreferenceKeys.BACKGROUND_URI, ""));

        Drawable bd = null;
        try (InputStream in = getApplicationContext().getContentResolver().openInputStream(backgroundUri)) {
            bd = Drawable.createFromStream(in, backgroundUri.toString());
            bgView.setBackground(bd);

        } catch (IOException e) {
            // When the image stream cannot be opened or read, the panel falls back to black.
            bgView.setBackgroundColor(getResources().getColor(R.color.black));
            e.printStackTrace();
        }

    }

    public void clearCandidateList(){
        // Only an existing list is emptied; a null list is left null.
        if(suggestions != null){
            suggestions.clear();
        }

    }


    /**
     * Returns the token of the IME's own window, or null while the dialog or its window is not
     * there; switchToNextInputMethod passes it to the manager.
     */
    private IBinder getWindowToken() {
        final Dialog dialog = getWindow();
        if (dialog == null) {
            return null;
        }
        final Window window = dialog.getWindow();
        if (window == null) {
            return null;
        }
        return window.getAttributes().token;
    }

    private String getWordSeparators() {
        return wordSeparators;
    }

    /**
     * The code is cast to a char and looked up in the separator string; for example 32 becomes " "
     * and counts only if the string holds a space.
     */
    public boolean isSeparator(int code) {
        return getWordSeparators().contains(String.valueOf((char) code));
    }

    /**
     * Deletes one char. With more than one composing char, the last one (a whole code point, as
     * fancy fonts use surrogate pairs) is trimmed. With exactly one, the composition is replaced
     * by empty text. With none, a real DEL key goes to the editor.
     */
    final void handleBackspace() {

        final int length = composing.length();
        Log.d("Lenth ",""+composing.length() );
        if (length > 1) {
            // offsetByCodePoints(length, -1) gives the index where the last code point starts. For
            // a buffer of "a" plus a surrogate pair (length 3), it returns 1 and both halves of
            // the pair are removed.
            composing.delete(composing.offsetByCodePoints(length, -1), length);
            getCurrentInputConnection().setComposingText(composing, 1);
            updateCandidates();
        } else if (length > 0) {
            composing.setLength(0);
            // Committing empty text replaces the one-char composing region and ends the
            // composition.
            getCurrentInputConnection().commitText("", 0);
            updateCandidates();

        } else {
            // With nothing buffered, the deletion goes to the editor's own text as a DEL key
            // press.
            sendKeyPress(KeyEvent.KEYCODE_DEL);


        }

        // A CursorVisibilityRunnable is posted 200 ms later on this thread's looper.
        new Handler().postDelayed(new CursorVisibilityRunnable(this), 200);

        updateShiftState(getCurrentInputEditorInfo());
    }

    /**
     * The pending word is committed first, so closing the keyboard keeps what was typed.
     */
    private void handleClose() {
        flushComposing(getCurrentInputConnection());
        requestHideSelf(0);
        keyboardView.closing();
    }

    private void switchToNextInputMethod() {
        inputMethodManager.switchToNextInputMethod(getWindowToken(), false);
    }

    /**
     * Switches the strip between suggestions and the menu bar, and only in a composing,
     * non-fullscreen field with suggestions on. A non-empty buffer starts a lookup into a fresh
     * list and hides the menu bar. An empty buffer brings the menu bar back and hides the
     * candidates view.
     */
    private void updateCandidates() {
        if (!fullscreenInput && composingEnabled && suggestionsEnabled) {
            if (composing.length() > 0) {
                // The candidate view is removed and added again so it appears in the frame exactly
                // once.
                suggestionFrame.removeAllViews();
                suggestionFrame.addView(candidateView);
                suggestions = new ArrayList<>();
                loadWords(composing.toString());
                menuBar.setVisibility(View.GONE);
            } else {
                    menuBar.setVisibility(View.VISIBLE);
                suggestionFrame.removeAllViews();
                setSuggestions(null, false, false);
                setCandidatesViewShown(false);
                }
            }

        }

    /**
     * Requests a native ad. On success the ad view is inflated, filled by bindNativeAd, and
     * replaces whatever the ad placeholder held; on failure only nativeAdFailed is set.
     */
    final void loadNativeAd(){

        nativeAdFailed = false;

        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native));
        builder.forUnifiedNativeAd((UnifiedNativeAd unifiedNativeAd) -> {
            // Show the ad.
            FrameLayout frameLayout =
                    inputView.findViewById(R.id.fl_adplaceholder);
            UnifiedNativeAdView adView = (UnifiedNativeAdView)getLayoutInflater()
                    .inflate(R.layout.adview, null);
            bindNativeAd(unifiedNativeAd, adView);

            // The placeholder is made visible and cleared before the new ad view goes in, so only
            // one ad shows.
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("tag", "Hook: failedToLoad");

                nativeAdFailed = true;

            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Fills an inflated native ad view with the ad's assets. Missing body, price, rating or button
     * assets are set INVISIBLE and keep their space, while a missing icon is set GONE. The button
     * is tinted with the theme's key color.
     */
    void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Selecting the headline lets a marquee-styled TextView scroll it.
        adView.getHeadlineView().setSelected(true);


        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setSelected(true);
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.white));

            Drawable d = getResources().getDrawable(R.drawable.key);
            // The key drawable is tinted with the key color of the current theme before it becomes
            // the button background.
            DrawableCompat.setTint(d, new ColorHelper(getApplicationContext()).getKeyColor(prefs.getInt(PreferenceKeys.THEME, 1)));

            ((Button) adView.getCallToActionView()).setBackground(d);
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }


        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }



        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * In fullscreen, commits the editor's completion at the index after a bounds check. Otherwise,
     * with a word pending, the buffer becomes the suggestion plus a space and is committed. For
     * example, buffer "helo" with suggestion "hello" at index 0 commits "hello ".
     */
    public void pickSuggestion(int index) {

        if (fullscreenInput && completions != null && index >= 0 && index < completions.length) {
            CompletionInfo ci = completions[index];
            getCurrentInputConnection().commitCompletion(ci);

            if (candidateView != null) {
                candidateView.clearSuggestions();
            }
            // Shift is re-evaluated after a completion, since the text before the cursor has
            // changed.
            updateShiftState(getCurrentInputEditorInfo());
        }
        else if(composing.length() > 0){
            // For an index the lookup has not filled, get throws and the buffer is left as it is.
            try{
                // The buffer is replaced rather than appended to, so the suggestion takes over the
                // composing region when it is committed.
                composing = new StringBuilder(suggestions.get(index)+ " ");
                flushComposing(getCurrentInputConnection());
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void onDisplayCompletions(CompletionInfo[] completions) {
        // Editor completions are used only in fullscreen with suggestions on; otherwise they are
        // ignored and the stored array stays as it was.
        if (fullscreenInput && suggestionsEnabled ) {
            this.completions = completions;

            // A null array clears the strip.
            if (completions == null) {
                setSuggestions(null, false, false);
                return;
            }

            List<String> stringList = new ArrayList<String>();
            for (int i = 0; i < completions.length; i++) {
                CompletionInfo ci = completions[i];
                // Null entries are left out of the shown list.
                if (ci != null)
                    stringList.add(ci.getText().toString());
            }
            setSuggestions(stringList, true, true);
        }
    }

    /**
     * Key feedback comes first: for any nonzero code, vibration and a key sound according to the
     * settings. The code is then sent to a layout switch, the emoji popup, the IME picker, a
     * separator commit, delete, shift, close, or character input. The shift key icon is refreshed
     * at the end.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (vibrateEnabled) {
            if (primaryCode != 0) {
                try {
                    // VibrationEffect exists from Android O on; older versions use the
                    // duration-only call. Any failure while vibrating is caught so the key still
                    // gets handled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot((long) vibrateDuration, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate((long) vibrateDuration);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        if (keySoundsEnabled) {
            if (primaryCode != 0) {
                // Delete, return (codes 10 and 13) and space get their own platform sounds; every
                // other key gets the standard one.
                switch (primaryCode) {

                    case Keyboard.KEYCODE_DELETE:
                        playKeySound(AudioManager.FX_KEYPRESS_DELETE);
                        break;
                    case 10:
                        playKeySound(AudioManager.FX_KEYPRESS_RETURN);
                        break;
                    case 13:
                        playKeySound(AudioManager.FX_KEYPRESS_RETURN);
                        break;
                    case 32:
                        playKeySound(AudioManager.FX_KEYPRESS_SPACEBAR);
                        break;

                    default:
                        playKeySound(AudioManager.FX_KEYPRESS_STANDARD);
                        break;
                }
            }
        }

        // -9997 shows the shifted symbols, -9998 the letters and -9999 the symbols. -99999 opens
        // the emoji popup, and -101 opens the system's input method picker.
        if (primaryCode == -9997) {
            applyKeyboard(symbolsShiftKeyboard);
        } else if (primaryCode == -9998) {
            applyKeyboard(mainKeyboard);
        } else if (primaryCode == -9999) {
            applyKeyboard(symbolsKeyboard);
        } else if (primaryCode == -99999) {
            showEmojiPopup();

        } else if (primaryCode == -99998) {
            // this key has no action
        } else if (primaryCode == -101){
            InputMethodManager imeManager = (InputMethodManager) getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imeManager != null) {
                imeManager.showInputMethodPicker();
            }
        }
        else if (isSeparator(primaryCode)) {
            // A separator first commits the pending word, then itself, so "hi" followed by a space
            // ends up as "hi " in the editor.
            if (composing.length() > 0) {
                flushComposing(getCurrentInputConnection());
            }
            commitCode(primaryCode);

            updateShiftState(getCurrentInputEditorInfo());
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            handleBackspace();
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            toggleShift();
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            handleClose();
            return;
        } else if (primaryCode == -101) {
            switchToNextInputMethod();
            return;
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            if (keyboardView != null) {
                if (keyboardView.getKeyboard() != symbolsKeyboard
                        && keyboardView.getKeyboard() != symbolsShiftKeyboard) {
                    applyKeyboard(symbolsKeyboard);
                    symbolsKeyboard.setShifted(false);
                } else {
                    applyKeyboard(mainKeyboard);
                }
            } else {
                handleCharacter(primaryCode, keyCodes);
            }
        } else if (primaryCode != -100) {
            // Code -100 is not typed; every code not handled above goes to handleCharacter.
            handleCharacter(primaryCode, keyCodes);
        }

        // The icon is updated after every key, because any key can change the shift state through
        // updateShiftState.
        updateShiftKeyIcon();
    }

    /**
     * Dims every toolbar button except the menu button to half alpha; callers then raise the
     * active one.
     */
    public void dimButtons() {
        smileyButton.setAlpha(0.5f);
        fancyButton.setAlpha(0.5f);
        giphyButton.setAlpha(0.5f);
        themeButton.setAlpha(0.5f);
        settingButton.setAlpha(0.5f);
        realBoardButton.setAlpha(0.5f);

    }

    /**
     * Returns to the letter board: all panels are hidden, the keyboard view is shown and the emoji
     * popup is dismissed. onWindowHidden calls it so the next opening starts on the keyboard.
     */
    public void hideThemeGrid() {
        resetButtons();

        themeGrid.setVisibility(View.GONE);
        dismissEmojiPopup();
    }

    /**
     * Finds the first shift key, scanning all keys but the last, clears its label so the icon
     * shows, and picks one of three icons: caps lock when shifted with capsLock or a double tap,
     * shifted when shifted otherwise, unshifted when not shifted.
     */
    public void updateShiftKeyIcon() {
        List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();

        for (int i = 0; i < keys.size() - 1; i++) {
            Keyboard.Key key = keys.get(i);

            if (key.codes[0] != Keyboard.KEYCODE_SHIFT) {
                continue;
            }

            boolean shifted = keyboardView.isShifted();
            key.label = null;


                if (shifted) {
                    if (capsLock || doubleTapShift) {
                        key.icon = getResources().getDrawable(
                                R.drawable.icon_shift_capslock);
                    } else {
                        key.icon = getResources().getDrawable(
                                R.drawable.icon_shift_shifted);
                    }
                } else {
                    key.icon = getResources().getDrawable(
                            R.drawable.icon_shift_unshifted);
                }

                break;

        }

    }

    /**
     * The argument is an AudioManager sound effect constant chosen in onKey. In "Basic" mode it is
     * played at soundVolume; in any other mode a new thread runs KeySoundPlayer for each key
     * press.
     */
    public void playKeySound(int primaryCode) {
        if(soundMode.equals("Basic")){
            audioManager.playSoundEffect(primaryCode, soundVolume);
        }else {
            Thread clickThread = new Thread(new KeySoundPlayer(this));
            clickThread.start();
        }

    }

    public void showFancyFonts() {
        // The keyboard's height is read before it is hidden, and the grid is given that height so
        // the IME window keeps its size.
        int height = keyboardView.getHeight();
        keyboardView.setVisibility(View.GONE);
        fancyFontsGrid.setVisibility(View.VISIBLE);

        if(prefs.getInt(PreferenceKeys.THEME, 1) == 0){
            setBackgroundFromPrefs(fancyFontsGrid);
        }else {
            fancyFontsGrid.setBackgroundColor(new ColorHelper(getApplicationContext()).getThemeColor(prefs.getInt(PreferenceKeys.THEME, 1)));
        }
        // The grid's own layout params get the keyboard height and are set back, so the change
        // takes effect.
        ViewGroup.LayoutParams params = fancyFontsGrid.getLayoutParams();
        params.height = height;
        fancyFontsGrid.setLayoutParams(params);
        giphyGrid.setVisibility(View.GONE);
        themeGrid.setVisibility(View.GONE);
        dismissEmojiPopup();

    }

    public void dismissEmojiPopup() {
        // Assumes bindViews or showEmojiPopup has already created the popup.
        emojiPopup.dismiss();
    }

    public void showTheme() {
        int height = keyboardView.getHeight();
        keyboardView.setVisibility(View.GONE);
        fancyFontsGrid.setVisibility(View.GONE);
        // The theme grid is given the font grid's params object with the keyboard's height, so it
        // fills the same area.
        ViewGroup.LayoutParams params = fancyFontsGrid.getLayoutParams();
        params.height = height;
        themeGrid.setLayoutParams(params);

        giphyGrid.setVisibility(View.GONE);
        themeGrid.setVisibility(View.VISIBLE);

        if(prefs.getInt(PreferenceKeys.THEME, 1) == 0){
            setBackgroundFromPrefs(themeGrid);
        }else {
            themeGrid.setBackgroundColor(new ColorHelper(getApplicationContext()).getThemeColor(prefs.getInt(PreferenceKeys.THEME, 1)));
        }
        dismissEmojiPopup();
    }

    /**
     * Shows the keyboard view again, hides all three grids and restores the button alphas with
     * only the keyboard button at full alpha.
     */
    public void resetButtons(){
        fancyFontsGrid.setVisibility(View.GONE);
        giphyGrid.setVisibility(View.GONE);
        themeGrid.setVisibility(View.GONE);

        keyboardView.setVisibility(View.VISIBLE);

        dimButtons();
        realBoardButton.setAlpha(1f);
    }

    /**
     * Opens the GIF panel at the keyboard's height, with the theme background or the user image
     * for theme 0, and hides the other panels.
     */
    public void showGiphy() {
        dismissEmojiPopup();
        int height = keyboardView.getHeight();
        keyboardView.setVisibility(View.GONE);
        giphyGrid.setVisibility(View.VISIBLE);

        if(prefs.getInt(PreferenceKeys.THEME, 1) == 0){
            setBackgroundFromPrefs(giphyGrid);
        }else {
            giphyGrid.setBackgroundColor(new ColorHelper(getApplicationContext()).getThemeColor(prefs.getInt(PreferenceKeys.THEME, 1)));
        }
        ViewGroup.LayoutParams params = giphyGrid.getLayoutParams();
        params.height = height;
        giphyGrid.setLayoutParams(params);
        themeGrid.setVisibility(View.GONE);
        fancyFontsGrid.setVisibility(View.GONE);

    }


    /**
     * Fetches up to 50 GIFs for Constants.gifQuery off the main thread. The results are appended
     * on the main thread and the grid is refreshed; a null or empty result leaves the grid
     * unchanged.
     */
    class GifLoadTask extends AsyncTask<Void, Void, List<GifItem>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<GifItem> doInBackground(Void... voids) {
            // Without a provider the background step throws instead of returning a list.
            if (gifProvider == null) {
                throw new RuntimeException("Set GIF provider.");
            }

            return gifProvider.getGifs(50, Constants.gifQuery);
        }

        @Override
        protected void onPostExecute(List<GifItem> gifItems) {
            super.onPostExecute(gifItems);

            if (gifItems != null && !gifItems.isEmpty()) {
                gifs.addAll(gifItems);
                gifAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Loads the next page of GIFs; the provider goes on from where its previous call ended.
     */
    class LoadMoreTask extends GifLoadTask {
    }

    class SuggestionPagingListener implements AbsListView.OnScrollListener{

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /**
     * Each call starts a new thread running WordLoader for the current buffer, one thread per
     * buffer change.
     */
    private void loadWords(String query) {
        Thread loadWordsThread = new Thread(new WordLoader(this, query));
        loadWordsThread.start();
    }

    public void pickFirstSuggestion() {
        pickSuggestion(0);
    }

    public void setSuggestions(List<String> suggestions, boolean completions,
                               boolean typedWordValid) {
        // && binds tighter than ||, so the view shows when a non-empty list arrives with
        // suggestions on, or whenever the extract view is shown. For example, a null list with the
        // extract view up still leaves it shown.
        setCandidatesViewShown(suggestions != null && suggestions.size() > 0 && suggestionsEnabled || isExtractViewShown());
        if (candidateView != null) {
            if(suggestionsEnabled){
                candidateView.setSuggestions(suggestions, completions, typedWordValid);
            }

        }
    }

    @Override
    public void onGifClick(GifItem gif) {

        // The GIF's URL is downloaded and shared on a separate task so the tap returns at once.
        new GifShareTask(FancyKeyboard.this).execute(gif.getUrl());

    }

    /**
     * Downloads a GIF with Glide in the background, copies it into files/images under a timestamp
     * name, and turns it into a content URI through FileProvider. The URI is then either committed
     * into the editor or shared with a chooser.
     */
    public class GifShareTask extends AsyncTask<String, Void, File> {

        private final Context context;

        public GifShareTask(Context context) {
            this.context = context;
        }

        private void shareGif(Uri gifUri) {
            // createShareIntent returns null once the content has been committed straight into the
            // editor, so an activity starts only for the share fallbacks.
            Intent intent = createShareIntent("GIF from The " +getApplicationInfo().name, "image/gif", gifUri);

            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        @Override
        protected File doInBackground(String... params) {
            String url = params[0];
            Future<File> future = null;
            try {
                // Integer.MIN_VALUE for width and height is Glide's original-size value, so the
                // file is downloaded at full size. future.get() blocks, which is allowed here off
                // the main thread.
                future = Glide.with(context)
                        .load(url)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);

                return future.get();
            } catch (Exception e) {
                // Any failure returns null, and onPostExecute then does nothing.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            if (file == null) {
                return;
            }

            // A timestamp name keeps each shared copy separate from earlier ones in the same
            // folder.
            File sharedFile = new File(new File(getFilesDir(), "images"), System.currentTimeMillis() + ".gif");

            FileCopier.copy(file, sharedFile);

            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile fails.
            Uri contentUri = FileProvider.getUriForFile(context, "com.drabeto.stylist.keyboard.font.mycontents", sharedFile);

            shareGif(contentUri);
        }
    }

    /**
     * Has three outcomes. If the editor's package cannot be verified, a general share chooser is
     * returned. If it is verified but takes no matching MIME type, a chooser limited to the
     * editor's package, with the description as text, is returned. Otherwise the content is
     * committed straight into the editor and null is returned.
     */
    public Intent createShareIntent(String description, String mimeType, Uri imageUri) {
        EditorInfo editorInfo = getCurrentInputEditorInfo();

        if (!supportsContentCommit(editorInfo)) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(imageUri, mimeType);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            return Intent.createChooser(shareIntent, "Choose an app");
        }

        if (!canCommitContent(editorInfo, mimeType)) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(imageUri, mimeType);
            shareIntent.setPackage(editorInfo.packageName);
            shareIntent.putExtra(Intent.EXTRA_TEXT, description);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            return Intent.createChooser(shareIntent, "Choose a recipient");
        }

        int flags = 0;

        // From Android N_MR1 on, read access travels with the commit as a flag; on older versions
        // it is granted to the editor's package directly, and a failed grant is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            flags |= InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;
        } else {
            try {
                grantUriPermission(editorInfo.packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
            }
        }

        InputContentInfoCompat contentInfo = new InputContentInfoCompat(imageUri, new ClipDescription(description, new String[]{mimeType}), null);

        // The content is committed to the current connection with the description and MIME type
        // from above.
        InputConnectionCompat.commitContent(getCurrentInputConnection(), getCurrentInputEditorInfo(), contentInfo, flags, null);

        return null;
    }

    /**
     * On the letter layout the shift state flips unless the latch holds it on. For example, with
     * shift off and no latch, one tap gives shiftOn || !false = true. On the symbol layouts, shift
     * swaps between the symbols and shifted-symbols boards.
     */
    private void toggleShift() {
        if (keyboardView == null) {
            return;
        }
        Keyboard currentKeyboard = keyboardView.getKeyboard();
        if (mainKeyboard == currentKeyboard) {
            handleShiftTap();
            keyboardView.setShifted(shiftOn || !keyboardView.isShifted());
        } else if (currentKeyboard == symbolsKeyboard) {
            symbolsKeyboard.setShifted(true);
            applyKeyboard(symbolsShiftKeyboard);
            symbolsShiftKeyboard.setShifted(true);
        } else if (currentKeyboard == symbolsShiftKeyboard) {
            symbolsShiftKeyboard.setShifted(false);
            applyKeyboard(symbolsKeyboard);
            symbolsKeyboard.setShifted(false);
        }

        updateShiftKeyIcon();
    }

    /**
     * Updates the double-tap latch. Trace without capsLock: the first tap at t = 1000 finds 0 +
     * 800 not greater than 1000, so lastShiftTap becomes 1000. A second tap at 1500 finds 1800 >
     * 1500, so shiftOn becomes true, lastShiftTap 0 and doubleTapShift true. The third tap clears
     * shiftOn through the check below.
     */
    private void handleShiftTap() {
        long now = System.currentTimeMillis();
        if (capsLock) {
            if (shiftOn) {
                shiftOn = false;
                doubleTapShift = false;
            } else {
                shiftOn = !shiftOn;
                doubleTapShift = true;
            }
        } else {
            // lastShiftTap of 0 with shiftOn set means the latch from a double tap is on, so this
            // tap clears it and then counts as a new first tap.
            if (lastShiftTap == 0 && shiftOn) {
                shiftOn = !shiftOn;
                doubleTapShift = false;
            }


            // A second tap within 800 ms toggles shift
            if (lastShiftTap + 800 > now) {
                shiftOn = !shiftOn;
                lastShiftTap = 0;
                doubleTapShift = true;
            } else {
                lastShiftTap = now;
                doubleTapShift = false;
            }
        }
    }

    private void applyKeyboard(ActionIconKeyboard newKeyboard) {
        keyboardView.setKeyboard(newKeyboard);
    }

    /**
     * A left swipe deletes like the delete key, a right swipe picks the first completion only in
     * fullscreen, and a down swipe commits and closes.
     */
    @Override
    public void swipeLeft() {

        handleBackspace();
    }

    @Override
    public void swipeRight() {

        if (fullscreenInput) {
            pickFirstSuggestion();
        }
    }

    @Override
    public void swipeDown() {
        handleClose();
    }

    @Override
    public void swipeUp() {

    }

    /**
     * Function keys never get a preview popup; other keys follow the preview setting.
     */
    @Override
    public void onPress(int keyCode) {
        if (keyCode == Keyboard.KEYCODE_DELETE
                || keyCode == -9999 //symbols
                || keyCode == Keyboard.KEYCODE_SHIFT
                || keyCode == 32 //space
                || keyCode == -99999 //emoji
                || keyCode == -9998 //ABC
                || keyCode == -101 //switcher
                || keyCode == 10 //enter
                || keyCode == Keyboard.KEYCODE_DONE) {

            this.keyboardView.setPreviewEnabled(false);
        } else {
                if (previewEnabled) {
                    this.keyboardView.setPreviewEnabled(true);
                } else {
                    this.keyboardView.setPreviewEnabled(false);
                }
        }
    }

    @Override
    public void onRelease(int keyCode) {
        // Preview is first turned on, then set by the same key rule as in onPress, so the end
        // state matches what onPress chose.
        keyboardView.setPreviewEnabled(true);
        if (keyCode == Keyboard.KEYCODE_DELETE
                || keyCode == -9999 //symbols
                || keyCode == Keyboard.KEYCODE_SHIFT
                || keyCode == 32 //space
                || keyCode == -99999 //emoji
                || keyCode == -9998 //ABC
                || keyCode == -101 //switcher
                || keyCode == 10 //enter
                || keyCode == Keyboard.KEYCODE_DONE) {
            this.keyboardView.setPreviewEnabled(false);
        } else {
            if (previewEnabled) {
                keyboardView.setPreviewEnabled(true);
            } else {
                keyboardView.setPreviewEnabled(false);
            }
        }
    }

    /*
     * Picks the keyboard for the editor's input type, resets the composing
     * state and updates the completion and auto-capitalisation flags.
     */
    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Reset our state.

        composing.setLength(0);
        // The buffer is emptied before the flags below are reset, so this call still sees the
        // previous field's flags.
        updateCandidates();

        if (!restarting) {
            inputStartTime = 0;
        }

        composingEnabled = true;
        fullscreenInput = false;
        completions = null;

        // Symbols for numbers, dates and phones; letters for text and every other class.
        // composingEnabled is already true above; only password fields turn it off, so their
        // letters are committed at once and never looked up.
        switch (attribute.inputType & InputType.TYPE_MASK_CLASS) {
            case EditorInfo.TYPE_CLASS_NUMBER:
            case EditorInfo.TYPE_CLASS_DATETIME:
                // Numbers and dates default to the symbols keyboard, with no
                // extra features.
                currentKeyboard = symbolsKeyboard;
                break;
            case EditorInfo.TYPE_CLASS_PHONE:
                // Phones also default to the symbols keyboard.
                currentKeyboard = symbolsKeyboard;
                break;
            case EditorInfo.TYPE_CLASS_TEXT:
                currentKeyboard = mainKeyboard;
                composingEnabled = true;

                // Masking keeps only the variation bits; for a text password field (class 1,
                // variation 0x80), inputType 0x81 & TYPE_MASK_VARIATION gives 0x80.
                int variation = attribute.inputType & InputType.TYPE_MASK_VARIATION;
                if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                        variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ) {
                    composingEnabled = false;
                }
                if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        || variation == InputType.TYPE_TEXT_VARIATION_URI
                        || variation == InputType.TYPE_TEXT_VARIATION_FILTER) {
                    composingEnabled = true;
                }
                if ((attribute.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                    // The editor supplies its own completions.
                    composingEnabled = true;
                    // Editor completions are used only when the IME runs fullscreen; otherwise the
                    // own lookup supplies suggestions.
                    fullscreenInput = isFullscreenMode();
                }
                updateShiftState(attribute);
                break;
            default:
                // For all unknown input types, default to the alphabetic
                // keyboard.
                currentKeyboard = mainKeyboard;
                updateShiftState(attribute);

        }

        // Preferences are reloaded at each input start; the next line gives the chosen layout the
        // field's imeOptions.
        prefs = getSharedPreferences(PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE);
        //初始化键盘
        currentKeyboard.setActionIcon(getResources(), attribute.imeOptions);
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);

        // The layout picked in onStartInput is applied here, and closing() dismisses any open key
        // popups from the previous field.
        applyKeyboard(currentKeyboard);
        keyboardView.closing();
        inputMethodManager.getCurrentInputMethodSubtype();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed only when the keyboard view reports that it handled it itself.
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_DEL:
                // A hardware delete goes through onKey while a word is buffered, so it trims the
                // buffer instead of the editor's text; with an empty buffer the default handling
                // runs.
                if (composing.length() > 0) {
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                // Enter is always left unhandled here, so the system passes it on.
                return false;
            default:

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart,
                                  int newSelEnd, int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
                candidatesStart, candidatesEnd);
        // When the cursor or selection leaves the end of the composing region, the buffer is
        // dropped and the editor keeps its text as shown. For example, with the region ending at
        // 10, a tap that moves the cursor to 4 ends the composition.
        if (composing.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
            composing.setLength(0);
            updateCandidates();
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                ic.finishComposingText();
            }
        }
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        // Suggestions and the buffer are cleared, so nothing carries over to the next field.
        clearCandidateList();
        composing.setLength(0);
        updateCandidates();

        setCandidatesViewShown(false);
        // The next field starts from the letter layout unless onStartInput picks another.
        currentKeyboard = mainKeyboard;
        if (keyboardView != null) {
            keyboardView.closing();
        }

    }
    @Override
    public void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) return;
        // Committing the pending word and inserting the text happen in one batch, so the editor
        // applies them as a single change.
        ic.beginBatchEdit();
        if (composing.length() > 0) {
            flushComposing(ic);
        }
        ic.commitText(text, 0);
        ic.endBatchEdit();
        updateShiftState(getCurrentInputEditorInfo());
    }

    /**
     * The first call (mainKeyboard still null) always builds the layouts; later calls rebuild only
     * when getMaxWidth() changed. The fonts and font names are also loaded here, and onWindowShown
     * later swaps in the layouts at the chosen size.
     */
    @Override
    public void onInitializeInterface() {
        if (mainKeyboard != null) {
            // Rebuild the keyboards only when the available width changed.
            int displayWidth = getMaxWidth();
            // An unchanged width returns early, which also skips reloading the fonts.
            if (displayWidth == lastMaxWidth) return;
            lastMaxWidth = displayWidth;
        }
        mainKeyboard = new ActionIconKeyboard(this,R.xml.fancy_medium);
        symbolsKeyboard = new ActionIconKeyboard(this, R.xml.symobls_medium);
        symbolsShiftKeyboard = new ActionIconKeyboard(this, R.xml.symobls_shift);
        prefs = getSharedPreferences(PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE);
        fontHelper = new FontHelper(this);
        fontList = fontHelper.getFonts();
        fontNames = fontHelper.getFontNames();
    }

    @Override
    public void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        // Resets to the keyboard panel and dismisses the emoji popup so the next opening starts on
        // the letter board.
        hideThemeGrid();
        keyboardView.refresh();
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        // Every setting is read again on each showing. suggestionsEnabled is read only here, so it
        // stays false until the window has been shown once.
        vibrateDuration = prefs.getFloat(PreferenceKeys.VIBRATE_DURATION, 20);
        soundVolume = prefs.getFloat(PreferenceKeys.SOUND_VOLUME, 0.2f);
        soundMode = prefs.getString(PreferenceKeys.SOUND_MODE, "Basic");
        previewEnabled = prefs.getBoolean(PreferenceKeys.PREVIEW, true);
        keySoundsEnabled = prefs.getBoolean(PreferenceKeys.KEY_SOUND, false);
        vibrateEnabled = prefs.getBoolean(PreferenceKeys.VIBRATE, false);
        autoCapitalize = prefs.getBoolean(PreferenceKeys.AUTO_CAPS, true);
        suggestionsEnabled = prefs.getBoolean(PreferenceKeys.SUGGESTIONS, true);
        keyboardView.setPreviewEnabled(previewEnabled);
        keyboardView.refresh();
        applyBackground();

        // Show the interstitial on every fourth opening once it is loaded
        if (interstitialAd.isLoaded() && windowShowCount % 4 == 0) {
            interstitialAd.show();
        }
        // The counter starts at 1 and goes up after the check, so the interstitial shows on the
        // 4th, 8th, 12th opening, and only if it has loaded.
        windowShowCount++;

        keyboardSize = prefs.getString(PreferenceKeys.KEYBOARD_SIZE, getResources().getString(R.string.Keyboard_Zise_Medium));
        // The stored size string is matched against the five size resources; a value matching none
        // of them keeps the layouts built earlier.
        if (keyboardSize.equals(getResources().getString(R.string.Keyboard_Zise_Largest))) {
            mainKeyboard = new ActionIconKeyboard(this, R.xml.fancy_largest);
            symbolsKeyboard = new ActionIconKeyboard(this, R.xml.symobls_largest);
            symbolsShiftKeyboard = new ActionIconKeyboard(this, R.xml.symobls_shift_largest);
        } else if (keyboardSize.equals(getResources().getString(R.string.Keyboard_Zise_Large))) {
            mainKeyboard = new ActionIconKeyboard(this, R.xml.fancy_large);
            symbolsKeyboard = new ActionIconKeyboard(this, R.xml.symobls_large);
            symbolsShiftKeyboard = new ActionIconKeyboard(this, R.xml.symobls_shift_large);
        } else if (keyboardSize.equals(getResources().getString(R.string.Keyboard_Zise_Medium))) {
            mainKeyboard = new ActionIconKeyboard(this, R.xml.fancy_medium);
            symbolsKeyboard = new ActionIconKeyboard(this, R.xml.symobls_medium);
            symbolsShiftKeyboard = new ActionIconKeyboard(this, R.xml.symobls_shift_medium);
        } else if (keyboardSize.equals(getResources().getString(R.string.Keyboard_Zise_Small))) {
            mainKeyboard = new ActionIconKeyboard(this, R.xml.fancy_small);
            symbolsKeyboard = new ActionIconKeyboard(this, R.xml.symobls_small);
            symbolsShiftKeyboard = new ActionIconKeyboard(this, R.xml.symobls_shift_small);
        } else if (keyboardSize.equals(getResources().getString(R.string.Keyboard_Zise_Smallest))) {
            mainKeyboard = new ActionIconKeyboard(this, R.xml.fancy_smallest);
            symbolsKeyboard = new ActionIconKeyboard(this, R.xml.symobls_smallest);
            symbolsShiftKeyboard = new ActionIconKeyboard(this, R.xml.symobls_shift_smallest);
        }
        applyKeyboard(mainKeyboard);
        // The field's own layout, enter icon and shift state go on the rebuilt keyboards.
        onStartInput(getCurrentInputEditorInfo(), true);
        // onStartInput, run just above, has picked currentKeyboard from the rebuilt layouts for
        // the current field, so that layout replaces the letter board applied before it.
        applyKeyboard(currentKeyboard);
    }

    /**
     * Orders strings by length, shortest first: "hi" against "hello" gives 2 - 5 = -3.
     */
    class LengthComparator implements Comparator<String> {
        @Override
        public int compare(String s1, String s2) {
            return s1.length() - s2.length();
        }
    }
}
