/*
 * Loads one page of 20 comments for either a model or a variant id and broadcasts them as a sticky
 * CommentsEvent on the default EventBus rather than through a callback. Failure posts an event
 * with null docs and a zero count, so subscribers receive an event in both cases.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.event.CommentsEvent;
import com.evneria.india.model.dto.GetCommentsDTO;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

public class GetReviewsTask extends ApiTask<CarsApi, GetCommentsDTO> {
	private String id;
	/**
	 * `isModel` picks the model or the variant endpoint; `append` is carried into the event
	 * unchanged.
	 */
	private boolean isModel, append;
	private int page;

	public GetReviewsTask(CarsApi carsService, boolean isModel, String id,
			int page, boolean append) {
		super(carsService);
		this.id = id;
		this.isModel = isModel;
		this.page = page;
		this.append = append;
	}

	@Override
	public void run() {
		// For example, `isModel` true with page 2 calls `getModelComments(id, 2, 20)`.
		if (isModel) {
			api.getModelComments(id, page, 20).enqueue(this);
		} else {
			api.getVariantComments(id, page, 20).enqueue(this);
		}
	}

	@Override
	public void onSuccess(GetCommentsDTO dto,
			Response<GetCommentsDTO> response) {
		// A sticky post keeps the latest event on the bus, so a subscriber that registers later
		// still receives it.
		EventBus.getDefault().postSticky(
				new CommentsEvent(dto.getResponse().getDocs(), append, dto
						.getResponse().getNumFound()));

	}

	@Override
	protected void onFailure() {
		// On failure, `append` is always sent as false, whatever the caller passed.
		EventBus.getDefault()
				.postSticky(new CommentsEvent(null, false, 0));
	}

}
