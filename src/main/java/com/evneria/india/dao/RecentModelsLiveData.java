/*
 * Runs the recent-models query on the DAO's database and builds one RecentModel per cursor row,
 * publishing the list through ComputableLiveData. The first compute registers a table observer, so
 * later writes to RecentModel call invalidate and run compute again. The pooled query is released
 * in finalize.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.evneria.india.dao.typeconverters.ModelTypeConverter;
import com.evneria.india.model.RecentModel;

import java.util.ArrayList;
import java.util.List;

final class RecentModelsLiveData extends ComputableLiveData<List<RecentModel>> {
    /**
     * Stays null until the first compute; the tracker holds it only weakly, so this field keeps it
     * reachable while the live data lives.
     */
    private InvalidationTracker.Observer observer;
    final RecentModelsDao_Impl dao;
    final RoomSQLiteQuery query;

    RecentModelsLiveData(RecentModelsDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    protected List<RecentModel> compute() {
        // Register the table observer lazily on the first computation.
        if (this.observer == null) {
            this.observer = new RecentModelsInvalidationObserver(this, "RecentModel");
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        Cursor _cursor = this.dao.database.query(this.query);
        try {
            // Indexes are resolved by name once per compute; a missing column makes
            // getColumnIndexOrThrow throw before any row is read.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfComplectPath = _cursor.getColumnIndexOrThrow("complectPath");
            int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
            int _cursorIndexOfLastSeenTime = _cursor.getColumnIndexOrThrow("lastSeenTime");
            // An empty result gives an empty list, never null.
            List<RecentModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                RecentModel _item = new RecentModel();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setComplectPath(_cursor.getString(_cursorIndexOfComplectPath));
                // Converts the stored text back into the model object, reversing the conversion
                // done on insert.
                _item.setModel(ModelTypeConverter.stringFromList(_cursor.getString(_cursorIndexOfModel)));
                _item.setLastSeenTime(_cursor.getLong(_cursorIndexOfLastSeenTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or converter throws.
            _cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Hands the query back to Room's pool once this object is collected.
        this.query.release();
    }
}
