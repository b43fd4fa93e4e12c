/*
 * Room DAO for RecentModel. saveModel replaces any conflicting row, and getLRUModels emits the
 * five rows with the latest lastSeenTime, newest first.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.evneria.india.model.RecentModel;

import java.util.List;

@Dao
public abstract class RecentModelsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveModel(RecentModel model);

    @Query("select * from RecentModel order by lastSeenTime desc limit 5")
    public abstract LiveData<List<RecentModel>> getLRUModels();

}
