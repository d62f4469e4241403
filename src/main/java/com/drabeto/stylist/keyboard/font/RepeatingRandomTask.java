/*
 * After each run it posts itself again on the given handler with a 2000 ms delay, so once started
 * it repeats until its callbacks are removed from that handler.
 */
package com.drabeto.stylist.keyboard.font;

import android.os.Handler;

import java.util.Random;

class RepeatingRandomTask implements Runnable {
    @Override
    public void run() {

        new Random().nextInt(3);


        handler.postDelayed(this, 2000);
    }
    final MainActivity activity;
    final Handler handler;
    RepeatingRandomTask(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
