/*
 * Requests offers for a model and variant, up to a limit the caller chooses, and passes the docs
 * to a VariantOfferListener, or calls its error method on failure.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.VariantOfferListener;
import com.evneria.india.model.dto.VariantOffersDTO;

import retrofit2.Response;

public class GetVariantOffersTask extends ApiTask<CarsApi, VariantOffersDTO> {

	private VariantOfferListener listener;
	private String modelId, variantId;
	/**
	 * Forwarded unchanged as the result size, so the caller sets how many offers come back.
	 */
	private int limit;

	public GetVariantOffersTask(String modelId, String variantId, int limit, VariantOfferListener listener,
			CarsApi carsService) {
		super(carsService);
		this.modelId = modelId;
		this.variantId = variantId;
		this.listener = listener;
		this.limit = limit;
	}

	@Override
	public void run() {
		api.getVariantOffers(modelId, variantId, limit).enqueue(this);
	}

	@Override
	public void onSuccess(VariantOffersDTO dto,
						  Response<VariantOffersDTO> response) {
		if (listener != null) {
			// Reads the docs straight from the response, so a DTO with a non-null response is
			// expected; only the listener is checked for null.
			listener.variantOffersSuccess(dto.getResponse().getDocs());
		}
	}

	@Override
	protected void onFailure() {
		if (listener != null) {
			listener.variantOffersError();
		}
	}

}
