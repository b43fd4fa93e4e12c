/*
 * Loads insurance car models from CarsApi, caches the docs of the reply in App.dataManager and
 * passes the same list to an optional InsuranceModelsCallback.
 */
package com.evneria.india.api.task.financeModuleTasks;

import com.evneria.india.App;
import com.evneria.india.api.request.CarsApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.financeModuleCallbacks.InsuranceModelsCallback;
import com.evneria.india.model.dto.InsuranceModelsDto;

import java.util.List;

import retrofit2.Response;

public class GetInsuranceModelsTask extends ApiTask<CarsApi, InsuranceModelsDto> {

    private InsuranceModelsCallback callback;

    public GetInsuranceModelsTask(CarsApi api, InsuranceModelsCallback callback) {
        super(api, null);
        this.callback = callback;
    }

    @Override
    public void run() {
        // All three arguments are constants, so every run sends the same query.
        api.getInsuranceModels("NORMAL", "MADE_OFF",
                "brand_name,complect_add,complect_name,key,price_min,price_max,variants,year").enqueue(this);
    }

    @Override
    public void onSuccess(InsuranceModelsDto dto, Response<InsuranceModelsDto> response) {

        List dtos = dto.getResponse().getDocs();

        // The cache is written only inside this check, so a task built without a callback stores
        // nothing. The raw-typed list goes to the cache and to the callback as one shared
        // reference.
        if (callback != null) {
            App.dataManager.setInsuranceModels(dtos);
            callback.insuranceModelsReceived(dtos);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.insuranceModelsError();
        }
    }
}
