/*
 * Fetches the variants for a car through FinanceApi as one step of the loan lead flow. The stored
 * lead ID is copied onto the request at construction. An id returned in a successful reply
 * replaces the stored one before the callback sees the reply, so a callback that builds the next
 * task already gets the new ID.
 */
package com.evneria.india.api.task.financeModuleTasks;

import android.text.TextUtils;

import com.evneria.india.App;
import com.evneria.india.api.request.FinanceApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.financeModuleCallbacks.CarVariantsFinanceCallback;
import com.evneria.india.model.financeResponseModels.CarVariantsResponseModel;
import com.evneria.india.model.postModel.CarVariantsFinance;

import retrofit2.Response;

public class GetCarVariantsFinanceTask extends ApiTask<FinanceApi, CarVariantsResponseModel> {

    private CarVariantsFinanceCallback callback;
    private CarVariantsFinance request;

    public GetCarVariantsFinanceTask(FinanceApi api, CarVariantsFinanceCallback callback, CarVariantsFinance request) {
        super(api, null);
        this.callback = callback;
        this.request = request;

        // This mutates the caller's request object, and it happens at construction. A task built
        // before an earlier step succeeds sends the older ID. An empty stored ID leaves the
        // request's own id untouched.
        if(!TextUtils.isEmpty(App.spManager.getLoanLeadId())) {
            request.setId(App.spManager.getLoanLeadId());
        }
    }

    @Override
    public void run() {
        api.getCarVariants(request).enqueue(this);
    }

    @Override
    public void onSuccess(CarVariantsResponseModel dto, Response<CarVariantsResponseModel> response) {
        // Only a non-null reply with a non-empty id updates the store.
        if(dto != null && !TextUtils.isEmpty(dto.id)){
            App.spManager.setLoanLeadId(dto.id);
        }

        if (callback != null) {
            callback.carVariantsFetched(dto);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.carVariantsFetchedError();
        }
    }
}
