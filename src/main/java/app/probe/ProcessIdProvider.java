/*
 * Exposes the value of SystemInfo.processId() through a shared singleton's currentValue method.
 */
package app.probe;

import compat.SystemInfo;

public final class ProcessIdProvider {
    public static final ProcessIdProvider INSTANCE = new ProcessIdProvider();

    public final int currentValue() {
        return SystemInfo.processId();
    }
}
