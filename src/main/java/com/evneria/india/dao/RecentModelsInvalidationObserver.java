/*
 * Links Room's invalidation tracker to RecentModelsLiveData: the tables named at construction are
 * watched, and each reported change marks the live data stale.
 */
package com.evneria.india.dao;

import android.arch.persistence.room.InvalidationTracker;
import android.support.annotation.NonNull;

import java.util.Set;

// Recomputes the live data whenever one of the observed tables changes.
final class RecentModelsInvalidationObserver extends InvalidationTracker.Observer {
    final RecentModelsLiveData liveData;

    RecentModelsInvalidationObserver(RecentModelsLiveData liveData, String firstTable, String... rest) {
        super(firstTable, rest);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> set) {
        // The set of changed table names is ignored; any change triggers a full reload.
        this.liveData.invalidate();
    }
}
