/*
 * Loads car search results page by page from the cars API for a paging list, and acts as its own
 * factory so the paging library always receives this same instance. The constructor picks a fixed
 * parameter map from the sort mode and, when filters are present, swaps in an API client built
 * with those filters. loadInitial fetches the first 20 items and reports loading, success, empty
 * or error states through loadState, while loadRange fetches later windows by offset and size.
 * Each running call sits in activeCalls so that cancelAll can abort it from another thread.
 */
package unnamed;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.DataSource;
import android.arch.paging.PositionalDataSource;
import android.content.Context;
import android.support.annotation.NonNull;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.api.MultiParamClient;
import com.evneria.india.api.request.CarsApi;
import com.evneria.india.model.Model;
import com.evneria.india.model.dto.CarSearchDto;
import com.evneria.india.repo.CarsRepo;
import com.evneria.india.util.Resource;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class CarSearchDataSource extends PositionalDataSource<Model> implements DataSource.Factory<Integer, Model> {
    final CarsRepo                          repo;
    private final String                    query;
    private       Map<String, String>       searchParams;
    private       CarsApi                   api;
    private final HashMap<String, List<String>> filters;
    /**
     * postValue rather than setValue lets the synchronous loads below publish state from a
     * background thread.
     */
    private       MutableLiveData<Resource<Boolean>>   loadState = new MutableLiveData<>();
    /**
     * The copy-on-write list lets cancelAll iterate while load threads add and remove calls,
     * without a ConcurrentModificationException.
     */
    private       List<Call<CarSearchDto>>   activeCalls = new CopyOnWriteArrayList<>();

    /**
     * These static accessors return the live private fields with raw types, not copies.
     */
    protected static Map getSearchParams(CarSearchDataSource source) {
        return source.searchParams;
    }

    protected static CarsApi getApi(CarSearchDataSource source) {
        return source.api;
    }

    protected static List getActiveCalls(CarSearchDataSource source) {
        return source.activeCalls;
    }

    public CarSearchDataSource(CarsRepo repo, int sortBy, String query, HashMap<String, List<String>> filters) {
        super();
        this.repo = repo;
        this.query = query;
        this.filters = filters;

        // A sortBy of 2 builds keyword clauses from the query, 0 uses the default popularity
        // order, and any other value adds the launch-date filter and sort.
        if (sortBy == 2) {
            searchParams = buildKeywordParams(query, filters);
        } else if(sortBy == 0) {
            searchParams = defaultSearchParams();
        } else {
            searchParams = launchDateSearchParams();
        }

        api = App.apiManager.getCarsApi();
        // Filters go to a separately built client rather than into searchParams, and in that case
        // buildKeywordParams skips the keyword clauses.
        if(filters != null && filters.size() != 0) {
            api = MultiParamClient.create(CarsApi.class, filters);
        }

    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<Model> callback) {
        try {
            loadState.postValue(Resource.loading());
            // The first page always starts at offset 0 with 20 items, whatever sizes params
            // requests.
            Call<CarSearchDto> searchCall = api.searchCars(0, 20, searchParams);
            // The call is tracked only while it runs so cancelAll() can abort it. The removal
            // below happens even if execute() throws.
            activeCalls.add(searchCall);
            Response<CarSearchDto> response;
            try {
                response = searchCall.execute();
            } finally {
                activeCalls.remove(searchCall);
            }
            if (response.isSuccessful()) {
                CarSearchDto dto = response.body();
                // A null body or a numFound of zero both post an error whose flag is true, unlike
                // the false used for HTTP and transport failures.
                if (dto != null && dto.getResponse().getNumFound() != 0)
                    loadState.postValue(Resource.success(true));
                else
                    loadState.postValue(Resource.error("No Items match your search result", true));
                // The callback runs only when a body exists, with position 0 and numFound as the
                // total count that sizes the list for later loadRange calls.
                if (dto != null)
                    callback.onResult((List) dto.getResponse().getDocs(), 0, dto.getResponse().getNumFound());
            } else {
                loadState.postValue(Resource.error("Unexpected error", false));
            }
        } catch (IOException e) {
                // Any IOException from execute(), which can include a call cancelled through
                // cancelAll, is reported as no connection.
                loadState.postValue(Resource.error("No internet", false));
        }
    }

    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<Model> callback) {
        try {
            // The paging library's startPosition and loadSize map directly to the API's offset and
            // count.
            Call<CarSearchDto> searchCall = api.searchCars(params.startPosition, params.loadSize, searchParams);
            activeCalls.add(searchCall);
            Response<CarSearchDto> response;
            try {
                response = searchCall.execute();
            } finally {
                activeCalls.remove(searchCall);
            }
            // An HTTP failure posts an error and returns without calling the callback.
            if (!response.isSuccessful()) {
                loadState.postValue(Resource.error("Unexpected error", false));
                return;
            }
            CarSearchDto dto = response.body();
            if (dto != null)
                callback.onResult((List) dto.getResponse().getDocs());
        } catch (IOException e) {
            loadState.postValue(Resource.error("No internet", false));
        }
    }

    private static Map<String, String> buildKeywordParams(String query, HashMap<String, List<String>> filters) {
        Map<String, String> params = new HashMap<>();
        // Keyword mode keeps popularity ordering and the normal-state filter even when it returns
        // early.
        params.put("so[popularity]", "0");
        params.put("ft[car_state.eq]", "normal");

        // Keyword matching is only used when no filters are set
        if(filters != null && filters.size() != 0) return params;

        int i = 1;

        // Each space-separated word gets an index i starting at 1 and adds a brand clause and a
        // complect clause, so "red sedan" uses indexes 1 and 2. Two spaces in a row produce an
        // empty word that still takes an index.
        for (String word: Arrays.asList(query.split(" "))) {
            Context context = App.getContext();
            params.put("fgt[" + i + ".brand_name.like][]", context.getString(R.string.like_query, word));
            params.put("fgt[" + i + ".complect_name.like][]", context.getString(R.string.like_query, word));
            i++;
        }

        return params;
    }

    private static Map<String, String> defaultSearchParams() {
        Map<String, String> params = new HashMap<>();
        params.put("ft[car_state.eq]", "normal");
        params.put("so[popularity]", "0");
        return params;
    }

    private static Map<String, String> launchDateSearchParams() {
        Map<String, String> params = new HashMap<>();
        params.put("ft[car_state.eq]", "normal");
        params.put("so[popularity]", "0");
        // The launch-date lower bound is read once, when the source is built.
        params.put("ft[launch_date.gt]", CarsRepo.getSinceDate());
        params.put("so[launch_date]", "0");
        return params;
    }

    public final MutableLiveData<Resource<Boolean>> getLoadState() { return loadState; }

    /**
     * Cancels each call in flight and empties the list, so the load methods' own remove calls then
     * find nothing.
     */
    public final void cancelAll() {
        for (Call<CarSearchDto> call: activeCalls) {
            call.cancel();
        }
        activeCalls.clear();
    }

    @Override
    public DataSource<Integer, Model> create() {
        return this;
    }
}
