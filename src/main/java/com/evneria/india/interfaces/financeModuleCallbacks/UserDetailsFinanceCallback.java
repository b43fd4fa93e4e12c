/*
 * Receives the user details response after an update, or a detail-free error signal on failure.
 */
package com.evneria.india.interfaces.financeModuleCallbacks;

import com.evneria.india.model.financeResponseModels.UserDetailResponseModel;

public interface UserDetailsFinanceCallback {
    void userDetailsUpdated(UserDetailResponseModel userDetailResponseModel);
    void userDetailsUpdatedError();
}
