/*
 * Runs one CarsApi.bookingRequest request as a task. run() enqueues the call with the task as its
 * own Retrofit callback. A 2xx answer ends in exactly one of the two callback methods, depending
 * on its status. A non-2xx answer or transport error ends in bookingRequestFailure, and a
 * cancelled call reaches neither.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.BookingRequestCallBack;
import com.evneria.india.model.dto.BaseEmptyDTO;

import retrofit2.Response;

/**
 * Sends a booking request for a variant at a showroom and reports the outcome to an optional
 * callback.
 */
public class BookingRequestTask extends ApiTask<CarsApi, BaseEmptyDTO> {

    private String name;
    private String phone;
    private String email;
    private String variantKey;
    private String showroomKey;
    private BookingRequestCallBack callback;

    public BookingRequestTask(String name, String phone, String email, String variantKey, String showroomKey,
                              BookingRequestCallBack callback, CarsApi api) {
        // With a null executor callback, no queue is told when the answer has been handled.
        super(api, null);
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.variantKey = variantKey;
        this.showroomKey = showroomKey;
        this.callback = callback;
    }

    @Override
    public void run() {
        api.bookingRequest(name, phone, email, variantKey, showroomKey).enqueue(this);
    }

    @Override
    public void onSuccess(BaseEmptyDTO dto, Response<BaseEmptyDTO> response) {
        // Without a callback, a successful answer is ignored.
        if (callback != null) {
            // Only a status equal to "success", ignoring case, counts as booked.
            if (dto != null && dto.getResponse() != null
                    && "success".equalsIgnoreCase(dto.getResponse().getStatus())) {
                callback.bookingRequestSuccess();
            } else {
                callback.bookingRequestFailure();
            }
        }
    }

    /**
     * This override replaces the default sticky ErrorApiEvent, so a failure is reported only to
     * the callback and is lost when the callback is null.
     */
    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.bookingRequestFailure();
        }
    }
}
