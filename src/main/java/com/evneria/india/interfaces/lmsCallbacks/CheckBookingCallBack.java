/*
 * Receives one boolean saying whether booking is available; it has no error method.
 */
package com.evneria.india.interfaces.lmsCallbacks;

public interface CheckBookingCallBack {
    void bookingAvailableStatus(boolean status);
}
