/*
 * Runs one CarsApi.getSellCarPrice request as a task and hands the raw answer body to an optional
 * SellCarCallBack. The constructor stores every form value. run() enqueues the call with the task
 * as its Retrofit callback. ApiTask sends a 2xx answer to onSuccess and a non-2xx answer or
 * transport error to onFailure; a cancelled call reaches neither.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.SellCarCallBack;
import com.evneria.india.model.dto.GetSellCarDTO;

import retrofit2.Response;

/**
 * Sends the details of a car the user wants to sell, with the chosen inspection appointment.
 */
public class PostSellCarInfoTask extends ApiTask<CarsApi, GetSellCarDTO> {

    private String leadId;
    private String brand;
    private String model;
    private String variant;
    private String year;
    private String price;
    private String city;
    private String phone;
    private String name;
    private String email;
    private String address;
    private String pincode;
    private String appointmentDate;
    private String appointmentTime;
    private SellCarCallBack callback;

    public PostSellCarInfoTask(String leadId, String brand, String model, String variant, String year,
                               String price, String city, String phone, String name, String email,
                               String address, String pincode, String appointmentDate,
                               String appointmentTime, SellCarCallBack callback, CarsApi api) {
        // With a null executor callback, no queue is told when the answer has been handled.
        super(api, null);
        this.leadId = leadId;
        this.brand = brand;
        this.model = model;
        this.variant = variant;
        this.year = year;
        this.price = price;
        this.city = city;
        this.phone = phone;
        this.name = name;
        this.email = email;
        this.address = address;
        this.pincode = pincode;
        this.appointmentDate = appointmentDate;
        this.appointmentTime = appointmentTime;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The sell flow asks no mileage; a null field is left out of the form.
        api.getSellCarPrice(leadId, brand, model, variant, year, price, city, phone, name, email,
                address, pincode, appointmentDate, appointmentTime, null).enqueue(this);
    }

    /**
     * The body is passed on unchecked, so onLoadingSuccess receives null when a 2xx answer has no
     * body and must inspect the DTO itself.
     */
    @Override
    public void onSuccess(GetSellCarDTO dto, Response<GetSellCarDTO> response) {
        if (callback != null) {
            callback.onLoadingSuccess(dto);
        }
    }

    /**
     * This override replaces the default sticky ErrorApiEvent, so a failure is reported only to
     * the callback and is lost when the callback is null.
     */
    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.onLoadingFailure();
        }
    }
}
