// Stand-in for the analytics SDK's result receiver: keeps the delivered app instance id and wakes
// whoever waits for it.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class L_2 {
    private final CountDownLatch delivered = new CountDownLatch(1);
    private volatile String value;

    public void deliver(String appInstanceId) {
        value = appInstanceId;
        delivered.countDown();
    }

    /** The delivered id; throws if nothing was delivered in time. */
    public String await(long millis) throws InterruptedException {
        if (!delivered.await(millis, TimeUnit.MILLISECONDS)) {
            throw new IllegalStateException("No result delivered");
        }
        return value;
    }
}
