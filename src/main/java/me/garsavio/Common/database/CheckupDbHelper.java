/*
 * Shares one SQLiteOpenHelper and one writable connection for the checkup database file across the
 * process. The first getInstance creates both under the class lock; close shuts the connection and
 * clears the instance, so the next getInstance opens the file anew, which CheckupDatabase relies
 * on after replacing the file. onCreate and onUpgrade do nothing, leaving the schema to the
 * bundled file and CheckupDatabase.createTable.
 */
package me.garsavio.Common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CheckupDbHelper extends SQLiteOpenHelper
{
    private static CheckupDbHelper _instance = null;
    private static SQLiteDatabase _db = null;

    private CheckupDbHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, dbName, factory, version);
    }
    
    public static final CheckupDbHelper getInstance(Context context)
    {
        CheckupDbHelper.initialize(context);
        return CheckupDbHelper._instance;
    }
    
    private static synchronized void initialize(Context context)
    {
        if (CheckupDbHelper._instance == null)
        {
            CheckupDbHelper._instance = new CheckupDbHelper(context,
					"springrain.doctor.checkups.db", null, 1);
            CheckupDbHelper._db = CheckupDbHelper._instance.getWritableDatabase();
        }
    }
    
    public synchronized SQLiteDatabase getDatabase()
    {
        return CheckupDbHelper._db;
    }
    
    @Override
    public synchronized void close()
    {
        if (CheckupDbHelper._instance != null)
        {
            if (CheckupDbHelper._db != null)
                CheckupDbHelper._db.close();
            CheckupDbHelper._db = null;
            CheckupDbHelper._instance = null;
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
