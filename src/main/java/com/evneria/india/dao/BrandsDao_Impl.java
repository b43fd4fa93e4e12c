/*
 * Backs BrandsDao with Room's runtime. A single insertion adapter turns each Brand into a bound
 * INSERT OR REPLACE statement, and each read method wraps a reusable query in a
 * ComputableLiveData. Writes run in a transaction on the shared RoomDatabase. The first time a
 * read computes, it registers a weak observer on the Brand table, so any committed write to Brand
 * makes it re-query and post a fresh list to its observers.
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

import com.evneria.india.model.Brand;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BrandsDao_Impl extends BrandsDao {
    /**
     * Built once in the constructor and reused by every saveAllBrands call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfBrand;
    final RoomDatabase __db;

    public BrandsDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfBrand = new EntityInsertionAdapter<Brand>(database) {
            @Override
            public final void bind(SupportSQLiteStatement stmt, Brand value) {
                // Positions 1 to 6 must stay in the column order listed in createQuery, or values
                // land in the wrong columns.
                stmt.bindLong(1, value.getId());
                // Each nullable text field is bound as SQL NULL explicitly rather than passing
                // null to bindString.
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }

                if (value.getBrandName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBrandName());
                }

                if (value.getBrandLogo() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBrandLogo());
                }

                if (value.getBrandPath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBrandPath());
                }

                if (value.getTagPath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTagPath());
                }

            }

            @Override
            public final String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL, so a Brand with id 0 is stored without
                // an explicit id. One with id 7 is written as 7 and, under OR REPLACE, overwrites
                // any row it conflicts with.
                return "INSERT OR REPLACE INTO `Brand`(`id`,`key`,`brandName`,`brandLogo`,`brandPath`,`tagPath`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
    }

    @Override
    public void saveAllBrands(List<Brand> brandList) {
        // All rows go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back, so no part of the list is kept; an empty list
        // commits with no change.
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfBrand.insert(brandList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public LiveData<List<Brand>> getAllBrands() {
        // Acquired once per returned LiveData, with no bind arguments, and reused on every
        // recompute; it goes back to Room's pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Brand", 0);
        return (new ComputableLiveData<List<Brand>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected final List<Brand> compute() {
                // The observer is created on the first compute only. The tracker holds it weakly,
                // so this LiveData can still be collected, and any write to Brand calls
                // invalidate, which re-runs compute and delivers a fresh list.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("Brand") {
                        @Override
                        public final void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }

                Cursor _cursor = __db.query(_statement);

                try {
                    // Column positions are looked up by name once per query; a missing column
                    // throws before any row is read.
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
                    int _cursorIndexOfBrandName = _cursor.getColumnIndexOrThrow("brandName");
                    int _cursorIndexOfBrandLogo = _cursor.getColumnIndexOrThrow("brandLogo");
                    int _cursorIndexOfBrandPath = _cursor.getColumnIndexOrThrow("brandPath");
                    int _cursorIndexOfTagPath = _cursor.getColumnIndexOrThrow("tagPath");
                    // Sized to the row count so the list does not grow while it fills.
                    List<Brand> _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        Brand _item = new Brand();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setKey(_cursor.getString(_cursorIndexOfKey));
                        _item.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
                        _item.setBrandLogo(_cursor.getString(_cursorIndexOfBrandLogo));
                        _item.setBrandPath(_cursor.getString(_cursorIndexOfBrandPath));
                        _item.setTagPath(_cursor.getString(_cursorIndexOfTagPath));
                        _result.add(_item);
                    }

                    return _result;
                } finally {
                    // Closed in finally so a failed mapping does not leak the cursor; the
                    // statement itself stays open for the next recompute.
                    _cursor.close();
                }
            }

            @Override
            protected final void finalize() {
                // Returns the pooled query when the wrapper is garbage collected, since compute
                // may run many times and cannot release it itself.
                _statement.release();
            }
        }).getLiveData();
    }

    @Override
    public LiveData<List<Brand>> getSelectedBrands() {
        // Same flow as getAllBrands with only the SQL changed: it returns at most eight rows, so
        // twelve stored brands give eight.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Brand limit 8", 0);
        return (new ComputableLiveData<List<Brand>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected final List<Brand> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("Brand") {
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
                    int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
                    int _cursorIndexOfBrandName = _cursor.getColumnIndexOrThrow("brandName");
                    int _cursorIndexOfBrandLogo = _cursor.getColumnIndexOrThrow("brandLogo");
                    int _cursorIndexOfBrandPath = _cursor.getColumnIndexOrThrow("brandPath");
                    int _cursorIndexOfTagPath = _cursor.getColumnIndexOrThrow("tagPath");
                    List<Brand> _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        Brand _item = new Brand();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setKey(_cursor.getString(_cursorIndexOfKey));
                        _item.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
                        _item.setBrandLogo(_cursor.getString(_cursorIndexOfBrandLogo));
                        _item.setBrandPath(_cursor.getString(_cursorIndexOfBrandPath));
                        _item.setTagPath(_cursor.getString(_cursorIndexOfTagPath));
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
