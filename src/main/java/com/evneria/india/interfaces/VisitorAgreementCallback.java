/*
 * Callback that receives a VisitorAgreement, or a signal with no arguments that none was received.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.VisitorAgreement;

public interface VisitorAgreementCallback {
    void agreementReceived(VisitorAgreement agreement);
    void agreementNotReceived();
}
