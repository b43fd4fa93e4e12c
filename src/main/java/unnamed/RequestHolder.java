/*
 * Mutable record for one PagingRequestHelper request type, holding the current request, its
 * status, the last error and the runner. Status starts as SUCCESS, so a type that never ran
 * reports success.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evneria.india.util.PagingRequestHelper;

public final class RequestHolder {
    @NonNull
    final PagingRequestHelper.RequestType requestType;
    @Nullable
    public PagingRequestHelper.Request request;
    @NonNull
    public PagingRequestHelper.Status status;
    @Nullable
    public Throwable error;
    @Nullable
    public RequestRunnable runner;
    final PagingRequestHelper helper;

    public RequestHolder(PagingRequestHelper helper,
                  @NonNull PagingRequestHelper.RequestType requestType) {
        this.helper = helper;
        this.status = PagingRequestHelper.Status.SUCCESS;
        this.requestType = requestType;
    }

}
