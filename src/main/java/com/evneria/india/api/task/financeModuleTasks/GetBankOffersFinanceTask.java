/*
 * Fetches bank offers for the current loan lead through FinanceApi. The constructor stamps the
 * stored loan lead ID onto the request. A successful reply with a non-empty id then overwrites
 * that stored ID, which the next finance task built afterwards will send.
 */
package com.evneria.india.api.task.financeModuleTasks;

import android.text.TextUtils;

import com.evneria.india.App;
import com.evneria.india.api.request.FinanceApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.financeModuleCallbacks.BankOfferListFinanceCallback;
import com.evneria.india.model.financeResponseModels.OfferListResponseModel;
import com.evneria.india.model.postModel.BankOffersFinance;

import retrofit2.Response;

public class GetBankOffersFinanceTask extends ApiTask<FinanceApi, OfferListResponseModel> {

    private BankOfferListFinanceCallback callback;
    private BankOffersFinance request;

    public GetBankOffersFinanceTask(FinanceApi api, BankOfferListFinanceCallback callback, BankOffersFinance request) {
        super(api, null);
        this.callback = callback;
        this.request = request;

        // The ID is read when the task is built, not when run executes, and is written into the
        // caller's own request object. With no stored ID the request keeps the id it already had.
        // A null request throws here only when an ID is stored.
        if(!TextUtils.isEmpty(App.spManager.getLoanLeadId())) {
            request.setId(App.spManager.getLoanLeadId());
        }
    }

    @Override
    public void run() {
        api.getBankOffers(request).enqueue(this);
    }

    @Override
    public void onSuccess(OfferListResponseModel dto, Response<OfferListResponseModel> response) {

        // A null reply or an empty id leaves the stored ID as it was; the callback fires in every
        // case.
        if(dto != null && !TextUtils.isEmpty(dto.id)){
            App.spManager.setLoanLeadId(dto.id);
        }

        if (callback != null) {
            callback.offersFetched(dto);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.offersFetchedError();
        }
    }
}
