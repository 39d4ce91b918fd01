// Stand-in for the analytics SDK's queued upload batch: where it goes.
package app.task;

public final class QueuedBatch {
    public final String destination;

    QueuedBatch(String destination) {
        this.destination = destination;
    }
}
