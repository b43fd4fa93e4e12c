/*
 * Contract for loading the city list as observable, status-wrapped LiveData.
 */
package com.evneria.india.repo;

import android.arch.lifecycle.LiveData;

import com.evneria.india.model.City;
import com.evneria.india.util.Resource;

import java.util.List;

public interface CityRepo {

    LiveData<Resource<List<City>>> getCityList();

}
