/*
 * Holds the user's chosen city as a row that UserTable reads and writes. getCityModel returns the
 * first row or null, insert adds a row, and update rewrites every row, so the table stays at one
 * row only because UserTable inserts only when getCityModel returns null. The city key is not
 * stored here.
 */
package com.evneria.india.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evneria.india.model.CityModel;

import timber.log.Timber;

public class UserCityTable extends BaseTable {
    public static final String TAG = UserCityTable.class.getSimpleName();
    public static final String TABLE_NAME = "city_table";

    public static final String ID = "_id";
    public static final String CITY = "city";
    public static final String REGION_NAME = "region_name";
    public static final String CITY_PATH = "city_path";
    public static final String REGION_DISTRICT_NAME = "region_district_name";

    /**
     * The autoincrement _id is the only key; city_path is not unique, so this table does nothing
     * to stop repeated inserts from adding rows.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
            + ID + " INTEGER  PRIMARY KEY  AUTOINCREMENT , "
            + CITY_PATH + " TEXT, "
            + CITY + " TEXT, "
            + REGION_NAME + " TEXT, "
            + REGION_DISTRICT_NAME + " TEXT "
            + ");";

    public UserCityTable(SQLiteDatabase database) {
        super(database);
    }

    public void insert(CityModel cityModel) {
        cv = new ContentValues();
        cv.put(CITY_PATH, cityModel.getCityPath());
        cv.put(CITY, cityModel.getCity());
        cv.put(REGION_DISTRICT_NAME, cityModel.getRegionDistrictName());
        cv.put(REGION_NAME, cityModel.getRegionName());

        // With no unique column besides the generated _id, CONFLICT_REPLACE never triggers and
        // each call appends a row.
        database.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns null when the table is empty, which UserTable uses to choose between insert and
     * update.
     */
    public CityModel getCityModel(){
        CityModel cityModel = null;
        Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, null, null);

        try {
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                cityModel = readCityModel(cursor);
            }
        } catch (Exception e) {
            Timber.e(e, "Error extracting cityModel from cursor");
        } finally {
            cursor.close();
        }

        return cityModel;
    }

    private static CityModel readCityModel(Cursor cursor) {
        // key is not a column in this table, so the returned CityModel never has a key set.
        CityModel cityModel = new CityModel();
        cityModel.setCityPath(cursor.getString(cursor.getColumnIndex(CITY_PATH)));
        cityModel.setCity(cursor.getString(cursor.getColumnIndex(CITY)));
        cityModel.setRegionDistrictName(cursor.getString(cursor.getColumnIndex(REGION_DISTRICT_NAME)));
        cityModel.setRegionName(cursor.getString(cursor.getColumnIndex(REGION_NAME)));

        return cityModel;
    }

    public void update(CityModel cityModel) {
        cv = new ContentValues();

        updateCVIfNotNull(cv, CITY_PATH, cityModel.getCityPath());
        updateCVIfNotNull(cv, CITY, cityModel.getCity());
        updateCVIfNotNull(cv, REGION_DISTRICT_NAME, cityModel.getRegionDistrictName());
        updateCVIfNotNull(cv, REGION_NAME, cityModel.getRegionName());

        // With a null where clause, every row in the table receives these values; with the usual
        // single row that means replacing the one stored city.
        database.update(TABLE_NAME, cv, null, null);
    }


    @Override
    public void clear(){
        // Deletes the stored city, after which getCityModel returns null until the next insert.
        database.delete(TABLE_NAME, null, null);
    }
}
