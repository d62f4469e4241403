/*
 * Tracks requests in a weakly held set plus a pending list. A new request starts at once, or,
 * while paused, is cleared and queued. Pausing clears running requests into the pending list.
 * Resuming begins every request that is neither complete nor running and empties that list.
 * Restarting clears unfinished, unfailed requests, then begins or queues them.
 */
package dont.media;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class for tracking, canceling, and restarting in progress, completed, and failed requests.
 */
public class RequestTracker {
    private static final String TAG = "RequestTracker";

    /**
     * Backed by a WeakHashMap, so a request referenced nowhere else drops out on its own;
     * pendingRequests holds strong references, keeping queued requests in this set until resume or
     * clear.
     */
    private final Set<Request> requests =
        Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    private final List<Request> pendingRequests = new ArrayList<Request>();
    private boolean isPaused;

    /**
     * Starts tracking the given request.
     */
    public void addRequest(Request request) {

        requests.add(request);

        if (!isPaused) {
            request.begin();
        } else {
            request.clear();
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    /**
     * Cancels all requests and clears their resources.
     */
    public void clearRequests() {
        // Loops over a copy because removeRequest changes the set during iteration; requests are
        // cleared here but not recycled.
        for (Request request : CollectionUtils.copyOf(requests)) {
            removeRequest(request, false);
        }
        pendingRequests.clear();
    }

    private boolean removeRequest(Request request, boolean alsoRecycle) {
        // A null request counts as removed.
        if (request == null) {
            return true;
        }
        boolean isPending = requests.remove(request);
        // The pending-list removal comes first in the expression, so it always runs even when the
        // set already held the request.
        isPending = pendingRequests.remove(request) || isPending;
        if (isPending) {
            request.clear();
            if (alsoRecycle) {
                request.recycle();
            }
        }
        return isPending;
    }

    public boolean removeRequest(Request request) {
        return removeRequest(request, true);
    }

    /**
     * Stops any in progress requests.
     */
    public void pauseRequests() {
        isPaused = true;
        for (Request request : CollectionUtils.copyOf(requests)) {
            if (request.isRunning()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Cancels ongoing requests, deletes associated resources, and restarts the request from scratch.
     */
    public void restartRequests() {
        for (Request request : CollectionUtils.copyOf(requests)) {
            if (!request.isComplete() && !request.hasFailed()) {
                request.clear();
                if (!isPaused) {
                    request.begin();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    /**
     * Begins every request that is neither complete nor running.
     */
    public void resumeRequests() {
        isPaused = false;
        for (Request request : CollectionUtils.copyOf(requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        // Every pending request is also in the set, so the loop above has already handled it.
        pendingRequests.clear();
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
