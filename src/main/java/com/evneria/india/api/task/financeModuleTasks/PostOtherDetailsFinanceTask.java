/*
 * Posts the remaining details of a loan application through FinanceApi, tied to the stored loan
 * lead. The constructor copies the stored lead ID into the request. A successful reply with a
 * non-empty id overwrites the stored ID ahead of the callback, so the ID a later task reads is
 * always the most recent one returned.
 */
package com.evneria.india.api.task.financeModuleTasks;

import android.text.TextUtils;

import com.evneria.india.App;
import com.evneria.india.api.request.FinanceApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.financeModuleCallbacks.OtherDetailsFinanceCallback;
import com.evneria.india.model.financeResponseModels.OtherDetailResponseModel;
import com.evneria.india.model.postModel.OtherDetailsFinance;

import retrofit2.Response;

public class PostOtherDetailsFinanceTask extends ApiTask<FinanceApi, OtherDetailResponseModel> {

    private OtherDetailsFinanceCallback callback;
    private OtherDetailsFinance request;

    public PostOtherDetailsFinanceTask(FinanceApi api, OtherDetailsFinanceCallback callback, OtherDetailsFinance request) {
        super(api, null);
        this.callback = callback;
        this.request = request;
        // Because this check runs in the constructor, the ID sent is whatever was stored when the
        // task was built. The caller's request object is modified in place.
        if(!TextUtils.isEmpty(App.spManager.getLoanLeadId())) {
            request.setId(App.spManager.getLoanLeadId());
        }
    }

    @Override
    public void run() {
        api.postOtherDetails(request).enqueue(this);
    }

    @Override
    public void onSuccess(OtherDetailResponseModel dto, Response<OtherDetailResponseModel> response) {

        // A reply that is null or has an empty id leaves the store as it was; the callback fires
        // in either case with the same reply.
        if(dto != null && !TextUtils.isEmpty(dto.id)){
            App.spManager.setLoanLeadId(dto.id);
        }

        if (callback != null) {
            callback.otherDetailsUpdated(dto);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.otherDetailsUpdatedError();
        }
    }
}
