/*
 * Callback with success and failure signals, neither taking arguments, for sending an offer lead.
 */
package com.evneria.india.interfaces;

public interface SendOfferLeadCallBack {
    void sendOfferLeadSuccess();
    void sendOfferLeadFailure();
}
