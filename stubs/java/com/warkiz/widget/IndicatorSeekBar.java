// Stand-in for the warkiz IndicatorSeekBar, written for this project's callers.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar over a float range, isb_min to isb_max (default 0 to 100) from the layout; the
 * underlying int progress runs 0 to 1000 across that range.
 */
public class IndicatorSeekBar extends SeekBar {
    private static final int STEPS = 1000;

    private float min = 0f;
    private float max = 100f;
    private OnSeekChangeListener seekChangeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        min = a.getFloat(R.styleable.IndicatorSeekBar_isb_min, min);
        max = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, max);
        a.recycle();
        setMax(STEPS);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && seekChangeListener != null) {
                    seekChangeListener.onSeeking(new SeekParams(IndicatorSeekBar.this, getProgressFloat()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    /** Moves the thumb to the value, kept within the range; listeners are not told. */
    public void setProgress(float progress) {
        setProgress(Math.round((progress - min) / (max - min) * STEPS));
    }

    public float getProgressFloat() {
        return min + (max - min) * getProgress() / STEPS;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.seekChangeListener = listener;
    }
}
