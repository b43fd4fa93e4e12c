/*
 * Table observer that calls invalidate on its owning NewsDao_Impl$2 whenever Room reports a change
 * to any table it was created with. The live data then reruns its query.
 */
package com.evneria.india.dao;

import android.arch.persistence.room.InvalidationTracker.Observer;
import android.support.annotation.NonNull;

import java.util.Set;

final class NewsDao_Impl$2$1 extends Observer {
  final NewsDao_Impl$2 liveData;

  NewsDao_Impl$2$1(NewsDao_Impl$2 liveData, String tableName, String... additionalTableNames) {
    super(tableName, additionalTableNames);
    this.liveData = liveData;
  }

  public final void onInvalidated(@NonNull Set<String> tables) {
    this.liveData.invalidate();
  }
}
