/*
 * Passes offer queries for a city, and for a brand within a city, straight through to its own
 * CarOfferRepo. Nothing is cached, so each call returns whatever LiveData the repo builds for it.
 */
package com.evneria.india.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.evneria.india.model.dto.BrandsWithOfferForCityDTO;
import com.evneria.india.model.dto.ModelForBrandAndCityDTO;
import com.evneria.india.repo.CarOfferRepo;
import com.evneria.india.util.ApiResponse;

public class CarOfferActivityViewModel extends ViewModel {


    private CarOfferRepo repo = new CarOfferRepo();

    public LiveData<ApiResponse<BrandsWithOfferForCityDTO>> getBrandsForCity(String cityName){
        return repo.getBrandsForOffer(cityName);
    }

    public LiveData<ApiResponse<ModelForBrandAndCityDTO>> getModelForBrandAndCity(String cityName , String brandId){
        return  repo.getModelForBrandAndCity(cityName , brandId);
    }
}
