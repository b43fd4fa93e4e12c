/*
 * Asks for a brand's cars on sale with the fixed type "normal" and hands the returned docs to a
 * CarsOnSaleCallback. On failure it calls the callback's error method instead of posting ApiTask's
 * default ErrorApiEvent.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.CarsOnSaleCallback;
import com.evneria.india.model.dto.GetModelDTO;

import retrofit2.Response;

/**
 * Loads the models of a brand that are on sale now.
 */
public class GetCarsOnSaleTask extends ApiTask<CarsApi, GetModelDTO> {

    private String brandPath;
    private CarsOnSaleCallback callback;

    public GetCarsOnSaleTask(CarsApi api, String brandPath, CarsOnSaleCallback callback) {
        super(api);
        this.brandPath = brandPath;
        this.callback = callback;
    }

    @Override
    public void run() {
        api.getCarsOnSale(brandPath, "normal").enqueue(this);
    }

    @Override
    public void onSuccess(GetModelDTO dto, Response<GetModelDTO> response) {
        // A missing body or response reaches the callback as neither list nor error. The docs
        // passed on may still be null.
        if (dto != null && dto.getResponse() != null && callback != null) {
            callback.setCarsOnSale(dto.getResponse().getDocs());
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null) {
            callback.setCarsOnSaleError();
        }
    }
}
