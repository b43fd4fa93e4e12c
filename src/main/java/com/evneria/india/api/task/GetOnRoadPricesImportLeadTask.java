/*
 * Runs one lead-import request and feeds its single answer to two independent, optional callbacks.
 * run() enqueues the call with the task as its Retrofit callback. On a 2xx answer the lead
 * callback is told first. The prices callback then gets the docs, or setPricesError when the body
 * or its response is missing. A non-2xx answer or transport error reaches only the prices
 * callback.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.GetOnRoadPriceCallback;
import com.evneria.india.listeners.ImportLeadSuccessCallback;
import com.evneria.india.model.dto.GetOnRoadPriceDTO;

import retrofit2.Response;

/**
 * Sends a new-car lead for a variant and city; the answer carries the on-road prices, which go to
 * the prices callback after the lead callback has been told.
 */
public class GetOnRoadPricesImportLeadTask extends ApiTask<CarsApi, GetOnRoadPriceDTO> {

    private String requestId;
    private String variantKey;
    private String name;
    private String phone;
    private String email;
    private String cityPath;
    private String purchaseDate;
    private GetOnRoadPriceCallback callback;
    private ImportLeadSuccessCallback leadCallback;

    public GetOnRoadPricesImportLeadTask(String requestId, String variantKey, String name, String phone,
                                         String email, String cityPath, String purchaseDate,
                                         GetOnRoadPriceCallback callback,
                                         ImportLeadSuccessCallback leadCallback, CarsApi api) {
        // The one-argument constructor means no executor callback is told when the answer has been
        // handled.
        super(api);
        this.requestId = requestId;
        this.variantKey = variantKey;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.cityPath = cityPath;
        this.purchaseDate = purchaseDate;
        this.callback = callback;
        this.leadCallback = leadCallback;
    }

    @Override
    public void run() {
        // The API takes email before phone.
        api.getOnRoadPricesImportLead(requestId, variantKey, name, email, phone, cityPath, purchaseDate)
                .enqueue(this);
    }

    @Override
    public void onSuccess(GetOnRoadPriceDTO dto, Response<GetOnRoadPriceDTO> response) {
        // This fires on any 2xx answer, even one whose empty body then makes the prices callback
        // report an error.
        if (leadCallback != null) {
            leadCallback.onImportLeadSuccess();
        }
        if (callback != null) {
            if (dto != null && dto.getResponse() != null) {
                callback.setOnRoadPrices(dto.getResponse().getDocs());
            } else {
                callback.setPricesError();
            }
        }
    }

    /**
     * This override replaces the default sticky ErrorApiEvent. The lead callback is never told of
     * a failure, and with no prices callback the failure goes unreported.
     */
    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.setPricesError();
        }
    }
}
