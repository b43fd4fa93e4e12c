/*
 * Searches cities by a single name and passes the matching docs to a CityDetectionCallBack.
 * Failures keep ApiTask's default sticky ErrorApiEvent, so the callback hears nothing then.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.CityDetectionCallBack;
import com.evneria.india.model.dto.GetCitiesDTO;

import retrofit2.Response;

/**
 * Looks up the cities with the given name, e.g. the locality the device's location resolves to.
 */
public class GetCitiesTask extends ApiTask<CarsApi, GetCitiesDTO> {

    private String city;
    private CityDetectionCallBack callback;

    public GetCitiesTask(String city, CityDetectionCallBack callback, CarsApi api) {
        super(api);
        this.city = city;
        this.callback = callback;
    }

    @Override
    public void run() {
        api.getCities(city).enqueue(this);
    }

    @Override
    public void onSuccess(GetCitiesDTO dto, Response<GetCitiesDTO> response) {
        // Without a body the callback is not called at all; GetCitiesViaShowroomsTask passes null
        // in that case instead.
        if (dto != null && dto.getResponse() != null && callback != null) {
            callback.setCities(dto.getResponse().getDocs());
        }
    }
}
