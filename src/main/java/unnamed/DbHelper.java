package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The Netcore SDK's own database, kept apart from the app's data_base.db. DbAdapter uses its three
 * tables: storeForward (requests queued for replay), smt_token (the push token and the one before
 * it) and smt_notification (received pushes by tr_id).
 */
public final class DbHelper extends SQLiteOpenHelper
{
	private static final String DATABASE_NAME = "smartech_sdk.db";
	private static final int DATABASE_VERSION = 1;

	private static final String CREATE_STORE_FORWARD = "CREATE TABLE storeForward ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, Url TEXT, JsonData TEXT)";
	private static final String CREATE_TOKEN = "CREATE TABLE smt_token (token TEXT, old_token TEXT)";
	private static final String CREATE_NOTIFICATION = "CREATE TABLE smt_notification ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, tr_id TEXT, message TEXT, deliver_time TEXT, status TEXT)";

	public DbHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(CREATE_STORE_FORWARD);
		db.execSQL(CREATE_TOKEN);
		db.execSQL(CREATE_NOTIFICATION);
	}

	/**
	 * Queued requests, tokens and notifications are dropped on an upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("DROP TABLE IF EXISTS storeForward");
		db.execSQL("DROP TABLE IF EXISTS smt_token");
		db.execSQL("DROP TABLE IF EXISTS smt_notification");
		onCreate(db);
	}
}
