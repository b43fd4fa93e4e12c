/*
 * Writes RecentModel entities into the RecentModel table for RecentModelsDao_Impl. createQuery
 * supplies an insert-or-replace statement with four placeholders, and bind fills them from one
 * entity in column order. The model is turned into text by ModelTypeConverter first, and null
 * strings become SQL NULL.
 */
package com.evneria.india.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.evneria.india.dao.typeconverters.ModelTypeConverter;
import com.evneria.india.model.RecentModel;

final class RecentModelInsertionAdapter extends EntityInsertionAdapter<RecentModel> {
    final RecentModelsDao_Impl dao;

    RecentModelInsertionAdapter(RecentModelsDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) makes a bound id of 0 be written as NULL rather than 0, while a nonzero id
        // such as 7 is written as 7.
        return "INSERT OR REPLACE INTO `RecentModel`(`id`,`complectPath`,`model`,`lastSeenTime`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, RecentModel value) {
        // Placeholder indexes start at 1 and must follow the column list in createQuery.
        stmt.bindLong(1, value.getId());
        if (value.getComplectPath() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getComplectPath());
        }
        String _tmp = ModelTypeConverter.stringFromModel(value.getModel());
        if (_tmp == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getLastSeenTime());
    }
}
