/*
 * Defines the single SQLite file that both history managers use, with its name, its version and
 * the table and column names they query. onCreate drops and rebuilds both the apps table and the
 * qcode table, and onUpgrade calls onCreate, so any version change erases all stored apps and scan
 * history.
 */
package cn.cyrenia.mcd.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 数据库的帮助类
 * 
 */
public class DBHelper extends SQLiteOpenHelper {
	public static final String TAG = "DBHelper";
	// 数据库的名字
	public static final String DB_NAME = "cyrenia.db";
	// 数据库版本
	public static final int DB_VERSION = 4;

	// 二维码表
	public static final String TABLE_QCODE = "qcode";
	//应用
	public static final String TABLE_APP = "apps";
	
	//唯一标识
	public static final String ID_COL = "id";
	
	// 二维码字段
	public static final String QCODE_TEXT_COL = "text";
	public static final String QCODE_FORMAT_COL = "format";
	public static final String QCODE_DISPLAY_COL = "display";
	public static final String QCODE_TIMESTAMP_COL = "timestamp";
	public static final String QCODE_DETAILS_COL = "details";
	
	//应用字段
	public static final String APP_ID_COL = "appId";
	public static final String APP_NAME_COL = "name";
	public static final String APP_UPDATE_TIME_COL = "updateTime";
	/**
	 * Client-side time text; when no value is given, the column falls back to StartDateTime from
	 * onCreate.
	 */
	public static final String APP_LAST_TIME_COL = "lastTime";
	public static final String APP_PIC_URL_COL = "picUrl";
	public static final String APP_USER_ID_COL = "userId";
	
	/**
	 * The managers build a new helper on every call; SQLiteOpenHelper opens the file only on
	 * getReadableDatabase or getWritableDatabase and runs onCreate or onUpgrade then.
	 */
	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Dropping first lets onUpgrade reuse onCreate on a database where the table already
		// exists.
		String dropAppSql="DROP TABLE IF EXISTS "
				+ TABLE_APP
				+ ";";
		try {
			db.execSQL(dropAppSql);
			//创建APP表
			final String StartDateTime="2000-00-00 00:00:00.000";
			StringBuilder appBuilder = new StringBuilder("CREATE TABLE ");
			appBuilder.append(TABLE_APP)
				.append("(")
				.append(ID_COL)
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append(APP_ID_COL)
				.append(" TEXT UNIQUE,")
				.append(APP_NAME_COL)
				.append(" TEXT,")
				.append(APP_UPDATE_TIME_COL)
				.append(" TEXT,")
				.append(APP_LAST_TIME_COL)
				.append(" TEXT DEFAULT \"")
				.append(StartDateTime)
				.append("\",")
				.append(APP_PIC_URL_COL)
				.append(" TEXT,")
				.append(APP_USER_ID_COL)
				.append(" TEXT);");
			db.execSQL(appBuilder.toString());
			
			// 删除旧的二维码表
			String dropQcodeSql="DROP TABLE IF EXISTS "
					+ TABLE_QCODE
					+ ";";
			db.execSQL(dropQcodeSql);
			// 创建二维码表
			StringBuilder qcodeBuilder = new StringBuilder(
					"CREATE TABLE ");
			qcodeBuilder.append(TABLE_QCODE)
			.append("(")
			.append(ID_COL)
			.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
			.append(QCODE_TEXT_COL)
			.append(" TEXT,")
			.append(QCODE_FORMAT_COL)
			.append(" TEXT,")
			.append(QCODE_DISPLAY_COL)
			.append(" TEXT,")
			.append(QCODE_TIMESTAMP_COL)
			.append(" TEXT,")
			.append(QCODE_DETAILS_COL)
			.append(" TEXT);");
			db.execSQL(qcodeBuilder.toString());
		} catch (SQLException e) {
			// The exception is logged and rethrown, so opening the database fails.
			Log.d(TAG, "couldn't create table in downloads database");
			throw e;
		}
	}

	// 当数据库版本升级时
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//若数据库版本更新了，则重新创建表
		onCreate(db);
	}
	
	/**
	 * Deletes any named database file through the given Context and returns false if it was not
	 * deleted or the call threw; this helper is not closed.
	 */
	public boolean deleteDB(Context context, String dbName) {
	    try {
			  return context.deleteDatabase(dbName);
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	    return false;
	  }

}
