/*
 * Watches the Model table for the live query in PopularCarsDao_Impl$4. When Room reports any
 * change, it invalidates that query so its recent-models select runs again.
 */
package com.evneria.india.dao;

import android.arch.persistence.room.InvalidationTracker;
import android.support.annotation.NonNull;

import java.util.Set;

final class PopularCarsDao_Impl$4$1 extends InvalidationTracker.Observer {
    PopularCarsDao_Impl$4$1(PopularCarsDao_Impl$4 liveData, String table, String... moreTables) {
        super(table, moreTables);
        this.liveData = liveData;
    }

    @Override
    public final void onInvalidated(@NonNull Set<String> tables) {
        this.liveData.invalidate();
    }

    final PopularCarsDao_Impl$4 liveData;
}
