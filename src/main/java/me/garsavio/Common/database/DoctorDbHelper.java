/*
 * Shares one SQLiteOpenHelper and one writable connection for its own database file across the
 * process. getInstance creates both once under the class lock and returns the same helper after
 * that, and getDatabase hands out that connection. close shuts it and clears the instance, so a
 * later getInstance reopens the file. With version 1 and empty onCreate and onUpgrade, the helper
 * itself creates or alters no tables.
 */
package me.garsavio.Common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DoctorDbHelper extends SQLiteOpenHelper
{
    private static DoctorDbHelper _instance = null;
    private static SQLiteDatabase _db = null;

    private DoctorDbHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int version)
    {
		super(context, dbName, factory, version);
    }
    
    public static final DoctorDbHelper getInstance(Context context)
    {
        DoctorDbHelper.initialize(context);
        return DoctorDbHelper._instance;
    }
    
    private static synchronized void initialize(Context context)
    {
        if (DoctorDbHelper._instance == null)
        {
            DoctorDbHelper._instance = new DoctorDbHelper(context,
					"springrain.doctor.db", null, 1);
            DoctorDbHelper._db = DoctorDbHelper._instance.getWritableDatabase();
        }

    }
    
    public synchronized SQLiteDatabase getDatabase()
    {
        return DoctorDbHelper._db;
    }
    
    @Override
    public synchronized void close()
    {
        if (DoctorDbHelper._instance != null)
        {
            if (DoctorDbHelper._db != null)
                DoctorDbHelper._db.close();
            DoctorDbHelper._db = null;
            DoctorDbHelper._instance = null;
        }
    }
    @Override
    public void onCreate(SQLiteDatabase db)
    {
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
