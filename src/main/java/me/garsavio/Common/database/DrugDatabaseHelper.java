/*
 * Keeps one process-wide SQLiteOpenHelper for the drug database file and one writable connection,
 * opened when the helper is first created; getInstance creates both under a lock if missing.
 * onCreate and onUpgrade do nothing, so the schema comes wholly from the file on disk. close
 * closes and clears both statics, so the next getInstance opens afresh.
 */
package me.garsavio.Common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DrugDatabaseHelper extends SQLiteOpenHelper  {
	
	private static DrugDatabaseHelper instance;
	private static SQLiteDatabase database;

	private DrugDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public static final DrugDatabaseHelper getInstance(Context ctx) {
		openInstance(ctx);
		
	    return instance;
	}
	
	private static synchronized void openInstance(Context ctx) {
		
	    if (instance == null) {
	    	
	        instance = new DrugDatabaseHelper(ctx, "springrain.doctor.drug.db", null, 1);
	        database = instance.getWritableDatabase();
	    }
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){

	}

	public synchronized SQLiteDatabase getDatabase() {

	    return database;
	}
	

	@Override
	public synchronized void close() {

	    if (instance != null) {

	        if (database != null) {

	            database.close();

	        }

	        database = null;
	        instance = null;
	    }
	}
}
