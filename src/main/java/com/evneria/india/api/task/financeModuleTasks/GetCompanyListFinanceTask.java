/*
 * Fetches the company list from FinanceApi with no request parameters and passes the reply to an
 * optional CompanyListFinanceCallback, or its error method when the call fails. No lead ID is read
 * or written.
 */
package com.evneria.india.api.task.financeModuleTasks;

import com.evneria.india.api.request.FinanceApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.financeModuleCallbacks.CompanyListFinanceCallback;
import com.evneria.india.model.financeResponseModels.CompanyListResponseModel;

import retrofit2.Response;

public class GetCompanyListFinanceTask extends ApiTask<FinanceApi, CompanyListResponseModel> {

    private CompanyListFinanceCallback callback;

    public GetCompanyListFinanceTask(FinanceApi api, CompanyListFinanceCallback callback) {
        super(api, null);
        this.callback = callback;
    }

    @Override
    public void run() {
        api.getCompanyList().enqueue(this);
    }

    @Override
    public void onSuccess(CompanyListResponseModel dto, Response<CompanyListResponseModel> response) {
        // A null callback makes the task a no-op beyond sending the request.
        if (callback != null) {
            callback.companyListFetched(dto);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.companyListFetchedError();
        }
    }
}
