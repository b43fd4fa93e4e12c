/*
 * Table observer for the single-item live data: on any reported change to a watched table it
 * ignores the table names and marks its owner invalid.
 */
package com.evneria.india.dao;

import android.arch.persistence.room.InvalidationTracker.Observer;
import android.support.annotation.NonNull;

import java.util.Set;

final class ClassifiedDao_Impl$3$1 extends Observer {
   final ClassifiedDao_Impl$3 owner;

   ClassifiedDao_Impl$3$1(ClassifiedDao_Impl$3 owner, String firstTable, String... rest) {
      super(firstTable, rest);
      this.owner = owner;
   }

   @Override
   public final void onInvalidated(@NonNull Set<String> tables) {
      this.owner.invalidate();
   }
}
