/*
 * Receives the other-details response after an update, or a detail-free error signal on failure.
 */
package com.evneria.india.interfaces.financeModuleCallbacks;

import com.evneria.india.model.financeResponseModels.OtherDetailResponseModel;

public interface OtherDetailsFinanceCallback {
    void otherDetailsUpdated(OtherDetailResponseModel otherDetailResponseModel);
    void otherDetailsUpdatedError();
}
