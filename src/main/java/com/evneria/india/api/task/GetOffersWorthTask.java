/*
 * Fetches the offer benefits worth through the CarsApiV2 interface and passes it to an optional
 * listener. Failure uses the same listener method with null, so the listener must read null as an
 * error.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApiV2;
import com.evneria.india.interfaces.OfferWorthListener;
import com.evneria.india.model.OfferWorth;

import retrofit2.Response;

public class GetOffersWorthTask extends ApiTask<CarsApiV2, OfferWorth> {
    private OfferWorthListener listener;

    public GetOffersWorthTask(OfferWorthListener listener, CarsApiV2 api) {
        super(api);
        this.listener = listener;
    }

    @Override
    public void run() {
        api.getBenefitsWorth().enqueue(this);
    }

    @Override
    public void onSuccess(OfferWorth offerWorth, Response<OfferWorth> response) {
        if(listener != null)
            listener.offersWorthFetched(offerWorth);
    }

    @Override
    protected void onFailure() {
        if(listener != null)
            listener.offersWorthFetched(null);
    }
}
