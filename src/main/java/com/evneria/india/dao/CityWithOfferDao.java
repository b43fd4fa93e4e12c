/*
 * Room DAO declared without queries; isDataStale compares the current epoch time, less zero, with
 * 5184000000 ms, which is 60 days.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;

import com.evneria.india.model.City;

import java.util.List;

@Dao
public abstract class CityWithOfferDao {
    private static long currentTime() {
        return System.currentTimeMillis();
    }

    public boolean isDataStale() {
        return (currentTime() - 0L) > 5184000000L;
    }

    public void saveNewData(List<City> cityList) {

    }
    public LiveData<List<City>> getLocal() {
        return null;
    }

}
