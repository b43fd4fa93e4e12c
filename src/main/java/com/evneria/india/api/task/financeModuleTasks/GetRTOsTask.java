/*
 * Loads the RTO list from CarsApi and passes the docs of the reply to an optional RTOListCallback,
 * or signals an error when the call fails.
 */
package com.evneria.india.api.task.financeModuleTasks;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.financeModuleCallbacks.RTOListCallback;
import com.evneria.india.model.dto.RTODto;

import java.util.List;

import retrofit2.Response;

public class GetRTOsTask extends ApiTask<CarsApi, RTODto> {

    private RTOListCallback callback;

    public GetRTOsTask(CarsApi api, RTOListCallback callback) {
        super(api, null);
        this.callback = callback;
    }

    @Override
    public void run() {
        // The argument is fixed at 0, so each run issues the same request.
        api.getRTOList(0).enqueue(this);
    }

    @Override
    public void onSuccess(RTODto dto, Response<RTODto> response) {

        // The docs are unwrapped before the callback check, so this runs even when no one receives
        // the list.
        List dtos = dto.getResponse().getDocs();

        if (callback != null) {
            callback.rtoListReceived(dtos);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.rtoListReceivedError();
        }
    }
}
