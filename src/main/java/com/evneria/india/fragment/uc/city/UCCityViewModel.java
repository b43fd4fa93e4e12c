/*
 * View model that creates one UCCityRepo when it is built and returns that repo's live city-list
 * resource unchanged.
 */
package com.evneria.india.fragment.uc.city;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.evneria.india.model.City;
import com.evneria.india.repo.uc.UCCityRepo;
import com.evneria.india.util.Resource;

import java.util.List;

public class UCCityViewModel extends ViewModel {
    private UCCityRepo repo;

    public UCCityViewModel() {
        this.repo = new UCCityRepo();
    }



    public LiveData<Resource<List<City>>> getUCCityList() {
        return repo.getUCCityList();
    }

}
