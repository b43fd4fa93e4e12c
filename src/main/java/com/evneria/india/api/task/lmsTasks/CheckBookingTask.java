/*
 * Asks the LmsApi whether bookings are available and records the answer in App.dataManager. A
 * response whose status is 'success', in any case, counts as yes. The optional callback then gets
 * the same boolean, after it has been stored. A failed call stores and reports false.
 */
package com.evneria.india.api.task.lmsTasks;

import com.evneria.india.App;
import com.evneria.india.api.request.LmsApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.lmsCallbacks.CheckBookingCallBack;
import com.evneria.india.model.lmsResponseModels.CheckBookingResponseModel;

import retrofit2.Response;

/**
 * CheckBookingTask.java has been added to check if booking functionality is available.
 */

public class CheckBookingTask extends ApiTask<LmsApi, CheckBookingResponseModel> {

    /**
     * Optional; when it is null, only the flag in App.dataManager is updated.
     */
    private CheckBookingCallBack checkBookingCallBack;

    public CheckBookingTask(LmsApi api, CheckBookingCallBack checkBookingCallBack) {
        super(api, null);
        this.checkBookingCallBack = checkBookingCallBack;
    }

    @Override
    public void run() {
        api.checkBookingsAvailable(1).enqueue(this);
    }

    @Override
    public void onSuccess(CheckBookingResponseModel response, Response<CheckBookingResponseModel> rawResponse) {
        // Calling equalsIgnoreCase on the literal gives false for a null status, so 'SUCCESS'
        // yields true while null or 'error' yields false.
        boolean isBookingAvailable = "success".equalsIgnoreCase(response.status);
        App.dataManager.setBookingsAvailable(isBookingAvailable);
        if (null != checkBookingCallBack)
            checkBookingCallBack.bookingAvailableStatus(isBookingAvailable);
    }

    @Override
    protected void onFailure() {
        App.dataManager.setBookingsAvailable(false);
        if (null != checkBookingCallBack)
            checkBookingCallBack.bookingAvailableStatus(false);
    }
}
