/*
 * Sends an offer lead built from nine strings through CarsApi and notifies an optional
 * SendOfferLeadCallBack. Unlike the feedback task, success here depends only on the call reaching
 * onSuccess, and the reply body is not inspected.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.SendOfferLeadCallBack;
import com.evneria.india.model.dto.SendOffersLeadDTO;

import retrofit2.Response;

public class SendOfferLeadTask extends ApiTask<CarsApi, SendOffersLeadDTO> {

    private String name;
    private String email;
    private String mobile;
    private String city;
    private String carModel;
    private String variant;
    private SendOfferLeadCallBack callback;
    private String price;
    private String year;
    private String brand;

    /**
     * Brand, year and price come after variant in both this constructor and the call in run,
     * although the fields are declared in another order. Keep the two argument lists aligned when
     * adding a value, since all are Strings and a swap would still compile.
     */
    public SendOfferLeadTask(String name, String email, String mobile, String city, String carModel, String variant,
                             String brand, String year, String price, SendOfferLeadCallBack callback, CarsApi api)
    {
        super(api, null);
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.city = city;
        this.carModel = carModel;
        this.variant = variant;
        this.callback = callback;
        this.brand = brand;
        this.year = year;
        this.price = price;
    }

    @Override
    public void run() {
        api.sendOfferLead(name,email,mobile,city,carModel,variant,brand,year,price).enqueue(this);
    }

    @Override
    public void onSuccess(SendOffersLeadDTO baseEmptyDTO, Response<SendOffersLeadDTO> response) {
        if(callback!=null){
            callback.sendOfferLeadSuccess();
        }
    }

    @Override
    protected void onFailure() {
        // With a null callback both outcomes are silently dropped.
        if(callback!=null){
            callback.sendOfferLeadFailure();
        }
    }
}
