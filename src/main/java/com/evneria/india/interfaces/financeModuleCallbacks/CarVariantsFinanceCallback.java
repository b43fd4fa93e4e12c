/*
 * Receives the fetched car variants response, or a detail-free error signal when fetching fails.
 */
package com.evneria.india.interfaces.financeModuleCallbacks;

import com.evneria.india.model.financeResponseModels.CarVariantsResponseModel;

public interface CarVariantsFinanceCallback {
    void carVariantsFetched(CarVariantsResponseModel carVariantsResponseModel);
    void carVariantsFetchedError();
}
