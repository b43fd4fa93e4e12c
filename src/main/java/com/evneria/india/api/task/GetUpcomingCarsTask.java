/*
 * Loads one page of 20 upcoming cars and broadcasts the docs, total count and append flag as a
 * sticky UpcomingCarsEvent. Before posting, it parses each model's launch date string and compares
 * it with the current time. On failure it posts an event that carries the reason text and no docs.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.event.UpcomingCarsEvent;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.dto.UpcomingCarSearchDto;
import com.evneria.india.util.DateHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class GetUpcomingCarsTask extends
		ApiTask<CarsApi, UpcomingCarSearchDto> {

	private int page;
	// to append or not
	private boolean flag;

	public GetUpcomingCarsTask(CarsApi carsService, int page, boolean flag) {
		super(carsService);
		this.page = page;
		this.flag = flag;
	}

	@Override
	public void run() {
		// Sends the page number, a page size of 20 and the fixed third argument "annonse".
		api.getUpcomingCars(page, 20, "annonse").enqueue(this);
	}

	@Override
	public void onSuccess(UpcomingCarSearchDto dto,
			Response<UpcomingCarSearchDto> response) {
		// Runs over the docs before they are posted.
		checkLaunchDates(dto.getResponse().getDocs());
		EventBus.getDefault().postSticky(
				new UpcomingCarsEvent(dto.getResponse().getDocs(), dto
						.getResponse().getNumFound(), flag, null));
	}

	/**
	 * Walks the models, parsing each non-empty launch date with `DateHelper` and comparing it with
	 * the current time. Null input is replaced with an empty list, so the loop does nothing.
	 */
	private static void checkLaunchDates(List<ModelExtended> models) {
		if (models == null) {
			models = new ArrayList<ModelExtended>();
		}

		// Created once, so every model is compared against the same instant.
		Date currentDate = new Date();
		for (ModelExtended model : models) {
			// Null or empty date strings are skipped before parsing, and a null parse result is
			// skipped as well.
			if (model.getLaunchDate() != null && !model.getLaunchDate().isEmpty()) {
				Date lauchDate = DateHelper.geDateYYYYMMDD(model.getLaunchDate());
				if (lauchDate != null) {
					currentDate.after(lauchDate);
				}
			}
		}

	}

	@Override
	protected void onFailureMessage(String reason) {
		EventBus.getDefault().postSticky(
				new UpcomingCarsEvent(null, 0, flag, reason));
	}
}
