/*
 * Declares the LiveData versions of the used-car backend requests. The read side covers classified
 * listings, single-car and similar-car lookups on classifieds/, recommendations, cities and users,
 * all filtered through ft[field.eq] equality queries. The write side is a form-encoded phone OTP
 * exchange and lead creation. Every answer is wrapped in ApiResponse inside LiveData.
 */
package com.evneria.india.api.request;

import android.arch.lifecycle.LiveData;

import com.evneria.india.model.uc.Classified;
import com.evneria.india.model.uc.LeadCreateResponse;
import com.evneria.india.model.uc.OTPV2Response;
import com.evneria.india.model.uc.OtpCheckResponse;
import com.evneria.india.model.uc.RecommendationResponse;
import com.evneria.india.model.uc.UCCityResponse;
import com.evneria.india.model.uc.UserListResponse;
import com.evneria.india.util.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Used cars backend, the calls answered as LiveData. Same base URL and paths as UsedCarsApi.
 */
public interface UsedCarsLiveApi {

    /**
     * No start or limit is sent, so paging is left entirely to the backend.
     */
    @GET("classifieds/")
    LiveData<ApiResponse<Classified>> getUsedCars(
            @Query("ft[user_status.eq]") String userStatus,
            @Query("ft[status.eq]") String status
    );

    /**
     * This is the same endpoint as getUsedCars, narrowed to the classified whose guid matches
     * exactly.
     */
    @GET("classifieds/")
    LiveData<ApiResponse<Classified>> getUsedCar(
            @Query("ft[guid.eq]") String guid
    );

    /**
     * Similar means the same brand key and model key; the query does not exclude the car being
     * viewed.
     */
    @GET("classifieds/")
    LiveData<ApiResponse<Classified>> getSimilarCars(
            @Query("ft[brand_key.eq]") String brandKey,
            @Query("ft[model_key.eq]") String modelKey
    );

    /**
     * The guid is sent as a plain query key, not as an ft[...] filter.
     */
    @GET("recommendations/")
    LiveData<ApiResponse<RecommendationResponse>> getRecommendedCars(
            @Query("guid") String guid
    );

    /**
     * No filter or paging parameters are sent.
     */
    @GET("cities/")
    LiveData<ApiResponse<UCCityResponse>> getCityList();

    /**
     * Looks a city up by its name, e.g. the locality the device's location resolves to.
     */
    @GET("cities/")
    LiveData<ApiResponse<UCCityResponse>> getCityFor(
            @Query("ft[name.eq]") String cityName
    );

    @GET("users/")
    LiveData<ApiResponse<UserListResponse>> getUser(
            @Query("ft[user_name.eq]") String userName
    );

    /**
     * Call this first; checkOtp then takes the same phone number together with the code the user
     * received.
     */
    @POST("otp/send/")
    @FormUrlEncoded
    LiveData<ApiResponse<OTPV2Response>> sendOtp(
            @Field("phone") String phone
    );

    @POST("otp/check/")
    @FormUrlEncoded
    LiveData<ApiResponse<OtpCheckResponse>> checkOtp(
            @Field("phone") String phone,
            @Field("otp") String otp
    );

    @POST("leads/")
    @FormUrlEncoded
    LiveData<ApiResponse<LeadCreateResponse>> createLead(
            @Field("car_guid") String carGuid,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("dealer_user_id") String dealerUserId,
            @Field("email") String email,
            @Field("pid") String pid
    );
}
