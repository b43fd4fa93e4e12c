/*
 * Fetches the first 20 videos for one key and passes the docs and total count to a VideosCallback;
 * on failure it calls the callback's failure method.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.VideosCallback;
import com.evneria.india.model.dto.GetVideosDTO;

import retrofit2.Response;

public class GetVideosDetailsTask extends ApiTask<CarsApi, GetVideosDTO> {

	private VideosCallback callback;
	private String videoKey;

	public GetVideosDetailsTask(String key, VideosCallback callback,
			CarsApi carsService) {
		super(carsService);
		this.callback = callback;
		this.videoKey = key;
	}

	@Override
	public void run() {
		// Offset 0 and 20 rows are fixed, so only the first page for the key is requested.
		api.getVideoByKey(videoKey, 0, 20).enqueue(this);

	}

	@Override
	public void onSuccess(GetVideosDTO dto, Response<GetVideosDTO> response) {
		// The append argument is always false. The DTO is read without a null check; only the
		// callback is guarded.
		if (callback != null) {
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
