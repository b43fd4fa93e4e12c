/*
 * Builds a paged list of used-car classifieds for a city and a filter map, loading pages on the
 * network executor, and exposes the repo's load status.
 */
package com.evneria.india.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.paging.PagedList;

import com.evneria.india.api.MainExecutor;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.repo.uc.UsedCarsRepo;
import com.evneria.india.util.Resource;

import java.util.List;
import java.util.Map;

public class UCListingViewModel extends ViewModel {

    private UsedCarsRepo usedCarsRepo = new UsedCarsRepo();

    /**
     * A new paged list is built on every call and not kept, so the caller holds the only reference
     * to it.
     */
    public LiveData<PagedList<ClassifiedItem>> getUCList(String cityId, Map<String, List<String>> filterMap) {
        return usedCarsRepo.geUCList(cityId, filterMap)
                .setBackgroundThreadExecutor(MainExecutor.getMainExecutor().getNetworkIo()).build();
    }

    public LiveData<Resource<Boolean>> getLoadStatus() {
        return usedCarsRepo.getLoadStatus();
    }
}
