/*
 * Receives the professional details response after an update, or a detail-free error signal when
 * the update fails.
 */
package com.evneria.india.interfaces.financeModuleCallbacks;

import com.evneria.india.model.financeResponseModels.ProfessionalDetailResponseModel;

public interface ProfessionalDetailsFinanceCallback {
    void professionalDetailsUpdated(ProfessionalDetailResponseModel professionalDetailResponseModel);
    void professionalDetailsUpdatedError();
}
