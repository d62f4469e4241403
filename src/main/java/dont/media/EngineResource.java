package dont.media;

import java.util.concurrent.Executor;

/** A load job with the executors it runs on, its listener and the pool it returns to. */
class EngineResource<T> {
    final Executor diskCacheExecutor;
    final Executor sourceExecutor;
    final Executor sourceUnlimitedExecutor;
    final Executor animationExecutor;
    final Listener listener;
    final Pool<EngineResource<?>> pool;

    interface Listener {
    }

    /**
     * Each argument is stored as given; nothing is checked for null here.
     */
    EngineResource(Executor diskCacheExecutor, Executor sourceExecutor,
                   Executor sourceUnlimitedExecutor, Executor animationExecutor,
                   Listener listener, Pool<EngineResource<?>> pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.pool = pool;
    }
}
