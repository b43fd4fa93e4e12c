/*
 * Supplies the shared statement that sets lastSeenTime on every Model row whose key matches;
 * PopularCarsDao_Impl.updateModel acquires it and binds time then key.
 */
package com.evneria.india.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

final class PopularCarsDao_Impl$2 extends SharedSQLiteStatement {
    PopularCarsDao_Impl$2(PopularCarsDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "update Model set lastSeenTime =? where key=?";
    }

    final PopularCarsDao_Impl dao;
}
