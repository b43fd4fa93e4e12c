/*
 * Binds a News object to the parameters of an insert-or-replace statement on the News table, and
 * NewsDao_Impl uses it to save news lists. createQuery supplies the SQL with fifteen placeholders.
 * bind fills them by position in the same order as the column list, so the column list and the
 * bind indexes must change together.
 */
package com.evneria.india.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.evneria.india.dao.typeconverters.PhotosTypeConverter;
import com.evneria.india.model.News;

final class NewsDao_Impl$1 extends EntityInsertionAdapter<News> {
  final NewsDao_Impl dao;

  NewsDao_Impl$1(NewsDao_Impl dao, RoomDatabase db) {
    super(db);
    this.dao = dao;
  }

  public final String createQuery() {
    // nullif(?, 0) stores a bound id of 0 as NULL. OR REPLACE makes a row that hits an existing
    // unique key replace that row instead of failing the insert.
    return "INSERT OR REPLACE INTO `News`(`id`,`title`,`created`,`updated`,`description`,`text`,`image`,`thumb`,`channel`,`type`,`author`,`categories`,`tags`,`gallery`,`key`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  public final void bind(SupportSQLiteStatement stmt, News value) {
    // The base adapter calls this once per entity before it executes the statement.
    bindNews(stmt, value);
  }

  // List columns are stored as strings through PhotosTypeConverter
  private static void bindNews(SupportSQLiteStatement stmt, News value) {
    // The id is a primitive, so it is bound directly and is never null; the query's nullif handles
    // the 0 case.
    stmt.bindLong(1, value.getId());
    // Each nullable string is bound as SQL NULL instead of being handed to bindString, so a
    // missing field is stored as NULL.
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    if (value.getCreated() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCreated());
    }
    if (value.getUpdated() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getUpdated());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getDescription());
    }
    if (value.getText() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getText());
    }
    if (value.getImage() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getImage());
    }
    if (value.getThumb() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getThumb());
    }
    if (value.getChannel() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getChannel());
    }
    if (value.getType() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getType());
    }
    if (value.getAuthor() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getAuthor());
    }
    final String _tmp;
    // The converter flattens the list into one string. If it returns null, the column gets NULL
    // rather than an empty string.
    _tmp = PhotosTypeConverter.stringFromList(value.getCategories());
    if (_tmp == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, _tmp);
    }
    final String _tmp_1;
    _tmp_1 = PhotosTypeConverter.stringFromList(value.getTags());
    if (_tmp_1 == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, _tmp_1);
    }
    final String _tmp_2;
    _tmp_2 = PhotosTypeConverter.stringFromList(value.getGallery());
    if (_tmp_2 == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, _tmp_2);
    }
    // The key goes last, at position 15, matching its place in the column list.
    if (value.getKey() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getKey());
    }
  }
}
