// Stand-in for the analytics SDK's measurement service binder interface.
package app.task;

import android.os.RemoteException;

public interface MeasurementServiceApi {
    String getAppInstanceId(AppInfo app) throws RemoteException;

    void updateUploadStatus(AppInfo app, UploadStatus status) throws RemoteException;
}
