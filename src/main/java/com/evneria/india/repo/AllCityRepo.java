/*
 * Supplies city lists to callers as LiveData of Resource, by two routes. getCityList caches
 * operating cities through a NetworkBoundResource: it reads them from CityDao and calls the
 * operating-cities endpoint only when the cached list is null or empty. The network result is
 * flattened from a key-to-name map into City rows and saved back through the same DAO.
 * getAllCityList skips the database entirely and maps each live-cities API response straight into
 * a success or error Resource.
 */
package com.evneria.india.repo;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.dao.CityDao;
import com.evneria.india.model.City;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.dto.GetCitiesDTO;
import com.evneria.india.model.financeResponseModels.OperatingCitiesResponseModel;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AllCityRepo implements CityRepo {

    /**
     * Set once by the constructor and used by both the read hook and the save hook, so cities are
     * saved to and read from the same DAO.
     */
    CityDao cityDao;

    public AllCityRepo(CityDao cityDao) {
        this.cityDao = cityDao;
    }

    @Override
    public LiveData<Resource<List<City>>> getCityList() {

        return new NetworkBoundResource<List<City>, OperatingCitiesResponseModel>() {
            @Override
            protected boolean isSuccess(OperatingCitiesResponseModel data) {
                return data.success;
            }

            private List<City> toCityList(OperatingCitiesResponseModel dto) {
                // dto.count only sizes the list up front. The number of cities built comes from
                // the map's entries, and their order follows HashMap key iteration, so it need not
                // match the order the server sent.
                List<City> cities = new ArrayList<>(dto.count);
                HashMap<String, String> map = dto.result.cityList;
                Set<String> key = map.keySet();
                for (Iterator i = key.iterator(); i.hasNext(); ) {
                    String k = (String) i.next();
                    City city = new City();
                    city.setCityKey(k);
                    city.setCityValue(map.get(k));
                    cities.add(city);
                }
                return cities;
            }

            private void saveCities(List<City> cities) {
                cityDao.saveNewData(cities);
            }

            @Override
            protected List<City> transform(OperatingCitiesResponseModel data) {
                return toCityList(data);
            }

            @Override
            protected void saveResultFromNetwork(@NonNull List<City> item) {
                saveCities(item);
            }

            @Override
            protected boolean shouldFetchFromNetwork(@Nullable List<City> data) {
                // There is no age check here, so once any city is cached this resource does not
                // ask the network again.
                return data == null || data.size() == 0;
            }

            @Override
            protected LiveData<ApiResponse<OperatingCitiesResponseModel>> createCall() {
                return App.apiManager.getOperatingCitiesFinance();
            }

            @Override
            protected LiveData<List<City>> loadFromDb() {
                return cityDao.getOperatingCityList();
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<CityModel>>> getAllCityList() {
        return Transformations.map(App.apiManager.getAllLiveCities(), new Function<ApiResponse<GetCitiesDTO>, Resource<List<CityModel>>>() {

            private Resource<List<CityModel>> toResource(ApiResponse<GetCitiesDTO> apiResponse) {
                // A failed response yields an error Resource with the response's message and no
                // data. Otherwise the docs list is taken from the doubly nested response body.
                if (!apiResponse.isSuccess()) {
                    return Resource.error(apiResponse.getErrorMessage(), null);
                }
                return Resource.success(apiResponse.getResponse().getResponse().getDocs());
            }

            @Override
            public Resource<List<CityModel>> apply(ApiResponse<GetCitiesDTO> input) {
                return toResource(input);
            }
        });
    }
}
