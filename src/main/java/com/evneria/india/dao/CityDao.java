/*
 * Room-implemented access to City rows: a replacing bulk save and two observable reads that split
 * the table by hasOffer, 0 for operating cities and 1 for cities with an offer.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.evneria.india.model.City;

import java.util.List;

@Dao
public abstract class CityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveNewData(List<City> cityList);

    @Query("select * from City where hasOffer = 0")
    public abstract LiveData<List<City>> getOperatingCityList();

    @Query("select * from City where hasOffer = 1 ")
    public abstract LiveData<List<City>> getCityListWithOffer();
}
