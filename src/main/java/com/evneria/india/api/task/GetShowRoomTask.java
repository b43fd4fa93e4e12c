/*
 * Collects every showroom for a city by paging through the dealer endpoint 300 at a time and
 * gathering the results into one list. The full list goes to a DealersCallback only once its size
 * reaches the server's total. The same task instance is queued again for each page, so `dealers`
 * is state shared across those calls.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.interfaces.DealersCallback;
import com.evneria.india.model.Dealer;
import com.evneria.india.model.dto.GetDealersDTO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class GetShowRoomTask extends ApiTask<CarsApi, GetDealersDTO> {

	private DealersCallback callback;
	private String city;
	/**
	 * Sent as "1" when `needLocation` is true, otherwise as "0".
	 */
	private boolean flag;
	/**
	 * Accumulates docs from every page; it starts empty in the constructor.
	 */
	private List<Dealer> dealers;

	public GetShowRoomTask(String city, boolean needLocation,
			DealersCallback callback, CarsApi carsService) {
		super(carsService);
		this.callback = callback;
		this.city = city;
		this.flag = needLocation;
		dealers = new ArrayList<Dealer>();
	}

	@Override
	public void run() {
		api.getShowRooms(city, flag ? "1" : "0", 0, 300).enqueue(this);
	}

	@Override
	public void onSuccess(GetDealersDTO dto,
			Response<GetDealersDTO> response) {
		// A null DTO or response stops paging without calling the callback.
		if (dto == null || dto.getResponse() == null) {
			return;
		}
		dealers.addAll(dto.getResponse().getDocs());

		// keep paging until all dealers have been fetched
		if (dealers.size() < dto.getResponse().getNumFound()) {
			api.getShowRooms(city, flag ? "1" : "0", dealers.size(), 300)
					.enqueue(this);
		} else {
			if (callback != null) {
				// The count passed is the size of the accumulated list, not `numFound`.
				callback.dealersReceived(dealers, false, dealers.size());
			}
		}
	}

	@Override
	protected void onFailure() {
		if (callback != null) {
			// If any page fails, dealers gathered so far are not delivered; the callback gets null
			// and 0.
			callback.dealersReceived(null, false, 0);
		}
	}

}
