/*
 * Loads the first 20 comments for one key and hands their docs to a ReviewsDetailsCallback, or
 * calls its error method on failure.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.ReviewsDetailsCallback;
import com.evneria.india.model.dto.GetCommentsDTO;

import retrofit2.Response;

public class GetReviewsDetailsTask extends ApiTask<CarsApi, GetCommentsDTO> {

	private String key;
	private ReviewsDetailsCallback callback;

	public GetReviewsDetailsTask(CarsApi carsService, String key,
			ReviewsDetailsCallback callback) {
		super(carsService);
		this.key = key;
		this.callback = callback;
	}

	@Override
	public void run() {
		// Offset 0 and 20 rows are fixed, so only the first page of comments for the key is ever
		// requested.
		api.getCommentByKey(key, 0, 20).enqueue(this);
	}

	@Override
	public void onSuccess(GetCommentsDTO dto,
			Response<GetCommentsDTO> response) {

		// Expects a DTO with a non-null response; only the callback is checked for null.
		if (callback != null) {
			callback.onReviewsDetailsReceived(dto.getResponse().getDocs());
		}
	}

	@Override
	protected void onFailure() {
		if (callback != null) {
			callback.onReviewsDetailsError();
		}
	}
}
