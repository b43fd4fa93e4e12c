/*
 * Callback that receives a PreBookingResponseModel on success, or a failure signal with no
 * arguments.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.PreBookingResponseModel;

public interface PreBookingRequestCallBack {
    void preBookingRequestSuccess(PreBookingResponseModel responseModel);
    void preBookingRequestFailure();
}
