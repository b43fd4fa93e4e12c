/*
 * Callback with success and failure signals, neither taking arguments, for booking a call.
 */
package com.evneria.india.interfaces;

public interface RequestCallCallBack {
    void bookingCallSuccess();
    void bookingCallFailure();
}
