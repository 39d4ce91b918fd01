// Stand-in for the analytics SDK's upload job service: a started job ends through DispatchTask kind 8.
package app.task;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import helpers.ServiceHolder;

public final class UploadJobService extends JobService implements JobCallback {
    final MeasurementLog log = new MeasurementLog();

    @Override
    public boolean onStartJob(JobParameters parameters) {
        new Handler(Looper.getMainLooper()).post(new DispatchTask(new ServiceHolder(this), log, parameters, 8, false));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters parameters) {
        return false;
    }

    @Override
    public void finishJob(JobParameters parameters) {
        jobFinished(parameters, false);
    }
}
