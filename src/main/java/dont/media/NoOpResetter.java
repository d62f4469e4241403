package dont.media;

/** A resetter that leaves objects unchanged. */
class NoOpResetter implements FactoryPools.Resetter<Object> {
    @Override
    public void reset(Object object) {
    }
}
