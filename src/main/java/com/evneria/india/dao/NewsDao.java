/*
 * Room access to News rows: a replacing bulk save, the ten newest items overall and the ten newest
 * of one type, with each read observable through LiveData.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.evneria.india.model.News;

import java.util.List;

@Dao
public abstract class NewsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveNewData(List<News> newsList);

    /**
     * Ordered by created descending, so with fifteen stored items the five oldest are left out.
     */
    @Query("select * from News order by created desc limit 10")
    public abstract LiveData<List<News>> getAllNews();

    /**
     * The ten rows of one type with the latest created value, newest first.
     */
    @Query("select * from News where type = :type order by created desc limit 10")
    public abstract LiveData<List<News>> getNewsByType(String type);
}
