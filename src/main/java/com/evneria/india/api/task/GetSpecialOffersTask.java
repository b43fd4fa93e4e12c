/*
 * Requests up to 300 special offers for a model and city, optionally narrowed by a filter key, and
 * passes the docs to a SpecialOfferListener. On failure the listener receives null instead.
 */
package com.evneria.india.api.task;

import android.text.TextUtils;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.SpecialOfferListener;
import com.evneria.india.model.dto.SpecialOffersDTO;

import retrofit2.Response;

public class GetSpecialOffersTask extends ApiTask<CarsApi, SpecialOffersDTO> {

	private SpecialOfferListener listener;
	/**
	 * All three keys are forwarded as given; only `filterKey` decides which overload is called.
	 */
	private String cityKey, modelKey, filterKey;

	public GetSpecialOffersTask(String filterKey, String modelKey,
			String cityKey, SpecialOfferListener listener, CarsApi carsService) {
		super(carsService);
		this.filterKey = filterKey;
		this.modelKey = modelKey;
		this.cityKey = cityKey;
		this.listener = listener;
	}

	@Override
	public void run() {
		// `TextUtils.isEmpty` treats null and "" the same, so both choose the three-argument
		// overload that has no filter.
		if(TextUtils.isEmpty(filterKey)){
			api.getSpecialOffers(modelKey, cityKey, 300).enqueue(this);	
		}else{
			api.getSpecialOffers(filterKey, modelKey, cityKey, 300).enqueue(this);
		}
	}

	@Override
	public void onSuccess(SpecialOffersDTO dto,
						  Response<SpecialOffersDTO> response) {
		if (listener != null) {
			// Expects a DTO with a non-null response; only the listener is checked for null.
			listener.setSpecialOffers(dto.getResponse().getDocs());
		}
	}

	@Override
	protected void onFailure() {
		if (listener != null) {
			// Null is how the listener is told the request failed, since it has no separate error
			// method here.
			listener.setSpecialOffers(null);
		}
	}

}
