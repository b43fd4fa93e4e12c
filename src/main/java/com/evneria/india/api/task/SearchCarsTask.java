/*
 * Searches cars by a list of ids and a filter map, one page of 20 at a time, and posts the docs,
 * total count and append flag as a sticky SearchCars result, a CarSearchEvent on the default
 * EventBus.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.event.CarSearchEvent;
import com.evneria.india.model.dto.CarSearchDto;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SearchCarsTask extends
		ApiTask<CarsApi, CarSearchDto> {

	/**
	 * Sent with each request alongside the page and ids.
	 */
	Map<String, String> filters;
	private int page;
	private List<String> ids;
	// to append or not
	private boolean flag;

	public SearchCarsTask(CarsApi carsService, int page, List<String> ids,
			Map<String, String> filters, boolean flag) {
		super(carsService);
		this.page = page;
		this.filters = filters;
		this.flag = flag;
		this.ids = ids;
	}

	@Override
	public void run() {
		// With null ids no request is queued, and this run posts nothing.
		if (ids != null) {
			api.searchCars(page, 20, filters, ids).enqueue(this);

		}
	}

	@Override
	public void onSuccess(CarSearchDto dto,
			Response<CarSearchDto> response) {
		// Reads the docs and count straight from the response; the DTO is not checked for null.
		EventBus.getDefault().postSticky(
				new CarSearchEvent(dto.getResponse().getDocs(), dto
						.getResponse().getNumFound(), flag));
	}

	@Override
	protected void onFailure() {
		// On failure the caller's append flag is kept, with null docs and a count of 0.
		EventBus.getDefault().postSticky(
				new CarSearchEvent(null, 0, flag));
	}
}
