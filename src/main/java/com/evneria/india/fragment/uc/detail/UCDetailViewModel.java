/*
 * Offers three lookups that follow one pattern. Each creates a MediatorLiveData, sets it to
 * loading, fetches the raw ApiResponse LiveData from App.apiManager, and attaches an observer that
 * maps the reply into a Resource. The mapping runs only while the returned LiveData has an active
 * observer.
 */
package com.evneria.india.fragment.uc.detail;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;

import com.evneria.india.App;
import com.evneria.india.model.uc.Classified;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.model.uc.Recommendation;
import com.evneria.india.model.uc.RecommendationResponse;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

import java.util.List;

public class UCDetailViewModel extends ViewModel {
    public LiveData<Resource<List<Recommendation>>> getRecommendedCars(String catalog_id) {
        MediatorLiveData<Resource<List<Recommendation>>> result = new MediatorLiveData<>();
        // Observers of the returned LiveData start from the loading state until the mapped reply
        // arrives.
        result.setValue(Resource.loading());
        LiveData<ApiResponse<RecommendationResponse>> response = App.apiManager.getRecommendedCars(catalog_id);
        result.addSource(response, new UCDetailViewModel$1(this, result, response));
        return result;
    }

    public LiveData<Resource<ClassifiedItem>> getUsedCarFor(String catalogId) {
        MediatorLiveData<Resource<ClassifiedItem>> result = new MediatorLiveData<>();
        result.setValue(Resource.loading());
        LiveData<ApiResponse<Classified>> response = App.apiManager.getUsedCar(catalogId);
        // Each call returns a new mediator with its own observer, so results from separate calls
        // share no state.
        result.addSource(response, new UCDetailViewModel$2(this, result));
        return result;
    }

    public LiveData<Resource<List<ClassifiedItem>>> getSimilarCars(String catalogId, String cityIdStr) {
        MediatorLiveData<Resource<List<ClassifiedItem>>> result = new MediatorLiveData<>();
        result.setValue(Resource.loading());
        LiveData<ApiResponse<Classified>> response = App.apiManager.geSimilarCars(catalogId, cityIdStr);
        // This observer only ever posts success, so a failed reply leaves the loading state in
        // place.
        result.addSource(response, new UCDetailViewModel$3(this, result));
        return result;
    }
}
