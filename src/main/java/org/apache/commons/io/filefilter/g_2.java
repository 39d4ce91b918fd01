package org.apache.commons.io.filefilter;

/**
 * A consumer body: ends a process that is no longer needed.
 */
public final class g_2 {
    private g_2() {}

    /**
     * A null process throws NullPointerException.
     */
    public static void n(Process process) {
        process.destroy();
    }
}
