package com.evneria.india.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.evneria.india.db.EvneRiaDB;
import com.evneria.india.model.City;
import com.evneria.india.repo.AllCityRepo;
import com.evneria.india.repo.CityRepo;
import com.evneria.india.util.Resource;

import java.util.List;

public class CityListViewModel extends ViewModel {

    /**
     * Built over the city DAO of the shared EvneRiaDB when the view model is created.
     */
    private CityRepo repo = new AllCityRepo(EvneRiaDB.getEvneRiaDB().getCityDao());

    /**
     * Not cached; each call asks the repo again.
     */
    public LiveData<Resource<List<City>>> getCityList(){
        return repo.getCityList();
    }
}
