/*
 * Fetches IBB variants for a city, brand and model and reports the docs and total count to an
 * optional callback, calling variantsError on failure. All three ids are stored at construction
 * and sent in a single request.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.IBBVariantCallBack;
import com.evneria.india.model.dto.GetIBBVariantsDTO;

import retrofit2.Response;

public class GetIBBVariantsTask extends ApiTask<CarsApi, GetIBBVariantsDTO> {

    private IBBVariantCallBack callback;
    private String brandId, modelId, cityId;

    public GetIBBVariantsTask(String cityId,String brandId, String modelId, IBBVariantCallBack callback, CarsApi api) {
        super(api, null);
        this.brandId = brandId;
        this.modelId=modelId;
        this.cityId=cityId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Argument order is city, brand, model, matching the constructor. Swapping ids at a call
        // site would query a different combination without any error.
        api.getIBBVariants(cityId,brandId, modelId).enqueue(this);
    }

    @Override
    public void onSuccess(GetIBBVariantsDTO getIBBVariantsDTO, Response<GetIBBVariantsDTO> response) {
        if(callback != null)
            callback.variantsReceived(getIBBVariantsDTO.getResponse().getDocs(), getIBBVariantsDTO.getResponse().getNumFound());
    }

    @Override
    protected void onFailure() {
        if(callback != null)
            callback.variantsError();
    }
}
