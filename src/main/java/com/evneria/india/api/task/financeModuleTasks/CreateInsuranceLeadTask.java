/*
 * Creates an insurance lead by posting an InsuranceLeadFinance body through FinanceApi and hands
 * the parsed reply, or an error signal, to an optional callback. It neither reads nor stores the
 * loan lead ID that the other finance tasks pass along.
 */
package com.evneria.india.api.task.financeModuleTasks;

import com.evneria.india.api.request.FinanceApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.financeModuleCallbacks.InsuranceCreateLeadCallback;
import com.evneria.india.model.financeResponseModels.InsuranceLeadResponseModel;
import com.evneria.india.model.postModel.InsuranceLeadFinance;

import retrofit2.Response;

public class CreateInsuranceLeadTask extends ApiTask<FinanceApi, InsuranceLeadResponseModel> {

    private InsuranceCreateLeadCallback callback;
    /**
     * The task keeps the caller's object by reference, so any change made to it before run
     * executes is what gets sent.
     */
    private InsuranceLeadFinance lead;

    public CreateInsuranceLeadTask(FinanceApi api, InsuranceCreateLeadCallback callback, InsuranceLeadFinance lead) {
        super(api, null);
        this.callback = callback;
        this.lead = lead;
    }

    @Override
    public void run() {
        api.createInsuranceLead(lead).enqueue(this);
    }

    @Override
    public void onSuccess(InsuranceLeadResponseModel insuranceLeadResponseModel, Response<InsuranceLeadResponseModel> response) {
        // Without a callback the reply is discarded and nothing is stored.
        if (callback != null) {
            callback.leadsCreated(insuranceLeadResponseModel);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.leadsCreatedError();
        }
    }
}
