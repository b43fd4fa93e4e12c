/*
 * Callback with success and failure signals, neither taking arguments, for the outcome of a
 * booking request.
 */
package com.evneria.india.interfaces;

public interface BookingRequestCallBack {
    void bookingRequestSuccess();
    void bookingRequestFailure();
}
