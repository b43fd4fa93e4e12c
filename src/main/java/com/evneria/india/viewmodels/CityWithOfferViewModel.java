/*
 * Passes city-list requests to a CityWithOfferRepo. Nothing is cached here, so each getCityList
 * call returns the repo's LiveData for that call.
 */
package com.evneria.india.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.evneria.india.db.EvneRiaDB;
import com.evneria.india.model.City;
import com.evneria.india.repo.CityWithOfferRepo;
import com.evneria.india.util.Resource;

import java.util.List;

public class CityWithOfferViewModel extends ViewModel {

    /**
     * Uses the city DAO of the shared EvneRiaDB, like CityListViewModel.
     */
    private CityWithOfferRepo repo = new CityWithOfferRepo(EvneRiaDB.getEvneRiaDB().getCityDao());

    public LiveData<Resource<List<City>>> getCityList(){
        return  repo.getCityList();
    }
}
