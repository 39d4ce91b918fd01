// Stand-in for the messaging SDK's pending result: completed once; listeners run on their executor.
package async;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class PendingResult {
    public interface Listener {
        void onComplete(PendingResult result);
    }

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object value;

    public void complete(Object result) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Already complete");
            }
            complete = true;
            value = result;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    public synchronized Object value() {
        return value;
    }

    public PendingResult whenComplete(Executor executor, Listener listener) {
        Runnable notify = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                waiting.add(notify);
                return this;
            }
        }
        notify.run();
        return this;
    }
}
