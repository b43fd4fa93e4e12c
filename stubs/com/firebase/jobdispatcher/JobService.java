// Stand-in for firebase-jobdispatcher's JobService (not served on Maven Central): started with ACTION_EXECUTE by the
// driver when a job's window opens, it calls onStartJob on the main thread; a job whose onStartJob returns false is
// done at once and the service stops.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    private static final String EXTRA_TAG = "tag";

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    static Intent executeIntent(Context context, Job job) {
        return new Intent(ACTION_EXECUTE).setClass(context, job.getServiceClass()).putExtra(EXTRA_TAG, job.getTag());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_EXECUTE.equals(intent.getAction())) {
            final String tag = intent.getStringExtra(EXTRA_TAG);
            JobParameters params = new JobParameters() {
                @Override
                public String getTag() {
                    return tag;
                }
            };
            if (!onStartJob(params)) {
                stopSelf(startId);
            }
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
