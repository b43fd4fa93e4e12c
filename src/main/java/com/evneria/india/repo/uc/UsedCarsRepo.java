/*
 * Gives callers two ways to read used-car listings: a single fetch through the app-wide API
 * manager, and a paged list backed by UCDataSource. The paged path keeps the latest data source in
 * a field so its load status can be read later. That means geUCList must be called before
 * getLoadStatus.
 */
package com.evneria.india.repo.uc;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.model.uc.Classified;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

import java.util.List;
import java.util.Map;

public class UsedCarsRepo {

    /**
     * Replaced on every geUCList call and null until the first one.
     */
    private UCDataSource dataSource;
    public UsedCarsRepo() {
    }

    /**
     * Single-shot fetch: the source is dropped on the first reply; a success with a body sets the
     * items, anything else an error with the reply's message.
     */
    public LiveData<Resource<List<ClassifiedItem>>> getUsedCars() {
        MediatorLiveData<Resource<List<ClassifiedItem>>> data = new MediatorLiveData<>();
        data.setValue(Resource.loading());
        LiveData<ApiResponse<Classified>> ucLiveData = App.apiManager.getUsedCars();
        data.addSource(ucLiveData, new Observer<ApiResponse<Classified>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<Classified> response) {
                data.removeSource(ucLiveData);
                //noinspection ConstantConditions
                if (response.isSuccess() && response.getResponse () != null) {
                    data.setValue(Resource.success(response.getResponse().getItems()));
                } else {
                    String msg = response.getErrorMessage();
                    // Falls back to a fixed message when the reply carries none.
                    data.setValue(Resource.error(msg != null ? msg : "Something went wrong", null));
                }
            }
        });
        return data;
    }

    public LivePagedListBuilder<Integer, ClassifiedItem> geUCList(String constraints, Map<String, List<String>> headers){
        dataSource = new UCDataSource(constraints, headers);
        // Placeholders are on, and the page size of 20 matches UCDataSource's own limit. The
        // builder is returned unbuilt, so the caller decides when to call build.
        return new LivePagedListBuilder<Integer, ClassifiedItem>(dataSource, new PagedList.Config.Builder().setEnablePlaceholders(true).setPageSize(20).build());
    }

    public LiveData<Resource<Boolean>> getLoadStatus() {
        // Requires an earlier geUCList call, since dataSource is null before it.
        return dataSource.getLoadStatus();
    }
}
