/*
 * View model behind the contact form. OTP login and PIN checks are passed straight through to
 * UserCredentialRepo. Lead creation wraps the API call's LiveData in a MediatorLiveData that
 * starts in the loading state and is then set once from the response.
 */
package com.evneria.india.fragment.uc.dealer;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;

import com.evneria.india.App;
import com.evneria.india.model.uc.LeadCreateResponse;
import com.evneria.india.model.uc.OtpCheckResponse;
import com.evneria.india.repo.uc.UserCredentialRepo;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

public class DealerContactViewModel extends ViewModel {
    private UserCredentialRepo repo;

    public DealerContactViewModel() {
        repo = new UserCredentialRepo();
    }



    public LiveData<Resource<Boolean>> loginViaOtp(String phone) {
        return repo.loginUserViaOtp(phone);
    }


    public LiveData<Resource<OtpCheckResponse>> verifyPin(String phone, String pin) {
        return repo.verifyOTP(phone, pin);
    }


    public LiveData<Resource<Boolean>> createLead(String carGuid, String name, String phone, String dealerUserId, String email, String pid) {
        // A new mediator is made per call, so each lead request gets its own result stream and
        // observer.
        MediatorLiveData<Resource<Boolean>> result = new MediatorLiveData<>();

        // This loading value is what an observer receives until the API response replaces it.
        result.setValue(Resource.loading());
        LiveData<ApiResponse<LeadCreateResponse>> source =
                App.apiManager.createLead(carGuid, name, phone, dealerUserId, email,pid );

        result.addSource(source, new DealerContactViewModel$1(this, result, source));

        return result;
    }
}
