/*
 * Receives the fetched car booking list response, or a detail-free error signal on failure.
 */
package com.evneria.india.interfaces.lmsCallbacks;

import com.evneria.india.model.lmsResponseModels.CarBookingListResponseModel;

public interface CarBookingListCallBack {
    void carBookingListFetched(CarBookingListResponseModel carBookingListResponseModel);
    void carBookingListError();
}
