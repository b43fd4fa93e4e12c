/*
 * Stores the list of cities in SQLite, one row per city path. insert upserts a whole list,
 * getCities reads all rows back as CityModel objects through readCity, update rewrites the row
 * with a matching path, and clear removes every row. These rows are separate from the single
 * selected city that UserCityTable keeps.
 */
package com.evneria.india.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evneria.india.model.CityModel;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CitiesTable extends BaseTable {
    public static final String TAG = CitiesTable.class.getSimpleName();
    public static final String TABLE_NAME = "cities_table";

    public static final String KEY = "key";
    public static final String CITY = "city";
    public static final String REGION_NAME = "region_name";
    public static final String CITY_PATH = "city_path";
    public static final String REGION_DISTRICT_NAME = "region_district_name";

    /**
     * city_path is the primary key, so each path maps to at most one row; key, city and the two
     * region names are unconstrained text.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
            + CITY_PATH + " TEXT  PRIMARY KEY , "
            + CITY + " TEXT, "
            + KEY + " TEXT, "
            + REGION_NAME + " TEXT, "
            + REGION_DISTRICT_NAME + " TEXT "
            + ");";

    public CitiesTable(SQLiteDatabase database) {
        super(database);
    }

    public void insert(List<CityModel> cityModels) {
        // Nothing is written unless Utils.isListEmpty reports the list as non-empty.
        if(!Utils.isListEmpty(cityModels)) {
            for(CityModel brand : cityModels) {
                cv = new ContentValues();
                cv.put(KEY, brand.getKey());
                cv.put(CITY, brand.getCity());
                cv.put(REGION_NAME, brand.getRegionName());
                cv.put(CITY_PATH, brand.getCityPath());
                cv.put(REGION_DISTRICT_NAME, brand.getRegionDistrictName());

                // With CONFLICT_REPLACE, a city whose path already exists overwrites that row, so
                // a refreshed list updates entries in place instead of duplicating them.
                database.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    public List<CityModel> getCities(){
        List<CityModel> cityModels = new ArrayList<>();
        // The query has no selection, grouping or ordering, so it returns every stored city in
        // SQLite's default order.
        Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, null, null);

        // If mapping a row fails, the error is logged and the cities read up to that point are
        // returned; the cursor is closed in finally either way.
        try {
            if (cursor.moveToFirst()) {
                do {
                    cityModels.add(readCity(cursor));
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Timber.e(e, "Error extracting Brand from cursor");
        } finally {
            cursor.close();
        }

        return cityModels;
    }

    /**
     * Reads the cursor's current row into a new CityModel, finding each column by name.
     */
    private static CityModel readCity(Cursor cursor) {
        CityModel cityModel = new CityModel();
        cityModel.setKey(cursor.getString(cursor.getColumnIndex(KEY)));
        cityModel.setCity(cursor.getString(cursor.getColumnIndex(CITY)));
        cityModel.setRegionName(cursor.getString(cursor.getColumnIndex(REGION_NAME)));
        cityModel.setCityPath(cursor.getString(cursor.getColumnIndex(CITY_PATH)));
        cityModel.setRegionDistrictName(cursor.getString(cursor.getColumnIndex(REGION_DISTRICT_NAME)));

        return cityModel;
    }

    public void update(CityModel cityModel) {
        cv = new ContentValues();

        updateCVIfNotNull(cv, KEY, cityModel.getKey());
        updateCVIfNotNull(cv, CITY, cityModel.getCity());
        updateCVIfNotNull(cv, REGION_NAME, cityModel.getRegionName());
        updateCVIfNotNull(cv, CITY_PATH, cityModel.getCityPath());
        updateCVIfNotNull(cv, REGION_DISTRICT_NAME, cityModel.getRegionDistrictName());

        // The row is located by city_path, the primary key, so a single call changes at most one
        // row, and a path that is not stored changes nothing.
        database.update(TABLE_NAME, cv, CITY_PATH + " = ?", new String[]{cityModel.getCityPath()});
    }

    @Override
    public void clear(){
        // Deletes all city rows; the table itself remains.
        database.delete(TABLE_NAME, null, null);
    }
}
