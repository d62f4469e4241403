/*
 * Lets the user choose a cropped image as the keyboard background and preview it on a keyboard
 * view built from the fancy_medium layout. onCreate reads the stored theme flag and background URI
 * from shared preferences, sets the switch and the preview from them, then attaches listener
 * objects to the buttons, seek bar and switch. Each listener is given this activity and works
 * through its fields, such as prefs, prefsEditor, backgroundUri and the saved values. A finished
 * crop comes back through onActivityResult, which only updates backgroundUri and the preview.
 */
package com.drabeto.stylist.keyboard.font;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drabeto.stylist.keyboard.font.Keyboard.FancyKeyboard;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.suke.widget.SwitchButton;
import com.theartofdev.edmodo.cropper.CropImage;

import dont.do_.PreferenceKeys;

public class BackgroundCustomeEditor extends AppCompatActivity implements KeyboardView.OnKeyboardActionListener
{
    public LatinKeyboardView keyboardView;
    ActionIconKeyboard keyboardLayout;
    SeekBar opacitySeekBar;
    public SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    FloatingActionButton galleryButton, clearButton, confirmButton, cancelButton;
    SwitchButton backgroundSwitch;
    RelativeLayout editLayout;
    LinearLayout controlButtons;
    /**
     * switchState starts as the stored THEME value and may change later, while savedSwitchState
     * keeps the value read in onCreate.
     */
    int switchState, savedSwitchState;
    FancyKeyboard fancyKeyboard;
    /**
     * backgroundUri starts empty and is set only by a successful crop in this session;
     * savedBackgroundUri holds the URI stored in preferences.
     */
    String savedBackgroundUri, backgroundUri="";



    /**
     * The key and swipe callbacks are all empty, so touches on the preview keyboard do nothing.
     */
    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }


    public void applyKeyboard(ActionIconKeyboard keyboard) {
        this.keyboardView.setKeyboard(keyboard);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the image cropper
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Only a successful crop is shown on the preview keyboard.
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // The cropped URI is kept in backgroundUri but is not written to preferences here.
                backgroundUri = resultUri.toString();
                this.keyboardView.setBackgroundDrawableFromURI(resultUri);
            } else if (resultCode == 204) {
                result.getError();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the edit area and control buttons only while the switch is on.
     */
    public void updateButtonVisibility() {
        if (this.backgroundSwitch.isChecked()) {
            this.editLayout.setVisibility(View.VISIBLE);
            this.controlButtons.setVisibility(View.VISIBLE);
            return;
        }
        // GONE rather than INVISIBLE, so the hidden views take no space in the layout.
        this.editLayout.setVisibility(View.GONE);
        this.controlButtons.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_custome_editor);
        ((TextView) findViewById(R.id.fancyheader)).setTypeface(Typeface.createFromAsset(getAssets(), "impregnable.ttf"));
        this.prefs = getApplicationContext().getSharedPreferences(PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE);
        // One editor is created here and shared with the listeners through the prefsEditor field.
        this.prefsEditor = this.prefs.edit();
        this.keyboardView = findViewById(R.id.keyboard);
        this.opacitySeekBar = findViewById(R.id.seekBarKeyColorOpacity);
        this.keyboardLayout = new ActionIconKeyboard(this, R.xml.fancy_medium);
        applyKeyboard(this.keyboardLayout);
        this.keyboardView.setupKeyboard();
        this.keyboardView.setOnKeyboardActionListener(this);
        // Key-press preview popups are turned off for this preview keyboard.
        this.keyboardView.setPreviewEnabled(false);
        this.galleryButton = findViewById(R.id.floatingActionButtonGallery);
        this.clearButton = findViewById(R.id.floatingActionButtonClear);
        this.confirmButton = findViewById(R.id.floatingActionButtonConfirm);
        this.cancelButton = findViewById(R.id.floatingActionButtonCancel);
        this.backgroundSwitch = findViewById(R.id.backgroundonoffswitch);
        this.editLayout = findViewById(R.id.background_edit_layout);
        this.controlButtons = findViewById(R.id.background_controll_buttons);
        // 0 means a custom background is enabled
        this.switchState = this.prefs.getInt(PreferenceKeys.THEME, 1);
        this.savedSwitchState = this.switchState;
        this.savedBackgroundUri = this.prefs.getString(PreferenceKeys.BACKGROUND_URI, "");
        this.fancyKeyboard = new FancyKeyboard();
        // When THEME is unset, switchState is 1, so the switch starts off and
        // updateButtonVisibility hides the edit area and buttons. The switch is set here before
        // its listener is attached at the end of onCreate, so this setChecked call reaches no
        // ToggleCheckedListener.
        if (this.switchState == 0) {
            this.backgroundSwitch.setChecked(true);
        } else {
            this.backgroundSwitch.setChecked(false);
        }
        updateButtonVisibility();
        // The stored background is shown in the preview whether or not the switch is on.
        this.keyboardView.setBackgroundDrawableFromURI(Uri.parse(this.prefs.getString(PreferenceKeys.BACKGROUND_URI, "")));
        this.galleryButton.setOnClickListener(new CropImageClickListener(this));
        this.clearButton.setOnClickListener(new ClearBackgroundClickListener(this));
        this.confirmButton.setOnClickListener(new ApplyBackgroundClickListener(this));
        this.cancelButton.setOnClickListener(new SaveKeyColorClickListener(this));

        // Opacity is read under the literal key KeyColorOpacity, with 20 when none is stored.
        this.opacitySeekBar.setProgress(this.prefs.getInt("KeyColorOpacity", 20));
        this.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
        this.backgroundSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this));
    }
}
