/*
 * Checks under Robolectric that the process-id provider matches Process.myPid() and that the
 * uptime provider reports SystemClock.uptimeMillis() in whole seconds, truncated by integer
 * division.
 */
package app.probe;

import static org.junit.Assert.assertEquals;

import android.os.Process;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ProbesTest {
    @Test
    public void probesReadProcessIdAndUptime() {
        assertEquals(Process.myPid(), ProcessIdProvider.INSTANCE.currentValue());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
        assertEquals(SystemClock.uptimeMillis() / 1000L, UptimeProvider.INSTANCE.currentValue());
        // A second advance of the shadow clock shows the provider reads the clock on every call
        // instead of keeping its first value.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        assertEquals(SystemClock.uptimeMillis() / 1000L, UptimeProvider.INSTANCE.currentValue());
    }
}
