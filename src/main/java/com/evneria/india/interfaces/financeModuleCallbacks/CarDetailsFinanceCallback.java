/*
 * Receives the car details response after an update, or a detail-free error signal on failure.
 */
package com.evneria.india.interfaces.financeModuleCallbacks;

import com.evneria.india.model.financeResponseModels.CarDetailResponseModel;

public interface CarDetailsFinanceCallback {
    void carDetailsUpdated(CarDetailResponseModel carDetailResponseModel);
    void carDetailsUpdatedError();
}
