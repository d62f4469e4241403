/*
 * Waits 100 ms on whatever thread runs it, then posts a ScrollToBottomTask to the given handler,
 * which scrolls the held ScrollView to its bottom on the handler's thread. Because of the sleep,
 * running it on the handler's own thread would block that thread.
 */
package com.drabeto.stylist.keyboard.font;

import android.os.Handler;
import android.widget.ScrollView;

class ScrollDelayTask implements Runnable {

        final VibrateandVolumeSettings settings;
        final Handler handler;
        final ScrollView scrollView;

        ScrollDelayTask(VibrateandVolumeSettings vibrateandVolumeSettings, Handler handler, ScrollView scrollView)
        {
            settings = vibrateandVolumeSettings;
            this.handler = handler;
            this.scrollView = scrollView;
        }

        @Override
        public void run()
        {
            try
            {
                Thread.sleep(100L);
            }
            catch (InterruptedException e) { }
            handler.post(new ScrollToBottomTask(this));
        }
    }
