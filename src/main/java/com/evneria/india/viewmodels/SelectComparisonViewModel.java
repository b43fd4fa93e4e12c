/*
 * Serves a comparison picker. Car types for a brand and price ranges for a brand and car type come
 * from SelectComparisonRepo as raw ApiResponse LiveData. The brand list comes from BrandsRepo
 * wrapped in Resource. None of the three is cached, so each call yields a new LiveData.
 */
package com.evneria.india.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.evneria.india.model.Brand;
import com.evneria.india.model.PriceRangeForBrandAndCarType;
import com.evneria.india.model.dto.CarTypeForBrandDTO;
import com.evneria.india.repo.BrandsRepo;
import com.evneria.india.repo.SelectComparisonRepo;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

import java.util.List;

public class SelectComparisonViewModel extends ViewModel {

    private SelectComparisonRepo repo = new SelectComparisonRepo();
    private BrandsRepo brandsRepo = new BrandsRepo();

    public LiveData<ApiResponse<CarTypeForBrandDTO>> getCarTypeForBrand(String brandId){
        return repo.getCarTypeForBrand(brandId);
    }

    public LiveData<ApiResponse<PriceRangeForBrandAndCarType>> getPriceRange(String brandId , String carTypeId){
        return repo.getPriceRange(brandId , carTypeId);
    }

    public LiveData<Resource<List<Brand>>> getBrands() {
        return brandsRepo.getBrands();
    }
}
