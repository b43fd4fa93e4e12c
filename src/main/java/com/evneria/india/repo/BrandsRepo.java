/*
 * Exposes the brand catalogue as LiveData of Resource through two NetworkBoundResource subclasses.
 * They share one network request, one transform and one save path into the brands DAO of the
 * EvneRia database. getBrands reads every stored brand, while getSelectedBrands lets the caller
 * choose between every stored brand and the selected subset. Both unwrap the docs list from the
 * brands response before handing it on for saving.
 */
package com.evneria.india.repo;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.db.EvneRiaDB;
import com.evneria.india.model.Brand;
import com.evneria.india.model.dto.GetBrandsDTO;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Resource;

import java.util.List;

/**
 * Brand lists are cached in the EvneRia database and refilled from the network only when the
 * local query returns null or an empty list.
 */
public class BrandsRepo {

    public LiveData<Resource<List<Brand>>> getBrands() {
        return new NetworkBoundResource<List<Brand>, GetBrandsDTO>() {
            private List<Brand> toBrands(GetBrandsDTO brandsDTO) {
                return brandsDTO.getResponse().getDocs();
            }

            private void saveBrands(List<Brand> brands) {
                // Looks up the database singleton on each call rather than holding a DAO field, so
                // the class needs no constructor arguments.
                EvneRiaDB.getEvneRiaDB().getBrandsDao().saveAllBrands(brands);
            }

            @Override
            protected boolean isSuccess(GetBrandsDTO data) {
                return false;
            }


            @Override
            protected List<Brand> transform(GetBrandsDTO data) {
                return toBrands(data);
            }

            @Override
            protected void saveResultFromNetwork(@NonNull List<Brand> item) {
                saveBrands(item);
            }

            @Override
            protected boolean shouldFetchFromNetwork(@Nullable List<Brand> data) {
                return data == null || data.isEmpty();
            }

            @Override
            protected LiveData<ApiResponse<GetBrandsDTO>> createCall() {
                // Both methods send this same request, so the selected view is refilled from the
                // full brand response and not from a selected-only query.
                return App.apiManager.getBrands(0, 200, 0);
            }

            @Override
            protected LiveData<List<Brand>> loadFromDb() {
                return EvneRiaDB.getEvneRiaDB().getBrandsDao().getAllBrands();
            }
        }.asLiveData();
    }

    /**
     * loadAllBrands is final so the anonymous subclass can read it in loadFromDb. It changes only
     * which stored query is observed, not the request or what is saved.
     */
    public LiveData<Resource<List<Brand>>> getSelectedBrands(final boolean loadAllBrands) {
        return new NetworkBoundResource<List<Brand>, GetBrandsDTO>() {
            private List<Brand> toBrands(GetBrandsDTO brandsDTO) {
                return brandsDTO.getResponse().getDocs();
            }

            private void saveBrands(List<Brand> brands) {
                EvneRiaDB.getEvneRiaDB().getBrandsDao().saveAllBrands(brands);
            }

            @Override
            protected boolean isSuccess(GetBrandsDTO data) {
                return false;
            }


            @Override
            protected List<Brand> transform(GetBrandsDTO data) {
                return toBrands(data);
            }

            @Override
            protected void saveResultFromNetwork(@NonNull List<Brand> item) {
                saveBrands(item);
            }

            @Override
            protected boolean shouldFetchFromNetwork(@Nullable List<Brand> data) {
                // This is checked against whichever query loadFromDb picked. With loadAllBrands
                // false, an empty selected subset sends a request even when other brands are
                // already stored.
                return data == null || data.isEmpty();
            }

            @Override
            protected LiveData<ApiResponse<GetBrandsDTO>> createCall() {
                return App.apiManager.getBrands(0, 200, 0);
            }

            @Override
            protected LiveData<List<Brand>> loadFromDb() {
                return loadAllBrands ? EvneRiaDB.getEvneRiaDB().getBrandsDao().getAllBrands() : EvneRiaDB.getEvneRiaDB().getBrandsDao().getSelectedBrands();
            }
        }.asLiveData();
    }
}
