/*
 * Callback that delivers a ModelExtended list on success, or an error signal with no arguments.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.ModelExtended;

import java.util.List;

public interface OtherUpcomingCallback {
    void otherUpcomingModelsSuccess(List<ModelExtended> otherUpcomingModelList);
    void otherUpcomingError();
}
