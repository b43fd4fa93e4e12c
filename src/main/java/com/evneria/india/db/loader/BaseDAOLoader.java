/*
 * Generic base for database loaders: it passes the result callback to the library loader and keeps
 * a table object for subclasses to use.
 */
package com.evneria.india.db.loader;

import com.evneria.india.db.table.BaseTable;
import com.voltazor.dblib.BaseDBLoader;
import com.voltazor.dblib.BaseDBLoader.DBLoaderCallback;

public abstract class BaseDAOLoader<T, Table extends BaseTable> extends BaseDBLoader<T> {

    /**
     * Set once in the constructor and read by subclasses.
     */
    protected Table table;

    public BaseDAOLoader(DBLoaderCallback<T> callback, Table table) {
        super(callback);
        this.table = table;
    }

}
