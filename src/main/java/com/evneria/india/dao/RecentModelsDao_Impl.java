/*
 * Implements RecentModelsDao over a RoomDatabase. Saves go through RecentModelInsertionAdapter
 * inside a transaction. Reads return LiveData built by RecentModelsLiveData, which reruns its
 * query whenever the RecentModel table changes. The database field is package-visible so the
 * adapter and the live data class can reach it.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.evneria.india.model.RecentModel;

import java.util.List;

public class RecentModelsDao_Impl extends RecentModelsDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;

    public RecentModelsDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new RecentModelInsertionAdapter(this, roomDatabase);
    }

    @Override
    public void saveModel(RecentModel model) {
        // The commit is marked only after insert returns; if it throws, endTransaction in finally
        // ends the transaction without that mark, so nothing is kept.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<RecentModel>> getLRUModels() {
        // Returns at most five rows, newest lastSeenTime first, with no bound arguments.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from RecentModel order by lastSeenTime desc limit 5", 0);
        return new RecentModelsLiveData(this, acquire).getLiveData();
    }
}
