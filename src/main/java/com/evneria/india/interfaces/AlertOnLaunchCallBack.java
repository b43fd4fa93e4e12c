/*
 * Callback that receives a BaseEmptyModel response on success, or a failure signal with no
 * arguments.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.BaseEmptyModel;

public interface AlertOnLaunchCallBack {
    void onAlertSet(BaseEmptyModel response);
    void onAlertFailure();
}
