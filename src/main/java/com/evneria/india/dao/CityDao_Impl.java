/*
 * Backs CityDao with Room's runtime in the same shape as the brand DAO. An insertion adapter binds
 * each City into INSERT OR REPLACE inside one transaction, and each read wraps a pooled query in a
 * ComputableLiveData. The first compute registers a weak observer on the City table, so a
 * committed save re-runs both filtered reads and they post fresh lists.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.evneria.india.model.City;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CityDao_Impl extends CityDao {
    /**
     * Created once and reused by every saveNewData call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCity;
    final RoomDatabase __db;

    public CityDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(database) {
            @Override
            public final void bind(SupportSQLiteStatement stmt, City value) {
                // Positions 1 to 4 must match the column order in createQuery; null key or value
                // text is bound as SQL NULL.
                stmt.bindLong(1, value.getId());
                if (value.getCityKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCityKey());
                }

                if (value.getCityValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCityValue());
                }

                // hasOffer is bound as a number, and the two read queries match only 0 and 1, so a
                // city saved with 2 appears in neither list.
                stmt.bindLong(4, value.getHasOffer());
            }

            @Override
            public final String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so only a nonzero id such as 12 is
                // written explicitly and can replace a conflicting row.
                return "INSERT OR REPLACE INTO `City`(`id`,`cityKey`,`cityValue`,`hasOffer`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
    }

    @Override
    public void saveNewData(List<City> cityList) {
        // One transaction covers the whole list: an exception skips setTransactionSuccessful, so
        // endTransaction rolls back every row of the batch.
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfCity.insert(cityList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public LiveData<List<City>> getOperatingCityList() {
        // The pooled query is held for the LiveData's lifetime and released in finalize, since
        // compute can run again after each invalidation.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from City where hasOffer = 0", 0);
        return (new ComputableLiveData<List<City>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected final List<City> compute() {
                // Registered lazily and weakly on the first compute; a write to City calls
                // invalidate, which re-runs this query on a background thread.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("City") {
                        @Override
                        public final void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }

                Cursor _cursor = __db.query(_statement);

                try {
                    // Column indexes are resolved by name on each run, so a renamed column throws
                    // here rather than yielding wrong data.
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfCityKey = _cursor.getColumnIndexOrThrow("cityKey");
                    int _cursorIndexOfCityValue = _cursor.getColumnIndexOrThrow("cityValue");
                    int _cursorIndexOfHasOffer = _cursor.getColumnIndexOrThrow("hasOffer");
                    List<City> _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        City _item = new City();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setCityKey(_cursor.getString(_cursorIndexOfCityKey));
                        _item.setCityValue(_cursor.getString(_cursorIndexOfCityValue));
                        _item.setHasOffer(_cursor.getInt(_cursorIndexOfHasOffer));
                        _result.add(_item);
                    }

                    return _result;
                } finally {
                    // Closes the cursor even when mapping throws; the statement is kept for later
                    // recomputes.
                    _cursor.close();
                }
            }

            @Override
            protected final void finalize() {
                _statement.release();
            }
        }).getLiveData();
    }

    @Override
    public LiveData<List<City>> getCityListWithOffer() {
        // Same observe-and-map flow as getOperatingCityList, filtering on hasOffer = 1 instead of
        // 0: for rows with hasOffer 0, 1, 1 this returns the two offer cities.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from City where hasOffer = 1 ", 0);
        return (new ComputableLiveData<List<City>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected final List<City> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("City") {
                        @Override
                        public final void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }

                Cursor _cursor = __db.query(_statement);

                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfCityKey = _cursor.getColumnIndexOrThrow("cityKey");
                    int _cursorIndexOfCityValue = _cursor.getColumnIndexOrThrow("cityValue");
                    int _cursorIndexOfHasOffer = _cursor.getColumnIndexOrThrow("hasOffer");
                    List<City> _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        City _item = new City();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setCityKey(_cursor.getString(_cursorIndexOfCityKey));
                        _item.setCityValue(_cursor.getString(_cursorIndexOfCityValue));
                        _item.setHasOffer(_cursor.getInt(_cursorIndexOfHasOffer));
                        _result.add(_item);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected final void finalize() {
                _statement.release();
            }
        }).getLiveData();
    }
}
