// Stand-in for the warkiz IndicatorSeekBar's OnSeekChangeListener, written for this project's callers.
package com.warkiz.widget;

/**
 * Hears an IndicatorSeekBar: each change the user makes, and the start and end of a touch.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
