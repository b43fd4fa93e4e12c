/*
 * Records purchase leads (contact details plus the product, variant and buying period) in SQLite
 * and reads them back. insertLead appends one row per call, getLeads filters by four required
 * fields, getAllLeads returns everything, and both readers share readLeads to walk the cursor and
 * close it. Unlike the path-keyed tables, rows here have an autoincrement id and no natural key.
 */
package com.evneria.india.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evneria.india.model.LeadsInfo;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LeadsTable extends BaseTable {
    public static final String TAG = LeadsTable.class.getSimpleName();
    public static final String TABLE_NAME = "leads_table";

    public static final String ID = "_id";
    public static final String USER_NAME = "user_name";
    public static final String EMAIL = "user_email";
    public static final String PHONE = "phone";
    /**
     * The product name is stored in the column literally named "city", so any SQL written against
     * this table must use that column name for products.
     */
    public static final String PRODUCT_NAME = "city";
    public static final String VARIENT_KEY = "varient_key";
    public static final String BUYING_PERIOD = "buying_period";
    public static final String DATE = "date_time";

    /**
     * The only key is the autoincrement _id, and no other column is UNIQUE, so duplicate leads
     * with identical contents can coexist.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
            + ID + " INTEGER  PRIMARY KEY  AUTOINCREMENT , "
            + USER_NAME + " TEXT, "
            + EMAIL + " TEXT, "
            + PHONE + " TEXT, "
            + PRODUCT_NAME + " TEXT, "
            + VARIENT_KEY + " TEXT, "
            + BUYING_PERIOD + " TEXT, "
            + DATE + " DATETIME "
            + ");";


    public LeadsTable(SQLiteDatabase database) {
        super(database);
    }

    public void insertLead(LeadsInfo leadsInfo) {
        cv = new ContentValues();

        cv.put(USER_NAME, leadsInfo.getName());
        cv.put(EMAIL, leadsInfo.getEmail());
        cv.put(PHONE, leadsInfo.getPhone());

        cv.put(PRODUCT_NAME, leadsInfo.getProductName());
        cv.put(VARIENT_KEY, leadsInfo.getVarientKey());
        cv.put(BUYING_PERIOD, leadsInfo.getPeriodTag());
        // The date goes in as the string from getStringDate, and readLead reads it back as a
        // string; the DATETIME column type does not convert it.
        cv.put(DATE, leadsInfo.getStringDate());

        // No _id is supplied and nothing else is unique, so CONFLICT_REPLACE never finds a
        // conflict and every call adds a new row.
        database.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<LeadsInfo> getLeads(LeadsInfo leadsInfo){
        // All four filter fields must be non-null because each is bound as a selection argument; a
        // null value throws IllegalArgumentException before any query runs.
        if(leadsInfo.getProductName() == null || leadsInfo.getEmail() == null
                || leadsInfo.getPhone() == null || leadsInfo.getPeriodTag() == null){
            throw new IllegalArgumentException("Required fields are null when querying "
                    + "database for Leads");
        }else {
            List<LeadsInfo> leads = new ArrayList<>();
            String[] args = new String[]{leadsInfo.getProductName(), leadsInfo.getEmail(),
                    leadsInfo.getPhone(), leadsInfo.getPeriodTag()};
            // Rows must equal all four values exactly; variant key and date are not filtered, so
            // two leads for the same product, email, phone and period but different variants both
            // come back.
            Cursor cursor = database.query(TABLE_NAME, null, PRODUCT_NAME + "=? AND "
                            + EMAIL + "=? AND "
                            + PHONE + "=? AND "
                            + BUYING_PERIOD + "=?",
                    args, null, null, null);
            return readLeads(cursor);
        }
    }

    public List<LeadsInfo> getAllLeads(){
        Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, null, null);
        // Reads every lead with no filter or ordering.
        return readLeads(cursor);
    }

    /**
     * Shared by both readers: it maps each row through readLead, logs any error and returns the
     * leads gathered so far, and always closes the cursor it is given.
     */
    private static List<LeadsInfo> readLeads(Cursor cursor) {
        List<LeadsInfo> bids = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    bids.add(readLead(cursor));
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Timber.e(e, "Error extracting user from cursor");
        } finally {
            cursor.close();
        }

        return bids;
    }

    /**
     * The _id column is not copied into the LeadsInfo; every other column is read by name.
     */
    private static LeadsInfo readLead(Cursor cursor) {
        LeadsInfo leadsInfo = new LeadsInfo();
        leadsInfo.setName(cursor.getString(cursor.getColumnIndex(USER_NAME)));
        leadsInfo.setPhone(cursor.getString(cursor.getColumnIndex(PHONE)));
        leadsInfo.setEmail(cursor.getString(cursor.getColumnIndex(EMAIL)));
        leadsInfo.setProductName(cursor.getString(cursor.getColumnIndex(PRODUCT_NAME)));
        leadsInfo.setVarientKey(cursor.getString(cursor.getColumnIndex(VARIENT_KEY)));
        leadsInfo.setPeriodTag(cursor.getString(cursor.getColumnIndex(BUYING_PERIOD)));
        leadsInfo.setDate(cursor.getString(cursor.getColumnIndex(DATE)));

        return leadsInfo;
    }

    @Override
    public void clear(){
        // Removes all leads; the autoincrement counter is not reset by a DELETE.
        database.delete(TABLE_NAME, null, null);
    }
}
