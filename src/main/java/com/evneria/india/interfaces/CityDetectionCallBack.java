/*
 * Callback that delivers a list of CityModel entries; it declares no error method.
 */
package com.evneria.india.interfaces;

import com.evneria.india.model.CityModel;

import java.util.List;

public interface CityDetectionCallBack {
    void setCities(List<CityModel> mCities);
}
