/*
 * Builds and fills the Room insert statement for Video rows. createQuery supplies the SQL, and
 * bind copies one Video's fields into its twelve placeholders each time a row is inserted. String
 * fields are bound as text, or as SQL NULL when absent. The four list fields are first turned into
 * JSON text by PhotosTypeConverter.
 */
package com.evneria.india.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.evneria.india.dao.typeconverters.PhotosTypeConverter;
import com.evneria.india.model.Video;

final class VideoDao_Impl$1 extends EntityInsertionAdapter<Video> {
    final VideoDao_Impl daoImpl;

    VideoDao_Impl$1(VideoDao_Impl daoImpl, RoomDatabase db) {
        super(db);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing key replace the stored row
        // instead of failing. nullif(?, 0) turns an id of 0 into NULL, so a Video whose getId() is
        // 0 is not stored with an explicit id of 0.
        return "INSERT OR REPLACE INTO `Video`(`id`,`key`,`youtubeVideoId`,`image`,`name`,`path`,`length`,`date`,`relatedVideos`,`tags`,`categories`,`models`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Video value) {
        bindVideo(stmt, value);
    }

    private static void bindVideo(SupportSQLiteStatement stmt, Video value) {
        // Placeholder numbers follow the column order in createQuery: 1 is id, 2 is key, and so on
        // up to 12 for models. Reordering either side shifts values into the wrong columns.
        stmt.bindLong(1, (long) value.getId());
        if (value.getKey() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getKey());
        }
        if (value.getYoutubeVideoId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getYoutubeVideoId());
        }
        if (value.getImage() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getImage());
        }
        if (value.getName() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getName());
        }
        if (value.getPath() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getPath());
        }
        if (value.getLength() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getLength());
        }
        if (value.getDate() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getDate());
        }
        // List fields are stored as JSON text. For example, a list holding "a" and "b" is bound as
        // ["a","b"]. The _tmp variable is reused for each of the four lists.
        String _tmp = PhotosTypeConverter.stringFromList(value.getRelatedVideos());
        if (_tmp == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, _tmp);
        }
        _tmp = PhotosTypeConverter.stringFromList(value.getTags());
        if (_tmp == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, _tmp);
        }
        _tmp = PhotosTypeConverter.stringFromList(value.getCategories());
        if (_tmp == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, _tmp);
        }
        _tmp = PhotosTypeConverter.stringFromList(value.getModels());
        if (_tmp == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, _tmp);
        }
    }
}
