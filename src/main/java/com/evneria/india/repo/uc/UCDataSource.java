/*
 * Supplies pages of used-car listings to the Android Paging library, acting as both the positional
 * data source and its own factory. The constructor fixes the query filters once, from the keyword
 * string and the stored city key. Every page request sends those same filters with a start offset
 * and a limit of 20. Requests use Retrofit's synchronous execute, so each load blocks the thread
 * it runs on. Progress and failures are reported through a LiveData of Resource<Boolean> that
 * callers observe separately from the paged list.
 */
package com.evneria.india.repo.uc;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.DataSource;
import android.arch.paging.PositionalDataSource;
import android.support.annotation.NonNull;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.api.MultiParamClient;
import com.evneria.india.api.request.UsedCarsApi;
import com.evneria.india.model.uc.Classified;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.Resource;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class UCDataSource extends PositionalDataSource<ClassifiedItem> implements DataSource.Factory<Integer, ClassifiedItem> {

    private static final int PAGE_SIZE = 20;
    private UsedCarsApi usedCarsApi;
    private final Map<String, Object> queryParams;
    private final String keywords;
    private MutableLiveData<Resource<Boolean>> loadStatus = new MutableLiveData<>();
    private final Map<String, List<String>> headers;

    public UCDataSource(String keywords, Map<String, List<String>> headers) {
        usedCarsApi = App.apiManager.getUsedCarsApi();
        this.headers = headers;
        // buildParams may replace usedCarsApi when keywords are empty, so it must run after
        // usedCarsApi and headers are assigned. keywords must be non-null, since buildParams calls
        // isEmpty on it.
        queryParams = buildParams(keywords);

        this.keywords = keywords;

    }

    @Override
    public @NonNull DataSource<Integer, ClassifiedItem> create() {
        return this;
    }
    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<ClassifiedItem> callback) {
        loadStatus.postValue(Resource.loading());

        // The cast holds because buildParams builds a HashMap. The first page always starts at
        // offset 0.
        Call<Classified> response = usedCarsApi.getUsedCars(0, PAGE_SIZE, (HashMap<String, Object>) queryParams);
        try {
            Response<Classified> carsItems = response.execute();
            if (carsItems.isSuccessful()) {
                Classified classified = carsItems.body();
                if (classified != null && classified.getSuccess() && classified.getItems() != null && classified.getItems().size() != 0){
                    // The third argument is the total item count, which with placeholders enabled
                    // lets the list size itself before later pages load.
                    callback.onResult(classified.getItems(), 0, Integer.valueOf(classified.getResults()));
                    loadStatus.postValue(Resource.success(true));
                } else if (classified != null && classified.getSuccess() && classified.getItems() != null && classified.getItems().size() == 0) {
                    loadStatus.postValue(Resource.error("There is no car Available in this City",false));

                }else{
                    loadStatus.postValue(Resource.error("Something Went Wrong",false));
                }
            } else {
                loadStatus.postValue(Resource.error("Something Went Wrong",false));
            }
            } catch(IOException e){
                // Connection failures from execute arrive as IOException and are reported as no
                // internet.
                loadStatus.postValue(Resource.error("No Internet!",false));
            }

        }
    @Override
    public void loadRange(@NonNull final LoadRangeParams params, @NonNull final LoadRangeCallback<ClassifiedItem> callback) {
        // startPosition is sent as the offset, so a range starting at 40 with a limit of 20 asks
        // the server for items 40 to 59.
        Call<Classified> response = usedCarsApi.getUsedCars(params.startPosition, PAGE_SIZE, (HashMap<String, Object>) queryParams);

        try {
            Response<Classified> carsItems = response.execute();
            if (carsItems.isSuccessful()) {
                Classified classified = carsItems.body();
                // Only a non-null, successful body with items is delivered. An HTTP error or a
                // failed reply leaves the range without a result and posts nothing to loadStatus.
                if (classified != null && classified.getSuccess() && classified.getItems() != null ){
                    callback.onResult(classified.getItems());
                }
            }

        } catch(IOException e){
            loadStatus.postValue(Resource.error("No Internet!",false));
        }
    }

    /**
     * Each space-separated keyword becomes a model_key filter, formatted with
     * R.string.filter_query. The count gives each keyword its own key, so "swift dzire" yields
     * fgt[1.model_key.like][] and fgt[2.model_key.like][].
     */
    private Map<String, Object> buildParams(String constraints) {
        Map<String, Object> queryParams = new HashMap<>();

        if(!constraints.isEmpty()){
            List<String> constrains = Arrays.asList(constraints.split(" "));
            int count=0;
            for(String constraint:constrains){

                // The pre-increment makes the numbering start at 1.
                queryParams.put("fgt["+ ++count+".model_key.like][]",App.getContext().getString(R.string.filter_query,constraint));
                queryParams.put("fgt["+count+".model_key.like][]", App.getContext().getString(R.string.filter_query,constraint));
            }
        } else {
             // With no keywords, the API client is rebuilt from MultiParamClient with the supplied
             // headers, replacing the one from the app-wide manager.
             usedCarsApi = MultiParamClient.createUC(UsedCarsApi.class, headers);
        }

        // The two status filters and the city path are added in every case; a missing location key
        // is sent as an empty value.
        queryParams.put("ft[user_status.eq]", "1");
        queryParams.put("ft[status.eq]", "0");
        queryParams.put("ft[city_path.eq]", App.dataManager.getUCLocationKey() == null ? "" : App.dataManager.getUCLocationKey());

        return queryParams;
    }
    /**
     * Returns the live status object itself, so observers see every post from both load methods.
     */
    public MutableLiveData<Resource<Boolean>> getLoadStatus() {
        return loadStatus;
    }
}
