/*
 * Holds a retry count and a multiplier that starts at 1.
 */
package app.event;

public class RetryState {
    public int retryCount;
    public int multiplier;

    public RetryState(final int retryCount) {
        this.retryCount = retryCount;
        this.multiplier = 1;
    }
}
