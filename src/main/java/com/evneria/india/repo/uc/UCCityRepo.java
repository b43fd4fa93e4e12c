/*
 * Fetches the used-car city list through the app-wide API manager and turns it into the app's
 * general City model. The result is wrapped in a Resource and exposed as LiveData. The returned
 * MediatorLiveData listens to the API LiveData only until its first reply.
 */
package com.evneria.india.repo.uc;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.model.City;
import com.evneria.india.model.uc.UCCity;
import com.evneria.india.model.uc.UCCityResponse;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

import java.util.ArrayList;
import java.util.List;

public class UCCityRepo {

    public UCCityRepo() {
    }

    /**
     * Starts as loading and, after a successful reply with success flag set, carries each UCCity
     * mapped to a City by key and name. Any other reply ends it as an error.
     */
    public LiveData<Resource<List<City>>> getUCCityList() {
        MediatorLiveData<Resource<List<City>>> data = new MediatorLiveData<>();
        data.setValue(Resource.loading());

            LiveData<ApiResponse<UCCityResponse>> ucCityLiveData =App.apiManager.getCityList();
        data.addSource(ucCityLiveData, new Observer<ApiResponse<UCCityResponse>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<UCCityResponse> response) {
                // Removing the source before handling the reply means a later emission from the
                // API LiveData cannot overwrite the result already set.
                data.removeSource(ucCityLiveData);
                // Both must hold: the transport success and the server's own success flag. A reply
                // that arrived but reports failure goes to the error branch.
                if (response.isSuccess() && response.getResponse().getSuccess()) {

                    List<UCCity> ucCities = response.getResponse().getItems();
                    List<City> cities = new ArrayList<>();
                    for (UCCity city: ucCities){
                        City city1 = new City();
                        city1.setCityKey(city.getKeyValue());
                        city1.setCityValue(city.getName());
                        cities.add(city1);
                    }
                    data.setValue(Resource.success(cities));
                } else {
                    // The error carries no data, so observers get a null list on failure.
                    data.setValue(Resource.error(response.getErrorMessage(), null));
                }
            }
        });
        return data;
    }

}
