package com.evneria.india.api.request;

import com.evneria.india.model.uc.Classified;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Used cars backend. Paths have no leading slash, so they append to the base URL's path.
 */
public interface UsedCarsApi {

    /**
     * The filter map carries the ft[...] / fgt[...] filters next to the paging parameters.
     */
    @GET("classifieds/")
    Call<Classified> getUsedCars(
            @Query("start") int start,
            @Query("limit") int limit,
            @QueryMap Map<String, Object> filter
    );
}
