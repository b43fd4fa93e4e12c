/*
 * Retrofit interface with a single parameterless GET of benefits/, parsed into OfferWorth.
 */
package com.evneria.india.api.request;

import com.evneria.india.model.OfferWorth;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CarsApiV2 {
    @GET("benefits/")
    Call<OfferWorth> getBenefitsWorth();
}
