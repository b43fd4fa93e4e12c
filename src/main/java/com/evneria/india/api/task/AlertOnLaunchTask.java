/*
 * Runs one CarsApi.alertOnLaunch request as a task. run() enqueues the call with the task itself
 * as the Retrofit callback. ApiTask then sends a 2xx answer to onSuccess, and a non-2xx answer or
 * transport error to onFailure; a cancelled call reaches neither.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.AlertOnLaunchCallBack;
import com.evneria.india.model.dto.BaseEmptyDTO;

import retrofit2.Response;

/**
 * Asks to be told when an upcoming model launches and reports the outcome to an optional callback.
 */
public class AlertOnLaunchTask extends ApiTask<CarsApi, BaseEmptyDTO> {

    private String requestId;
    private String modelKey;
    private String phone;
    private String name;
    private String email;
    private AlertOnLaunchCallBack callback;

    public AlertOnLaunchTask(String requestId, String modelKey, String phone, String name, String email,
                             AlertOnLaunchCallBack callback, CarsApi api) {
        // With a null executor callback, no queue is told when this answer has been handled.
        super(api, null);
        this.requestId = requestId;
        this.modelKey = modelKey;
        this.phone = phone;
        this.name = name;
        this.email = email;
        this.callback = callback;
    }

    @Override
    public void run() {
        api.alertOnLaunch(requestId, modelKey, phone, name, email).enqueue(this);
    }

    @Override
    public void onSuccess(BaseEmptyDTO dto, Response<BaseEmptyDTO> response) {
        // Without a callback, even a successful answer is dropped silently.
        if (callback != null) {
            // Only a status equal to "success", ignoring case, counts as set.
            if (dto != null && dto.getResponse() != null
                    && "success".equalsIgnoreCase(dto.getResponse().getStatus())) {
                callback.onAlertSet(dto.getResponse().getDocs());
            } else {
                callback.onAlertFailure();
            }
        }
    }

    /**
     * This override replaces the default sticky ErrorApiEvent, so without a callback a failure is
     * not reported anywhere.
     */
    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.onAlertFailure();
        }
    }
}
