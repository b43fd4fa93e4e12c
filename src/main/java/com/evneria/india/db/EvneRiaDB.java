/*
 * Room database over eight entity classes, with one abstract DAO getter per data area; Room
 * generates the subclass that implements them. The single instance is built eagerly in a static
 * initializer when the class first loads, so App.getContext() must already return a usable context
 * by then. The database file is named "auto-portal", and callers reach it through getEvneRiaDB().
 */
package com.evneria.india.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.evneria.india.App;
import com.evneria.india.dao.BrandsDao;
import com.evneria.india.dao.CityDao;
import com.evneria.india.dao.ClassifiedDao;
import com.evneria.india.dao.NewsDao;
import com.evneria.india.dao.PopularCarsDao;
import com.evneria.india.dao.RecentModelsDao;
import com.evneria.india.dao.UpcomingCarsDao;
import com.evneria.india.dao.VideoDao;
import com.evneria.india.model.Brand;
import com.evneria.india.model.City;
import com.evneria.india.model.Model;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.News;
import com.evneria.india.model.RecentModel;
import com.evneria.india.model.Video;
import com.evneria.india.model.uc.ClassifiedItem;

/**
 * When the version number changes without a matching migration, fallbackToDestructiveMigration
 * makes Room drop and recreate the tables. All cached rows are lost rather than the app failing on
 * open.
 */
@Database(
        entities = {
                City.class,
                ModelExtended.class,
                Model.class,
                News.class,
                Video.class,
                Brand.class,
                RecentModel.class,
                ClassifiedItem.class
        }, version = 6)
public abstract class EvneRiaDB  extends RoomDatabase {
    // Room's generated implementation supplies each DAO. The DAO's queries must refer to the
    // entities listed above.
    public abstract PopularCarsDao getPopularCarsDao();
    public abstract UpcomingCarsDao getUpcomingCarsDao();
    public abstract CityDao getCityDao();
    public abstract NewsDao getNewsDao();
    public abstract VideoDao getVideosDao();
    public abstract BrandsDao getBrandsDao();
    public abstract RecentModelsDao getRecentModelsDao();
    public abstract ClassifiedDao getClassifiedDao();

    private static EvneRiaDB instance = null;
    static {
        // Building in a static block ties creation to class loading, so the first call of
        // getEvneRiaDB() triggers the build.
        instance = (Room.databaseBuilder(App.getContext(), EvneRiaDB.class, "auto-portal")
                .fallbackToDestructiveMigration())
                .build();
    }
    public static EvneRiaDB getEvneRiaDB() {
        return instance;
    }
}
