package com.evneria.india.api.request;

import android.arch.lifecycle.LiveData;

import com.evneria.india.model.OfferWorth;
import com.evneria.india.util.ApiResponse;

import retrofit2.http.GET;

/**
 * CarsApiV2's call answered as LiveData. Same base URL and path as CarsApiV2.
 */
public interface CarsLiveApiV2 {
    @GET("benefits/")
    LiveData<ApiResponse<OfferWorth>> getBenefitsWorth();
}
