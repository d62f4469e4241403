/*
 * Keyboard settings screen. On create it reads three boolean options from the shared preferences
 * file into switches, asks for storage permission if reading is not granted, starts an
 * asynchronous native ad request, and attaches click listeners to three rows that lead to other
 * setup screens. The ad load result arrives through the listeners registered in loadNativeAd.
 * populateNativeAd binds a loaded ad's assets into an inflated UnifiedNativeAdView.
 */
package com.drabeto.stylist.keyboard.font;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.suke.widget.SwitchButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import dont.do_.PreferenceKeys;

public class FancyKeyPreferenceActivity extends androidx.appcompat.app.AppCompatActivity
{

    /**
     * Clickable rows whose listeners are attached at the end of onCreate.
     */
    LinearLayout resizeLayout, keyboardBackgroundLayout, vibrateSetupLayout;
    SwitchButton keyPreviewSwitch, autoCapitalSwitch, suggestionSwitch;
    /**
     * Values read in onCreate; each defaults to true when its key has never been stored.
     */
    boolean keyPreviewOn, autoCapitalOn, suggestionOn;
    private SharedPreferences prefs;
    /**
     * Request code sent with the permission request and matched in onRequestPermissionsResult to
     * recognise its answer.
     */
    private int permissionRequestCode = 23;

    /**
     * Created once in onCreate from prefs.
     */
    SharedPreferences.Editor prefsEditor;

    /**
     * Registers each asset view with the ad view, then fills it from the ad; a null asset hides
     * its view instead of showing stale or empty content. setNativeAd is called last, after every
     * view is registered and filled.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView)
    {

        // The views must be registered first, because the getHeadlineView/getBodyView calls below
        // return only what was registered here.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Marking a TextView selected is what lets marquee ellipsizing scroll long text.
        adView.getHeadlineView().setSelected(true);

        if (nativeAd.getBody() == null)
        {
            // INVISIBLE keeps the view's space, so the rest of the ad layout does not shift when
            // the body is missing.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else
        {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setSelected(true);
        }


        if (nativeAd.getCallToAction() == null)
        {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else
        {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.white));


            // The key drawable is tinted red and becomes the call-to-action background.
            Drawable btn = getResources().getDrawable(R.drawable.key);

            // tint the key drawable red and use it as the button background
            DrawableCompat.setTint(btn, getResources().getColor(R.color.red));


            adView.getCallToActionView().setBackground(btn);

        }

        if (nativeAd.getIcon() == null)
        {
            // The icon uses GONE instead of INVISIBLE, so a missing icon frees its space.
            adView.getIconView().setVisibility(View.GONE);
        } else
        {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null)
        {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else
        {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStarRating() == null)
        {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else
        {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        // Handing the ad over after all views are set lets the SDK work with the populated views.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Checks only the read permission, although requestStoragePermissions asks for both read and
     * write.
     */
    private boolean hasStoragePermission()
    {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void loadNativeAd()
    {

        // The ad unit id comes from a string resource; the loaded ad goes to the
        // NativeAdLoadedListener given this activity.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_video));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));


        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video ads start with no sound.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new AdFailedListener(this));

        AdLoader adLoader = builder.build();

        // The request runs asynchronously; onCreate does not wait for it.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void requestStoragePermissions()
    {
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both permissions are requested together; the user's answer comes back to
        // onRequestPermissionsResult with permissionRequestCode.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fancy_key_preference);

        // Same preferences file that MainActivity and ResizeKeyboard open through
        // PreferenceKeys.PREFS_NAME.
        prefs = getSharedPreferences(PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        getSupportActionBar().hide();

        autoCapitalSwitch = findViewById(R.id.autocapital);
        keyPreviewSwitch = findViewById(R.id.keypreview);
        suggestionSwitch = findViewById(R.id.suggestion);
        TextView header = findViewById(R.id.fancyheader);
        resizeLayout = findViewById(R.id.linear_resize);
        keyboardBackgroundLayout = findViewById(R.id.linear_keyboard_background);
        vibrateSetupLayout = findViewById(R.id.vibrateringsetup);

        // The permission request is asynchronous, so the rest of the setup continues while the
        // dialog is shown.
        if (!hasStoragePermission())
        {
            requestStoragePermissions();
        }

        Typeface tf = Typeface.createFromAsset(getAssets(), "impregnable.ttf");
        header.setTypeface(tf);

        keyPreviewOn = prefs.getBoolean(PreferenceKeys.PREVIEW, true);
        autoCapitalOn = prefs.getBoolean(PreferenceKeys.AUTO_CAPS, true);
        suggestionOn = prefs.getBoolean(PreferenceKeys.SUGGESTIONS, true);

        // The saved state is set before any listener is attached, so restoring it does not trigger
        // the change handlers.
        autoCapitalSwitch.setChecked(autoCapitalOn);
        keyPreviewSwitch.setChecked(keyPreviewOn);
        suggestionSwitch.setChecked(suggestionOn);

        autoCapitalSwitch.setOnCheckedChangeListener(new EnableSwitchListener(this));

        keyPreviewSwitch.setOnCheckedChangeListener(new VibrationSwitchListener(this));

        suggestionSwitch.setOnCheckedChangeListener(new OptionSwitchListener(this));

        loadNativeAd();

        resizeLayout.setOnClickListener(new OpenResizeKeyboardClickListener(this));

        keyboardBackgroundLayout.setOnClickListener(new OpenBackgroundEditorClickListener(this));

        vibrateSetupLayout.setOnClickListener(new OpenVibrateSettingsClickListener(this));


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults)
    {
        // grantResults is empty when the request is cancelled, hence the length check before
        // reading index 0.
        if (requestCode == permissionRequestCode && grantResults.length > 0)
        {
            int result = grantResults[0];
        }
    }

}
