/*
 * Opens the drug database file through DrugDatabaseHelper and keeps a key/value settings table in
 * it. Whenever the settings do not show the file joined at version 1 or above, it overwrites the
 * whole file from one bundled raw resource. getInstance builds the single instance and runs
 * openDatabase then prepareDatabase; later calls return that object whatever Context they pass.
 * Drug rows are cached until clearDrugCache.
 */
package me.garsavio.Common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.Locale;

/**
 * Drug database counterpart of SymptomDatabase, with settings kept in the "garsavio_drug" table.
 */
public class DrugDatabase {
	 
	 public static String pathPrefix ="";
	 /*
	  * 使用单例模式，避免数据库重复打开关闭
	  */
	 private static DrugDatabase instance = null;
	 static final String[] defaultColumns = { "_id", "name" }; 
	 
	 /**
	  * Set by openDatabase and set to null by close, so queries only work between an openDatabase
	  * call and the next close.
	  */
	 private DrugDatabaseHelper helper;
	 private SQLiteDatabase database;

     public boolean opened = false;

	 /**
	  * Null until getDrugs runs, and again after clearDrugCache, which makes the next getDrugs
	  * call reload from the table.
	  */
	 private ArrayList drugCache = null;
	 
	 private Context context;

	 private boolean copyFailed = false;
	 
	 private DrugDatabase(Context context) {
	     this.context = context;
	 }

	 /**
	  * Only the first call creates, opens and prepares; the Context it passes is the one kept for
	  * later copies and reopening.
	  */
	 public static DrugDatabase getInstance(Context context) {

	     if (instance == null) {

	     	instance = new DrugDatabase(context);
	     	instance.openDatabase();
	     	instance.prepareDatabase();
	     }
	    
	     return instance;
	 }

	 private void insertSetting(int id, String key, String value) {

	     ContentValues cv = new ContentValues();

	     cv.put("_id", id);
	     cv.put("key", key);
	     cv.put("value", value);

	     database.insert("garsavio_drug", null, cv);

	 }

 
  // 设置表为空时写入默认设置
  private void ensureDefaultSettings() {

	     // The defaults go in only when the count is below 1, so existing values such as the
	     // joined flag and version are never reset here.
	     String sql = "SELECT COUNT(_id) as count_x FROM garsavio_drug";
	     Cursor cursor = database.rawQuery(sql, null);
	     int row_count = 0;

	     if (cursor.moveToFirst()) {
	    	  row_count = cursor.getInt(cursor.getColumnIndex("count_x"));

			 if (row_count < 1) {
				 insertSetting(1, "garsavio_version", "0");
				 insertSetting(2, "initial_use_date", getInitialUseDate());
				 insertSetting(3, "recent_update_date", getRecentUpdateDate());
				 insertSetting(4, "db_version", "0");
				 insertSetting(5, "database_joined", "0");
				 insertSetting(6, "total_logs", "0");
				 insertSetting(7, "total_logs_sent", "0");
			 }

		 }
	     cursor.close();
	}
	 
	 private String getRecentUpdateDate()
	 {
		return formatTimestamp();
	 }
	 
	 private String getInitialUseDate()
	 {
		return formatTimestamp();
	 }
	 
	 /**
	  * Builds the current time as yyyy-MM-dd HH:mm:ss in GMT, then swaps the space for T and
	  * appends +0000, giving an ISO 8601 style stamp that both date getters return.
	  */
	 private String formatTimestamp()
	 {
		 Date date = new Date();
	     SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	     newFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
	     String datetime = newFormat.format(date);
	     datetime = datetime.replace(" ", "T");
	     datetime = datetime + "+0000";
	     return datetime;
	 }
	 
	 /**
	  * The settings table must exist and hold its defaults before it is checked. After a copy it is
	  * recreated, and after a successful one marked version 5, which passes the ">= 1" check in isVersionCurrent.
	  */
	 public void prepareDatabase()
	 {
		  createTable();
		  ensureDefaultSettings();
		  // 未合并或版本过旧时，从资源重新复制数据库
		  if (!isDatabaseJoined() || !isVersionCurrent())
		  {
			  // The connection is closed before the file underneath is overwritten, and reopened
			  // afterwards so later queries read the copied file.
			  close();
			  copyDatabaseFromResources();
			  openDatabase();
			  // The copied file may lack the settings table, so it is created and seeded again
			  // before the flags are updated.
			  createTable();
			   ensureDefaultSettings();
			   // After a failed copy the flags are not updated, so a later prepareDatabase run can
			   // try the copy again if the checks still fail.
			   if (!copyFailed) {
			   database.execSQL("UPDATE garsavio_drug SET value = 1 WHERE key = 'database_joined';");
			   database.execSQL(String.format(Locale.US, "UPDATE garsavio_drug SET value = %d WHERE key = 'db_version';", 
			    		   5
			    		   ));
			   }
			   
		  }
	 }

	public void openDatabase()
	{
		    this.helper = DrugDatabaseHelper.getInstance(context); 
		    this.database = helper.getDatabase();
		    opened = true;
	}
	 
	/**
	 * The whole file is overwritten from one raw resource. Errors are printed and recorded in copyFailed.
	 */
	public void copyDatabaseFromResources()  {
	    copyFailed = false;
	    try
	    {
	    	File dbFile = context.getDatabasePath("springrain.doctor.drug.db");
	    	byte[] buffer = new byte[921600];
	    	int length = 0;

	        // Opening the stream truncates the existing file, so the copy replaces it rather than
	        // appending to it.
	        FileOutputStream outputStream = new FileOutputStream(dbFile);
	        InputStream in = context.getResources().openRawResource(me.garsavio.resources.DrawableRes.drug);
	        
	        // read returns -1 at the end of the resource; a count of 0 writes nothing and the loop
	        // reads again.
	        while (( length = in.read(buffer) ) >= 0) {
	            if (length > 0)
	            {
	            	outputStream.write(buffer, 0, length);
	            }
	        }
	        
	        in.close();
	        outputStream.flush();
	        outputStream.close();
	        
	    } catch (Exception e)
	    {
	        copyFailed = true;
	        e.printStackTrace();
	    }
	}
	 

	public void createTable() {

	     try {
	         String sql = "CREATE TABLE IF NOT EXISTS garsavio_drug (_id INTEGER PRIMARY KEY AUTOINCREMENT , key TEXT NOT NULL, value TEXT NOT NULL);";

	         database.execSQL(sql);

	     } catch (SQLException e) {}
	}
	
	 /**
	  * Reads db_version as an integer; a missing row or 0 gives false, and any value from 1 up,
	  * such as the 5 written by prepareDatabase, gives true.
	  */
	 protected boolean isVersionCurrent()
	 {
		 String sql = "SELECT value FROM garsavio_drug WHERE key= 'db_version'";
		 Cursor cursor = database.rawQuery(sql, null);
		 boolean isCurrent = false;
		 if (cursor.moveToFirst())
		 {
	        int columnIndex = cursor.getColumnIndex("value");   
	        int version = cursor.getInt(columnIndex);
	        isCurrent = version >= 1;
		 }
		 cursor.close();
		 return isCurrent;
	 }
	 
	 
	 /**
	  * Closes through the helper, which closes and clears its shared connection, then drops this
	  * object's references and marks it not opened; openDatabase must run before further queries.
	  */
	 public void close()
	 {
		 if (this.helper != null)
		 {
			 helper.close();
			 this.helper = null;
		 }
		 if (database != null)
		 {
			 database.close();
			 database = null;
		 }
		 opened = false;
	 }
	 
	 public  boolean isDatabaseJoined()
	 {
		 String sql = "SELECT value FROM garsavio_drug WHERE key= 'database_joined'";
		Cursor cur = database.rawQuery(sql, null);
		int isJoined = 0;
		if (cur.moveToFirst())
		{
 	        int columnIndex = cur.getColumnIndex("value");   
 	        isJoined = cur.getInt(columnIndex);
		}
		cur.close();
		return (isJoined == 1);
	 }
	 
	 /**
	  * First call loads every row of the drug table, ordered by name_order, into DrugItem objects;
	  * later calls return the same list object without querying until clearDrugCache.
	  */
	 public ArrayList getDrugs()
	 {
		 if (this.drugCache == null)
		 {
			 this.drugCache = new ArrayList();
			 String sql = "SELECT id, name, name_order FROM drug ORDER BY name_order ASC";
			Cursor cursor = database.rawQuery(sql, null);
			if (cursor.moveToFirst())
			{
		         int idx_id = cursor.getColumnIndex("id");  
		         int idx_name = cursor.getColumnIndex("name");  
		         
		         do {
		        	 DrugItem drugItem = new DrugItem();
		        	 
		        	 drugItem.drugId = cursor.getString(idx_id);    
		        	 drugItem.drugName = cursor.getString(idx_name);
		             this.drugCache.add(drugItem);
		         }while (cursor.moveToNext());
			}
			cursor.close();
		 }
		 return this.drugCache;
	 }
	 
	 public void clearDrugCache()
	 {
		 this.drugCache = null;
	 }
	 
}
