/*
 * Fetches the list of operating cities from FinanceApi and forwards the reply, or an error signal
 * on failure, to an optional CityListFinanceCallback.
 */
package com.evneria.india.api.task.financeModuleTasks;

import com.evneria.india.api.request.FinanceApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.financeModuleCallbacks.CityListFinanceCallback;
import com.evneria.india.model.financeResponseModels.OperatingCitiesResponseModel;

import retrofit2.Response;

public class GetOperatingCitiesFinanceTask extends ApiTask<FinanceApi, OperatingCitiesResponseModel> {

    private CityListFinanceCallback callback;

    public GetOperatingCitiesFinanceTask(FinanceApi api, CityListFinanceCallback callback) {
        super(api, null);
        this.callback = callback;
    }

    @Override
    public void run() {
        // The single request argument is always null here, so every run sends the same request.
        api.getOperatingCityList(null).enqueue(this);
    }

    @Override
    public void onSuccess(OperatingCitiesResponseModel dto, Response<OperatingCitiesResponseModel> response) {
        // A missing callback leaves the reply unused.
        if (callback != null) {
            callback.operatingCitiesFetched(dto);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.operatingCitiesFetchedError();
        }
    }
}
