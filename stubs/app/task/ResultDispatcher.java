// Stand-in for the analytics SDK's result dispatcher: hands results to waiting receivers.
package app.task;

import com.google.android.gms.internal.measurement.L_2;

public final class ResultDispatcher {
    public void sendAppInstanceId(String appInstanceId, L_2 receiver) {
        receiver.deliver(appInstanceId);
    }
}
