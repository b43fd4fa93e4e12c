/*
 * Receives the list of insurance models once loaded, or a detail-free error signal on failure.
 */
package com.evneria.india.interfaces.financeModuleCallbacks;

import com.evneria.india.model.InsuranceModel;

import java.util.List;

public interface InsuranceModelsCallback {
    void insuranceModelsReceived(List<InsuranceModel> insuranceModels);
    void insuranceModelsError();
}
