/*
 * Turns horizontal drags on the suggestion strip into scrolling of its CandidateView, writing
 * straight into the view's package-visible scroll fields.
 */
package com.drabeto.stylist.keyboard.font.CandidateViews;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CandidateScrollListener extends GestureDetector.SimpleOnGestureListener {
    final CandidateView candidateView;

    CandidateScrollListener(CandidateView candidateView) {
        this.candidateView = candidateView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // This flag makes onDraw select nothing and stops ACTION_UP from picking a word.
        this.candidateView.scrolled = true;
        int scrollX = (int) (this.candidateView.getScrollX() + distanceX);
        if (scrollX < 0) {
            scrollX = 0;
        }
        // If the new offset would show past the end of the content, the step is undone. For
        // example, with width 400, content 600, offset 190 and distance 20, the offset 210 gives
        // 610 > 600, so it stays at 190.
        if (this.candidateView.getWidth() + scrollX > this.candidateView.contentWidth) {
            scrollX = (int) (scrollX - distanceX);
        }
        // Setting the target to the new offset keeps onDraw's animateScroll from pulling the strip
        // back toward an older target.
        this.candidateView.scrollTarget = scrollX;
        this.candidateView.scrollTo(scrollX, this.candidateView.getScrollY());
        this.candidateView.invalidate();
        return true;
    }
}
