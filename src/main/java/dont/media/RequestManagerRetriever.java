/*
 * Process-wide holder that lazily builds one RequestManager on the first call and returns that
 * same manager to every later caller.
 */
package dont.media;

import android.content.Context;

public class RequestManagerRetriever {
  private static RequestManagerRetriever instance = new RequestManagerRetriever();
  private RequestManager requestManager = null;

  public static RequestManager get(Context context) {
    return instance.getOrCreate(context);
  }

  private final synchronized RequestManager getOrCreate(Context context) {
    if (requestManager == null) {
      // Prefers the application context so the cached manager does not hold on to a shorter-lived
      // context.
      context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
      requestManager = new RequestManager(context);
    }
    return requestManager;
  }
}
