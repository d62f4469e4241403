/*
 * Dispatches main-thread Handler messages to the scheduler: what 1 runs the Runnable carried in
 * obj, and what 0 calls executeCallback. Every message returns true, so the Handler never handles
 * it a second time.
 */
package dont.media;

import android.os.Handler;
import android.os.Message;

class HandlerCallback implements Handler.Callback{
    final MainThreadScheduler scheduler;

    HandlerCallback(MainThreadScheduler scheduler){
        this.scheduler = scheduler;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                scheduler.runTask((Runnable)msg.obj);
                break;
            case 0:
                scheduler.executeCallback();
                break;
            default:
                return true;
        }
        return true;
    }
}
