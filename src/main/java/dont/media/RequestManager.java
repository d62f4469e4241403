package dont.media;

import android.content.Context;

/** Manages the requests started for one context. */
public class RequestManager {
    final Context context;

    /**
     * The constructor is package-private, so only dont.media creates instances.
     */
    RequestManager(Context context) {
        this.context = context;
    }
}
