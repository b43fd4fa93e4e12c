/*
 * Receives the fetched operating cities response, or a detail-free error signal when the fetch
 * fails.
 */
package com.evneria.india.interfaces.financeModuleCallbacks;

import com.evneria.india.model.financeResponseModels.OperatingCitiesResponseModel;

public interface CityListFinanceCallback {
    void operatingCitiesFetched(OperatingCitiesResponseModel operatingCitiesResponseModel);
    void operatingCitiesFetchedError();
}
