// Stand-in for the analytics SDK's backoff of an upload destination: the retry time doubles with
// each failed attempt, from one minute up to a day.
package app.task;

public final class BackoffState {
    static final long FIRST_DELAY_MILLIS = 60_000L;
    static final long MAX_DELAY_MILLIS = 86_400_000L;

    public int attempts = 1;
    public long nextRetryMillis;

    /** The backoff of one of the engine's upload destinations, after its first failure. */
    public BackoffState(MeasurementEngine engine) {
        this.nextRetryMillis = computeNextRetry();
    }

    public long computeNextRetry() {
        long delay = FIRST_DELAY_MILLIS << Math.min(attempts - 1, 20);
        return System.currentTimeMillis() + Math.min(delay, MAX_DELAY_MILLIS);
    }
}
