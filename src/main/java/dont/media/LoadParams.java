/*
 * Holds the executors, listener and pool that EngineResource's constructor takes; each stays null
 * until assigned.
 */
package dont.media;

import java.util.concurrent.Executor;

/** Settings used to create EngineResources. */
final class LoadParams {
    static class ParamBuilder {
        Executor diskCacheExecutor;
        Executor sourceExecutor;
        Executor sourceUnlimitedExecutor;
        Executor animationExecutor;
        EngineResource.Listener listener;
        Pool<EngineResource<?>> pool;
    }
}
