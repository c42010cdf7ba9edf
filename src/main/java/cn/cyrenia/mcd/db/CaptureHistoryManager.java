/*
 * Keeps the history of scanned codes in the qcode table, newest first by timestamp. addHistoryItem
 * stores a ZXing Result but refreshes the latest row with the same text instead of adding a
 * duplicate, and addHistoryItemDetails attaches details to that row. buildHistoryItems turns the
 * rows back into QcodeHistoryItem objects. Each method opens and closes its own database; apart
 * from addHistoryItemDetails, every method lets exceptions reach the caller after closing.
 */
package cn.cyrenia.mcd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.cyrenia.mcd.vo.model.QcodeHistoryItem;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码历史功能
 * 
 */
public final class CaptureHistoryManager {

	/**
	 * 列数组
	 */
	private static final String[] historyColumns = { DBHelper.QCODE_TEXT_COL,
			DBHelper.QCODE_DISPLAY_COL, DBHelper.QCODE_FORMAT_COL,
			DBHelper.QCODE_TIMESTAMP_COL, DBHelper.QCODE_DETAILS_COL };
	/**
	 * Only the id, used to find a row by its position.
	 */
	private static final String[] idColumns = { DBHelper.ID_COL };
	/**
	 * Used by the lookups by text, which take the id from column 0.
	 */
	private static final String[] idAndDetailsColumns = { DBHelper.ID_COL,
			DBHelper.QCODE_DETAILS_COL };

	/**
	 * 当前上下文
	 */
	private Context context;

	/**
	 * 初始化
	 * 
	 * @param context
	 *            当前上下文
	 */
	public CaptureHistoryManager(Context context) {
		this.context = context;
	}

	/**
	 * 初始化历史记录结果
	 * 
	 * @return 历史记录对象
	 */
	public List<QcodeHistoryItem> buildHistoryItems() {
		// 创建帮助对象
		DBHelper helper = new DBHelper(context);
		List<QcodeHistoryItem> items = new ArrayList<QcodeHistoryItem>();
		SQLiteDatabase database = null;
		Cursor cursor = null;
		try {
			database = helper.getReadableDatabase();
			// Newest first, so index 0 is the latest scan, which is the same order
			// deleteHistoryItem counts positions in.
			cursor = database.query(DBHelper.TABLE_QCODE, historyColumns, null,
					null, null, null, DBHelper.QCODE_TIMESTAMP_COL + " DESC");
			while (cursor.moveToNext()) {
				String text = cursor.getString(0);
				String display = cursor.getString(1);
				String format = cursor.getString(2);
				// The timestamp is stored as text, and SQLite converts the digits back to a long
				// here.
				long timestamp = cursor.getLong(3);
				String details = cursor.getString(4);
				// Rebuilds a Result with no raw bytes or points but with the stored time;
				// BarcodeFormat.valueOf throws if the stored name is not a known format.
				Result fakeResult = new Result(text, null, null,
						BarcodeFormat.valueOf(format), timestamp);
				items.add(new QcodeHistoryItem(fakeResult, display, details));
			}
		} finally {
			closeResources(cursor, database);
		}
		return items;
	}

	/**
	 * 删除历史记录上的项
	 * 
	 * @param position
	 *            历史纪录第几项 0为上一项
	 */
	public void deleteHistoryItem(int position) {
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase database = null;
		Cursor cursor = null;
		try {
			database = helper.getWritableDatabase();
			cursor = database.query(DBHelper.TABLE_QCODE, idColumns, null,
					null, null, null, DBHelper.QCODE_TIMESTAMP_COL + " DESC");
			// The cursor starts before the first row, so moving position + 1 lands on row
			// position; for example, 0 moves by 1 to the newest row.
			cursor.move(position + 1);// 定位到需要删除项的位置
			// Deletes by the id of that row; a position past the end leaves the cursor off any
			// row, so getString throws.
			database.delete(DBHelper.TABLE_QCODE, DBHelper.ID_COL + "="
					+ cursor.getString(0), null);
		} finally {
			closeResources(cursor, database);
		}
	}

	/**
	 * 将结果添加到历史记录
	 * 
	 * @param result
	 *            结果值
	 */
	public void addHistoryItem(Result result) {

		ContentValues values = new ContentValues();
		values.put(DBHelper.QCODE_TEXT_COL, result.getText());
		values.put(DBHelper.QCODE_FORMAT_COL, result.getBarcodeFormat()
				.toString());
		// Epoch milliseconds as text, taken at the time of this call rather than from the Result.
		values.put(DBHelper.QCODE_TIMESTAMP_COL,
				System.currentTimeMillis() + "");
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase database = null;
		Cursor cursor = null;
		try {
			database = helper.getWritableDatabase();
			// Finds at most one row: the newest row with the same text.
			cursor = database.query(DBHelper.TABLE_QCODE, idAndDetailsColumns,
					DBHelper.QCODE_TEXT_COL + "=?",
					new String[] { result.getText() }, null, null,
					DBHelper.QCODE_TIMESTAMP_COL + " DESC", "1");
			String oldID = null;
			// A match only gets a new format and timestamp, which moves it to the top; its details
			// and display stay.
			if (cursor.getCount() > 0) {
				if (cursor.moveToNext()) {
					oldID = cursor.getString(0);
					if (oldID != null) {
						database.update(DBHelper.TABLE_QCODE, values,
								DBHelper.ID_COL + "=?",
								new String[] { oldID });
					}
				}
			} else {
				database.insert(DBHelper.TABLE_QCODE,
						DBHelper.QCODE_TIMESTAMP_COL, values);
			}
		} finally {
			closeResources(cursor, database);
		}
	}

	/**
	 * Sets details on the newest row with this text. Does nothing when no row matches or details
	 * is null, and prints errors instead of throwing them.
	 */
	public void addHistoryItemDetails(String text, String details) {
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase database = null;
		Cursor cursor = null;
		try {
			database = helper.getWritableDatabase();
			cursor = database.query(DBHelper.TABLE_QCODE, idAndDetailsColumns,
					DBHelper.QCODE_TEXT_COL + "=?", new String[] { text }, null,
					null, DBHelper.QCODE_TIMESTAMP_COL + " DESC", "1");
			String oldID = null;
			String oldDetails = null;
			if (cursor.moveToNext()) {
				oldID = cursor.getString(0);
				oldDetails = cursor.getString(1);
			}
			if (oldID != null && details != null) {
				ContentValues values = new ContentValues();
				values.put(DBHelper.QCODE_DETAILS_COL, details);
				database.update(DBHelper.TABLE_QCODE, values, DBHelper.ID_COL
						+ "=?", new String[] { oldID });
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeResources(cursor, database);
		}
	}

	/**
	 * 清空历史纪录
	 */
	public void clearHistory() {
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase database = null;
		try {
			database = helper.getWritableDatabase();
			// A null where clause deletes every row.
			database.delete(DBHelper.TABLE_QCODE, null, null);
		} finally {
			closeResources(null, database);
		}
	}

	/**
	 * 关闭资源
	 * 
	 * @param cursor
	 * @param db
	 */
	private static void closeResources(Cursor cursor, SQLiteDatabase db) {
		if (cursor != null)
			cursor.close();
		if (db != null)
			db.close();
	}
}
