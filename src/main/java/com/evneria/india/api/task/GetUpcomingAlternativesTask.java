/*
 * Fetches model records for a list of competitor ids and passes the docs to an
 * UpcomingAlternativesCallback, or calls its error method when the request fails.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.UpcomingAlternativesCallback;
import com.evneria.india.model.dto.GetModelDTO;

import java.util.List;

import retrofit2.Response;

public class GetUpcomingAlternativesTask extends ApiTask<CarsApi, GetModelDTO> {

	private List<String> competitorIds;
	private UpcomingAlternativesCallback callback;

	public GetUpcomingAlternativesTask(CarsApi carsService,
			List<String> competitorIds, UpcomingAlternativesCallback callback) {
		super(carsService);
		this.competitorIds = competitorIds;
		this.callback = callback;
	}

	@Override
	public void run() {
		// The second argument is the constant "normal" on every request from this task.
		api.getCompetitors(competitorIds, "normal").enqueue(this);
	}

	@Override
	public void onSuccess(GetModelDTO dto, Response<GetModelDTO> response) {
		// A null DTO, null response or null callback each skip delivery, so in those cases the
		// callback receives neither the success call nor the error call.
		if (dto != null && dto.getResponse() != null && callback != null) {
			callback.upcomingAlternativesReceived(dto.getResponse().getDocs());
		}
	}

	@Override
	protected void onFailure() {
		if (callback != null) {
			callback.upcomingAlternativesError();
		}
	}

}
