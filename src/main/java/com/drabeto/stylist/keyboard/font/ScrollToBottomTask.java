package com.drabeto.stylist.keyboard.font;

/**
 * Scrolls the held ScrollView to its bottom; 130 is View.FOCUS_DOWN.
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
            delayTask.scrollView.fullScroll(130);
        }
    }
