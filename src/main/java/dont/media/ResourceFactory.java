/*
 * Creates a new EngineResource on each call, built from the builder's executors, listener and
 * pool.
 */
package dont.media;

class ResourceFactory implements FactoryPools.Factory<EngineResource<?>> {
    final LoadParams.ParamBuilder builder;

    ResourceFactory(LoadParams.ParamBuilder builder) {
        this.builder = builder;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public EngineResource<?> create() {
        // Reads the builder's fields on every call, so later changes to the builder affect
        // resources created afterwards.
        return new EngineResource(builder.diskCacheExecutor,builder.sourceExecutor,builder.sourceUnlimitedExecutor,builder.animationExecutor,builder.listener,builder.pool);
    }
}
