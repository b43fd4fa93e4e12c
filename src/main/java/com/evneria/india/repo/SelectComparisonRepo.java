/*
 * Forwards brand-based car type and price range lookups straight to the API manager and returns
 * its LiveData, with no caching, rate limiting or database step.
 */
package com.evneria.india.repo;

import android.arch.lifecycle.LiveData;

import com.evneria.india.App;
import com.evneria.india.model.PriceRangeForBrandAndCarType;
import com.evneria.india.model.dto.CarTypeForBrandDTO;
import com.evneria.india.util.ApiResponse;

public class SelectComparisonRepo {


    public LiveData<ApiResponse<CarTypeForBrandDTO>> getCarTypeForBrand(String brand){
       return App.apiManager.getCarTypeForBrand(brand);
    }

    public LiveData<ApiResponse<PriceRangeForBrandAndCarType>> getPriceRange(String brand,String carType){
        return App.apiManager.getPriceRange(brand,carType);
    }
}
