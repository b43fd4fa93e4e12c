/*
 * Backs a car-search screen with paged lists from CarsRepo, each built to load on the network
 * executor. One field holds the current paged list. getPopular and getNewCars fill it only when it
 * is empty, so whichever runs first decides what both return later, while searchCars always
 * replaces it.
 */
package com.evneria.india.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.paging.PagedList;

import com.evneria.india.api.MainExecutor;
import com.evneria.india.model.Model;
import com.evneria.india.repo.CarsRepo;
import com.evneria.india.util.Resource;

import java.util.HashMap;
import java.util.List;

public class SearchViewModel extends ViewModel {
    CarsRepo carsRepo = new CarsRepo();
    private LiveData<PagedList<Model>> pagedCars;
    private LiveData<Resource<Boolean>> loadStatus;

    public LiveData<PagedList<Model>> getPopular() {
        if(pagedCars == null) {
            pagedCars = carsRepo.getPopularList().setBackgroundThreadExecutor(MainExecutor.getMainExecutor().getNetworkIo()).build();
        }
        return pagedCars;
    }

    public LiveData<PagedList<Model>> getNewCars() {
        if(pagedCars == null) {
            pagedCars = carsRepo.getNewlyLaunched().setBackgroundThreadExecutor(MainExecutor.getMainExecutor().getNetworkIo()).build();
        }
        return pagedCars;
    }

    /**
     * Builds a new paged list on every call and overwrites the field, so later getPopular or
     * getNewCars calls return this search.
     */
    public LiveData<PagedList<Model>> searchCars(String keyword, HashMap<String,List<String>> filterOptions) {
        pagedCars = carsRepo.getList(keyword, filterOptions).setBackgroundThreadExecutor(MainExecutor.getMainExecutor().getNetworkIo()).build();
        return pagedCars;
    }

    public LiveData<Resource<Boolean>> getLoadStatus(){
        // Kept so getPreviousLoadStatus can return it without asking the repo again.
        loadStatus = carsRepo.getCarListLoadStatus();
        return loadStatus;
    }

    /**
     * Returns null until getLoadStatus has been called once.
     */
    public LiveData<Resource<Boolean>> getPreviousLoadStatus() {
        return loadStatus;
    }

}
