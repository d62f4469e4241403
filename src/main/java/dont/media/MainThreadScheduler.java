package dont.media;

/** Runs work handed to it by the main-thread handler. */
interface MainThreadScheduler {
    void runTask(Runnable task);

    void executeCallback();
}
