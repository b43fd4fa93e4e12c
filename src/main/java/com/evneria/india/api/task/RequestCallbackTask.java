/*
 * Sends a call-back request with a visitor's name, phone, city and email, then tells a
 * RequestCallCallBack whether it succeeded. Success is judged only by the response status string.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.RequestCallCallBack;
import com.evneria.india.model.dto.BaseEmptyDTO;

import retrofit2.Response;

public class RequestCallbackTask extends ApiTask<CarsApi, BaseEmptyDTO> {

	private String name;
	private String phone;
	private String email;
	private String city;
	private RequestCallCallBack callback;

	public RequestCallbackTask(String name, String phone, String email,
			String city, RequestCallCallBack callback, CarsApi carsService) {
		super(carsService, null);
		this.name = name;
		this.phone = phone;
		this.email = email;
		this.city = city;
		this.callback = callback;
	}

	@Override
	public void run() {
		// The API argument order is name, phone, city, email, which differs from the constructor's
		// order of name, phone, email, city.
		api.requestCallback(name, phone, city, email).enqueue(this);
	}

	@Override
	public void onSuccess(BaseEmptyDTO dto, Response<BaseEmptyDTO> response) {
		if (callback != null) {
			// Calling `equalsIgnoreCase` on the constant means a null status counts as failure
			// instead of throwing. For example, "Success" passes and "error" fails.
			if (dto != null
					&& dto.getResponse() != null
					&& ("success".equalsIgnoreCase(dto.getResponse()
							.getStatus()))) {
				callback.bookingCallSuccess();
			} else {
				callback.bookingCallFailure();
			}
		}
	}

	@Override
	protected void onFailure() {
		// Transport failures reach the same callback method as a rejected status.
		if (callback != null) {
			callback.bookingCallFailure();

		}
	}
}
