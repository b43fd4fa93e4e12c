/*
 * Submits a pre-booking form in a single API call: the customer's name and contact details, city,
 * chosen model and variant, dealer and remarks. The result goes to a PreBookingRequestCallBack.
 * Success requires both a successful transport and a response status of "success". Every other
 * outcome, including a null DTO or null response, ends in `preBookingRequestFailure`.
 */
package com.evneria.india.api.task;

import android.text.TextUtils;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.PreBookingRequestCallBack;
import com.evneria.india.model.PreBookingResponseModel;
import com.evneria.india.model.dto.PreBookingResponseDTO;

import retrofit2.Response;

public class PreBookingRequestTask extends
		ApiTask<CarsApi, PreBookingResponseDTO> {

	private PreBookingRequestCallBack callback;
	private String name;
	private String phone;
	private String email;
	private String city;
	private String modelName;
	private String variantName;
	private String dealerName;
	private String dealerCity;
	private String dealerId;
	private String remarks;

	public PreBookingRequestTask(String name, String phone, String email,
			String city, String modelName, String variantName,
			String dealerName, String dealerCity, String dealerId,
			String remarks, PreBookingRequestCallBack callback,
			CarsApi carsService) {
		super(carsService, null);
		this.name = name;
		this.phone = phone;
		this.email = email;
		this.city = city;
		this.modelName = modelName;
		this.variantName = variantName;
		this.dealerName = dealerName;
		this.dealerCity = dealerCity;
		this.dealerId = dealerId;
		// Null remarks become "", so the request always sends a string; an empty string stays
		// empty.
		this.remarks = TextUtils.isEmpty(remarks) ? "" : remarks;
		this.callback = callback;

	}

	@Override
	public void run() {
		// All ten arguments are Strings passed by position, so their order must match the API
		// method's parameters; swapping two of them would still compile.
		api.preBookingRequest(name, phone, email, city, modelName,
				variantName, dealerName, dealerCity, dealerId, remarks)
				.enqueue(this);
	}

	@Override
	public void onSuccess(PreBookingResponseDTO dto,
			Response<PreBookingResponseDTO> response) {
		// The checks short-circuit, so a null DTO or response counts as failure before the status
		// is read. The comparison ignores case, so for example "SUCCESS" passes.
		if (dto == null || dto.getResponse() == null
				|| !dto.getResponse().getStatus().equalsIgnoreCase("success")) {
			if (callback != null) {
				callback.preBookingRequestFailure();
			}
		} else {
			// The first doc is taken as the booking result, so a successful response must carry at
			// least one doc.
			PreBookingResponseModel respModel = dto.getResponse().getDocs()
					.get(0);
			if (callback != null) {
				callback.preBookingRequestSuccess(respModel);
			}
		}
	}

	@Override
	protected void onFailure() {
		// Transport failures reach the same callback method as a rejected status.
		if (callback != null) {
			callback.preBookingRequestFailure();
		}
	}

}
