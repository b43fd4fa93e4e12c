/*
 * Fetches the offer worth from CarOfferRepo on the first getOffer call. Every later call returns
 * that same cached LiveData.
 */
package com.evneria.india.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.evneria.india.repo.CarOfferRepo;
import com.evneria.india.util.Resource;

public class ModelActivityViewModel extends ViewModel {


    private LiveData<Resource<String>> offer;
    CarOfferRepo carOfferRepo = new CarOfferRepo();

    public LiveData<Resource<String>> getOffer() {
        if (offer == null) {
            offer = carOfferRepo.getOfferWorth();
        }
        return offer;
    }
}
