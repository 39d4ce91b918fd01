package compat;

import android.os.Process;
import android.os.SystemClock;

/**
 * The platform values read by the probes in app.probe.
 */
public final class SystemInfo {
    private SystemInfo() {}

    /** The id of this process. */
    public static int processId() {
        return Process.myPid();
    }

    /** Time since boot, not counting deep sleep, in whole seconds (milliseconds would overflow an int). */
    public static int uptime() {
        // Integer division truncates, so 1999 ms since boot reads as 1 second.
        return (int) (SystemClock.uptimeMillis() / 1000L);
    }
}
