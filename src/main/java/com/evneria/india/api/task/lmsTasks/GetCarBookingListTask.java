/*
 * Fetches the car booking list from LmsApi and hands the whole response to the callback when its
 * status is 'success' in any case. Any other status, or a failed call, reports carBookingListError
 * instead. Nothing is stored, so with a null callback the result is dropped.
 */
package com.evneria.india.api.task.lmsTasks;

import com.evneria.india.api.request.LmsApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.lmsCallbacks.CarBookingListCallBack;
import com.evneria.india.model.lmsResponseModels.CarBookingListResponseModel;

import retrofit2.Response;

/**
 * GetCarBookingListTask.java has been added to get list of cars for which booking functionality
 * is available.
 */

public class GetCarBookingListTask extends ApiTask<LmsApi, CarBookingListResponseModel> {

    private CarBookingListCallBack carBookingListCallBack;

    public GetCarBookingListTask(LmsApi api, CarBookingListCallBack carBookingListCallBack) {
        super(api, null);
        this.carBookingListCallBack = carBookingListCallBack;
    }

    @Override
    public void run() {
        api.getCarBookingList().enqueue(this);
    }

    @Override
    public void onSuccess(CarBookingListResponseModel response, Response<CarBookingListResponseModel> rawResponse) {

        if (null != carBookingListCallBack) {
            // The comparison starts from the literal, so a null status is reported as an error
            // instead of throwing.
            if ("success".equalsIgnoreCase(response.status)) {
                carBookingListCallBack.carBookingListFetched(response);
            } else {
                carBookingListCallBack.carBookingListError();
            }
        }
    }

    @Override
    protected void onFailure() {
        if (null != carBookingListCallBack)
            carBookingListCallBack.carBookingListError();
    }
}
