/*
 * Settings screen for key vibration and key sounds. onCreate reads the stored volume, vibration
 * strength, tone name and two on/off flags from shared preferences and puts them into the seek
 * bars, switches and tone spinner. Only then does it attach the listener objects, each of which
 * receives this activity. updateVisibility shows or hides the vibration and sound sections from
 * the two flags, and playKeyTone plays the chosen tone. A native ad is loaded and filled by
 * populateNativeAd, and the MediaPlayer lives from construction until onDestroy releases it.
 */
package com.drabeto.stylist.keyboard.font;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.suke.widget.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

import dont.do_.PreferenceKeys;

public class VibrateandVolumeSettings extends AppCompatActivity {


    /**
     * Both are set in onCreate on PreferenceKeys.PREFS_NAME and are package-visible, so objects
     * that hold this activity can reach them.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;

    IndicatorSeekBar vibrateRatioBar;
    IndicatorSeekBar keySoundRatioBar;

    SwitchButton vibrateKeySwitch;
    SwitchButton touchSoundSwitch;

    LinearLayout vibrateSetupLayout;
    LinearLayout soundToneSetupLayout;
    LinearLayout soundSetupLayout;

    MaterialSpinner keyToneSpinner;

    String defaultTone = "Basic";

    String[] soundNames;
    Vibrator vibrator;

    MediaPlayer mediaPlayer;

    private AudioManager audioManager;

    /**
     * Loaded in onCreate with defaults of 0.2 for volume, 20 for vibration strength and "Basic"
     * for the tone. keySoundVolume is the volume passed to playSoundEffect.
     */
    float keySoundVolume;
    float vibrateStrength;
    String selectedSound;

    private ScrollView scrollView;
    /**
     * Copies of the stored KEY_SOUND and VIBRATE flags, both false when unset; updateVisibility
     * reads them.
     */
    boolean soundSetupEnabled;
    boolean vibrateSetupEnabled;


    /**
     * The MediaPlayer is created with the activity object, before onCreate runs, and is released
     * in onDestroy.
     */
    public VibrateandVolumeSettings() {

        mediaPlayer = new MediaPlayer();

    }

    private void scrollToBottom (final ScrollView scrollLayout)
    {
        // new Handler() binds to the looper of the calling thread, here the UI thread. It is
        // handed, together with the scroll view, to a ScrollDelayTask running on a new thread.
        final Handler handler = new Handler();
        new Thread(new ScrollDelayTask(this, handler, scrollLayout)).start();
    }

    /**
     * Registers each asset view with the ad view, fills it from the ad and hides assets the ad
     * does not supply. setNativeAd comes last, after every asset view is registered and filled.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A TextView must be selected for marquee text to scroll.
        adView.getHeadlineView().setSelected(true);

        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the missing body's space in the layout; only a missing icon uses
            // GONE, which collapses it.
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


            // The button background is the key drawable tinted red, behind white text.
            Drawable drawable = getResources().getDrawable(R.drawable.key);
            DrawableCompat.setTint(drawable, getResources().getColor(R.color.red));
            adView.getCallToActionView().setBackground(drawable);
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

        adView.setNativeAd(nativeAd);
    }


    /**
     * "Basic" plays the system keypress sound at keySoundVolume, 0.2 by default. Any other name
     * starts a new SoundPlayTask thread on every call.
     */
    final void playKeyTone(){

        Log.d("TONE",selectedSound);
        if (selectedSound.equals("Basic")){

            audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, keySoundVolume);
        }else {

            // Custom tones are played off the UI thread
            Thread thread = new Thread(new SoundPlayTask(this));

            thread.start();

        }

    }

    /**
     * Requests one native ad from the ad unit in R.string.admob_native_video, with video starting
     * muted. AdLoadedCallback receives the loaded ad and AdErrorListener receives the ad listener
     * callbacks, and both are given this activity.
     */
    private void loadNativeAd(){

        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_video));

        builder.forUnifiedNativeAd(new AdLoadedCallback(this));


        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true).build();

        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptions.build());

        builder.withAdListener(new AdErrorListener(this));

        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Callable only after onCreate has found the three layouts. Both sound sections share the one
     * sound flag.
     */
    public void updateVisibility(){

        if (vibrateSetupEnabled){

            vibrateSetupLayout.setVisibility(View.VISIBLE);
            // Turning vibration on also scrolls the screen down so the section that just appeared
            // is in view.
            scrollToBottom(scrollView);
        }else {
            vibrateSetupLayout.setVisibility(View.GONE);
        }

        if (soundSetupEnabled){
            soundToneSetupLayout.setVisibility(View.VISIBLE);
            soundSetupLayout.setVisibility(View.VISIBLE);
        }else {
            soundToneSetupLayout.setVisibility(View.GONE);
            soundSetupLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vibrateand_volume_settings);

        // The names must be loaded before setItems fills the spinner and before the loop below
        // matches the stored tone.
        soundNames = getResources().getStringArray(R.array.sound_names);

        TextView textView = findViewById(R.id.fancyheader);

        getSupportActionBar().hide();

        Typeface face = Typeface.createFromAsset(getAssets(), "impregnable.ttf");
        textView.setTypeface(face);


        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Loading the sound effects here lets playSoundEffect in playKeyTone play the keypress
        // sound.
        audioManager.loadSoundEffects();


        preferences = getSharedPreferences(PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        keyToneSpinner = findViewById(R.id.keytoneselector);


        keyToneSpinner.setItems(soundNames);

        scrollView = findViewById(R.id.scrollview1);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        keySoundVolume = preferences.getFloat(PreferenceKeys.SOUND_VOLUME, 0.2f);
        vibrateStrength = preferences.getFloat(PreferenceKeys.VIBRATE_DURATION, 20f);
        selectedSound = preferences.getString(PreferenceKeys.SOUND_MODE, "Basic");


        soundSetupEnabled = preferences.getBoolean(PreferenceKeys.KEY_SOUND, false);
        vibrateSetupEnabled = preferences.getBoolean(PreferenceKeys.VIBRATE, false);


        // Selects the spinner entry equal to the stored tone name. With no match the spinner keeps
        // its default selection; with duplicate names the last match wins.
        for (int i=0; i<soundNames.length; i++){

            if (soundNames[i].equals(selectedSound)){
                keyToneSpinner.setSelectedIndex(i);
            }
        }
        keyToneSpinner.setOnItemSelectedListener(new FontSpinnerListener(this));


        keySoundRatioBar = findViewById(R.id.keysoundratio);
        vibrateRatioBar = findViewById(R.id.keyvibrateratio);

        vibrateKeySwitch = findViewById(R.id.vibratekeypress);
        touchSoundSwitch = findViewById(R.id.touchsound);

        vibrateSetupLayout = findViewById(R.id.vibratesetup);
        soundToneSetupLayout = findViewById(R.id.soundtonesetup);
        soundSetupLayout = findViewById(R.id.soundsetup);

        // Stored values are set on the bars and switches before their listeners are attached, so
        // restoring them fires no listener.
        keySoundRatioBar.setProgress(keySoundVolume);
        vibrateRatioBar.setProgress(vibrateStrength);

        loadNativeAd();

        keySoundRatioBar.setOnSeekChangeListener(new VolumeSeekListener(this));
        vibrateRatioBar.setOnSeekChangeListener(new VibrationSeekListener(this));

        vibrateKeySwitch.setChecked(vibrateSetupEnabled);
        touchSoundSwitch.setChecked(soundSetupEnabled);

        vibrateKeySwitch.setOnCheckedChangeListener(new VibrateSwitchListener(this));
        touchSoundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this));

        // Runs last because it needs the layouts found above.
        updateVisibility();

    }

    @Override
    protected void onDestroy() {
        // Frees the player created in the constructor.
        mediaPlayer.release();
        super.onDestroy();
    }

}
