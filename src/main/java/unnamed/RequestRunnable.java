/*
 * Runnable bound to one request, its helper and its request type. run() starts the request with a
 * callback tied to this runnable and the helper. execute() instead posts to the executor a task
 * that asks the helper to run the request only if that type is not already running.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.evneria.india.util.PagingRequestHelper;

import java.util.concurrent.Executor;

public final class RequestRunnable implements Runnable {
    @NonNull
    final PagingRequestHelper.Request request;
    @NonNull
    final PagingRequestHelper helper;
    @NonNull
    public final PagingRequestHelper.RequestType requestType;

    public RequestRunnable(@NonNull PagingRequestHelper.Request request,
                            @NonNull PagingRequestHelper helper,
                            @NonNull PagingRequestHelper.RequestType requestType) {
        this.request = request;
        this.helper = helper;
        this.requestType = requestType;
    }

    @Override
    public final void run() {
        request.run(new PagingRequestHelper.Request.Callback(this, helper));
    }

    public final void execute(Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                helper.runIfNotRunning(requestType, request);
            }
        });
    }
}
