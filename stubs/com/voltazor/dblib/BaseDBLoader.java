// Stand-in for voltazor dblib (not served on Maven Central): a read from the database whose result goes to a
// callback on the main thread.
package com.voltazor.dblib;

import java.sql.SQLException;

public abstract class BaseDBLoader<T> {

    /**
     * Told on the main thread what load() returned, or why it failed.
     */
    public interface DBLoaderCallback<T> {
        void onSuccess(T response);

        void onFailure(DBError error);
    }

    private final DBLoaderCallback<T> callback;

    public BaseDBLoader(DBLoaderCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Runs on the executor's worker thread.
     */
    protected abstract T load() throws SQLException;

    DBLoaderCallback<T> getCallback() {
        return callback;
    }
}
