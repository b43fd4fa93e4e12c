/*
 * Keeps one MediatorLiveData of upcoming cars that grows as more pages are requested, plus a
 * separately built paged list. Each getUpcomingCars call sets loading and adds a fresh repo
 * source. On that source's first reply it removes the source, then either appends to the earlier
 * list or publishes the reply.
 */
package com.evneria.india.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.paging.PagedList;
import android.support.annotation.Nullable;

import com.evneria.india.api.MainExecutor;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.repo.CarsRepo;
import com.evneria.india.util.Resource;

import java.util.List;

public class UpcomingCarViewModel extends ViewModel {

    private CarsRepo carsRepo = new CarsRepo();
    /**
     * The repo's LiveData is cast to MediatorLiveData, so construction throws ClassCastException
     * unless the repo returns that type.
     */
    final MediatorLiveData<Resource<List<ModelExtended>>> upcoming = (MediatorLiveData<Resource<List<ModelExtended>>>) carsRepo.getUpcomingCars();
    private LiveData<PagedList<ModelExtended>> paginatedUpcoming;

    public void getUpcomingCars(int page){

        // Captured before loading is set, so the handler can still reach the list shown before
        // this request. It is null if the mediator holds no value yet.
        final Resource previous = upcoming.getValue();
        upcoming.setValue(Resource.loading());

        final LiveData<Resource<List<ModelExtended>>> source = carsRepo.getUpcomingCars();
        upcoming.addSource(source, new Observer<Resource<List<ModelExtended>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<ModelExtended>> response) {
                handleResponse(response);
            }

            private void handleResponse(@Nullable Resource<List<ModelExtended>> response) {
                // Removed on the first reply, so each call handles exactly one response from its
                // own source.
                upcoming.removeSource(source);

                // Appends when both the new and the previous resource have status 0; a status 0
                // response with no usable previous resource is published as it is.
                if(response.getStatus() == 0 && previous != null && previous.getStatus() == 0){
                    ((List)previous.getData()).addAll(response.getData());
                } else if(response.getStatus() == 0){
                    upcoming.setValue(response);
                    return;
                }
                // Otherwise the previous resource is re-published, so the earlier list
                // replaces the loading state.
                upcoming.setValue(previous);
            }
        });

    }

    public LiveData<Resource<List<ModelExtended>>> getUpcoming() {
        return upcoming;
    }

    public LiveData<PagedList<ModelExtended>> getUpcomingPaginated() {
        // Built once and cached, so later calls return the same paged list.
        if(paginatedUpcoming == null){
          paginatedUpcoming = carsRepo.getUpcomingCarsPaginated().setBackgroundThreadExecutor(MainExecutor.getMainExecutor().getNetworkIo()).build();
       }
        return paginatedUpcoming;
   }

    public LiveData<Resource<Boolean>> getLoadStatus(){
        // Not cached: each call returns whatever LiveData the repo gives.
        return  carsRepo.getUpcomingCarsLoadStatus();
    }

}
