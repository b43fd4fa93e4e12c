/*
 * Receives the offer details response after an update, or a detail-free error signal on failure.
 */
package com.evneria.india.interfaces.financeModuleCallbacks;

import com.evneria.india.model.financeResponseModels.OfferDetailResponseModel;

public interface OfferDetailsFinanceCallback {
    void offerDetailsUpdated(OfferDetailResponseModel offerDetailResponseModel);
    void offerDetailsUpdatedError();
}
