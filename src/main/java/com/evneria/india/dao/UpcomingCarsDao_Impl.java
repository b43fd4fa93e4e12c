/*
 * Implements UpcomingCarsDao over a RoomDatabase. saveNewData writes a whole list through
 * UpcomingCarInsertionAdapter in one transaction, and getAllUpcomingCard returns LiveData from
 * UpcomingCarsLiveData that reloads whenever ModelExtended changes. The database field is
 * package-visible for those two classes.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.evneria.india.model.ModelExtended;

import java.util.List;

public class UpcomingCarsDao_Impl extends UpcomingCarsDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;

    public UpcomingCarsDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new UpcomingCarInsertionAdapter(this, roomDatabase);
    }

    @Override
    public void saveNewData(List<ModelExtended> complectExtended) {
        // The whole list shares one transaction: if any element's insert throws, the commit is not
        // marked and none of the rows are kept.
        this.database.beginTransaction();
        try {
            // Inserting an iterable runs the statement once per element.
            this.insertionAdapter.insert(complectExtended);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<ModelExtended>> getAllUpcomingCard() {
        // No WHERE, ORDER BY or LIMIT, so every row is loaded and SQLite chooses the order.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from ModelExtended", 0);
        return new UpcomingCarsLiveData(this, acquire).getLiveData();
    }
}
