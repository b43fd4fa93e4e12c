/*
 * Requests prices for one model in one city and hands the returned docs to an optional
 * ModelPricesCallback. This class overrides only the success hook and adds no failure handling of
 * its own.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.ModelPricesCallback;
import com.evneria.india.model.dto.GetModelPricesDTO;

import retrofit2.Response;

public class GetModelPricesTask extends ApiTask<CarsApi, GetModelPricesDTO> {

    private ModelPricesCallback callback;
    private String cityId, modelId;

    public GetModelPricesTask(String cityId, String modelId, ModelPricesCallback callback, CarsApi api) {
        super(api);
        this.cityId = cityId;
        this.modelId = modelId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // City comes before model, in the same order as the constructor parameters.
        api.getModelPrices(cityId, modelId).enqueue(this);
    }

    @Override
    public void onSuccess(GetModelPricesDTO getModelPricesDTO, Response<GetModelPricesDTO> response) {
        if (callback != null)
            callback.setModelPrices(getModelPricesDTO.getResponse().getDocs());
    }

}
