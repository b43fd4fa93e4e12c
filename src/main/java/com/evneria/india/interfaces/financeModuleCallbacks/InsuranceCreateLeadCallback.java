/*
 * Receives the response after an insurance lead is created, or a detail-free error signal on
 * failure.
 */
package com.evneria.india.interfaces.financeModuleCallbacks;

import com.evneria.india.model.financeResponseModels.InsuranceLeadResponseModel;

public interface InsuranceCreateLeadCallback {
    void leadsCreated(InsuranceLeadResponseModel insuranceLeadResponseModel);
    void leadsCreatedError();
}
