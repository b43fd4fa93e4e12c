/*
 * Fetches the IBB city list with no parameters and hands the docs to an optional callback. Unlike
 * the brand, model and variant tasks it passes no count. Failure calls citiesError instead.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.IBBCitiesCallback;
import com.evneria.india.model.dto.GetIBBCitiesDTO;

import retrofit2.Response;

public class GetIBBCitiesTask extends ApiTask<CarsApi, GetIBBCitiesDTO> {

    private IBBCitiesCallback callback;

    public GetIBBCitiesTask(IBBCitiesCallback callback, CarsApi api) {
        super(api, null);
        this.callback = callback;
    }

    @Override
    public void run() {
        api.getIBBCities().enqueue(this);
    }

    @Override
    public void onSuccess(GetIBBCitiesDTO getIBBCitiesDTO, Response<GetIBBCitiesDTO> response) {
        if(callback != null)
            callback.citiesReceived(getIBBCitiesDTO.getResponse().getDocs());
    }

    @Override
    protected void onFailure() {
        if(callback != null)
            callback.citiesError();
    }
}
