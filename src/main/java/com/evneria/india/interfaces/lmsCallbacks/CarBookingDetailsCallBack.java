/*
 * Receives a car booking list response; unlike the list callback, it declares no error method.
 */
package com.evneria.india.interfaces.lmsCallbacks;

import com.evneria.india.model.lmsResponseModels.CarBookingListResponseModel;

public interface CarBookingDetailsCallBack {
    void carBookingDetailsFetched(CarBookingListResponseModel carBookingListResponseModel);
}
