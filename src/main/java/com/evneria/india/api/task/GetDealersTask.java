/*
 * Loads one 20-item page of dealers for a city and brand, starting at an offset the caller
 * supplies. It passes the docs, the caller's append flag and the total count to an optional
 * DealersCallback. Callers page by building a new task with a larger start.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.DealersCallback;
import com.evneria.india.model.dto.GetDealersDTO;

import retrofit2.Response;

public class GetDealersTask extends ApiTask<CarsApi, GetDealersDTO> {

    private DealersCallback callback;
    private int start;
    private boolean append;
    private String cityId;
    private String brandId;

    public GetDealersTask(String cityId, String brandId, int start, boolean append, DealersCallback callback, CarsApi api) {
        super(api);
        this.start = start;
        this.append = append;
        this.callback = callback;
        this.cityId = cityId;
        this.brandId = brandId;
    }


    @Override
    public void run() {
        api.getDealers(cityId, brandId, start, 20).enqueue(this);
    }

    @Override
    public void onSuccess(GetDealersDTO dealersDTO, Response<GetDealersDTO> response) {
        // A null body or a null response object is dropped silently, so no callback fires in that
        // case.
        if(dealersDTO != null && dealersDTO.getResponse() != null) {
            if (callback != null)
                callback.dealersReceived(dealersDTO.getResponse().getDocs(), append, dealersDTO.getResponse().getNumFound());
        }
    }

    @Override
    protected void onFailure() {
        // Failure reports null docs and a zero count, and append is forced to false whatever flag
        // the constructor was given.
        if(callback != null)
            callback.dealersReceived(null, false, 0);
    }
}
