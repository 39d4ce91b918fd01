/*
 * Exposes the value of SystemInfo.uptime() through a shared singleton's currentValue method.
 */
package app.probe;

import compat.SystemInfo;

public final class UptimeProvider {
    public static final UptimeProvider INSTANCE = new UptimeProvider();

    public final int currentValue() {
        return SystemInfo.uptime();
    }
}
