/*
 * Job task that asks the outer job's provider for the cached app instance id for its request;
 * cancelling settles that request with a null result.
 */
package dont.media;

final class AppInstanceIdTask extends Job.Task {
    private final Job outer;
    private final Target2 request;

    AppInstanceIdTask(Job outer, Target2 request) {
        outer.super();
        this.outer = outer;
        this.request = request;
    }

    @Override
    final void run() {
        outer.provider.getCachedAppInstanceId(request);
    }

    @Override
    protected final void cancel() {
        request.setResult(null);
    }
}
