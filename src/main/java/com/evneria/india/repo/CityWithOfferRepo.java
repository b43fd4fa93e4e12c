/*
 * Serves the list of cities with offers through NetworkBoundResource. Cached cities are read from
 * the DAO first, and the API is called only when that list is null, empty or the limiter allows a
 * refresh. Fetched cities are written back through the DAO, then the database is read again for
 * the result. The limiter is a field of the repo, so every getCityList call on the same instance
 * shares its state.
 */
package com.evneria.india.repo;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.dao.CityDao;
import com.evneria.india.model.City;
import com.evneria.india.model.dto.CityWithOfferDTO;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.RateLimiter;
import com.evneria.india.util.Resource;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CityWithOfferRepo implements CityRepo {

    /**
     * Built with 6 and HOURS and queried only with the key "city_offer", so all city fetches from
     * this repo count against one limit.
     */
    RateLimiter<String>rateLimiter=new RateLimiter<>(6, TimeUnit.HOURS);

    CityDao cityDao;

    public CityWithOfferRepo(CityDao cityDao) {
        this.cityDao = cityDao;
    }


    @Override
    public LiveData<Resource<List<City>>> getCityList() {
        // A new resource is built per call, and its constructor calls loadFromDb right away, so
        // the DAO query is created before asLiveData returns.
        return new NetworkBoundResource<List<City>, CityWithOfferDTO>() {
            @Override
            protected void saveResultFromNetwork(@NonNull List<City> item) {
                saveCities(item);
            }

            private void saveCities(List<City> item) {
                cityDao.saveNewData(item);
            }

            @Override
            protected boolean shouldFetchFromNetwork(@Nullable List<City> data) {
                return needsNetworkFetch(data);
            }

            @Override
            protected boolean isSuccess(CityWithOfferDTO response) {
                return false;
            }

            @Override
            protected LiveData<List<City>> loadFromDb() {
                return cityDao.getCityListWithOffer();
            }

            @Override
            protected LiveData<ApiResponse<CityWithOfferDTO>> createCall() {
                return App.apiManager.getCitiesWithOffer();
            }

            @Override
            protected List<City> transform(@NonNull CityWithOfferDTO item) {
                return extractCities(item);
            }

            private boolean needsNetworkFetch(List<City> data) {
                // Example: an empty table gives size() 0 and forces a fetch without consulting the
                // limiter, because || short-circuits. Only a non-null, non-empty list reaches
                // shouldFetch.
                return data==null || data.size()==0 || rateLimiter.shouldFetch("city_offer");
            }

            private List<City> extractCities(CityWithOfferDTO item) {
              return  item.getCities();
            }
        }.asLiveData();
    }


}
