/*
 * Posts offer details for the current loan lead through FinanceApi, following the same lead ID
 * handoff as the other finance Post tasks. The stored ID is set on the request in the constructor.
 * A non-empty id in a successful reply is saved back before the callback is told, so any task the
 * callback creates reads the updated ID.
 */
package com.evneria.india.api.task.financeModuleTasks;

import android.text.TextUtils;

import com.evneria.india.App;
import com.evneria.india.api.request.FinanceApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.financeModuleCallbacks.OfferDetailsFinanceCallback;
import com.evneria.india.model.financeResponseModels.OfferDetailResponseModel;
import com.evneria.india.model.postModel.OfferDetailsFinance;

import retrofit2.Response;

public class PostOfferDetailsFinanceTask extends ApiTask<FinanceApi, OfferDetailResponseModel> {

    private OfferDetailsFinanceCallback callback;
    private OfferDetailsFinance request;

    public PostOfferDetailsFinanceTask(FinanceApi api, OfferDetailsFinanceCallback callback, OfferDetailsFinance request) {
        super(api, null);
        this.callback = callback;
        this.request = request;
        // The stored ID is taken at construction, not when run executes, and it overwrites any id
        // already on the caller's request. An empty store leaves that id as the caller set it.
        if(!TextUtils.isEmpty(App.spManager.getLoanLeadId())) {
            request.setId(App.spManager.getLoanLeadId());
        }
    }

    @Override
    public void run() {
        api.postOfferDetails(request).enqueue(this);
    }

    @Override
    public void onSuccess(OfferDetailResponseModel dto, Response<OfferDetailResponseModel> response) {

        // The store is updated only for a non-null reply with a non-empty id; otherwise the
        // earlier ID stays.
        if(dto != null && !TextUtils.isEmpty(dto.id)){
            App.spManager.setLoanLeadId(dto.id);
        }

        if (callback != null) {
            callback.offerDetailsUpdated(dto);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.offerDetailsUpdatedError();
        }
    }
}
