// Stand-in for the messaging SDK's listener that counts a latch down when a result completes.
package async;

import java.util.concurrent.CountDownLatch;

public final class LatchReleaser implements PendingResult.Listener {
    private final CountDownLatch latch;

    public LatchReleaser(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onComplete(PendingResult result) {
        latch.countDown();
    }
}
