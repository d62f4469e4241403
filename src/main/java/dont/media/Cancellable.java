/*
 * Lets a caller ask whether an operation has been cancelled.
 */
package dont.media;

public interface Cancellable {
    boolean isCancelled();
}
