/*
 * Stores SDK data in SQLite through DbHelper, using three tables: storeForward, a queue of URL and
 * JSON body pairs; smt_token, one row holding the current and previous push token; and
 * smt_notification, received notifications keyed by tr_id with a read status. Each method gets a
 * writable database from the helper. The token and notification methods close it when done, while
 * the storeForward methods leave it open.
 */
package in.netcore.smartechfcm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DbHelper;

public class DbAdapter
{
	DbHelper dbHelper;

	public DbAdapter(Context context)
	{
		dbHelper = new DbHelper(context);
	}

	/**
	 * Returns the new row id, or -1 if SQLite rejects the insert.
	 */
	public long insertData(String url, String jData)
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("Url", url);
		contentValues.put("JsonData", jData);
		long id = db.insert("storeForward", null, contentValues);
		return id;
	}

	/**
	 * Concatenates all queued rows as url|||json///. For example, two rows give
	 * "u1|||{..}///u2|||{..}///", and an empty table gives "".
	 */
	public String getData()
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		String[] columns = {"_id", "Url", "JsonData"};

		Cursor cursor = db.query("storeForward", columns, null, null, null, null, null);

		StringBuffer buffer = new StringBuffer();

		while (cursor.moveToNext())
		{
			int cid = cursor.getInt(cursor.getColumnIndex("_id"));
			String url = cursor.getString(cursor.getColumnIndex("Url"));
			String jdata = cursor.getString(cursor.getColumnIndex("JsonData"));

			buffer.append(url).append("|||").append(jdata).append("///");
		}
		cursor.close();
		String jdata = buffer.toString();

		return jdata;
	}

	/**
	 * Removes every queued row with this exact URL and returns how many were removed.
	 */
	public int delete(String url)
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String[] whereArgs = {url};
		int count = db.delete("storeForward", "Url = ?", whereArgs);
		return count;
	}

	/**
	 * Rewrites the Url column of every row whose Url equals oldName.
	 */
	public int updateName(String oldName, String newName)
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("Url", newName);
		String[] whereArgs = {oldName};
		int count = db.update("storeForward", contentValues, "Url = ?", whereArgs);
		return count;
	}

	/**
	 * Keeps one row that shifts tokens along: the first token A is stored as (A, A), and a later
	 * token B turns the row into (B, A). The update matches on the current token value.
	 */
	public void updateToken(String token)
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String[] columns = {"token", "old_token"};

		Cursor cursor = db.query("smt_token", columns, null, null, null, null, null);
		if (cursor.getCount() == 0)
		{
			ContentValues values = new ContentValues();
			values.put("token", token);
			values.put("old_token", token);
			db.insert("smt_token", null, values);
		}
		else
		{
			cursor.moveToFirst();
			int oldTokenIndex = cursor.getColumnIndex("token");
			String oldToken = cursor.getString(oldTokenIndex);
			ContentValues contentValues = new ContentValues();
			String[] whereArgs = {oldToken};
			contentValues.put("token", token);
			contentValues.put("old_token", oldToken);
			int count = db.update("smt_token", contentValues, "token = ?", whereArgs);
		}
		cursor.close();
		db.close();
	}

	/**
	 * Reads the first row, so at least one earlier updateToken call is required.
	 */
	public String getOldToken()
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		String[] columns = {"token", "old_token"};

		Cursor cursor = db.query("smt_token", columns, null, null, null, null, null);
		cursor.moveToFirst();
		int oldTokenIndex = cursor.getColumnIndex("old_token");
		String oldToken = cursor.getString(oldTokenIndex);
		cursor.close();
		return oldToken;
	}

	public void insertNotification(String trId, JSONObject message)
	{
		// Delivery time is epoch seconds stored as text, and every new notification starts as
		// unread.
		String deliverTime = String.valueOf(System.currentTimeMillis() / 1000);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("tr_id", trId);
		values.put("message", message.toString());
		values.put("deliver_time", deliverTime);
		values.put("status", "unread");
		db.insert("smt_notification", null, values);
		db.close();
	}

	/**
	 * Lets callers skip a notification whose tr_id is already stored.
	 */
	public boolean notificationExists(String trId)
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.query("smt_notification", new String[]{"tr_id"}, "tr_id=?", new
				String[]{trId}, null, null, null);
		boolean isExists;
		isExists = cursor.getCount() > 0;
		cursor.close();
		db.close();

		return isExists;
	}

	public JSONArray getNotifications()
	{
		JSONArray mJsonArray;

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		// Returns at most the 10 newest rows by deliver_time; tr_id is read but not copied into
		// the result.
		Cursor cursor = db.query("smt_notification", new String[]{"tr_id",
				"message",
				"deliver_time",
				"status"}, null, null, null, null, "deliver_time DESC", "10");

		if (cursor != null && cursor.moveToFirst())
		{
			mJsonArray = new JSONArray();
			do
			{
				JSONObject mJsonObject = new JSONObject();

				try
				{
					mJsonObject.put("message", cursor.getString(cursor.getColumnIndex("message")));
					mJsonObject.put("deliver_time", cursor.getString(cursor.getColumnIndex("deliver_time")));
					mJsonObject.put("status", cursor.getString(cursor.getColumnIndex("status")));
					mJsonArray.put(mJsonObject);
				}
				catch (JSONException e)
				{
					new StringBuilder("Failed to put notification data in Json: ").append(e.getMessage());
					e.printStackTrace();
				}
			}
			while (cursor.moveToNext());

			cursor.close();
			db.close();
		}
		else
		{
			// An empty table yields one placeholder entry whose three fields are all "Empty",
			// never an empty array.
			mJsonArray = new JSONArray();
			JSONObject mJsonObject = new JSONObject();
			try
			{
				mJsonObject.put("message", "Empty");
				mJsonObject.put("deliver_time", "Empty");
				mJsonObject.put("status", "Empty");
				mJsonArray.put(mJsonObject);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			if (cursor != null)
			{
				cursor.close();
			}
			db.close();
		}
		return mJsonArray;
	}

	/**
	 * Marks every row with this tr_id as read.
	 */
	public void updateStatusToRead(String trId)
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		String[] whereArgs = {trId};
		contentValues.put("status", "read");
		int count = db.update("smt_notification", contentValues, "tr_id = ?", whereArgs);

		db.close();
	}
}
