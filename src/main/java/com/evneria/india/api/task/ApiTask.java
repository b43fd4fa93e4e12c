package com.evneria.india.api.task;

import com.evneria.india.api.QueuedExecutorCallback;
import com.evneria.india.event.ErrorApiEvent;
import com.evneria.india.model.ApiError;

import java.io.IOException;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the API tasks. A task's run() enqueues one call of its Retrofit service with the task
 * itself as the callback. A 2xx answer goes to onSuccess; anything else goes to
 * onFailureMessage, which by default calls onFailure, which by default posts a sticky
 * ErrorApiEvent.
 *
 * @param <API> the Retrofit service the task calls
 * @param <DTO> the body type of the answer
 */
public abstract class ApiTask<API, DTO> implements Runnable, Callback<DTO> {

    // Same wording as ApiResponse gives the LiveData calls.
    private static final String NO_INTERNET = "No Internet";
    private static final String SERVER_ERROR = "Something went wrong";

    protected final API api;

    /**
     * Told when the answer has been handled; may be null.
     */
    private final QueuedExecutorCallback executorCallback;

    private String failureMessage;

    public ApiTask(API api) {
        this(api, null);
    }

    public ApiTask(API api, QueuedExecutorCallback executorCallback) {
        this.api = api;
        this.executorCallback = executorCallback;
    }

    public abstract void onSuccess(DTO dto, Response<DTO> response);

    @Override
    public void onResponse(Call<DTO> call, Response<DTO> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body(), response);
        } else {
            onFailureMessage(SERVER_ERROR);
        }
        finished();
    }

    @Override
    public void onFailure(Call<DTO> call, Throwable t) {
        // A call cancelled through ApiManager.cancelAll was given up on purpose, not failed.
        if (!call.isCanceled()) {
            onFailureMessage(t instanceof IOException ? NO_INTERNET : SERVER_ERROR);
        }
        finished();
    }

    /**
     * Called on any failure with a message fit for the user.
     */
    protected void onFailureMessage(String message) {
        failureMessage = message;
        onFailure();
    }

    /**
     * Called on any failure of a task that does not override onFailureMessage.
     */
    protected void onFailure() {
        EventBus.getDefault().postSticky(new ErrorApiEvent(new ApiError(failureMessage, true)));
    }

    private void finished() {
        if (executorCallback != null) {
            executorCallback.finished();
        }
    }
}
