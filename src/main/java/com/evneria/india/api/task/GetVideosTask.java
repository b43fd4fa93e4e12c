/*
 * Loads one page of 20 videos, either unfiltered or for a key, and hands the docs, total count and
 * append flag to a VideosCallback.
 */
package com.evneria.india.api.task;

import android.text.TextUtils;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.VideosCallback;
import com.evneria.india.model.dto.GetVideosDTO;

import retrofit2.Response;

public class GetVideosTask extends ApiTask<CarsApi, GetVideosDTO> {
	/**
	 * Holds the constructor's `page` argument, sent to the API as the start parameter.
	 */
	private int start;
	/**
	 * Holds the constructor's `append` argument, passed back to the callback unchanged.
	 */
	private boolean flag;
	private VideosCallback callback;
	private String key;

	public GetVideosTask(String key, int page, boolean append,
			VideosCallback callback, CarsApi carsService) {
		super(carsService);
		this.start = page;
		this.flag = append;
		this.callback = callback;
		this.key = key;
	}

	@Override
	public void run() {
		// A null or empty key picks the overload that takes no key.
		if (TextUtils.isEmpty(key)) {
			api.getVideos(start, 20).enqueue(this);
		} else {
			api.getVideos(key, start, 20).enqueue(this);
		}

	}

	@Override
	public void onSuccess(GetVideosDTO dto, Response<GetVideosDTO> response) {
		// A null DTO or response returns without calling the callback.
		if (dto == null || dto.getResponse() == null) {
			return;
		}
		callback.onRequestSuccess(dto.getResponse().getDocs(), dto
				.getResponse().getNumFound(), flag);
	}
}
