/*
 * Loads the variants of one model and posts them as a sticky VariantEvent on the default EventBus.
 * Failure posts the same event type with null docs.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.event.VariantEvent;
import com.evneria.india.model.dto.GetModelVariantsDTO;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

public class GetVariantTask extends ApiTask<CarsApi, GetModelVariantsDTO> {

	private String modelId;

	public GetVariantTask(CarsApi carsService, String modelId) {
		super(carsService);
		this.modelId = modelId;
	}

	@Override
	public void run() {
		api.getModelVariant(modelId).enqueue(this);
	}

	@Override
	public void onSuccess(GetModelVariantsDTO dto,
			Response<GetModelVariantsDTO> response) {
		// Sticky, so a subscriber that registers after the reply still receives the latest
		// variants.
		EventBus.getDefault().postSticky(
				new VariantEvent(dto.getResponse().getDocs()));
	}

	@Override
	protected void onFailure() {
		// Null docs are how subscribers tell a failure apart from a successful result.
		EventBus.getDefault().postSticky(
				new VariantEvent(null));
	}
}
