// Stand-in for the payment web SDK's crash reporter: logs the exception.
package helpers;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(Exception e) {
        Log.e("ErrorReporter", "Reported", e);
    }
}
