// Stand-in for the analytics SDK's service connection: the bound service, null when unbound.
package app.task;

import android.os.SystemClock;

public final class ServiceConnector {
    public final MeasurementHost host;
    public volatile MeasurementServiceApi service;
    public volatile long lastUsedMillis;

    public ServiceConnector(MeasurementHost host, MeasurementServiceApi service) {
        this.host = host;
        this.service = service;
    }

    /** Marks the connection as used, so that it is not dropped as idle. */
    public void onServiceUsed() {
        lastUsedMillis = SystemClock.elapsedRealtime();
    }
}
