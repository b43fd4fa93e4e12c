/*
 * Fetches IBB models for a city and brand and reports the docs plus the total count to an optional
 * IBBModelsCallback. On failure it calls modelsError.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.IBBModelsCallback;
import com.evneria.india.model.dto.GetIBBModelsDTO;

import retrofit2.Response;

public class GetIBBModelsTask extends ApiTask<CarsApi, GetIBBModelsDTO> {

    private IBBModelsCallback callback;
    private String brandId, cityId;

    public GetIBBModelsTask(String cityId, String brandId, IBBModelsCallback callback, CarsApi api) {
        super(api, null);
        this.brandId = brandId;
        this.cityId=cityId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The API takes city before brand, the reverse of the field declaration; the constructor
        // also takes cityId first.
        api.getIBBModels(cityId, brandId).enqueue(this);
    }

    @Override
    public void onSuccess(GetIBBModelsDTO getIBBModelsDTO, Response<GetIBBModelsDTO> response) {
        if(callback != null)
            callback.modelsReceived(getIBBModelsDTO.getResponse().getDocs(), getIBBModelsDTO.getResponse().getNumFound());
    }

    @Override
    protected void onFailure() {
        if(callback != null)
            callback.modelsError();
    }
}
