/*
 * Saves the fragment's classifiedItem through the classified DAO, reading the field when run
 * executes rather than when the runnable is built.
 */
package com.evneria.india.fragment.uc.detail;

import com.evneria.india.db.EvneRiaDB;

final class SaveClassifiedItemRunnable implements Runnable {

    final UCDetailFragment fragment;

    SaveClassifiedItemRunnable(UCDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        EvneRiaDB.getEvneRiaDB().getClassifiedDao().saveNew(fragment.classifiedItem);
    }
}
