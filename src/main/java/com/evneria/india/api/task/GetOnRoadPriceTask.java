/*
 * Requests on-road prices for a brand, model and city and passes the docs to an optional callback,
 * or calls setPricesError on failure. Only one page is fetched, starting at START_POSITION with up
 * to PAGINATION_LIMIT rows.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.GetOnRoadPriceCallback;
import com.evneria.india.model.dto.GetOnRoadPriceDTO;

import retrofit2.Response;

public class GetOnRoadPriceTask extends ApiTask<CarsApi, GetOnRoadPriceDTO> {

    private GetOnRoadPriceCallback callback;
    private String brandId, modelId, cityId;

    /**
     * Offset 0 and page size 40 for the single request made in run; both are public constants.
     */
    public static final int START_POSITION =0;
    public static final int PAGINATION_LIMIT =40;

    public GetOnRoadPriceTask(String cityId, String brandId, String modelId, GetOnRoadPriceCallback callback, CarsApi api) {
        super(api);
        this.cityId=cityId;
        this.brandId=brandId;
        this.modelId = modelId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The API takes brand before city, while the constructor takes city first, so check both
        // orders when editing either.
        api.getOnRoadPrices(brandId, cityId, modelId, START_POSITION, PAGINATION_LIMIT).enqueue(this);
    }

    @Override
    public void onSuccess(GetOnRoadPriceDTO getOnRoadPriceDTO, Response<GetOnRoadPriceDTO> response) {
        if(callback != null)
            callback.setOnRoadPrices(getOnRoadPriceDTO.getResponse().getDocs());
    }

    @Override
    protected void onFailure() {
        if(callback != null)
            callback.setPricesError();
    }
}
