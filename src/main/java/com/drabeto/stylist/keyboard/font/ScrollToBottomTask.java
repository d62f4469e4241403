/*
 * Posted by ScrollDelayTask after its 100 ms wait. It reaches the ScrollView through that task's
 * field instead of holding its own, and runs on the handler's thread.
 */
package com.drabeto.stylist.keyboard.font;

import android.view.View;

/**
 * Scrolls the held ScrollView to its bottom.
 */
class ScrollToBottomTask implements Runnable {

        final ScrollDelayTask delayTask;

        ScrollToBottomTask(ScrollDelayTask scrollDelayTask)
        {
            delayTask = scrollDelayTask;
        }

        @Override
        public void run()
        {
            delayTask.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }
