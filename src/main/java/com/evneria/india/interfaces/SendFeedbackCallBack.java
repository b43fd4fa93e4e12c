/*
 * Callback with success and failure signals, neither taking arguments, for sending feedback.
 */
package com.evneria.india.interfaces;

public interface SendFeedbackCallBack {
    void sendFeedbackSuccess();
    void sendFeedbackFailure();
}
