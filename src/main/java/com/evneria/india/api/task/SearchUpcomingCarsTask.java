/*
 * Searches upcoming cars by a free-text query and a filter map, one page of 20 at a time. It
 * returns the docs, total count and append flag to an UpcomingSearchCallback, or calls
 * `searchError` on failure.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.UpcomingSearchCallback;
import com.evneria.india.model.dto.UpcomingCarSearchDto;

import java.util.Map;

import retrofit2.Response;

public class SearchUpcomingCarsTask extends
		ApiTask<CarsApi, UpcomingCarSearchDto> {

	/**
	 * Forwarded unchanged with every request.
	 */
	Map<String, String> filters;
	private int page;
	private String query;
	// to append or not
	private boolean flag;
	private UpcomingSearchCallback callback;

	public SearchUpcomingCarsTask(CarsApi carsService, int page, String query,
			Map<String, String> filters, boolean flag,
			UpcomingSearchCallback callback) {
		super(carsService);
		this.page = page;
		this.filters = filters;
		this.flag = flag;
		this.query = query;
		this.callback = callback;
	}

	@Override
	public void run() {
		// Page, query and filters come from the caller; the page size of 20 is fixed.
		api.searchUpcomingCars(page, 20, filters, query).enqueue(this);
	}

	@Override
	public void onSuccess(UpcomingCarSearchDto dto,
			Response<UpcomingCarSearchDto> response) {
		// The DTO and its response are read directly; only the callback is checked for null.
		if (callback != null) {
			callback.setResults(dto.getResponse().getDocs(), dto.getResponse()
					.getNumFound(), flag);
		}
	}

	@Override
	protected void onFailure() {
		if (callback != null) {
			// On failure no results are passed, only the error signal.
			callback.searchError();
		}
	}
}
