/*
 * Declares the Room DAO for Video: a bulk insert with onConflict 1, which is REPLACE, and LiveData
 * of at most ten videos, newest date first.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.evneria.india.model.Video;

import java.util.List;

@Dao
public abstract class VideoDao {
    @Insert(onConflict = 1)
    public abstract void saveNewData(List<Video> list);

    @Query("select * from Video order by date desc limit 10")
    public abstract LiveData<List<Video>> getAllVideos();
}
