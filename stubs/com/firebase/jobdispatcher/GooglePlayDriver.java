// Stand-in for firebase-jobdispatcher's GooglePlayDriver (not served on Maven Central). Google Play services, which
// runs the jobs on a device, is not here: this driver keeps the scheduled jobs itself (one per tag, shared by all
// drivers of the process) and, when a job's window opens, starts its JobService with ACTION_EXECUTE as the system
// would. Timing uses the main looper's clock, so a paused Robolectric clock holds the jobs back until it moves on.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class GooglePlayDriver implements Driver {

    private static final Map<String, Runnable> pending = new HashMap<>();
    private static Handler handler;

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public int schedule(final Job job) {
        synchronized (pending) {
            Runnable current = pending.get(job.getTag());
            if (current != null) {
                if (!job.shouldReplaceCurrent()) {
                    return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
                }
                handler().removeCallbacks(current);
            }
            Runnable start = new Runnable() {
                @Override
                public void run() {
                    synchronized (pending) {
                        if (pending.get(job.getTag()) != this) {
                            return;
                        }
                        pending.remove(job.getTag());
                    }
                    context.startService(JobService.executeIntent(context, job));
                }
            };
            pending.put(job.getTag(), start);
            long delaySeconds = job.getTrigger() instanceof JobTrigger.ExecutionWindowTrigger
                    ? ((JobTrigger.ExecutionWindowTrigger) job.getTrigger()).getWindowStart() : 0;
            handler().postDelayed(start, delaySeconds * 1000L);
        }
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    @Override
    public int cancel(String tag) {
        synchronized (pending) {
            Runnable start = pending.remove(tag);
            if (start != null) {
                handler().removeCallbacks(start);
            }
        }
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS;
    }
}
