/*
 * Serves offer data in two ways. Two pass-through calls return raw ApiResponse LiveData, with no
 * caching, for brands with offers in a city and for models of a brand in a city. getOfferWorth
 * instead caches a single worth value as a string in OfferWorthDao. It refetches when the stored
 * string is null or empty, or when the rate limiter allows it.
 */
package com.evneria.india.repo;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.dao.OfferWorthDao;
import com.evneria.india.model.OfferWorth;
import com.evneria.india.model.dto.BrandsWithOfferForCityDTO;
import com.evneria.india.model.dto.ModelForBrandAndCityDTO;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.RateLimiter;
import com.evneria.india.util.Resource;

import java.util.concurrent.TimeUnit;

public class CarOfferRepo {
    OfferWorthDao offerWorthDao = new OfferWorthDao();

    public LiveData<ApiResponse<BrandsWithOfferForCityDTO>> getBrandsForOffer(String cityKey) {
        return App.apiManager.getBrandsWithOfferFor(cityKey);
    }

    public LiveData<ApiResponse<ModelForBrandAndCityDTO>> getModelForBrandAndCity(String brand, String cityKey) {
        return App.apiManager.getModelForBrandAndCity(brand, cityKey);
    }

    /**
     * A ten-minute window keyed on the single string used in shouldFetchFromNetwork below. The
     * field is shared by every resource this repository instance creates.
     */
    RateLimiter<String> rateLimiter = new RateLimiter<>(10, TimeUnit.MINUTES);

    public LiveData<Resource<String>> getOfferWorth() {
        return new NetworkBoundResource<String, OfferWorth>() {
            @Override
            protected boolean isSuccess(OfferWorth data) {
                return isValidWorth(data);
            }

            private String toWorthString(OfferWorth worth) {
                // Concatenating with an empty string turns the worth field into its string form.
                // That string is what the DAO stores and what shouldFetchFromNetwork tests for
                // emptiness.
                return worth.worth + "";
            }

            private boolean isValidWorth(OfferWorth worth) {
                return worth != null;
            }

            private void saveWorth(String worth) {
                offerWorthDao.saveResult(worth);
            }

            @Override
            protected String transform(OfferWorth data) {
                return toWorthString(data);
            }

            @Override
            protected void saveResultFromNetwork(@NonNull String item) {
                saveWorth(item);
            }

            @Override
            protected boolean shouldFetchFromNetwork(@Nullable String data) {
                // The limiter is consulted only when a non-empty value is cached, because || stops
                // at the first true test.
                return data == null || data.isEmpty() || rateLimiter.shouldFetch("offerworth");
            }

            @Override
            protected LiveData<ApiResponse<OfferWorth>> createCall() {
                return App.apiManager.getOfferWorth();
            }

            @Override
            protected LiveData<String> loadFromDb() {
                return offerWorthDao.getOfferWorth();
            }
        }.asLiveData();

    }
}
