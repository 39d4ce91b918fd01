// Stand-in for the messaging SDK's task factory.
package tasks;

import async.PendingResult;

public final class TaskFactory {
    private TaskFactory() {}

    public static PendingResult completed(Object value) {
        PendingResult result = new PendingResult();
        result.complete(value);
        return result;
    }
}
