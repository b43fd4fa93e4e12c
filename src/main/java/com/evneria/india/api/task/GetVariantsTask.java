/*
 * Makes the same `getModelVariant` request as GetVariantTask but posts a ModelVariantsEvent
 * instead, so the result reaches only subscribers of that event type. Failure posts the same event
 * with null docs.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.event.ModelVariantsEvent;
import com.evneria.india.model.dto.GetModelVariantsDTO;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

public class GetVariantsTask extends ApiTask<CarsApi, GetModelVariantsDTO> {

	private String modelId;

	public GetVariantsTask(CarsApi carsService, String modelId) {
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
		// Sticky, so a subscriber that registers after the reply still receives it.
		EventBus.getDefault().postSticky(
				new ModelVariantsEvent(dto.getResponse().getDocs()));
	}

	@Override
	protected void onFailure() {
		// Null docs mark the failure case for subscribers.
		EventBus.getDefault().postSticky(
				new ModelVariantsEvent(null));
	}
}
