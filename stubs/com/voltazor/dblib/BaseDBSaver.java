// Stand-in for voltazor dblib (not served on Maven Central): a write of one item (or list) to the database.
package com.voltazor.dblib;

import java.sql.SQLException;

public abstract class BaseDBSaver<T> {

    private final T item;

    public BaseDBSaver(T item) {
        this.item = item;
    }

    /**
     * Runs on the executor's worker thread; true when the item was written.
     */
    protected abstract boolean save(T item) throws SQLException;

    T getItem() {
        return item;
    }
}
