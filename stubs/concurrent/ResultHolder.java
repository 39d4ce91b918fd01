// Stand-in for the payment SDK's pending result: a ResultConsumer that keeps the value it is
// handed, and the thread that handed it, for a caller to wait on.
package concurrent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ResultHolder implements ResultConsumer {
    private final CountDownLatch done = new CountDownLatch(1);
    public volatile Object value;
    public volatile Thread deliveredOn;

    @Override
    public void accept(Object result) {
        value = result;
        deliveredOn = Thread.currentThread();
        done.countDown();
    }

    public boolean await(long millis) throws InterruptedException {
        return done.await(millis, TimeUnit.MILLISECONDS);
    }
}
