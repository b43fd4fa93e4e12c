/*
 * Looks up a city for a latlng string through the app-wide API manager. The first item of the
 * reply is republished as a success Resource in a mediator created for each call.
 */
package com.evneria.india.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.model.uc.UCCity;
import com.evneria.india.model.uc.UCCityResponse;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

public class MainActivityViewModel extends ViewModel {

    public LiveData<Resource<UCCity>> getCity(String latlng) {
        final MediatorLiveData<Resource<UCCity>> result = new MediatorLiveData<>();
        final LiveData<ApiResponse<UCCityResponse>> source = App.apiManager.getCityFor(latlng);
        result.addSource(source, new Observer<ApiResponse<UCCityResponse>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<UCCityResponse> response) {
                handleResponse(response);
            }

            private void handleResponse(@Nullable ApiResponse<UCCityResponse> response) {

                // A value is set only when the call succeeded, the body reports success and there
                // is at least one item. In every other case result never receives a value.
                if (response.isSuccess()) {
                    if (response.getResponse().getSuccess()) {
                        UCCityResponse cityResponse = response.getResponse();
                        if (cityResponse.getItems().size() > 0) {
                            result.setValue(Resource.success(cityResponse.getItems().get(0)));
                        }
                    }
                }

                // The source is detached after its first reply, so each getCity call handles at
                // most one response.
                result.removeSource(source);

            }
        });

        return result;
    }

}
