/*
 * Callback that delivers a list of OnRoadCityModel entries, or an error signal with no arguments.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.OnRoadCityModel;

import java.util.List;

public interface OnRoadCityModelCallback {
    void setCityModels(List<OnRoadCityModel> model);
    void getCityModelsError();
}
