/*
 * Turns a location-hint lookup for a text and a state id into a Resource holding a list of city
 * locations. A fresh mediator is made for each call; it shows loading first and the list once a
 * successful reply arrives.
 */
package com.evneria.india.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.model.dto.CityLocation;
import com.evneria.india.model.dto.LocationSearchHint;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

import java.util.List;

public class OnRoadPriceViewModel extends ViewModel {


    public LiveData<Resource<List<CityLocation>>> getLocationHint(String text, String stateId) {
        // Runs before the new request is made, so whatever cancelAll stops cannot include this
        // lookup.
        App.apiManager.cancelAll();
        final MediatorLiveData<Resource<List<CityLocation>>> result = new MediatorLiveData<>();
        // Observers see loading at once. Only the success path sets another value, so loading
        // stays the value when the reply fails or lacks a success status.
        result.setValue(Resource.loading());
        final LiveData<ApiResponse<LocationSearchHint>> source = App.apiManager.getLocationHint(text, stateId);
        result.addSource(source, new Observer<ApiResponse<LocationSearchHint>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<LocationSearchHint> response) {
                handleResponse(response);
            }

            private void handleResponse(@Nullable ApiResponse<LocationSearchHint> response) {

                if (response.isSuccess()) {
                    if (response.getResponse().getLocationSearchResponse() != null) {
                        // The status must equal "success" exactly, case included. Any other status
                        // leaves the loading value in place.
                        if (response.getResponse().getLocationSearchResponse().getStatus().equals("success")) {
                            result.setValue(Resource.success(response.getResponse().getLocationSearchResponse().getCityLocations()));
                        }
                    }
                }
                // removes the source together with its observer
                result.removeSource(source);
            }
        });

        return result;
    }

}
