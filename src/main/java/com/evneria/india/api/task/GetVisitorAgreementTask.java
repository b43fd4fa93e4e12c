/*
 * Fetches the visitor agreement by a fixed key and delivers its first doc to a
 * VisitorAgreementCallback, or calls `agreementNotReceived` on failure.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.VisitorAgreementCallback;
import com.evneria.india.model.VisitorAgreement;
import com.evneria.india.model.dto.GetVisitorAgreementDTO;

import retrofit2.Response;

public class GetVisitorAgreementTask extends
		ApiTask<CarsApi, GetVisitorAgreementDTO> {

	private VisitorAgreementCallback callback;

	public GetVisitorAgreementTask(VisitorAgreementCallback callback,
			CarsApi carsService) {
		super(carsService, null);
		this.callback = callback;
	}

	@Override
	public void run() {
		// The key "visitor-agreement" is fixed, so every run fetches the same document.
		api.getVisitorAgreement("visitor-agreement").enqueue(this);
	}

	@Override
	public void onSuccess(GetVisitorAgreementDTO dto,
			Response<GetVisitorAgreementDTO> response) {
		if (callback != null) {
			// Only the first doc is used, so the response must carry at least one; otherwise
			// `get(0)` throws IndexOutOfBoundsException.
			VisitorAgreement agreement = dto.getResponse().getDocs().get(0);
			callback.agreementReceived(agreement);
		}
	}

	@Override
	protected void onFailure() {
		if (callback != null) {
			callback.agreementNotReceived();
		}
	}

}
