/*
 * Posts professional details for the current loan lead through FinanceApi. At construction the
 * stored lead ID, when there is one, replaces the id on the caller's request. On success a
 * non-empty id from the reply is written back to App.spManager before the callback, so the next
 * finance task built from the callback picks it up.
 */
package com.evneria.india.api.task.financeModuleTasks;

import android.text.TextUtils;

import com.evneria.india.App;
import com.evneria.india.api.request.FinanceApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.financeModuleCallbacks.ProfessionalDetailsFinanceCallback;
import com.evneria.india.model.financeResponseModels.ProfessionalDetailResponseModel;
import com.evneria.india.model.postModel.ProfessionalDetailsFinance;

import retrofit2.Response;

public class PostProfessionalDetailsFinanceTask extends ApiTask<FinanceApi, ProfessionalDetailResponseModel> {

    private ProfessionalDetailsFinanceCallback callback;
    private ProfessionalDetailsFinance request;

    public PostProfessionalDetailsFinanceTask(FinanceApi api, ProfessionalDetailsFinanceCallback callback, ProfessionalDetailsFinance request) {
        super(api, null);
        this.callback = callback;
        this.request = request;
        // A task created before an earlier step succeeds will send the old ID, since the store is
        // read only here. With an empty store, the id the caller put on the request is sent
        // unchanged.
        if(!TextUtils.isEmpty(App.spManager.getLoanLeadId())) {
            request.setId(App.spManager.getLoanLeadId());
        }
    }

    @Override
    public void run() {
        api.postProfessionalDetails(request).enqueue(this);
    }

    @Override
    public void onSuccess(ProfessionalDetailResponseModel dto, Response<ProfessionalDetailResponseModel> response) {

        // Only a non-null reply with a non-empty id changes the stored ID.
        if(dto != null && !TextUtils.isEmpty(dto.id)){
            App.spManager.setLoanLeadId(dto.id);
        }

        if (callback != null) {
            callback.professionalDetailsUpdated(dto);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.professionalDetailsUpdatedError();
        }
    }
}
