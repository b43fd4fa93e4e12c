/*
 * Posts the user's contact details and car name through FinanceApi and records the loan lead named
 * in the reply. Unlike the other finance Post tasks, it builds a fresh UserDetailsFinance in the
 * constructor and never sends a stored lead ID. A successful reply saves both the returned id and
 * hashKey into App.spManager. The id is the value the other finance tasks read back in their
 * constructors.
 */
package com.evneria.india.api.task.financeModuleTasks;

import android.text.TextUtils;

import com.evneria.india.App;
import com.evneria.india.api.request.FinanceApi;
import com.evneria.india.api.task.ApiTask;
import com.evneria.india.interfaces.financeModuleCallbacks.UserDetailsFinanceCallback;
import com.evneria.india.model.financeResponseModels.UserDetailResponseModel;
import com.evneria.india.model.postModel.UserDetailsFinance;

import retrofit2.Response;

public class PostUserDetailsFinanceTask extends ApiTask<FinanceApi, UserDetailResponseModel> {

    private UserDetailsFinanceCallback callback;
    private UserDetailsFinance request;

    public PostUserDetailsFinanceTask(FinanceApi api, UserDetailsFinanceCallback callback, String name,
            String mobile, String email, String city, String carName) {
        super(api, null);
        this.callback = callback;
        // carName goes into the make_model field. All five values are set now, so the request is
        // complete before run executes.
        request = new UserDetailsFinance();
        request.setEmail(email);
        request.setName(name);
        request.setMobile(mobile);
        request.setCity(city);
        request.setMake_model(carName);
    }

    @Override
    public void run() {
        api.postUserDetails(request).enqueue(this);
    }

    @Override
    public void onSuccess(UserDetailResponseModel dto, Response<UserDetailResponseModel> response) {

        // Each value is saved only when it is non-empty, and each is checked on its own. A reply
        // with an id but no hashKey keeps the previous hash. The callback fires even for a null
        // reply.
        if(dto != null) {
            if(!TextUtils.isEmpty(dto.id)){
                App.spManager.setLoanLeadId(dto.id);
            }

            if(!TextUtils.isEmpty(dto.hashKey)){
                App.spManager.setLoanLeadHash(dto.hashKey);
            }
        }

        if (callback != null) {
            callback.userDetailsUpdated(dto);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.userDetailsUpdatedError();
        }
    }
}
