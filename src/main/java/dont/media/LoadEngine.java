package dont.media;

/** Pairs a continuation that loads a request with the completion that receives its outcome. */
class LoadEngine {
    /**
     * Either field may be null until it is assigned.
     */
    Continuation continuation;
    Completion completion;

    interface Continuation {
        Object then(LoadRequest request) throws Exception;
    }

    interface Completion {
        void cancel();

        void setException(Exception e);

        void setResult(Object result);
    }
}
