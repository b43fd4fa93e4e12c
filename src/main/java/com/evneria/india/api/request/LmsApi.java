package com.evneria.india.api.request;

import com.evneria.india.model.lmsResponseModels.CarBookingListResponseModel;
import com.evneria.india.model.lmsResponseModels.CheckBookingResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Booking (LMS) backend. Paths are relative to the LMS base URL.
 */
public interface LmsApi {

    @GET("bookings/available/")
    Call<CheckBookingResponseModel> checkBookingsAvailable(
            @Query("platform") int platform
    );

    @GET("bookings/cars/")
    Call<CarBookingListResponseModel> getCarBookingList();

    /**
     * Same list as getCarBookingList, narrowed to one model key.
     */
    @GET("bookings/cars/")
    Call<CarBookingListResponseModel> getModelBookingDetails(
            @Query("model") String modelKey
    );
}
