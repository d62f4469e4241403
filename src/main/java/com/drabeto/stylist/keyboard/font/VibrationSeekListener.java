/*
 * Saves the vibration duration from an indicator seek bar under VIBRATE_DURATION on every change
 * while dragging and again on release. On release it also caches the value in vibrateStrength and
 * plays one sample vibration of that length through the settings activity's vibrator.
 */
package com.drabeto.stylist.keyboard.font;

import android.os.Build;
import android.os.VibrationEffect;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import dont.do_.PreferenceKeys;

class VibrationSeekListener implements OnSeekChangeListener {
    final VibrateandVolumeSettings settings;

    VibrationSeekListener(VibrateandVolumeSettings vibrateandVolumeSettings) {
        this.settings = vibrateandVolumeSettings;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        this.settings.preferencesEditor.putFloat(PreferenceKeys.VIBRATE_DURATION, seekParams.progressFloat);
        // Each seek step commits synchronously, so a single drag writes the preference many times.
        this.settings.preferencesEditor.commit();
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        this.settings.preferencesEditor.putFloat(PreferenceKeys.VIBRATE_DURATION, indicatorSeekBar.getProgressFloat());
        this.settings.preferencesEditor.commit();
        this.settings.vibrateStrength = indicatorSeekBar.getProgressFloat();
        // VibrationEffect exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The float progress is cut to whole milliseconds, so 45.8 gives a 45 ms pulse at the
            // device's default amplitude.
            this.settings.vibrator.vibrate(VibrationEffect.createOneShot((long) this.settings.vibrateStrength, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            this.settings.vibrator.vibrate((long) this.settings.vibrateStrength);
        }
    }
}
