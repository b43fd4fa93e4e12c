/*
 * Submits a feedback form of five strings through CarsApi and reports the outcome to an optional
 * SendFeedbackCallBack. A reply counts as success only when its body carries a status equal to
 * "success" in any letter case. A null body, a missing response object or any other status goes to
 * the failure callback, the same as a failed call.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.SendFeedbackCallBack;
import com.evneria.india.model.dto.BaseEmptyDTO;

import retrofit2.Response;

public class SendFeedbackTask extends ApiTask<CarsApi, BaseEmptyDTO> {

    private String name;
    private String email;
    private String mobile;
    private String city;
    private String message;
    private SendFeedbackCallBack callback;

    public SendFeedbackTask(String name, String email, String mobile, String city, String message,
                            SendFeedbackCallBack callback, CarsApi api)
    {
        super(api, null);
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.city = city;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        api.sendFeedback(name,email,mobile,city,message).enqueue(this);
    }

    @Override
    public void onSuccess(BaseEmptyDTO baseEmptyDTO, Response<BaseEmptyDTO> response) {
        // With a null callback the request is still sent, but both outcomes are dropped.
        if(callback!=null){
            if(baseEmptyDTO!=null && baseEmptyDTO.getResponse()!=null
                    && "success".equalsIgnoreCase(baseEmptyDTO.getResponse().getStatus())){
                callback.sendFeedbackSuccess();
            }
            else{
                callback.sendFeedbackFailure();
            }
        }
    }

    @Override
    protected void onFailure() {
        if(callback!=null){
            callback.sendFeedbackFailure();
        }
    }
}
