// Stand-in for the warkiz IndicatorSeekBar's SeekParams, written for this project's callers.
package com.warkiz.widget;

/**
 * One change of an IndicatorSeekBar: the bar and its new value.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    /**
     * Only the bar and float value are set, unlike the library's, which also carries progress and
     * fromUser.
     */
    public float progressFloat;

    SeekParams(IndicatorSeekBar seekBar, float progressFloat) {
        this.seekBar = seekBar;
        this.progressFloat = progressFloat;
    }
}
