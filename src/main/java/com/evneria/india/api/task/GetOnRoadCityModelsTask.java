/*
 * Loads every on-road model of a city by paging through the API 300 records at a time. Each page
 * is collected into the task's own list and offset, and the full list goes to the callback only
 * after the last page. The task re-enqueues itself as the callback for each page, so one instance
 * carries one whole load.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.OnRoadCityModelCallback;
import com.evneria.india.model.OnRoadCityModel;
import com.evneria.india.model.dto.GetOnRoadCityModelDTO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class GetOnRoadCityModelsTask extends ApiTask<CarsApi, GetOnRoadCityModelDTO> {

    private OnRoadCityModelCallback callback;
    /**
     * Accumulates docs across pages and is never cleared, so the list grows for the life of the
     * instance.
     */
    private List<OnRoadCityModel> cityModels;
    private String cityId;
    private int offset = 0;

    public GetOnRoadCityModelsTask(String cityId, OnRoadCityModelCallback callback, CarsApi api) {
        super(api);
        this.cityId = cityId;
        this.callback = callback;
        this.cityModels = new ArrayList<>();
    }

    @Override
    public void run() {
        api.getOnRoadCityModels(cityId, offset, 300).enqueue(this);
    }

    @Override
    public void onSuccess(GetOnRoadCityModelDTO getCityModelDTO, Response<GetOnRoadCityModelDTO> response) {
        List<OnRoadCityModel> availableFiles = getCityModelDTO.getResponse().getDocs();
        cityModels.addAll(availableFiles);

        // The offset advances by the number of records that actually arrived, not by 300. Example:
        // with numFound 650 the pages hold 300, 300 and 50, and offset goes to 300, 600, then 650.
        // Since 650 is not below numFound, the callback receives all 650.
        offset+=availableFiles.size();

        // keep paging until every model of the city has been loaded
        if(getCityModelDTO.getResponse().getNumFound() > offset)
            api.getOnRoadCityModels(cityId, offset, 300).enqueue(this);
        else if(callback != null)
            callback.setCityModels(cityModels);
    }

    @Override
    protected void onFailure() {
        // When a page fails, the models gathered so far are not passed on; only the error is
        // signalled.
        if(callback != null)
            callback.getCityModelsError();
    }
}
