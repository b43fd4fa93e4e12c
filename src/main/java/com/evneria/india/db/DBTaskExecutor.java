/*
 * Library task executor that logs how long each database task took before handing control to the
 * parent's finish handling.
 */
package com.evneria.india.db;

import timber.log.Timber;

public class DBTaskExecutor extends com.voltazor.dblib.DBTaskExecutor {

    private static final String tag = DBTaskExecutor.class.getSimpleName();

    @Override
    public void finished(long ms) {
        Timber.d("DBTask time: " + ms + "ms");
        // The parent's finished() still runs after logging.
        super.finished(ms);

    }
}
