// Stand-in for the analytics SDK's measurement service: answers its binder calls from the engine.
package app.task;

public final class MeasurementService implements MeasurementServiceApi {
    public final MeasurementEngine engine;

    public MeasurementService(MeasurementEngine engine) {
        this.engine = engine;
    }

    @Override
    public String getAppInstanceId(AppInfo app) {
        engine.ensureReady();
        return engine.appInstanceId(app.appId);
    }

    @Override
    public void updateUploadStatus(AppInfo app, UploadStatus status) {
        new DispatchTask(this, app, status, 4).run();
    }
}
