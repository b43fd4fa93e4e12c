/*
 * Callback that delivers a list of IBBModel items with a total count, or an error signal.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.IBBModel;

import java.util.List;

public interface IBBModelsCallback {
    void modelsReceived(List<IBBModel> modelList, int totalModels);
    void modelsError();
}
