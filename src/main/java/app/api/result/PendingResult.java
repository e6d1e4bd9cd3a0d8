/*
 * Abstract result type bound to Result, with a nested callback that takes no arguments.
 */
package app.api.result;

public abstract class PendingResult<R extends Result> {
    public interface StatusCallback {
        void onStatus();
    }
}
