// Stand-in for voltazor dblib (not served on Maven Central): runs loaders and savers one at a time on a worker
// thread, in the order they were given, and posts loader results to the main looper.
package com.voltazor.dblib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DBTaskExecutor {

    private static final String TAG = "DBTaskExecutor";

    // One worker, so writes never interleave and a load sees every save queued before it.
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "db-tasks");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> void execute(final BaseDBLoader<T> loader) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                T result = null;
                DBError error = null;
                try {
                    result = loader.load();
                } catch (Exception e) {
                    error = new DBError(e);
                }
                finished(System.currentTimeMillis() - start);
                deliver(loader.getCallback(), result, error);
            }
        });
    }

    public <T> void execute(final BaseDBSaver<T> saver) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                try {
                    if (!saver.save(saver.getItem())) {
                        Log.w(TAG, saver.getClass().getSimpleName() + " did not save its item");
                    }
                } catch (Exception e) {
                    Log.e(TAG, saver.getClass().getSimpleName() + " failed", e);
                }
                finished(System.currentTimeMillis() - start);
            }
        });
    }

    /**
     * Called on the worker thread after each task with the time its database work took.
     */
    public void finished(long ms) {
    }

    private <T> void deliver(final BaseDBLoader.DBLoaderCallback<T> callback, final T result, final DBError error) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }
}
