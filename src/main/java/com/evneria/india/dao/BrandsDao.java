/*
 * Room-implemented access to the Brand table: two observable reads, one capped at eight rows, and
 * a bulk write that replaces conflicting rows.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.evneria.india.model.Brand;

import java.util.List;

@Dao
public abstract class BrandsDao {
    @Query("select * from Brand limit 8")
    public abstract LiveData<List<Brand>> getSelectedBrands();

    @Query("select * from Brand")
    public abstract LiveData<List<Brand>> getAllBrands();

    /**
     * Conflicting rows are overwritten rather than aborting the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveAllBrands(List<Brand> brandList);

}
