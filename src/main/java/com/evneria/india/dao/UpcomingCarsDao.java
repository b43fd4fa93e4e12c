/*
 * Declares the Room DAO for the ModelExtended table: a bulk insert and a query returning every row
 * as LiveData, implemented by UpcomingCarsDao_Impl.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.evneria.india.model.ModelExtended;

import java.util.List;

@Dao
public abstract class UpcomingCarsDao {
    /**
     * onConflict 1 is REPLACE, matching the INSERT OR REPLACE statement the adapter builds.
     */
    @Insert(onConflict = 1)
    public abstract void saveNewData(List<ModelExtended> list);

    @Query("select * from ModelExtended")
    public abstract LiveData<List<ModelExtended>> getAllUpcomingCard();
}
