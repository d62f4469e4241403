/*
 * Saves the key sound volume from an indicator seek bar under SOUND_VOLUME on every change while
 * dragging and again on release, when it also caches the value in keySoundVolume and plays a key
 * tone.
 */
package com.drabeto.stylist.keyboard.font;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import dont.do_.PreferenceKeys;

class VolumeSeekListener implements OnSeekChangeListener {
    final VibrateandVolumeSettings settings;

    VolumeSeekListener(VibrateandVolumeSettings vibrateandVolumeSettings) {
        this.settings = vibrateandVolumeSettings;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        this.settings.preferencesEditor.putFloat(PreferenceKeys.SOUND_VOLUME, seekParams.progressFloat);
        // Commits synchronously on every seek step.
        this.settings.preferencesEditor.commit();
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        this.settings.preferencesEditor.putFloat(PreferenceKeys.SOUND_VOLUME, indicatorSeekBar.getProgressFloat());
        this.settings.preferencesEditor.commit();
        this.settings.keySoundVolume = indicatorSeekBar.getProgressFloat();
        // playKeyTone is called only after keySoundVolume holds the released value.
        this.settings.playKeyTone();
    }
}
