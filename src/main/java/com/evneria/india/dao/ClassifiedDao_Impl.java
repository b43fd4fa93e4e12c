/*
 * Implements the DAO over a Room database: saves go through the insertion adapter inside a
 * transaction, and each read builds a pooled query and wraps it in a self-refreshing live data
 * object.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.evneria.india.model.uc.ClassifiedItem;

import java.util.List;

public class ClassifiedDao_Impl extends ClassifiedDao {
  /**
   * Package-private so the live data classes can reach the database and its invalidation tracker.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  public ClassifiedDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new ClassifiedDao_Impl$1(this, database);
  }

  @Override
  public void saveNew(ClassifiedItem data) {
    // setTransactionSuccessful is reached only if insert returns, so endTransaction commits on
    // success and rolls back when insert throws.
    database.beginTransaction();
    try {
      insertionAdapter.insert(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ClassifiedItem>> loadAll() {
    final String _sql = "select * from ClassifiedItem order by lastSeenTime desc limit 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ClassifiedDao_Impl$2(this, _statement).getLiveData();
  }

  @Override
  public LiveData<ClassifiedItem> findClassifiedForDao(String guid) {
    final String _sql = "Select * from ClassifiedItem where guid Like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null guid binds NULL; LIKE NULL is never true, so no row matches and the value is null.
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    return new ClassifiedDao_Impl$3(this, _statement).getLiveData();
  }
}
