/*
 * Runs one load on an executor and reports the outcome to the engine's completion: cancel if the
 * request was already cancelled, otherwise the continuation's result or the exception it threw.
 */
package dont.media;

final class LoadRunnable implements Runnable{
    private final LoadEngine engine;
    private final LoadRequest request;

    LoadRunnable(LoadEngine engine,LoadRequest request){
        this.engine = engine;
        this.request = request;
    }


    @Override
    public final void run() {
        if(request.isCanceled()){
            engine.completion.cancel();
            return;
        }
        Object result;
        try{
            result = engine.continuation.then(request);
        }catch (LoadException e) {
            // An Exception wrapped in a LoadException is passed on unwrapped; if the cause is
            // missing or not an Exception, the LoadException itself is reported.
            if(e.getCause() instanceof Exception){
                engine.completion.setException((Exception)e.getCause());
                return;
            }
            engine.completion.setException(e);
            return;
        }catch (Exception e){
            engine.completion.setException(e);
            return;
        }
        // Reached only when the continuation returns without throwing.
        engine.completion.setResult(result);

    }
}
