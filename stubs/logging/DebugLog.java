// Stand-in for the bank-page SDK's debug log.
package logging;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {}

    public static void log(Object source, String message) {
        Log.d(source == null ? "DebugLog" : source.getClass().getSimpleName(), message);
    }
}
