/*
 * Pages upcoming cars from the cars API into a PositionalDataSource, blocking on each Retrofit
 * call, and reports load state through a LiveData of Resource<Boolean>. The class is also its own
 * DataSource.Factory, so the pager gets this very instance and getLoadStatus observes the source
 * that loads. The initial load fixes position 0 and a page of 20 whatever the pager's parameters;
 * later pages use the requested start and size.
 */
package com.evneria.india.repo;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.DataSource;
import android.arch.paging.PositionalDataSource;
import android.support.annotation.NonNull;

import com.evneria.india.App;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.dto.UpcomingCarSearchDto;
import com.evneria.india.util.Resource;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class UpcomingCarsDataSource extends PositionalDataSource<ModelExtended> implements DataSource.Factory<Integer,ModelExtended> {

    private MutableLiveData<Resource<Boolean>>loadStatus;
    public UpcomingCarsDataSource(){

               loadStatus=new MutableLiveData<>();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull final LoadInitialCallback<ModelExtended> callback) {

        try {
            // Uses postValue because the paging library calls loadInitial off the main thread.
            // call.execute() below blocks that thread until the response arrives.
            loadStatus.postValue(Resource.<Boolean>loading());
            Call<UpcomingCarSearchDto> call=App.apiManager.getCarsApi().getUpcomingCars(0,20,"annonse");
            Response<UpcomingCarSearchDto> response = call.execute();
            if (response.isSuccessful()){
                UpcomingCarSearchDto body = response.body();
                if (body != null) {
                    // Example: 15 docs with numFound 40 place items 0 to 14 and tell the pager 40
                    // positions exist. numFound 0 also posts an error status carrying false.
                    callback.onResult(body.getResponse().getDocs(),0,body.getResponse().getNumFound());
                    if(body.getResponse().getNumFound()!=0)loadStatus.postValue(Resource.success(true));
                    else loadStatus.postValue(Resource.<Boolean>error("No Result matches your query",false));
                }else {
                    loadStatus.postValue(Resource.<Boolean>error("Something went wrong",false));
                }
            }else {
                loadStatus.postValue(Resource.<Boolean>error("Something went wrong",false));
            }
        } catch (IOException e) {
            loadStatus.postValue(Resource.<Boolean>error("No Internet",false));
        }
    }

    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull final LoadRangeCallback<ModelExtended> callback) {

        try {
            // Example: startPosition 20 with loadSize 20 asks for 20 cars starting at offset 20.
            // No loading status is posted for these pages.
            Call<UpcomingCarSearchDto> call=App.apiManager.getCarsApi().getUpcomingCars(params.startPosition,params.loadSize,"annonse");
            Response<UpcomingCarSearchDto> response = call.execute();
            if (response.isSuccessful()){
                callback.onResult(response.body().getResponse().getDocs());
            }
        } catch (IOException e) {
            e.printStackTrace();
            loadStatus.postValue(Resource.<Boolean>error("No Internet",false));
        }
    }

    @Override
    public DataSource<Integer, ModelExtended> create() {
        // Returns this instance rather than a new one, which ties getLoadStatus to the source the
        // pager actually uses.
        return this;
    }

    public MutableLiveData<Resource<Boolean>> getLoadStatus(){
        return this.loadStatus;
    }
}
