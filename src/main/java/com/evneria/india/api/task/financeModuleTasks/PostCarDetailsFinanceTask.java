/*
 * Posts car details for the current loan lead through FinanceApi. The constructor attaches the
 * stored lead ID to the request. A successful reply carrying a non-empty id replaces the stored ID
 * before the callback runs, keeping later finance steps on the lead the server returned.
 */
package com.evneria.india.api.task.financeModuleTasks;

import android.text.TextUtils;

import com.evneria.india.App;
import com.evneria.india.api.request.FinanceApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.financeModuleCallbacks.CarDetailsFinanceCallback;
import com.evneria.india.model.financeResponseModels.CarDetailResponseModel;
import com.evneria.india.model.postModel.CarDetailsFinance;

import retrofit2.Response;

public class PostCarDetailsFinanceTask extends ApiTask<FinanceApi, CarDetailResponseModel> {

    private CarDetailsFinanceCallback callback;
    private CarDetailsFinance request;

    public PostCarDetailsFinanceTask(FinanceApi api, CarDetailsFinanceCallback callback, CarDetailsFinance request) {
        super(api, null);
        this.callback = callback;
        this.request = request;
        // Runs at construction and writes into the caller's request object, so build this task
        // after the previous step has stored its ID. With no stored ID the request keeps its own
        // id. A null request fails here only if an ID is stored.
        if(!TextUtils.isEmpty(App.spManager.getLoanLeadId())) {
            request.setId(App.spManager.getLoanLeadId());
        }
    }

    @Override
    public void run() {
        api.postCarDetails(request).enqueue(this);
    }

    @Override
    public void onSuccess(CarDetailResponseModel dto, Response<CarDetailResponseModel> response) {

        // A null reply or an empty id keeps the stored ID; the callback still receives the reply.
        if(dto != null && !TextUtils.isEmpty(dto.id)){
            App.spManager.setLoanLeadId(dto.id);
        }

        if (callback != null) {
            callback.carDetailsUpdated(dto);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.carDetailsUpdatedError();
        }
    }
}
