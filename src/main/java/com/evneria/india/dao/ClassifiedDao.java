/*
 * Room access to stored classified items: the five most recently seen, one item looked up by guid,
 * and a save that replaces an existing row.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.evneria.india.model.uc.ClassifiedItem;

import java.util.List;

@Dao
public abstract class ClassifiedDao {
    @Query("select * from ClassifiedItem order by lastSeenTime desc limit 5")
    public abstract LiveData<List<ClassifiedItem>> loadAll();

    /**
     * Matches with LIKE, not equals: % or _ in classifiedId act as wildcards, and SQLite matches
     * ASCII letters case-insensitively.
     */
    @Query("Select * from ClassifiedItem where guid Like :classifiedId")
    public abstract LiveData<ClassifiedItem> findClassifiedForDao(String classifiedId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveNew(ClassifiedItem newItem);


}
