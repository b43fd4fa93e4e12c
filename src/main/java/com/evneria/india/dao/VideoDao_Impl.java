/*
 * Room DAO implementation over one RoomDatabase. saveNewData writes videos through the insert
 * adapter inside a transaction. getAllVideos returns LiveData that re-queries the ten rows with
 * the highest date values whenever the Video table changes.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.evneria.india.model.Video;

import java.util.List;

public class VideoDao_Impl extends VideoDao {
    private final EntityInsertionAdapter __insertionAdapterOfVideo;
    final RoomDatabase __db;

    @Override
    public void saveNewData(List<Video> videos) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
        // whole batch.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfVideo.insert(videos);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Video>> getAllVideos() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Video order by date desc limit 10", 0);
        return new VideoDao_Impl$2(this, _statement).getLiveData();
    }

    public VideoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideo = new VideoDao_Impl$1(this, __db);
    }
}
