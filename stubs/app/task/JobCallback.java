// Stand-in for the analytics SDK's job callback, implemented by its upload job service.
package app.task;

import android.app.job.JobParameters;

public interface JobCallback {
    void finishJob(JobParameters parameters);
}
