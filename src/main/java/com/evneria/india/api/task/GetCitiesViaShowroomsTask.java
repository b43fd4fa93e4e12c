package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.CityDetectionCallBack;
import com.evneria.india.model.dto.GetCitiesDTO;

import java.util.List;

import retrofit2.Response;

/**
 * Loads the cities whose paths are given, e.g. the cities that have a showroom of a brand.
 */
public class GetCitiesViaShowroomsTask extends ApiTask<CarsApi, GetCitiesDTO> {

    private List<String> cityPaths;
    private CityDetectionCallBack callback;

    public GetCitiesViaShowroomsTask(List<String> cityPaths, CityDetectionCallBack callback, CarsApi api) {
        super(api);
        this.cityPaths = cityPaths;
        this.callback = callback;
    }

    @Override
    public void run() {
        // One page large enough for every requested city.
        api.getCitiesList(cityPaths, 0, cityPaths.size()).enqueue(this);
    }

    @Override
    public void onSuccess(GetCitiesDTO dto, Response<GetCitiesDTO> response) {
        if (callback != null) {
            callback.setCities(dto != null && dto.getResponse() != null ? dto.getResponse().getDocs() : null);
        }
    }

    @Override
    protected void onFailure() {
        // A null list tells the callback that the request failed.
        if (callback != null) {
            callback.setCities(null);
        }
    }
}
