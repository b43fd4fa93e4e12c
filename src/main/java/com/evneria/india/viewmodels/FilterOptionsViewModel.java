/*
 * Fetches the brand list from BrandsRepo on the first getBrands call. It returns that same cached
 * LiveData afterwards, so repeated calls do not ask the repo again.
 */
package com.evneria.india.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.evneria.india.model.Brand;
import com.evneria.india.repo.BrandsRepo;
import com.evneria.india.util.Resource;

import java.util.List;

public class FilterOptionsViewModel extends ViewModel {


    private LiveData<Resource<List<Brand>>> brands;
    private BrandsRepo brandsRepo = new BrandsRepo();

    public LiveData<Resource<List<Brand>>> getBrands() {
        if(brands == null){
            brands =  brandsRepo.getBrands();
        }
        return brands;
    }
}
