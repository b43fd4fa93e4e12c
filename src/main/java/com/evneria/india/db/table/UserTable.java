/*
 * Stores the app user's name, email and phone in SQLite and their city in a companion
 * UserCityTable built on the same database. insert and update write the user row and then insert
 * or update the city row; getUser reads the first user row and attaches the city from the
 * companion table. Both tables are treated as holding a single entry.
 */
package com.evneria.india.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evneria.india.model.User;

import timber.log.Timber;

public class UserTable extends BaseTable {
    public static final String TAG = UserTable.class.getSimpleName();
    public static final String TABLE_NAME = "user_table";

    public static final String ID = "_id";
    public static final String USER_NAME = "user_name";
    public static final String EMAIL = "user_email";

    public static final String PHONE = "phone";
    public static final String CITY = "city";

    /**
     * The schema has no city column; the user's city is kept only in UserCityTable.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
            + ID + " INTEGER  PRIMARY KEY  AUTOINCREMENT , "
            + USER_NAME + " TEXT, "
            + EMAIL + " TEXT, "
            + PHONE + " TEXT "
            + ");";

    private final UserCityTable cityTable;

    public UserTable(SQLiteDatabase database) {
        super(database);
        cityTable = new UserCityTable(database);
    }

    public void insert(User user) {
        cv = new ContentValues();

        cv.put(USER_NAME, user.getName());
        cv.put(PHONE, user.getPhone());
        cv.put(EMAIL, user.getEmail());

        // The only unique column is the generated _id, so each insert adds another user row;
        // getUser will still return only the first one.
        database.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);

        if(user.getCity() != null){
            // An empty city table gets an insert and an existing one is overwritten, which keeps
            // the city table at one row.
            if(cityTable.getCityModel() == null){
                cityTable.insert(user.getCity());
            }else {
                cityTable.update(user.getCity());
            }
        }
    }

    /**
     * Returns null when no user row exists; otherwise only the first row is read.
     */
    public User getUser(){
        User user = null;
        Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, null, null);

        try {
            if (cursor.moveToFirst()) {
                user = readUser(cursor);
            }
        } catch (Exception e) {
            Timber.e(e, "Error extracting user from cursor");
        } finally {
            cursor.close();
        }

        return user;
    }

    private User readUser(Cursor cursor) {
        User user = new User();
        user.setPhone(cursor.getString(cursor.getColumnIndex(PHONE)));
        user.setName(cursor.getString(cursor.getColumnIndex(USER_NAME)));
        user.setEmail(cursor.getString(cursor.getColumnIndex(EMAIL)));
        // The city is fetched with a separate query on the companion table while this cursor is
        // still open, and is null if no city is stored.
        user.setCity(cityTable.getCityModel());

        return user;
    }

    public void update(User user) {
        cv = new ContentValues();

        updateCVIfNotNull(cv, USER_NAME, user.getName());
        updateCVIfNotNull(cv, PHONE, user.getPhone());
        updateCVIfNotNull(cv, EMAIL, user.getEmail());

        // SQLiteDatabase.update throws IllegalArgumentException for empty ContentValues, so the
        // user row is touched only if at least one field was added to cv.
        if(cv.size() > 0){
            // A null where clause applies the values to every user row.
            database.update(TABLE_NAME, cv, null, null);
        }

        // The city is handled even when no user field was changed, using the same insert-or-update
        // rule as insert.
        if(user.getCity() != null){
            if(cityTable.getCityModel() == null){
                cityTable.insert(user.getCity());
            }else {
                cityTable.update(user.getCity());
            }
        }
    }


    @Override
    public void clear(){
        // Only user rows are deleted; the city row in UserCityTable stays and is still attached by
        // readUser to any later user.
        database.delete(TABLE_NAME, null, null);
    }
}
