/*
 * Looks up booking details for one model id and answers through carBookingDetailsFetched. The
 * callback receives the response only when the status is 'success' and data holds at least one
 * entry, and null otherwise. A failed call also delivers null, so the callback cannot tell a
 * failure from an empty or unsuccessful answer.
 */
package com.evneria.india.api.task.lmsTasks;

import com.evneria.india.api.request.LmsApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.lmsCallbacks.CarBookingDetailsCallBack;
import com.evneria.india.model.lmsResponseModels.CarBookingListResponseModel;

import retrofit2.Response;

/**
 * GetModelBookingDetailsTask.java has been added to get details of a car model
 * whether booking functionality for this model is available or not..
 */

public class GetModelBookingDetailsTask extends ApiTask<LmsApi, CarBookingListResponseModel> {

    private CarBookingDetailsCallBack carBookingDetailsCallBack;
    /**
     * The constructor always overwrites this default, so a null modelId reaches
     * getModelBookingDetails unchanged.
     */
    private String modelId = "";

    public GetModelBookingDetailsTask(LmsApi api, CarBookingDetailsCallBack carBookingDetailsCallBack, String modelId) {
        super(api, null);
        this.carBookingDetailsCallBack = carBookingDetailsCallBack;
        this.modelId = modelId;
    }

    @Override
    public void run() {
        api.getModelBookingDetails(modelId).enqueue(this);
    }

    @Override
    public void onSuccess(CarBookingListResponseModel response, Response<CarBookingListResponseModel> rawResponse) {

        if (null != carBookingDetailsCallBack) {
            // Example: status 'Success' with an empty data list fails the size check, and the
            // callback receives null.
            if ("success".equalsIgnoreCase(response.status) && null != response.data && response.data.size() > 0) {
                carBookingDetailsCallBack.carBookingDetailsFetched(response);
            } else {
                carBookingDetailsCallBack.carBookingDetailsFetched(null);
            }
        }
    }

    @Override
    protected void onFailure() {
        if (null != carBookingDetailsCallBack)
            carBookingDetailsCallBack.carBookingDetailsFetched(null);
    }
}
