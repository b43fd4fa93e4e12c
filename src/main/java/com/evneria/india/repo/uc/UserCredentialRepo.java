/*
 * Runs the phone-number OTP login through the app-wide API manager. loginUserViaOtp asks the
 * server to send a code, and verifyOTP checks the code the user entered. Each call returns a
 * MediatorLiveData that starts as loading and turns the first API reply into a success or error
 * Resource. It then stops listening to the source.
 */
package com.evneria.india.repo.uc;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.model.uc.OTPV2Response;
import com.evneria.india.model.uc.OtpCheckResponse;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

public class UserCredentialRepo {


    public UserCredentialRepo() {
    }

    /**
     * A wrong code is reported as "Invalid Pin", while a failed request carries the reply's own
     * error message. Both error cases hold an empty OtpCheckResponse instead of null.
     */
    public LiveData<Resource<OtpCheckResponse>> verifyOTP(String phone, String otp) {
        MediatorLiveData<Resource<OtpCheckResponse>> data = new MediatorLiveData<>();
        data.setValue(Resource.loading());
        LiveData<ApiResponse<OtpCheckResponse>> source = App.apiManager.checkOtp(phone, otp);
        data.addSource(source, new Observer<ApiResponse<OtpCheckResponse>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<OtpCheckResponse> response) {
                // The body is read whenever the call succeeded, so a successful reply is expected
                // to carry one.
                if (response.isSuccess() && response.getResponse().isSuccess()) {
                    data.setValue(Resource.success(response.getResponse()));
                } else if (response.isSuccess() && !response.getResponse().isSuccess()) {
                    data.setValue(Resource.error("Invalid Pin", new OtpCheckResponse()));
                } else {
                    data.setValue(Resource.error(response.getErrorMessage(), new OtpCheckResponse()));
                }
                // Removing the source here, after the value is set, ends listening once one reply
                // has been handled.
                data.removeSource(source);
            }
        });
        return data;
    }

    /**
     * Success carries true. A refusal by the server uses the server's message, and a failed
     * request uses the transport's error message; both carry false as data.
     */
    public LiveData<Resource<Boolean>> loginUserViaOtp(String phone) {
        MediatorLiveData<Resource<Boolean>> data = new MediatorLiveData<>();
        data.setValue(Resource.loading());
        LiveData<ApiResponse<OTPV2Response>> source = App.apiManager.sendOtp(phone);
        data.addSource(source, new Observer<ApiResponse<OTPV2Response>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<OTPV2Response> response) {
                if (response.isSuccess() && response.getResponse().isSuccess()) {
                    data.setValue(Resource.success(true));
                } else if (response.isSuccess() && !response.getResponse().isSuccess()) {
                    data.setValue(Resource.error(response.getResponse().getMessage(), false));
                } else {
                    data.setValue(Resource.error(response.getErrorMessage(), false));
                }
                data.removeSource(source);
            }
        });
        return data;
    }
}
