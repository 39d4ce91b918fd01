// Stand-in for the analytics SDK's host: the shared components, and the worker thread it runs on.
package app.task;

import android.content.Context;

public final class MeasurementHost {
    public final MeasurementLog logger = new MeasurementLog();
    public final MeasurementPrefs prefs;
    public final SessionState session = new SessionState();
    public final ResultDispatcher dispatcher = new ResultDispatcher();
    final Thread workerThread = Thread.currentThread();

    /** Created on the thread that does the measurement work. */
    public MeasurementHost(Context context) {
        this.prefs = new MeasurementPrefs(context.getSharedPreferences("measurement", Context.MODE_PRIVATE));
    }

    public static void checkInitialized(Object component) {
        check(component, "Component not created");
    }

    public static void checkReady(Object component) {
        check(component, "Component not initialized");
    }

    public static void checkActive(Object component) {
        check(component, "Component not active");
    }

    private static void check(Object component, String message) {
        if (component == null) {
            throw new IllegalStateException(message);
        }
    }

    public void checkOnThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
