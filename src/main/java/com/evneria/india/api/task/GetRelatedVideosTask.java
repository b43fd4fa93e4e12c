/*
 * Fetches videos related to a list of ids, a window of `rows` results starting at offset `start`,
 * and hands the docs and total count to a VideosCallback. `run` queues the call, and the success
 * and failure overrides report the outcome; a null DTO, null response or null callback means
 * nothing is delivered.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.VideosCallback;
import com.evneria.india.model.dto.GetVideosDTO;

import java.util.List;

import retrofit2.Response;

public class GetRelatedVideosTask extends ApiTask<CarsApi, GetVideosDTO> {

	private int start;
	private List<String> ids;
	private VideosCallback callback;
	private int rows;

	public GetRelatedVideosTask(List<String> ids, int start, int rows,
			VideosCallback callback, CarsApi carsService) {
		super(carsService);
		this.callback = callback;
		this.ids = ids;
		this.start = start;
		this.rows = rows;
	}

	@Override
	public void run() {
		// `ids`, `start` and `rows` go to the API unchanged; `enqueue` makes the call asynchronous
		// with this task as its Retrofit callback.
		api.getRelatedVideos(ids, start, rows).enqueue(this);
	}

	@Override
	public void onSuccess(GetVideosDTO dto, Response<GetVideosDTO> response) {
		if (dto != null && dto.getResponse() != null && callback != null) {
			// The third argument is `false` in every call made by this task.
			callback.onRequestSuccess(dto.getResponse().getDocs(), dto
					.getResponse().getNumFound(), false);
		}
	}

	@Override
	protected void onFailure() {
		if (callback != null) {
			callback.onRequestFailure();
		}
	}
}
