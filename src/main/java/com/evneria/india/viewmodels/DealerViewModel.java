/*
 * Supplies the city list and the brand list for a screen. Each is fetched from its repo on the
 * first request and kept in a field, so later calls share one LiveData.
 */
package com.evneria.india.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.evneria.india.db.EvneRiaDB;
import com.evneria.india.model.Brand;
import com.evneria.india.model.CityModel;
import com.evneria.india.repo.AllCityRepo;
import com.evneria.india.repo.BrandsRepo;
import com.evneria.india.util.Resource;

import java.util.List;

public class DealerViewModel extends ViewModel {


    private LiveData<Resource<List<CityModel>>> cities;
    private LiveData<Resource<List<Brand>>> brands;
    private AllCityRepo cityRepo = new AllCityRepo(EvneRiaDB.getEvneRiaDB().getCityDao());
    private BrandsRepo brandsRepo = new BrandsRepo();


    /**
     * Created lazily on the first call. Every later call returns the same LiveData, so the repo is
     * asked only once per view model.
     */
    public LiveData<Resource<List<CityModel>>> getCities() {
        if(cities == null){
            cities =  cityRepo.getAllCityList();
        }
        return cities;
    }

    public LiveData<Resource<List<Brand>>> getBrands() {
        if(brands == null){
            brands =  brandsRepo.getBrands();
        }
        return brands;
    }
}
