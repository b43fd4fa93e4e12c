/*
 * Receives the fetched offer list response, or a detail-free error signal when fetching fails.
 */
package com.evneria.india.interfaces.financeModuleCallbacks;

import com.evneria.india.model.financeResponseModels.OfferListResponseModel;

public interface BankOfferListFinanceCallback {
    void offersFetched(OfferListResponseModel offerListResponseModel);
    void offersFetchedError();
}
