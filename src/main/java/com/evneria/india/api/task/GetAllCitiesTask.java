package com.evneria.india.api.task;

import com.evneria.india.App;
import com.evneria.india.api.request.CarsApi;
import com.evneria.india.event.GetCitiesEvent;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.dto.GetCitiesDTO;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import retrofit2.Response;

/**
 * Loads every city, page by page, stores them through the data manager and then announces them
 * with a sticky GetCitiesEvent.
 */
public class GetAllCitiesTask extends ApiTask<CarsApi, GetCitiesDTO> {

    private static final int PAGE_SIZE = 300;

    private List<CityModel> cities;

    public GetAllCitiesTask(CarsApi api) {
        super(api);
        cities = new ArrayList<>();
    }

    @Override
    public void run() {
        api.getAllCities(0, PAGE_SIZE).enqueue(this);
    }

    @Override
    public void onSuccess(GetCitiesDTO dto, Response<GetCitiesDTO> response) {
        if (dto == null || dto.getResponse() == null || dto.getResponse().getDocs() == null) {
            return;
        }
        List<CityModel> page = dto.getResponse().getDocs();
        cities.addAll(page);
        // keep paging until every city has been loaded
        if (!page.isEmpty() && cities.size() < dto.getResponse().getNumFound()) {
            api.getAllCities(cities.size(), PAGE_SIZE).enqueue(this);
        } else {
            // Stored before posting, so subscribers read the new cities from the data manager.
            App.dataManager.addCities(cities, true);
            EventBus.getDefault().postSticky(new GetCitiesEvent());
        }
    }
}
