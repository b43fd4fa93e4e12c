/*
 * Keeps a local SQLite copy of brand records, one row per brand path. insert writes each Brand
 * with replace-on-conflict, getBrands reads every row back through readBrand, update rewrites the
 * row whose path matches, and clear empties the table. Each write method rebuilds the
 * ContentValues held in the inherited cv field before touching the database.
 */
package com.evneria.india.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evneria.india.model.Brand;
import com.evneria.india.util.Utils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BrandsTable extends BaseTable {
    public static final String TAG = BrandsTable.class.getSimpleName();
    public static final String TABLE_NAME = "brands_table";

    public static final String KEY = "key";
    public static final String BRAND_NAME = "brand_name";
    public static final String BRAND_LOGO = "brand_logo";
    public static final String BRAND_PATH = "brand_path";
    public static final String TAG_PATH = "tag_path";

    /**
     * brand_path is the primary key, so a path can appear on at most one row; the other columns
     * are plain text with no constraints.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
            + BRAND_PATH + " TEXT  PRIMARY KEY , "
            + KEY + " TEXT, "
            + BRAND_NAME + " TEXT, "
            + BRAND_LOGO + " TEXT, "
            + TAG_PATH + " TEXT "
            + ");";

    public BrandsTable(SQLiteDatabase database) {
        super(database);
    }

    public void insert(List<Brand> brands) {
        // The loop runs only when Utils.isListEmpty reports the list as non-empty; otherwise
        // nothing is written.
        if(!Utils.isListEmpty(brands)) {
            for(Brand brand : brands) {
                cv = new ContentValues();
                cv.put(KEY, brand.getKey());
                cv.put(BRAND_NAME, brand.getBrandName());
                cv.put(BRAND_LOGO, brand.getBrandLogo());
                cv.put(BRAND_PATH, brand.getBrandPath());
                cv.put(TAG_PATH, brand.getTagPath());

                // CONFLICT_REPLACE turns this into an upsert: a brand whose path is already stored
                // replaces the old row, so inserting the same 10 brands twice leaves 10 rows, not
                // 20.
                database.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    public List<Brand> getBrands(){
        List<Brand> brands = new ArrayList<>();
        // Every selection argument is null, so this reads all columns of all rows with no ORDER
        // BY; list order is whatever SQLite returns.
        Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, null, null);

        // A read error is logged rather than thrown, so the caller gets the brands collected
        // before the failure; finally closes the cursor on both paths.
        try {
            if (cursor.moveToFirst()) {
                do {
                    brands.add(readBrand(cursor));
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Timber.e(e, "Error extracting Brand from cursor");
        } finally {
            cursor.close();
        }

        return brands;
    }

    /**
     * Columns are looked up by name, so the column order in CREATE_TABLE does not affect the
     * mapping.
     */
    private static Brand readBrand(Cursor cursor) {
        Brand brand = new Brand();
        brand.setKey(cursor.getString(cursor.getColumnIndex(KEY)));
        brand.setBrandName(cursor.getString(cursor.getColumnIndex(BRAND_NAME)));
        brand.setBrandLogo(cursor.getString(cursor.getColumnIndex(BRAND_LOGO)));
        brand.setBrandPath(cursor.getString(cursor.getColumnIndex(BRAND_PATH)));
        brand.setTagPath(cursor.getString(cursor.getColumnIndex(TAG_PATH)));

        return brand;
    }

    public void update(Brand brand) {
        cv = new ContentValues();

        updateCVIfNotNull(cv, KEY, brand.getKey());
        updateCVIfNotNull(cv, BRAND_NAME, brand.getBrandName());
        updateCVIfNotNull(cv, BRAND_LOGO, brand.getBrandLogo());
        updateCVIfNotNull(cv, BRAND_PATH, brand.getBrandPath());
        updateCVIfNotNull(cv, TAG_PATH, brand.getTagPath());

        // Matching on brand_path, the primary key, changes at most one row; when no row has that
        // path the call writes nothing and adds no row.
        database.update(TABLE_NAME, cv, BRAND_PATH + " = ?", new String[]{brand.getBrandPath()});
    }

    @Override
    public void clear(){
        // A null where clause deletes every row but leaves the table in place.
        database.delete(TABLE_NAME, null, null);
    }
}
