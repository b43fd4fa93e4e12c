/*
 * Receives the fetched car list response, or a detail-free error signal when fetching fails.
 */
package com.evneria.india.interfaces.financeModuleCallbacks;

import com.evneria.india.model.financeResponseModels.CarListResponseModel;

public interface CarListFinanceCallback {
    void carListFetched(CarListResponseModel carListResponseModel);
    void carListFetchedError();
}
