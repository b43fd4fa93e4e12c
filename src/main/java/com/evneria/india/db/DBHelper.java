/*
 * Lazily opens a writable SQLite database through DatabaseHelper and caches the handle, so later
 * callers reuse it.
 */
package com.evneria.india.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import timber.log.Timber;

import unnamed.DatabaseHelper;

public class DBHelper {

    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public DBHelper(Context context) {
        helper = new DatabaseHelper(context);
    }

    /**
     * Open database and get as writable
     */
    public synchronized SQLiteDatabase open() throws SQLException {
        // The handle is opened again if it was never opened or has since been closed.
        // Synchronizing open() means concurrent callers get one shared handle.
        if ((database == null) || (!database.isOpen())) {
            Timber.d("SQLiteDatabase");
            database = helper.getWritableDatabase();
        }

        return database;
    }
}
