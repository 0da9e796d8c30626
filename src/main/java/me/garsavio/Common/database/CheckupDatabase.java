/*
 * Keeps a small key-value settings table and reads checkup names from a database file copied from
 * the app's raw resources. getInstance opens the database through CheckupDbHelper and runs setup,
 * which seeds default settings and, until both the joined flag and the version are set, closes the
 * connection, overwrites the database file with the bundled copy, reopens it and marks the copy
 * done. Checkup names are read once and kept in memory until clearCache.
 */
package me.garsavio.Common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.Locale;

import me.garsavio.resources.DrawableRes;

/**
 * Holds settings in the garsavio_checkup table and reads checkup names from the checkup table that
 * the bundled database file supplies.
 */
public class CheckupDatabase
{
	private Context context = null;
	
	private CheckupDbHelper dbHelper;
	private SQLiteDatabase database;
	
	private ArrayList cachedItems = null;

	private boolean bundledCopied = false;

	private static CheckupDatabase instance = null;
	
    public boolean ready = false;
    
    public static String sharedText = "";

	final static String columns[] = {
		"_id",
		"name",			
   };
	
	// constructor
	private CheckupDatabase(Context aContext){
		this.context = aContext;
	}
	
	/**
	 * open has to run before setup, since setup queries the database right away.
	 */
	public static CheckupDatabase getInstance(Context aContext) {
		if ( instance == null) {
			instance = new CheckupDatabase(aContext);
			instance.open();
			instance.setup();
		}
		return instance;
	}

	private void insertSetting(int id, String key, String value) {
		ContentValues initialValues = new ContentValues();
		initialValues.put( "_id", id );
		initialValues.put( "key", key );
		initialValues.put( "value", value );						
		this.database.insert( "garsavio_checkup", null, initialValues );		
	}
	
	// initialize default settings when the settings table is empty
	private void initSettingsIfEmpty() {
		Cursor cursor = this.database.rawQuery( "SELECT COUNT(_id) as count_x FROM garsavio_checkup", null ); 
		if ( cursor.moveToFirst() ) {
			// Seeds only when the table has no rows, so existing settings are never overwritten
			// here.
			if ( cursor.getInt( cursor.getColumnIndex("count_x") ) < 1 ) {				
				insertSetting( 1, "garsavio_version", "0" );
				insertSetting( 2, "initial_use_date", this.getInitialUseDate() );
				insertSetting( 3, "recent_update_date", this.getRecentUpdateDate() );
				insertSetting( 4, "db_version", "0" );
				insertSetting( 5, "database_joined", "0" );
				insertSetting( 6, "total_logs", "0" );
				insertSetting( 7, "total_logs_sent", "0" );
			}
		}
		cursor.close();
	}

	// Recent update date, as the current GMT time
	private String getRecentUpdateDate() {
		return this.formatGmtTimestamp();
	}
	
	// First use date, as the current GMT time
	private String getInitialUseDate() {
		return this.formatGmtTimestamp();
	}
	
	// Formated GMT Timestamp
	private String formatGmtTimestamp () {
		Date dateFormat = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
    	// Turns yyyy-MM-dd HH:mm:ss in GMT into yyyy-MM-ddTHH:mm:ss+0000 by swapping the space for
    	// T and adding a zero offset.
    	String formatedNowTimeStamp = formatter.format(dateFormat).replace(" ", "T") + "+0000";
		return formatedNowTimeStamp;
	}
	
	public void open(){
		this.dbHelper = CheckupDbHelper.getInstance(this.context);
		this.database = dbHelper.getDatabase();
		this.ready = true;
	}

	// prepares the settings and copies the bundled database when it is not joined yet
	public void setup(){
		createTable();
		initSettingsIfEmpty();
		// A database_joined other than 1 or a db_version below 1 each trigger the copy.
		if ( !isDatabaseJoined() || !isDatabaseVersionSet() ) {
			// do the copying job here
			this.close();
			// Closing first releases the open file; CheckupDbHelper.close also drops its instance,
			// so the open below builds a fresh helper on the copied file. The flag is reset so
			// only a copy that finishes counts.
			this.bundledCopied = false;
			copyBundledDatabase();
			this.open();
			// The copy replaces the file that held the settings, so the table is created again if
			// missing and reseeded if empty before the flags are written.
			createTable();
			initSettingsIfEmpty();
			if ( this.bundledCopied ) {
			this.database.execSQL( "UPDATE garsavio_checkup SET value = 1 WHERE key = 'database_joined';" );
			// A version of 5 passes isDatabaseVersionSet, so a later setup skips the copy.
			this.database.execSQL( String.format(Locale.US, "UPDATE garsavio_checkup SET value = %d WHERE key = 'db_version';", 5) );
			}
		}
	}

	// Copy the bundled checkup database to the app's database location.
	public void copyBundledDatabase() {
        // Errors are only printed; bundledCopied stays false, so setup leaves the flags unset and
        // the next start copies again.
        try{ 
        	// FileOutputStream truncates an existing file at that path, so the whole database file
        	// is replaced.
        	FileOutputStream checkupDb = new FileOutputStream( context.getDatabasePath( "springrain.doctor.checkups.db" ) );

        	// Streams through a 900 KiB buffer; read returns -1 at the end, and zero-length reads
        	// write nothing.
        	int bufferSize = 900 * 1024;
            byte[] buffer = new byte[bufferSize];

            InputStream inputs = context.getResources().openRawResource( DrawableRes.checkup );
            int length;
            while ( ( length = inputs.read( buffer ) ) >= 0 ) {
                    if ( length > 0 ) {
                    	checkupDb.write( buffer, 0, length );
                    }
            }

            inputs.close();
            checkupDb.flush();
            checkupDb.close();          
            bundledCopied = true;
        }catch (Exception e) {
	            e.printStackTrace();
        }
	}
	
	/**
     * Create the settings table if it does not exist.
     */
    public void createTable()
    {
        try{
    	    this.database.execSQL( "CREATE TABLE IF NOT EXISTS garsavio_checkup (_id INTEGER PRIMARY KEY AUTOINCREMENT , key TEXT NOT NULL, value TEXT NOT NULL);" );
        }catch(SQLException e){

        }
    }

	// db_version should reflect an int, returns value should >= 1
	protected boolean isDatabaseVersionSet() {
		boolean returnValue = false;
		int setVersion = 0;
		// The value is stored as text and getInt converts it, so "5" reads as 5; a missing row
		// gives false.
		Cursor cursor = this.database.rawQuery( "SELECT value FROM garsavio_checkup WHERE key= 'db_version'", null );
		if ( cursor.moveToFirst() ) {
			setVersion = cursor.getInt( cursor.getColumnIndex( "value" ) );
			if ( setVersion >= 1 ) {
				returnValue = true;
			}
		}
		cursor.close();
		return returnValue;
	}
	
	public void close()
	{
		if ( this.dbHelper != null )
		{
			this.dbHelper.close();
			this.dbHelper = null;
		}
		if ( this.database != null ) {
			this.database.close();
			this.database = null;
		}
		this.ready = false;
	}
	
	//returns whether the database is joined
	public boolean isDatabaseJoined(){
		boolean returnValue = false;
		int setVersion = 0;

		// Only an exact value of 1 counts as joined.
		Cursor cursor = this.database.rawQuery( "SELECT value FROM garsavio_checkup WHERE key= 'database_joined'", null );
		if ( cursor.moveToFirst() )
		{
			setVersion = cursor.getInt( cursor.getColumnIndex( "value" ) );
			if( setVersion == 1 )
			{
				returnValue = true;
			}
		}
		cursor.close();
		return returnValue;
	}
	
	public ArrayList getCheckups()
	{		
		// Filled on first call and reused after; an empty result is cached too, so the table is
		// not read again until clearCache. Each CodedLabel's code is the row's id read as text.
		if ( this.cachedItems == null )
		{
			this.cachedItems = new ArrayList();
			
			Cursor cursor=database.rawQuery("SELECT " + "id, name, name_order FROM checkup ORDER BY name_order ASC", null);
		    
			if (cursor.moveToFirst())
			{
				int idIds = cursor.getColumnIndex( "id" );
				int idText = cursor.getColumnIndex( "name" );		
				
				do 
				{
					CodedLabel item = new CodedLabel();
					item.code = cursor.getString( idIds );
					item.label = cursor.getString( idText );
					this.cachedItems.add(item);
				} while (cursor.moveToNext());
			}
		    cursor.close();
		}		
		
		return this.cachedItems;
	}
	
	public void clearCache()
	{
		this.cachedItems = null;
	}
}
