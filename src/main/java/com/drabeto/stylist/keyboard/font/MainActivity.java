/*
 * Entry screen that leads the user through switching this keyboard on. On create it asks
 * InputMethodHelper whether the keyboard is enabled and whether it is the default, then does one
 * of three things: highlight the enablekeyboard row, highlight the setDefault row, or go straight
 * to FancyKeyPreferenceActivity and finish. It also registers a receiver for input-method changes,
 * attaches click listeners to both rows and starts AppLoading. ImeCheckHandler polls every 200 ms
 * until the keyboard is enabled, then relaunches this activity with an ImeStep extra.
 */
package com.drabeto.stylist.keyboard.font;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import dont.do_.InputMethodHelper;
import dont.do_.PreferenceKeys;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity
{

    /**
     * Static reference to the latest created instance; it is cleared when that instance is
     * destroyed.
     */
    private static MainActivity instance;
    private SharedPreferences prefs;
    /**
     * Read in onCreate; each defaults to true when unset.
     */
    private boolean keyPreviewEnabled, soundEnabled, vibrationEnabled, autoCapitalEnabled;
    InputMethodChangeReceiver imeChangeReceiver;

    public MainActivity()
    {
    }

    /**
     * Returns null before any instance has been created and after the latest one is destroyed.
     */
    public static MainActivity getInstance()
    {
        return instance;
    }


    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in the task
     * before the intent is delivered, and the extra ImeStep=1 travels with it.
     */
    void relaunchWithImeStep()
    {


        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ImeStep", 1);
        startActivity(intent);
    }

    /**
     * finish() removes this screen, so pressing back from the settings screen does not return
     * here.
     */
    public void openKeyboardSettings()
    {
        Intent openKeyboardSettings = new Intent(this, FancyKeyPreferenceActivity.class);
        startActivity(openKeyboardSettings);
        finish();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Set before anything else in onCreate; onDestroy clears it only if it still points to
        // this object.
        instance = this;

        prefs = getSharedPreferences(PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE);

         getSupportActionBar().hide();

        keyPreviewEnabled = prefs.getBoolean(PreferenceKeys.PREVIEW, true);
        soundEnabled = prefs.getBoolean(PreferenceKeys.KEY_SOUND, true);
        vibrationEnabled = prefs.getBoolean(PreferenceKeys.VIBRATE, true);
        autoCapitalEnabled = prefs.getBoolean(PreferenceKeys.AUTO_CAPS, true);

        final InputMethodManager imeManager =  (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        final LinearLayout keyboardSettings = findViewById(R.id.enablekeyboard);
        final LinearLayout keyboardEnable = findViewById(R.id.setDefault);

        try
        {



            // Not enabled: only the enablekeyboard row is active and bounces. Enabled but not
            // default: only the setDefault row is active and bounces. Enabled and default: setup
            // is skipped.
            if (!InputMethodHelper.isKeyboardEnabled(getApplicationContext(), imeManager))
            {
                keyboardEnable.setBackgroundResource(R.drawable.button_d);
                keyboardSettings.setBackgroundResource(R.drawable.button);

                keyboardEnable.setClickable(false);
                keyboardEnable.setEnabled(false);
                keyboardSettings.setClickable(true);
                keyboardSettings.setEnabled(true);

                // Infinite bounce after a 500 ms delay on the row the user should tap next.
                YoYo.with(Techniques.Bounce)
                        .delay(500)
                        .repeat(YoYo.INFINITE)
                        .playOn(keyboardSettings);

                YoYo.YoYoString otherBounce = YoYo.with(Techniques.Bounce)
                        .playOn(keyboardEnable);
                otherBounce.stop();
            } else
            {
                if (InputMethodHelper.isKeyboardDefault(this, imeManager))
                {
                    Intent openKeyboardSettings = new Intent(this, FancyKeyPreferenceActivity.class);
                    startActivity(openKeyboardSettings);
                    // finish() does not leave onCreate, so the receiver, the listeners and the
                    // AppLoading start below still run in this branch.
                    finish();
                } else
                {

                    keyboardEnable.setBackgroundResource(R.drawable.button);
                    keyboardSettings.setBackgroundResource(R.drawable.button_d);

                    keyboardEnable.setClickable(true);
                    keyboardEnable.setEnabled(true);
                    keyboardSettings.setClickable(false);
                    keyboardSettings.setEnabled(false);

                    YoYo.with(Techniques.Bounce)
                            .delay(500)
                            .repeat(YoYo.INFINITE)
                            .playOn(keyboardEnable);
                    YoYo.YoYoString otherBounce = YoYo.with(Techniques.Bounce)
                            .playOn(keyboardSettings);
                    otherBounce.stop();
                }
            }

            Typeface tf = Typeface.createFromAsset(getAssets(), "impregnable.ttf");

            Handler handler = new Handler();
            // The handler is created on the main thread, so RepeatingRandomTask runs there 2000 ms
            // later; the task also gets the handler.
            handler.postDelayed(new RepeatingRandomTask(this, handler), 2000);

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Registered in every onCreate and unregistered in onDestroy.
        imeChangeReceiver = new InputMethodChangeReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED);
        registerReceiver(imeChangeReceiver, intentFilter);

        keyboardEnable.setOnClickListener(new KeyboardEnableClickListener(this, imeManager));

        keyboardSettings.setOnClickListener(new KeyboardSetupClickListener(this));

        // Started on top at the end of every onCreate.
        startActivity(new Intent(this, AppLoading.class));
    }

    /**
     * Static nested handler that holds the activity through a field and polls the keyboard's
     * enabled state.
     */
    public static final class ImeCheckHandler extends Handler
    {

        MainActivity activity;
        private final InputMethodManager imeManager;

        public ImeCheckHandler(MainActivity activity, InputMethodManager imeManager)
        {
            this.activity = activity;
            this.imeManager = imeManager;
        }

        public void scheduleImeCheck()
        {
            // Message code 0 marks a poll; 200 ms is the interval between checks.
            sendMessageDelayed(obtainMessage(0), 200L);
        }

        @Override
        public void handleMessage(Message message)
        {
            // Any message other than a poll is ignored.
            if (message.what != 0)
                return;
            // Once the keyboard is enabled the activity is relaunched and polling stops; otherwise
            // the next check is queued, so polling continues for as long as the keyboard stays
            // disabled.
            if (InputMethodHelper.isKeyboardEnabled(activity.getApplicationContext(),
                    imeManager))
                activity.relaunchWithImeStep();
            else
                scheduleImeCheck();
        }
    }


    @Override
    protected void onDestroy()
    {
        unregisterReceiver(imeChangeReceiver);
        // A newer instance may already have replaced the static reference, so it is cleared only
        // when it still points here.
        if (instance == this)
        {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }


}
