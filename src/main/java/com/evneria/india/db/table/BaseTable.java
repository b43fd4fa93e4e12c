package com.evneria.india.db.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * A table of the local database. Subclasses build each row in cv and run their statements on the
 * shared connection.
 */
public abstract class BaseTable {

    protected final SQLiteDatabase database;
    protected ContentValues cv;

    public BaseTable(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Puts the value only when it is non-null, so an update leaves columns with no new value as
     * they are.
     */
    protected void updateCVIfNotNull(ContentValues cv, String key, String value) {
        if (value != null) {
            cv.put(key, value);
        }
    }

    /**
     * Deletes every row of the table.
     */
    public abstract void clear();
}
