/*
 * Implementation of NewsDao on a RoomDatabase. Saves go through one insertion adapter inside a
 * transaction. Reads return live data that query at most ten rows, newest first, and refresh when
 * the News table changes.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.evneria.india.model.News;

import java.util.List;

@SuppressWarnings("unchecked")
public class NewsDao_Impl extends NewsDao {
  final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for every save.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNews;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new NewsDao_Impl$1(this, __db);
  }

  @Override
  public void saveNewData(List<News> newsList) {
    // The transaction makes the whole list all-or-nothing. setTransactionSuccessful runs only if
    // every insert succeeds, so an exception reaches endTransaction without it and the batch is
    // rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(newsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<News>> getAllNews() {
    // created is stored as text, so the ordering compares the strings character by character.
    final String _sql = "select * from News order by created desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new NewsDao_Impl$2(this, _statement).getLiveData();
  }

  @Override
  public LiveData<List<News>> getNewsByType(String type) {
    final String _sql = "select * from News where type = ? order by created desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null type binds NULL. In SQL, type = NULL never matches, so this returns an empty list.
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    return new NewsDao_Impl$2(this, _statement).getLiveData();
  }
}
