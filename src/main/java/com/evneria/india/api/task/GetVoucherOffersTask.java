/*
 * Reads the offers widget and passes its voucher list to a VoucherOffersCallback, or calls
 * `vouchersReceivedError` on failure.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.VoucherOffersCallback;
import com.evneria.india.model.WidgetResponseModel;
import com.evneria.india.model.WidgetVoucherObject;
import com.evneria.india.model.dto.WidgetDto;

import java.util.List;

import retrofit2.Response;

public class GetVoucherOffersTask extends ApiTask<CarsApi, WidgetDto> {

	private VoucherOffersCallback callback;

	public GetVoucherOffersTask(CarsApi carsService,
			VoucherOffersCallback callback) {
		super(carsService, null);
		this.callback = callback;
	}

	@Override
	public void run() {
		// The widget key "widget|offers" is fixed for every request.
		api.getWidgetData("widget|offers").enqueue(this);
	}

	@Override
	public void onSuccess(WidgetDto dto, Response<WidgetDto> response) {
		// Here docs is a single WidgetResponseModel, not a list. These reads happen before the
		// callback null check, so the DTO and response must be non-null even when there is no
		// callback.
		WidgetResponseModel responseModel = dto.getResponse().getDocs();
		List<WidgetVoucherObject> offerModels = responseModel.getOffers();
		if (callback != null) {
			callback.vouchersReceived(offerModels);
		}
	}

	@Override
	protected void onFailure() {
		if (callback != null) {
			callback.vouchersReceivedError();
		}
	}

}
