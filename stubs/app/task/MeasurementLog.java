// Stand-in for the analytics SDK's logger: one writer a level, each line kept and sent to logcat.
package app.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MeasurementLog {
    public final List<String> lines = Collections.synchronizedList(new ArrayList<>());
    public final Level debug = new Level(Log.DEBUG, "D");
    public final Level verbose = new Level(Log.VERBOSE, "V");
    public final Level info = new Level(Log.INFO, "I");
    public final Level warn = new Level(Log.WARN, "W");
    public final Level error = new Level(Log.ERROR, "E");

    public final class Level {
        private final int priority;
        private final String tag;

        Level(int priority, String tag) {
            this.priority = priority;
            this.tag = tag;
        }

        public void log(String message) {
            write(message);
        }

        public void logArg(Object arg, String message) {
            write(message + ": " + arg);
        }

        public void logArgs(Object arg1, Object arg2, String message) {
            write(message + ": " + arg1 + ", " + arg2);
        }

        public void logFormatted(String message, Object arg1, Object arg2, Object arg3) {
            write(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
        }

        private void write(String line) {
            lines.add(tag + " " + line);
            Log.println(priority, "Measurement", line);
        }
    }
}
