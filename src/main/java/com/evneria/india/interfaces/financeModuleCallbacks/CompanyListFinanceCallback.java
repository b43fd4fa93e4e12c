/*
 * Receives the fetched company list response, or a detail-free error signal when fetching fails.
 */
package com.evneria.india.interfaces.financeModuleCallbacks;

import com.evneria.india.model.financeResponseModels.CompanyListResponseModel;

public interface CompanyListFinanceCallback {
    void companyListFetched(CompanyListResponseModel companyListResponseModel);
    void companyListFetchedError();
}
