package com.evneria.india.util;

import android.support.annotation.NonNull;

import java.util.EnumMap;
import java.util.Map;

import unnamed.RequestHolder;
import unnamed.RequestRunnable;

/**
 * Keeps at most one request of each type (initial, before, after) running at a time and records
 * how the last one of each type ended.
 */
public class PagingRequestHelper {

    public enum RequestType {
        INITIAL,
        BEFORE,
        AFTER
    }

    public enum Status {
        RUNNING,
        SUCCESS,
        FAILED
    }

    /**
     * A piece of work that reports its end through the callback it is given.
     */
    public interface Request {
        void run(Callback callback);

        /**
         * Handed to a running request; exactly one of its methods should be called once.
         */
        final class Callback {
            private final RequestRunnable runner;
            private final PagingRequestHelper helper;

            public Callback(RequestRunnable runner, PagingRequestHelper helper) {
                this.runner = runner;
                this.helper = helper;
            }

            public void recordSuccess() {
                helper.finish(runner, null);
            }

            public void recordFailure(@NonNull Throwable throwable) {
                helper.finish(runner, throwable);
            }
        }
    }

    private final Map<RequestType, RequestHolder> holders = new EnumMap<>(RequestType.class);

    public PagingRequestHelper() {
        for (RequestType type : RequestType.values()) {
            holders.put(type, new RequestHolder(this, type));
        }
    }

    /**
     * Runs the request at once unless one of the same type is still running. Returns whether it
     * was started.
     */
    public boolean runIfNotRunning(@NonNull RequestType type, @NonNull Request request) {
        RequestRunnable runner;
        synchronized (holders) {
            RequestHolder holder = holders.get(type);
            if (holder.status == Status.RUNNING) {
                return false;
            }
            runner = new RequestRunnable(request, this, type);
            holder.request = request;
            holder.runner = runner;
            holder.status = Status.RUNNING;
            holder.error = null;
        }
        runner.run();
        return true;
    }

    void finish(RequestRunnable runner, Throwable error) {
        synchronized (holders) {
            RequestHolder holder = holders.get(runner.requestType);
            // A callback of a request that has since been replaced changes nothing.
            if (holder.runner != runner) {
                return;
            }
            holder.runner = null;
            holder.status = error == null ? Status.SUCCESS : Status.FAILED;
            holder.error = error;
            if (error == null) {
                holder.request = null;
            }
        }
    }
}
