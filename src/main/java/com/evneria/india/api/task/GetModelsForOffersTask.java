/*
 * Fetches the models that carry offers, caches the list in App.dataManager and passes it to an
 * OfferModelsCallback. Failure calls offerModelsError.
 */
package com.evneria.india.api.task;

import com.evneria.india.App;
import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.OfferModelsCallback;
import com.evneria.india.model.dto.OfferModelsDto;

import java.util.List;

import retrofit2.Response;

public class GetModelsForOffersTask extends ApiTask<CarsApi, OfferModelsDto> {

    private OfferModelsCallback callback;

    public GetModelsForOffersTask(CarsApi api, OfferModelsCallback callback) {
        super(api, null);
        this.callback = callback;
    }

    @Override
    public void run() {
        // Both string arguments are fixed request values; the first is one comma-separated list
        // sent as a single value.
        api.getModelsForOffers("brand_name,brand_path,complect_name,key,variants", "MADE_OFF")
                .enqueue(this);
    }

    @Override
    public void onSuccess(OfferModelsDto offerModelsDto, Response<OfferModelsDto> response) {
        List offerModels = offerModelsDto.getResponse().getDocs();
        // The cache is written only when a callback exists, so a task built with a null callback
        // leaves App.dataManager unchanged. The cache is set before the callback runs, so the
        // receiver can already read it there.
        if (callback != null) {
            App.dataManager.setOfferModels(offerModels);
            callback.offerModelsReceived(offerModels);
        }
    }

    @Override
    protected void onFailure() {
        if (callback != null)
            callback.offerModelsError();
    }
}
