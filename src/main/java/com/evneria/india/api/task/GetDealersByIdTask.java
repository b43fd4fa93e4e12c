/*
 * Fetches dealers for one dealer id and reports the docs and total count to an optional
 * DealersCallback. On failure the callback gets null docs and a count of zero.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.DealersCallback;
import com.evneria.india.model.dto.GetDealersDTO;

import retrofit2.Response;

public class GetDealersByIdTask extends ApiTask<CarsApi, GetDealersDTO> {

    private DealersCallback callback;
    private String dealerId;

    public GetDealersByIdTask(String dealerId, DealersCallback callback, CarsApi api) {
        super(api);
        this.callback = callback;
        this.dealerId = dealerId;
    }

    @Override
    public void run() {
        // Requests only offset 0 with a page size of 20, and nothing here asks for further pages.
        api.getDealers(dealerId, 0, 20).enqueue(this);
    }

    @Override
    public void onSuccess(GetDealersDTO dealersDTO, Response<GetDealersDTO> response) {
        // The append flag is always false here, unlike GetDealersTask, which forwards the caller's
        // value.
        if(callback != null)
            callback.dealersReceived(dealersDTO.getResponse().getDocs(), false, dealersDTO.getResponse().getNumFound());
    }

    @Override
    protected void onFailure() {
        if(callback != null)
            callback.dealersReceived(null, false, 0);
    }
}
