/*
 * Room DAO for Model rows. Both insert methods replace a row on a key conflict. updateModel stamps
 * lastSeenTime, and getLRUModels reads the five rows with the largest lastSeenTime.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.evneria.india.model.Model;

import java.util.List;

@Dao
public abstract class PopularCarsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveNewData(List<Model> models);

    /**
     * Without an order by clause, the database decides which twenty rows are returned.
     */
    @Query("select * from Model limit 20")
    public abstract List<Model> getPopularCars();

    @Query("select * from Model limit 5")
    public abstract LiveData<List<Model>> getAllPopularCars();

    @Query("select * from Model order by lastSeenTime desc limit 5")
    public abstract LiveData<List<Model>> getLRUModels();

    /**
     * Only changes the row whose key matches. An unknown key updates nothing and inserts nothing.
     */
    @Query("update Model set lastSeenTime =:time where key=:key")
    public abstract void updateModel(long time,String key);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveModel(Model model);
}
