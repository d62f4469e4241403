/*
 * Draws a strip of at most ten suggestion keys, maps touches to key indexes and sends picks to
 * FancyKeyboard.pickSuggestion. onDraw does two jobs: it paints, and it fills keyOffsets,
 * keyWidths and contentWidth. setSuggestions calls it with a null canvas to run only that layout
 * part. CandidateScrollListener shares the scrolled, scrollTarget and contentWidth fields to drive
 * scrolling. animateScroll moves the offset toward scrollTarget one step per draw. setService must
 * run before the first pick, because service is used without a check.
 */
package com.drabeto.stylist.keyboard.font.CandidateViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.drabeto.stylist.keyboard.font.Keyboard.FancyKeyboard;
import com.drabeto.stylist.keyboard.font.R;

import dont.do_.ColorHelper;
import dont.do_.PreferenceKeys;

import java.util.ArrayList;
import java.util.List;

public class CandidateView
        extends View {
    /**
     * Every instance gets this same list from clearSuggestions, so anything added to it would
     * appear in every strip.
     */
    private static final List<String> EMPTY_SUGGESTIONS = new ArrayList<>();
    private final int extraHeight = 25;
    private Context context;
    private Drawable keyDrawable;
    private Paint paint;
    private Drawable selectorDrawable;
    private List<String> suggestions;
    private int textColor;
    private int normalColor;
    private int recommendedColor;
    /**
     * The last touch x in view coordinates, or -1 when no touch is pending. onDraw adds the scroll
     * offset to it before comparing it with key offsets.
     */
    private int touchX = -1;
    /**
     * The key under the finger as found by the last onDraw, or -1. onTouchEvent reads it to pick a
     * word.
     */
    private int selectedIndex;
    private FancyKeyboard service;
    private int verticalPadding;
    /**
     * When true, index 0 is drawn highlighted; when false, index 1 is.
     */
    private boolean recommendedFirst;
    /**
     * Read from the background once, on the first onDraw. Only its top is used, as the top edge of
     * each key.
     */
    private Rect backgroundPadding;
    /**
     * Both arrays have length 10 to match the loop cap in onDraw, which never writes beyond index
     * 9.
     */
    private int[] keyWidths = new int[10];
    private int[] keyOffsets = new int[10];
    private GestureDetector gestureDetector;
    Rect measurePadding = new Rect();
    /**
     * The sum of all key widths from the last onDraw. It is both the scroll range and the limit
     * CandidateScrollListener clamps against.
     */
    int contentWidth;
    boolean scrolled;
    int scrollTarget;
    SharedPreferences preferences;

    public CandidateView(Context context) {
        super(context);
        this.context = context;
        this.preferences = context.getSharedPreferences(PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE);
        this.selectorDrawable = context.getResources().getDrawable(R.drawable.key_selector);
        // Giving the selector this pressed and focused state set makes it draw its highlighted
        // look whenever onDraw paints it under a touch.
        this.selectorDrawable.setState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused,
                android.R.attr.state_window_focused, android.R.attr.state_pressed});
        this.keyDrawable = context.getResources().getDrawable(R.drawable.key);
        Resources resources = context.getResources();
        ColorHelper colorHelper = new ColorHelper(context);
        // The theme index stored in preferences, or 1 when none is stored, chooses the text color
        // through ColorHelper.
        this.textColor = colorHelper.getTextColor(this.preferences.getInt(PreferenceKeys.THEME, 1));
        this.recommendedColor = resources.getColor(R.color.candidate_recommended);
        this.normalColor = resources.getColor(R.color.white);
        this.verticalPadding = resources.getDimensionPixelSize(R.dimen.candidate_vertical_padding);

        this.paint = new Paint();
        this.paint.setColor(this.textColor);
        this.paint.setAntiAlias(true);
        this.paint.setTextSize(resources.getDimensionPixelSize(R.dimen.candidate_font_height));
        this.paint.setStrokeWidth(0.0f);

        // The detector sees each touch first in onTouchEvent, so drags reach
        // CandidateScrollListener before the switch there runs.
        this.gestureDetector = new GestureDetector(new CandidateScrollListener(this));
        this.setHorizontalFadingEdgeEnabled(true);
        this.setWillNotDraw(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
    }

    private void clearTouchPosition() {
        this.touchX = -1;
        this.invalidate();
    }

    /**
     * Moves 20 px per call toward scrollTarget and snaps to it when a step would reach or pass it.
     * For example, from 0 to a target of 50 it goes 20, 40, then 50. It runs from onDraw, and the
     * invalidate here causes the next draw, so the steps continue frame by frame until the offset
     * equals the target.
     */
    private void animateScroll() {
        int scrollX = this.getScrollX();
        if (this.scrollTarget > scrollX) {
            if ((scrollX += 20) >= this.scrollTarget) {
                scrollX = this.scrollTarget;
                this.requestLayout();
            }
        } else if ((scrollX -= 20) <= this.scrollTarget) {
            scrollX = this.scrollTarget;
            this.requestLayout();
        }
        this.scrollTo(scrollX, this.getScrollY());
        this.invalidate();
    }

    /**
     * Dropping the touch and the selection means a pending ACTION_UP picks nothing from the old
     * words.
     */
    public void clearSuggestions() {
        this.suggestions = EMPTY_SUGGESTIONS;
        this.touchX = -1;
        this.selectedIndex = -1;
        this.invalidate();
    }

    @SuppressLint("WrongCall")
    public void setSuggestions(List<String> list, boolean completions, boolean recommendedFirst) {
        this.clearSuggestions();
        if (list != null) {
            this.suggestions = new ArrayList<String>(list);
        }
        this.recommendedFirst = recommendedFirst;
        // Returning to the start and setting the target to 0 together keep animateScroll from
        // moving the new strip.
        this.scrollTo(0, 0);
        this.scrollTarget = 0;
        this.onDraw(null);
        this.invalidate();
        this.requestLayout();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return this.contentWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas != null) {
            super.onDraw(canvas);
        }
        // Reset before the null check, so an absent list leaves a scroll range of 0.
        this.contentWidth = 0;
        if (this.suggestions == null) {
            return;
        }
        if (this.backgroundPadding == null) {
            this.backgroundPadding = new Rect(0, 0, 0, 0);
            if (this.getBackground() != null) {
                this.getBackground().getPadding(this.backgroundPadding);
            }
        }
        int count = this.suggestions.size();
        int height = this.getHeight();
        Rect rect = this.backgroundPadding;
        Paint paint = this.paint;
        int touchX = this.touchX;
        int scrollX = this.getScrollX();
        boolean scrolled = this.scrolled;
        boolean recommendedFirst = this.recommendedFirst;
        // The baseline that centers the text vertically. For example, height 100, text size 40 and
        // ascent -37 give (100 - 40) / 2 + 37 = 67.
        int textY = (int) ((height - this.paint.getTextSize()) / 2 - this.paint.ascent());
        int offset = 0;
        for (int index = 0; index < count && index < 10; ++index) {
            String suggestion = this.suggestions.get(index);
            // A null entry is drawn as a space, so it still gets a measurable key.
            if (suggestion == null) {
                suggestion = " ";
            }
            // Each key has 50 px of padding on each side, and the text starts at offset + 50. For
            // example, text 120 px wide gives a key 220 px wide.
            int keyWidth = (int) paint.measureText(suggestion) + 50 + 50;
            this.keyOffsets[index] = offset;
            this.keyWidths[index] = keyWidth;
            paint.setColor(this.textColor);
            if (canvas != null) {
                // The canvas is shifted to the key and then shifted back, so each key is drawn
                // from x 0 and the next key starts from an unshifted canvas.
                canvas.translate(offset, 0.0f);
                this.keyDrawable.setBounds(0, rect.top, keyWidth, height);
                DrawableCompat.setTint(this.keyDrawable, new ColorHelper(this.getContext()).getKeyColor(this.preferences.getInt(PreferenceKeys.THEME, 1)));
                this.keyDrawable.draw(canvas);
                canvas.translate(-offset, 0.0f);
            }
            // Converts the view x to a content x. A touch at 30 with the strip scrolled by 200
            // lands at 230, inside a key at offset 220 with width 100.
            int touchPosition = touchX + scrollX;
            // No selection while a scroll is in progress, so a drag does not pick a word, and none
            // without a touch (touchX -1), whatever the scroll offset.
            if (touchX >= 0 && touchPosition >= offset && touchPosition < offset + keyWidth && !scrolled) {
                if (canvas != null) {
                    canvas.translate(offset, 0.0f);
                    this.selectorDrawable.setBounds(0, rect.top, keyWidth, height);
                    this.selectorDrawable.draw(canvas);
                    canvas.translate(-offset, 0.0f);
                }
                // Keys do not overlap, so at most one index matches the touch.
                this.selectedIndex = index;
            }
            if (canvas != null) {
                // The highlighted key is bold and drawn in the recommended color. Any other key
                // except index 0 uses the normal color, and an unhighlighted index 0 keeps the
                // text color set above.
                if (index == 1 && !recommendedFirst || index == 0 && recommendedFirst) {
                    paint.setFakeBoldText(true);
                    paint.setColor(this.recommendedColor);
                } else if (index != 0) {
                    paint.setColor(this.normalColor);
                }
                canvas.drawText(suggestion, 50 + offset, textY, paint);
                // Resetting the color and bold here makes the next key start plain.
                paint.setColor(this.normalColor);
                paint.setFakeBoldText(false);
            }
            offset += keyWidth;
        }
        this.contentWidth = offset;
        // Scrolling continues only after the new contentWidth is known, one animateScroll step per
        // draw.
        if (this.scrollTarget != this.getScrollX()) {
            this.animateScroll();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width the parent allows, falling back to 50 when the spec is unspecified.
        int measuredWidth = CandidateView.resolveSize(50, widthMeasureSpec);
        this.selectorDrawable.getPadding(this.measurePadding);
        int desiredHeight = (int) this.paint.getTextSize() + this.verticalPadding;
        Rect rect = this.measurePadding;
        // Text height plus padding plus extraHeight.
        desiredHeight = desiredHeight + rect.top + rect.bottom + extraHeight;
        int measuredHeight = CandidateView.resolveSize(desiredHeight, heightMeasureSpec);
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Moves that the listener turns into a scroll are consumed here and do not update touchX.
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Stored before the switch, so the onDraw after invalidate finds the key under this x.
        this.touchX = x;
        switch (action) {
            // A tap that did not scroll picks the word under the finger.
            case MotionEvent.ACTION_UP: {
                if (!this.scrolled && this.selectedIndex >= 0) {
                    this.service.pickSuggestion(this.selectedIndex);
                }
                // Clearing the selection stops a later event from picking the same word again.
                this.selectedIndex = -1;
                this.clearTouchPosition();
                this.requestLayout();
                return true;
            }
            // A new gesture starts out as not scrolled.
            case MotionEvent.ACTION_DOWN: {
                this.scrolled = false;
                break;
            }
            // Dragging up past the top edge also picks the selected word.
            case MotionEvent.ACTION_MOVE: {
                if (y <= 0 && this.selectedIndex >= 0) {
                    this.service.pickSuggestion(this.selectedIndex);
                    this.selectedIndex = -1;
                }
                break;
            }
            // Other actions, such as a cancel, return after storing touchX but without a redraw.
            default: {
                return true;
            }
        }
        this.invalidate();
        return true;
    }

    /**
     * Must be called before any touch can pick a word.
     */
    public void setService(FancyKeyboard fancyKeyboard) {
        this.service = fancyKeyboard;
    }
}
