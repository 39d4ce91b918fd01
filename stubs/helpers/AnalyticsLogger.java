// Stand-in for the payment web SDK's analytics logger: keeps each event and error it is given.
package helpers;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnalyticsLogger {
    private static final AnalyticsLogger INSTANCE = new AnalyticsLogger();
    public final List<String> lines = Collections.synchronizedList(new ArrayList<>());

    public static AnalyticsLogger get() {
        return INSTANCE;
    }

    public void event(String category, String action, String label, String value) {
        lines.add(category + "/" + action + "/" + label + "=" + value);
    }

    public void error(String category, String message) {
        lines.add(category + " error: " + message);
        Log.e("AnalyticsLogger", category + ": " + message);
    }
}
