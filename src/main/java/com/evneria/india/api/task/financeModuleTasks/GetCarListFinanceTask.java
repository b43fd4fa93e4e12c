/*
 * Fetches the car list from FinanceApi with no request parameters and forwards the reply to an
 * optional CarListFinanceCallback, or calls its error method when the call fails. It does not
 * touch the stored loan lead ID.
 */
package com.evneria.india.api.task.financeModuleTasks;

import com.evneria.india.api.request.FinanceApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.financeModuleCallbacks.CarListFinanceCallback;
import com.evneria.india.model.financeResponseModels.CarListResponseModel;

import retrofit2.Response;

public class GetCarListFinanceTask extends ApiTask<FinanceApi, CarListResponseModel> {

    private CarListFinanceCallback callback;

    public GetCarListFinanceTask(FinanceApi api, CarListFinanceCallback callback) {
        super(api, null);
        this.callback = callback;
    }

    @Override
    public void run() {
        api.getCarList().enqueue(this);
    }

    @Override
    public void onSuccess(CarListResponseModel dto, Response<CarListResponseModel> response) {
        // When no callback was given, both the reply and any failure are discarded.
        if (callback != null) {
            callback.carListFetched(dto);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.carListFetchedError();
        }
    }
}
