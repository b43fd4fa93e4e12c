/*
 * Reads and writes Model rows through Room for PopularCarsDao. Both save methods route through one
 * INSERT OR REPLACE adapter, each inside its own transaction. updateModel uses a shared UPDATE
 * statement to refresh lastSeenTime by key. The two LiveData getters hand their query to a
 * ComputableLiveData subclass, which owns it and re-runs it whenever Model changes. getPopularCars
 * instead runs its query once on the calling thread and releases it straight away.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.evneria.india.dao.typeconverters.InteriorTypeConverter;
import com.evneria.india.dao.typeconverters.PhotosTypeConverter;
import com.evneria.india.model.Model;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PopularCarsDao_Impl extends PopularCarsDao {
  /**
   * Package-private so the LiveData classes can run their queries and reach the invalidation
   * tracker.
   */
  final RoomDatabase database;

  public PopularCarsDao_Impl(RoomDatabase __db) {
    this.database = __db;
    // The insert adapter and update statement are each built once and shared by every call on this
    // DAO.
    this.insertAdapter = new PopularCarsDao_Impl$1(this, __db);
    this.updateStatement = new PopularCarsDao_Impl$2(this, __db);
  }

  private final EntityInsertionAdapter insertAdapter;

  private final SharedSQLiteStatement updateStatement;

  @Override
  public void saveNewData(List<Model> model) {
    // begin, mark successful, then end in finally: if insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row written so far.
    this.database.beginTransaction();
    try {
      // Each list element is bound and executed in turn, all inside this one transaction, so a
      // save of 3 models keeps all 3 or none.
      insertAdapter.insert(model);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void saveModel(Model model) {
    this.database.beginTransaction();
    try {
      // The single-model save uses the same adapter, so a model with an existing id replaces that
      // row.
      insertAdapter.insert(model);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateModel(long lastSeenTime, String key) {
    // The shared statement is acquired before the transaction and must be released in finally so
    // later calls can reuse it.
    final SupportSQLiteStatement _stmt = updateStatement.acquire();
    this.database.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, lastSeenTime);
      _argIndex = 2;
      // A null key is bound as NULL. Because key=NULL is never true in SQL, the update then
      // changes no rows.
      if (key == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, key);
      }
      // Running this update changes Model, so the tracker invalidates the live queries, for
      // example the LRU list reorders by the new time.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released only after endTransaction, so the statement is not handed back while this call
      // still uses it.
      updateStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Model>> getAllPopularCars() {
    // There is no ORDER BY, so which five rows come back, and in what order, is left to SQLite.
    final String _sql = "select * from Model limit 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is not released here. PopularCarsDao_Impl$3 keeps it for every recompute and
    // releases it in finalize.
    return new PopularCarsDao_Impl$3(this, _statement).getLiveData();
  }

  @Override
  public List<Model> getPopularCars() {
    // Runs synchronously on the caller's thread and returns at most 20 rows, again with no defined
    // order.
    final String _sql = "select * from Model limit 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfComplectPath = _cursor.getColumnIndexOrThrow("complectPath");
      final int _cursorIndexOfComplectName = _cursor.getColumnIndexOrThrow("complectName");
      final int _cursorIndexOfComplectAdd = _cursor.getColumnIndexOrThrow("complectAdd");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfComplectImg = _cursor.getColumnIndexOrThrow("complectImg");
      final int _cursorIndexOfCarState = _cursor.getColumnIndexOrThrow("carState");
      final int _cursorIndexOfLaunchDate = _cursor.getColumnIndexOrThrow("launchDate");
      final int _cursorIndexOfBrandName = _cursor.getColumnIndexOrThrow("brandName");
      final int _cursorIndexOfBrandPath = _cursor.getColumnIndexOrThrow("brandPath");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfPriceMin = _cursor.getColumnIndexOrThrow("priceMin");
      final int _cursorIndexOfPriceMax = _cursor.getColumnIndexOrThrow("priceMax");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfLastSeenTime = _cursor.getColumnIndexOrThrow("lastSeenTime");
      final int _cursorIndexOfRatingCount = _cursor.getColumnIndexOrThrow("ratingCount");
      final int _cursorIndexOfMates = _cursor.getColumnIndexOrThrow("mates");
      final int _cursorIndexOfInterior = _cursor.getColumnIndexOrThrow("interior");
      final int _cursorIndexOfVariants = _cursor.getColumnIndexOrThrow("variants");
      // Sized from the row count; an empty table returns an empty list.
      final List<Model> _result = new ArrayList<Model>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Model _item;
        _item = new Model();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpComplectPath;
        _tmpComplectPath = _cursor.getString(_cursorIndexOfComplectPath);
        _item.setComplectPath(_tmpComplectPath);
        final String _tmpComplectName;
        _tmpComplectName = _cursor.getString(_cursorIndexOfComplectName);
        _item.setComplectName(_tmpComplectName);
        final String _tmpComplectAdd;
        _tmpComplectAdd = _cursor.getString(_cursorIndexOfComplectAdd);
        _item.setComplectAdd(_tmpComplectAdd);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpComplectImg;
        _tmpComplectImg = _cursor.getString(_cursorIndexOfComplectImg);
        _item.setComplectImg(_tmpComplectImg);
        final String _tmpCarState;
        _tmpCarState = _cursor.getString(_cursorIndexOfCarState);
        _item.setCarState(_tmpCarState);
        final String _tmpLaunchDate;
        _tmpLaunchDate = _cursor.getString(_cursorIndexOfLaunchDate);
        _item.setLaunchDate(_tmpLaunchDate);
        final String _tmpBrandName;
        _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.setBrandName(_tmpBrandName);
        final String _tmpBrandPath;
        _tmpBrandPath = _cursor.getString(_cursorIndexOfBrandPath);
        _item.setBrandPath(_tmpBrandPath);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final double _tmpPriceMin;
        _tmpPriceMin = _cursor.getDouble(_cursorIndexOfPriceMin);
        _item.setPriceMin(_tmpPriceMin);
        final double _tmpPriceMax;
        _tmpPriceMax = _cursor.getDouble(_cursorIndexOfPriceMax);
        _item.setPriceMax(_tmpPriceMax);
        final float _tmpRating;
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final long _tmpLastSeenTime;
        _tmpLastSeenTime = _cursor.getLong(_cursorIndexOfLastSeenTime);
        _item.setLastSeenTime(_tmpLastSeenTime);
        final int _tmpRatingCount;
        _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
        _item.setRatingCount(_tmpRatingCount);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMates);
        _item.setMates(PhotosTypeConverter.stringFromList(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfInterior);
        _item.setInterior(InteriorTypeConverter.stringFromList(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfVariants);
        // The list fields are rebuilt from text by the same converters the insert adapter uses to
        // flatten them.
        _item.setVariants(PhotosTypeConverter.stringFromList(_tmp_2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs only once, so it goes back to Room's pool as soon as the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Model>> getLRUModels() {
    // Newest lastSeenTime comes first, so after updateModel stamps a model with a later time, that
    // model moves to the top of these five.
    final String _sql = "select * from Model order by lastSeenTime desc limit 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new PopularCarsDao_Impl$4(this, _statement).getLiveData();
  }
}
