/*
 * Opens the local SQLite file data_base.db at schema version 3 and builds its five tables from
 * each table class's CREATE_TABLE statement. On a first install, onCreate builds them. When the
 * stored version is lower, onUpgrade drops the tables by name and rebuilds them from scratch, so
 * stored rows are discarded on upgrade rather than migrated.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evneria.india.db.table.BrandsTable;
import com.evneria.india.db.table.CitiesTable;
import com.evneria.india.db.table.LeadsTable;
import com.evneria.india.db.table.UserCityTable;
import com.evneria.india.db.table.UserTable;

public final class DatabaseHelper extends SQLiteOpenHelper {
    private Context context;

    public DatabaseHelper(Context context){
        super(context, "data_base.db", null, 3);
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTables(sqLiteDatabase);
    }

    /**
     * Shared by onCreate and onUpgrade, so a fresh install and an upgraded database end with the
     * same schema.
     */
    private static void createTables(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(UserTable.CREATE_TABLE);
        sqLiteDatabase.execSQL(UserCityTable.CREATE_TABLE);
        sqLiteDatabase.execSQL(BrandsTable.CREATE_TABLE);
        sqLiteDatabase.execSQL(CitiesTable.CREATE_TABLE);
        sqLiteDatabase.execSQL(LeadsTable.CREATE_TABLE);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls onUpgrade only when the requested version exceeds the stored one,
        // for example 2 to 3; this check repeats that condition.
        if (oldVersion < newVersion) {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS user_table");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS city_table");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS brands_table");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS cities_table");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS leads_table");
            // Tables are rebuilt only after every drop has run, so the new schema starts empty.
            createTables(sqLiteDatabase);
        }
    }
}
