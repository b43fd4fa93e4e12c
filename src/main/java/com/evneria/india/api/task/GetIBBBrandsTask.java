/*
 * Fetches the IBB brand list for one city. On success it reports the docs and their total count to
 * an optional IBBBrandsCallback; on failure it calls brandsError.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.IBBBrandsCallback;
import com.evneria.india.model.dto.GetIBBBrandsDTO;

import retrofit2.Response;

public class GetIBBBrandsTask extends ApiTask<CarsApi, GetIBBBrandsDTO> {

    private IBBBrandsCallback callback;
    private String cityId;

    public GetIBBBrandsTask(String cityId,IBBBrandsCallback callback, CarsApi api) {
        super(api, null);
        this.callback = callback;
        this.cityId=cityId;
    }

    @Override
    public void run() {
        api.getIBBBrands(cityId).enqueue(this);
    }

    /**
     * Reads getResponse().getDocs() and getNumFound() from the same body, so both values describe
     * one reply.
     */
    @Override
    public void onSuccess(GetIBBBrandsDTO getIBBBrandsDTO, Response<GetIBBBrandsDTO> response) {
        if(callback != null)
            callback.brandsReceived(getIBBBrandsDTO.getResponse().getDocs(), getIBBBrandsDTO.getResponse().getNumFound());
    }

    /**
     * Failure only signals the error and passes no partial data.
     */
    @Override
    protected void onFailure() {
        if(callback != null)
            callback.brandsError();
    }
}
