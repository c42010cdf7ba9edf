/*
 * Stores each user's app list in the apps table of DBHelper's database and reads it back as AppVo
 * objects. Each public method opens its own helper and database, prints any exception and closes
 * what it opened in finally, so on failure callers get null, an empty list or no change. saveApps
 * brings the table in line with a given list inside one transaction: it inserts new apps,
 * refreshes known ones and deletes rows whose appId is not listed. lastTime holds the client's own
 * time, which updateClientUpdateTime sets and resetAllLastTime resets.
 */
package cn.cyrenia.mcd.db;

import static cn.cyrenia.mcd.db.DBHelper.APP_ID_COL;
import static cn.cyrenia.mcd.db.DBHelper.APP_LAST_TIME_COL;
import static cn.cyrenia.mcd.db.DBHelper.APP_NAME_COL;
import static cn.cyrenia.mcd.db.DBHelper.APP_PIC_URL_COL;
import static cn.cyrenia.mcd.db.DBHelper.APP_UPDATE_TIME_COL;
import static cn.cyrenia.mcd.db.DBHelper.APP_USER_ID_COL;
import static cn.cyrenia.mcd.db.DBHelper.TABLE_APP;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.cyrenia.mcd.vo.model.AppListResult.AppVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用历史功能
 *
 */
public class AppsHistoryManager
{
    /**
     * 列数组
     */
    private static final String[] appColumns = { DBHelper.APP_ID_COL,
            DBHelper.APP_NAME_COL, DBHelper.APP_UPDATE_TIME_COL, DBHelper.APP_LAST_TIME_COL, DBHelper.APP_PIC_URL_COL, DBHelper.APP_USER_ID_COL };
 
    /**
     * Despite the annotation, this activity is the Context of every DBHelper created here.
     */
    @SuppressWarnings("unused")
    private Activity activity;
    
    /**
     * 初始化
     * 
     * @param activity 当前activity
     */
    public AppsHistoryManager(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * Looks up one app by appId and reads only the first row, since appId is UNIQUE in the table;
     * returns null when nothing matches or the query fails.
     */
    public AppVo getApp(String appId)
    {

        AppVo appVo = null;
        DBHelper helper = new DBHelper(this.activity);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = helper.getReadableDatabase();
            cursor = db.query(TABLE_APP, appColumns, APP_ID_COL + "=?", new String[] { appId }, null, null, null);
            
            while (cursor.moveToNext())
            {
                appVo = readApp(cursor);
                break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeResources(cursor, db);
        }
        return appVo;
    }
    
    /**
     * Sets lastTime for one app; an unknown appId updates no rows and goes unreported.
     */
    public void updateClientUpdateTime(String appId, String timeStr)
    {
        DBHelper helper = new DBHelper(this.activity);
        SQLiteDatabase db = null;
        try
        {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(APP_LAST_TIME_COL, timeStr );
            db.update(TABLE_APP, values, APP_ID_COL + "=?", new String[] { appId });
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeResources(null, db);
        }
    }
    
    /**
     * Runs on the caller's open database inside the saveApps transaction. It leaves name, icon URL
     * and lastTime unchanged, so the client's lastTime survives a resync.
     */
    private void saveUpdateTime(String appId,String updateTime,String userId, SQLiteDatabase db){
    	ContentValues values = new ContentValues();
        values.put(APP_UPDATE_TIME_COL, updateTime );
        values.put(APP_USER_ID_COL, userId );
        db.update(TABLE_APP, values, APP_ID_COL + "=?", new String[] { appId });
    }
    
    
    /**
     * 全部更新最后使用时间为最初时间
     */
    public void resetAllLastTime(){
        DBHelper helper = new DBHelper(this.activity);
        SQLiteDatabase db = null;
        try
        {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Same text as the lastTime column default set in DBHelper.onCreate.
            values.put(APP_LAST_TIME_COL, "2000-00-00 00:00:00.000" );
            // With a null where clause every row is updated, whatever its user.
            db.update(TABLE_APP, values, null, null);
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeResources(null, db);
        }
    }
   
    
    /**
     * Expects a non-null list. Example: with A, B and C stored and a list of B and D, B gets a new
     * updateTime and userId, D is inserted, and DELETE FROM apps WHERE appId NOT IN ('B','D','-1')
     * removes A and C, whatever their userId.
     */
    public void saveApps(List<AppVo> appVos,String userId)
    {
        DBHelper helper = new DBHelper(this.activity);
        SQLiteDatabase db = null;
        try
        {
            db = helper.getWritableDatabase();
            // Inserts, updates and the delete commit together; if anything throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
            db.beginTransaction();//开启事物处理
            
            //一次性删除多余数据
            StringBuffer deleteSql = new StringBuffer();
            deleteSql.append("DELETE FROM ")
            .append(TABLE_APP)
            .append(" WHERE ")
            .append(APP_ID_COL)
            .append(" NOT IN (");
            
            for (int i = 0; i < appVos.size(); i++)
            {
                AppVo vo = appVos.get(i);
                //若已存在，则更新
                if(hasApp(vo.getId(),db)){
                    saveUpdateTime(vo.getId(), vo.getUpdateTime(), userId, db);
                }
                else
                {
                    ContentValues values = new ContentValues();
                    values.put(APP_ID_COL, vo.getId());
                    values.put(APP_NAME_COL, vo.getName());
                    values.put(APP_UPDATE_TIME_COL, vo.getUpdateTime());
                    values.put(APP_LAST_TIME_COL, vo.getClientUpdateTime() );
                    values.put(APP_PIC_URL_COL, vo.getIconUrl() );
                    values.put(APP_USER_ID_COL, userId );
                    db.insert(TABLE_APP, null, values);
                }
                
                // 单引号转义，防止拼接的SQL被篡改
                deleteSql.append("'")
                .append(String.valueOf(vo.getId()).replace("'", "''"))
                .append("'");
                
                // Adds a comma between ids but none after the last one.
                if(i<appVos.size()-1){
                    deleteSql.append(",");
                }
            }
           
            // '-1' keeps the IN list non-empty; an empty appVos gives NOT IN ('-1'), which deletes
            // every row unless its appId is -1.
            deleteSql.append(appVos.isEmpty() ? "'-1')" : ",'-1')");
            
            //执行删除多余数据
            db.execSQL(deleteSql.toString());  
            
            db.setTransactionSuccessful();//设置事务成功，如果事务没成功，则不会进行提交
           
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            db.endTransaction();//结束事物处理
            closeResources(null, db);
        }
    }
    
    /**
     * Uses the caller's database and closes only the cursor, because saveApps still needs the
     * database open.
     */
    private boolean hasApp(String appId,SQLiteDatabase db){
        Cursor cursor = db.query(TABLE_APP, appColumns, APP_ID_COL + "=?", new String[] { appId }, null, null, null);
        boolean result;
        result = cursor.moveToFirst();
        closeResources(cursor, null);
        return result;
    }
    
    /**
     * Returns only rows stored for userId, in no order set by the query; the list is empty, never
     * null, when nothing matches or the query fails.
     */
    public ArrayList<AppVo> getAll(String userId)
    {
        DBHelper helper = new DBHelper(this.activity);
        ArrayList<AppVo> result = new ArrayList<AppVo>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = helper.getReadableDatabase();
            cursor = db.query(TABLE_APP, appColumns, APP_USER_ID_COL + "=?", new String[] { userId }, null, null, null);
            while (cursor.moveToNext())
            {
                AppVo appVo = readApp(cursor);
                result.add(appVo);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeResources(cursor, db);
        }
        return result;
    }
    
    /**
     * Reads the current row by column name, so it does not depend on the order of appColumns;
     * lastTime is mapped to clientUpdateTime.
     */
    private AppVo readApp(Cursor cursor){
        AppVo appVo = new AppVo();
        appVo.setId(cursor.getString(cursor.getColumnIndex(DBHelper.APP_ID_COL)));
        appVo.setName(cursor.getString(cursor.getColumnIndex(DBHelper.APP_NAME_COL)));
        appVo.setUpdateTime(cursor.getString(cursor.getColumnIndex(DBHelper.APP_UPDATE_TIME_COL)));
        appVo.setIconUrl(cursor.getString(cursor.getColumnIndex(DBHelper.APP_PIC_URL_COL)));
        appVo.setClientUpdateTime(cursor.getString(cursor.getColumnIndex(DBHelper.APP_LAST_TIME_COL)));
        appVo.setUserId(cursor.getString(cursor.getColumnIndex(DBHelper.APP_USER_ID_COL)));
        return appVo;
    }

    /**
     * 释放资源
     * 
     * @param cursor
     * @param db
     */
    private static void closeResources(Cursor cursor, SQLiteDatabase db)
    {
        // Null arguments are skipped, so callers can pass null for anything they never opened.
        if (cursor != null)
            cursor.close();
        if (db != null)
            db.close();
    }
    
}
