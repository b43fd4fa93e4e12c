/*
 * Table observer for Video: whenever Room reports a change to that table, it calls invalidate on
 * the owning VideoDao_Impl$2, so the query result is recomputed.
 */
package com.evneria.india.dao;

import android.arch.persistence.room.InvalidationTracker;
import android.support.annotation.NonNull;

import java.util.Set;

final class VideoDao_Impl$2$1 extends InvalidationTracker.Observer {
    final VideoDao_Impl$2 liveData;

    VideoDao_Impl$2$1(VideoDao_Impl$2 liveData, String table, String... additionalTables) {
        super(table, additionalTables);
        this.liveData = liveData;
    }

    @Override
    public final void onInvalidated(@NonNull Set<String> set) {
        this.liveData.invalidate();
    }
}
