package dont.media;

/** Holds the provider that its inner Tasks run against. */
abstract class Job {
    Provider provider;

    interface Provider {
        void getCachedAppInstanceId(Target2 request);
    }

    /**
     * Task is an inner class, so every Task belongs to a Job and can reach its provider.
     */
    abstract class Task {
        abstract void run();

        protected abstract void cancel();
    }
}
