/*
 * Wraps the bundled symptom and condition database. getInstance opens it through DoctorDbHelper,
 * and prepareDatabase rebuilds the file from ten raw resource parts when the settings table does
 * not mark it joined at version 5 or above. Query methods run SQL on the one connection and map
 * rows into SymptomTerm, BodyPart, Condition and DiseaseDetail objects; only conditions are
 * cached, until clearConditionCache.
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

import me.garsavio.Common.Data.DiseaseDetail;

/**
 * Access point for the bundled symptom/condition database and its "garsavio" key/value settings
 * table. Reached only through getInstance.
 */
public class SymptomDatabase {
	 
	 public static String pathPrefix ="";
	 private static SymptomDatabase instance = null;
	 static final String[] defaultColumns = { "_id", "name" }; 
	 /**
	  * Set by openDatabase and set to null by close; every query method uses database, so each
	  * needs an openDatabase call since the last close.
	  */
	 private DoctorDbHelper helper;
	 private SQLiteDatabase database;
	 public boolean opened = false;
	 /**
	  * Condition objects loaded by getConditions; null means not yet loaded or cleared, and the
	  * next getConditions call queries again.
	  */
	 ArrayList conditionCache = null;
	 
	 private Context context;

	 private boolean copyFailed = false;
	 
	 private SymptomDatabase(Context context) {

	     this.context = context;
	 }

	 /**
	  * Only the first call creates, opens and prepares; later calls return the same object and
	  * ignore the Context they pass.
	  */
	 public static SymptomDatabase getInstance(Context context) {

	     if (instance == null) {

	     	instance = new SymptomDatabase(context);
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
	     database.insert("garsavio", null, cv);
	}

 
 // 设置表为空时写入默认设置
 private void ensureDefaultSettings()
 {
	// Defaults are written only when the table has no rows, so existing flags such as
	// database_joined and db_version are never reset here.
	String sql = "SELECT COUNT(_id) as count_x FROM garsavio";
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
	  * Current time formatted as yyyy-MM-dd HH:mm:ss in GMT, then the space becomes T and +0000 is
	  * appended, giving an ISO 8601 style stamp used for both date settings.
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
	  * Reads db_version as an integer and needs 5 or more, the value prepareDatabase writes after
	  * a copy; a missing row, 0 or 4 gives false and makes prepareDatabase copy the file again.
	  */
	 protected boolean isVersionCurrent()
	 {
		 String sql = "SELECT value FROM garsavio WHERE key= 'db_version'";
		 Cursor cursor = database.rawQuery(sql, null);
		 boolean isCurrent = false;
		 if (cursor.moveToFirst())
		 {
	        int columnIndex = cursor.getColumnIndex("value");   
	        int version = cursor.getInt(columnIndex);
	        isCurrent = version >= 5;
		 }
		 cursor.close();
		 return isCurrent;
	 }
	 /**
	  * 查询 所有可选症状。
	  * 
	  * @param bodyPartId 部位，小于 0 时不限部位。
	  * @param genderType 性别，3 表示不限性别。
	  */
	 
	 public ArrayList querySymptoms(int bodyPartId, int genderType) {           

		   ArrayList list = new ArrayList();
		 
		   // Default case, a body part with genderType other than 3: the join keeps terms linked
		   // to that part, and genderType 1 excludes sex 2 while any other value excludes sex 1.
		   // For example bodyPartId 4 and genderType 1 gives WHERE sb.bid =4 AND s.sex != 2.
		   String sql = String.format(Locale.US,
				   "SELECT s.id, s.name, s.sid, s.name_order FROM symptom_term s INNER JOIN symptom_bodies sb ON s.sid=sb.sid "
				   + "WHERE sb.bid =%d AND s.sex != %d ORDER BY s.name_order ASC",
				   bodyPartId,
				   genderType != 1 ? 1 : 2);
		   
		   // A negative body part drops the join and searches every term: genderType 3 filters
		   // nothing, otherwise the same sex exclusion applies, so bodyPartId -1 with genderType 2
		   // keeps rows whose sex is not 1.
		   if (bodyPartId < 0) {
			   
			   int sex = genderType != 1 ? 1 : 2;
			   if (genderType == 3)
			   {
				   sql = "SELECT s.id, s.name, s.sid, s.name_order FROM symptom_term s ORDER BY s.name_order ASC";

			   }
			   else
			   {
				   sql = String.format(Locale.US,
						   "SELECT s.id, s.name, s.sid, s.name_order FROM symptom_term s WHERE s.sex != %d ORDER BY s.name_order ASC",
				                    sex
				                    );
				   
			   }

		   }
		   else if (genderType == 3) {

			   // A real body part with genderType 3 keeps the join but drops the sex filter,
			   // returning every term of that part.
			   sql = String.format(Locale.US,
					   "SELECT s.id, s.name, s.sid, s.name_order FROM symptom_term s INNER JOIN symptom_bodies sb ON s.sid=sb.sid "
					   + "WHERE sb.bid =%d ORDER BY s.name_order ASC",
			                    bodyPartId
			                    );
		   }

		   Cursor cursor = database.rawQuery(sql, null);
		   if (cursor.moveToFirst()) {  
			   
				// 获得指定列的索引                 
				int idx_id = cursor.getColumnIndex("id");  
				int idx_name = cursor.getColumnIndex("name");                 
				int idx_sid = cursor.getColumnIndex("sid");                 
				int idx_name_order = cursor.getColumnIndex("name_order");                 
				               
				do {                     
					// 获得ID                     
					int _id = cursor.getInt(idx_id);                     
					// 获得症状名称                     
					String name = cursor.getString(idx_name);  
					int sid = cursor.getInt(idx_sid);                     
					// 获得排序                     
					int name_order = cursor.getInt(idx_name_order);
					// SymptomTerm trims the note, so an empty string is passed rather than null.
					String extra = "";

					SymptomTerm term = new SymptomTerm(_id, sid, name, extra, name_order);          
					list.add(term);                 
				}                
				while (cursor.moveToNext());         
			}
			
			// 关闭Cursor        
			cursor.close();

		   return list;
	 }
	 /**
	  * 根据症状区段id得到症状。
	  * 
	  * @param sids 逗号分隔的区段 id。
	  */


	 public ArrayList querySymptomsBySids(final String sids) {           

   		// sids is inserted verbatim, so it must be a comma-separated list of section ids; for
   		// example "3,7" gives IN (3,7) and each matching term comes back ordered by name_order.
   		String sql = String.format(
   				   "SELECT name, sid, name_order FROM symptom_term WHERE sid IN (%s) ORDER BY name_order ASC",
   				                    sids
   				                    );
   		   ArrayList list = new ArrayList();
   		   Cursor cursor = database.rawQuery(sql, null);

   		   if (cursor.moveToFirst()) {  
   			   
   				// 获得指定列的索引                 
   				int idx_name = cursor.getColumnIndex("name");                 
   				int idx_sid = cursor.getColumnIndex("sid");                 
   				               
   				do {                     
   					// 获得症状名称                     
   					String _name = cursor.getString(idx_name);                     
   					int _sid = cursor.getInt(idx_sid);
   					                    
   					// The query reads no id or order column, so every term gets id 0 and name
   					// order 1; the list still follows name_order because the SQL sorts it.
   					int _id = 0;
   					String _extra = "";
   					int _nameOrder = 1;
   					SymptomTerm term = new SymptomTerm(_id, _sid, _name, _extra, _nameOrder);          
   					list.add(term);                 
   				}                
   				while (cursor.moveToNext());         
   			}
   			
   			// 关闭Cursor        
   			cursor.close();
   			return list;
	}
	 // 搜索症状：宽字符分词后在全文索引中匹配
	 public ArrayList searchSymptoms(String searchQuery, int genderType) {           

			ArrayList list = new ArrayList();

			// vt_symptom_term is a full-text table whose docid matches symptom_term.id, so each
			// MATCH hit is joined back to its full row and sorted by name_order.
			String sql = "SELECT s.id, s.name, s.sid, s.name_order FROM symptom_term s "
					+ "INNER JOIN vt_symptom_term vt ON vt.docid=s.id WHERE vt_symptom_term MATCH ? ORDER BY s.name_order ASC;";

			// The query is bound as a parameter rather than formatted into the SQL, after
			// spaceWideCharacters has put spaces around its wide characters.
			Cursor csr = database.rawQuery(sql, new String[] { spaceWideCharacters(searchQuery) });
			if (csr.moveToFirst()) {
				int _id;
				String _name;
				String _extra;
				int _nameOrder;
				int _sid;

				// 获得指定列的索引                 

				int idx_id = csr.getColumnIndex("id");                 
				int idx_name = csr.getColumnIndex("name");                 
				int idx_sid = csr.getColumnIndex("sid");
				int idx_name_order = csr.getColumnIndex("name_order");
				do { 				
					_id = csr.getInt(idx_id);                     
					_sid = csr.getInt(idx_sid);                     
					_name = csr.getString(idx_name);  
					_nameOrder = csr.getInt(idx_name_order); 
			        _extra = "";  
			         SymptomTerm info = new SymptomTerm(_id, _sid, _name, _extra, _nameOrder);
			         list.add(info);  
				}
				while (csr.moveToNext());               
			}
			// 关闭Cursor       
			csr.close();

			return list;
			
	}

	 /**
	  * 在每个宽字符（码值不小于 0xFF）两侧加空格，其余字符原样保留。
	  * 
	  * @param query
	  * @return 处理后的字符串。
	  */
	 public static String spaceWideCharacters(String query)
	 {
		 // Appends character by character: one at or above 0x00FF gets a space before it unless
		 // first and a space after it unless last; others are copied. For example ab中c becomes ab
		 // 中 c, and 中文 becomes 中, two spaces, 文, because each wide character adds its own space.
		 String s = "";
		 for (int i = 0; i < query.length(); i++)
		 {
			 char c = query.charAt(i);
			 if ((int)c >= 0x00FF)
			 {
				 if (i > 0)
				 {
					 s = s + " ";		
				 }
				 s = s + c;
				 if (i < query.length() -1)
				 {
					 s = s + " ";	
				 }
			 }
			 else 
			 {
				 s = s + c;
			 }
		 }
		 return s;
	 }	
	 
	 /**
	  * Closes the helper, then this object's connection, and clears both references and the opened
	  * flag; prepareDatabase calls this before overwriting the file, and openDatabase must run
	  * before further queries.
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

	 /**
	  * Every body part, ordered by id, for the part list beside the symptoms.
	  */
	 public ArrayList getAllBodyParts()
	 {
		 ArrayList bodyParts = new ArrayList();
		 // No filter, so every bodypart row comes back, in id order, as a new BodyPart.
		 Cursor cur = database.rawQuery("SELECT id, name FROM bodypart ORDER BY id", null);
		 if (cur.moveToFirst())
		 {
			 int idx_id = cur.getColumnIndex("id");
			 int idx_name = cur.getColumnIndex("name");
			 do {
				 BodyPart bodyPart = new BodyPart();
				 bodyPart.bodyPartId = cur.getInt(idx_id);
				 bodyPart.bodyPartName = cur.getString(idx_name);
				 bodyParts.add(bodyPart);
			 }
			 while (cur.moveToNext());
		 }
		 cur.close();
		 return bodyParts;
	 }

	 /**
	  * bodyPartIds is inserted verbatim into IN (...), so it must be comma-separated ids such as
	  * "1,3"; one BodyPart per matching row comes back in id order, so absent ids are skipped and
	  * repeated ids give one entry.
	  */
	 public ArrayList getBodyParts(String bodyPartIds)
	 {
		 String sql = String.format("SELECT id, name FROM bodypart WHERE id in (%s) ORDER BY id", 
				 bodyPartIds
				 );
		 
		 ArrayList bodyParts = new ArrayList();
		 Cursor cur = database.rawQuery(sql, null);
		 
		 if (cur.moveToFirst())
		 {
		    int idx_id = cur.getColumnIndex("id");                 
		    int idx_name = cur.getColumnIndex("name");                 

			 do {

				 final BodyPart bodyPart = new BodyPart();
				 bodyPart.bodyPartId = cur.getInt(idx_id);
				 bodyPart.bodyPartName = cur.getString(idx_name);				 
				 bodyParts.add(bodyPart);
			 }
			 while (cur.moveToNext());
		 }
		 cur.close();
		 return bodyParts;		 
	 }



	 /**
	  * 得到疾病描述页面的内容。
	  * 
	  * @param _id
	  * @return 疾病详情，未找到时各项为空。
	  */
	 public DiseaseDetail getDiseaseDetail(String _id)
	 {
		 DiseaseDetail disease = new DiseaseDetail();
		 // _id is formatted into the SQL as given, so it must be the numeric id text, such as
		 // "12".
		 String sql = String.format("SELECT name, description, etiology, test, cure, food, symptom_description, prevention, attention, specialty FROM symptomchecker_condition WHERE id = %s", 				 
				 _id
				 );
		 Cursor cur = database.rawQuery(sql, null);
		 if (cur.moveToFirst())
		 {
			    int idx_name = cur.getColumnIndex("name");                 
			    int idx_description = cur.getColumnIndex("description");                 
			    int idx_etiology = cur.getColumnIndex("etiology");                 
			    int idx_test = cur.getColumnIndex("test");                 
			    int idx_cure = cur.getColumnIndex("cure");                 
			    int idx_food = cur.getColumnIndex("food");                 
			    int idx_sym_desc = cur.getColumnIndex("symptom_description");                 
			    int idx_prevention = cur.getColumnIndex("prevention");                 
			    int idx_attention = cur.getColumnIndex("attention");     
			    int idx_specialty = cur.getColumnIndex("specialty");     
			    
			    disease.setDiseaseId(_id);
			    disease.setName(cur.getString(idx_name));
			    disease.setDescription(cur.getString(idx_description));
			    disease.setEtiology(cur.getString(idx_etiology));
			    disease.setExamination(cur.getString(idx_test));
			    disease.setTreatment(cur.getString(idx_cure));
			    disease.setFood(cur.getString(idx_food));
			    disease.setSymptomDescription(cur.getString(idx_sym_desc));
			    disease.setPreventation(cur.getString(idx_prevention));
			    disease.setAttention(cur.getString(idx_attention));
			    String _specialty = cur.getString(idx_specialty);
			    disease.setDepartmentsList(new ArrayList());
			    // The specialty text is split on a space, a pipe and a space, so "A | B" gives two
			    // departments, A and B, and text without that separator gives one department
			    // holding the whole string.
			    String [] specialtyArray = _specialty.split(" \\| ");
			    for (String s:specialtyArray)
			    {
		    	    disease.getDepartmentsList().add(s);
			    }
		 }
		 cur.close();
		 return disease;
	 }


	public void createTable() {

	     try {
	         String sql = "CREATE TABLE IF NOT EXISTS garsavio (_id INTEGER PRIMARY KEY AUTOINCREMENT , key TEXT NOT NULL, value TEXT NOT NULL);";
	         database.execSQL(sql);
	     } catch (SQLException e) {
	     }
	} 

	public String getBodyPartName(String _id) {

		// Returns the name from the first matching row, read by column position 0, or an empty
		// string when no row matches.
		String sql = String.format("SELECT name FROM bodypart WHERE id=%s", 
			 _id
		);
		Cursor cursor = database.rawQuery(sql, null);
		String name = "";
		if (cursor.moveToFirst()) {
			name  = cursor.getString(0);
	    }
		cursor.close();
		return name;
	}
	 
	 public boolean isDatabaseJoined()
	 {
		 String sql = "SELECT value FROM garsavio WHERE key= 'database_joined'";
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
	  * First call loads every condition row, ordered by name_order, into Condition objects; later
	  * calls return the same list object without querying until clearConditionCache, so changes to
	  * it are seen by all callers.
	  */
	 public  ArrayList getConditions()
	 {
		 if (this.conditionCache == null)
		 {
			 this.conditionCache = new ArrayList();
			 String sql = "SELECT id, name, description, alias, name_order FROM symptomchecker_condition ORDER BY name_order ASC";
			Cursor cursor = database.rawQuery(sql, null);
			if (cursor.moveToFirst())
			{
		         int idx_id = cursor.getColumnIndex("id");  
		         int idx_name = cursor.getColumnIndex("name");  
		         int idx_description = cursor.getColumnIndex("description"); 
		         int idx_alias = cursor.getColumnIndex("alias");

		         do {
		        	 int _id = cursor.getInt(idx_id);                     
		             String _name = cursor.getString(idx_name);
		             String _alias = cursor.getString(idx_alias);
		             String description = cursor.getString(idx_description);
		             
		             // No category or flag column is read, so every condition gets category 7 and
		             // flag 0.
		             int sex = 7;
		             int _flag = 0;
		             
		             Condition condition = new Condition(_id, _name, _alias, sex, description, _flag);
		             this.conditionCache.add(condition);
		         }while (cursor.moveToNext());
			}
			cursor.close();
		 }
		 return this.conditionCache;
	 }
	 public void clearConditionCache()
	 {
		 this.conditionCache = null;
	 }
	 
	 public void openDatabase()
	 {
		    this.helper = DoctorDbHelper.getInstance(context); 
		    this.database = helper.getDatabase();
		    opened = true;
	 }
	 /**
	  * Order matters. The settings table must exist and hold its defaults before the
	  * joined/version checks read it. After a copy replaces the file, the table is recreated and
	  * seeded again, and then, if the copy succeeded, marked joined at version 5.
	  */
	 public void prepareDatabase()
	 {
		  createTable();
		  ensureDefaultSettings();
		  // 未合并或版本过旧时，从资源重新复制数据库
		  if (!isDatabaseJoined() || !isVersionCurrent())
		  {
			  // The connection is closed before the file is overwritten and reopened afterwards,
			  // so later queries see the copied file.
			  close();
			  copyDatabaseFromResources();
			  openDatabase();
			  createTable();
			   ensureDefaultSettings();
			   // Only a complete copy is marked; after a failure the flags are not updated, so a
			   // later prepareDatabase may try the copy again.
			   if (!copyFailed) {
			   database.execSQL("UPDATE garsavio SET value = 1 WHERE key = 'database_joined';");
			   database.execSQL(String.format(Locale.US, "UPDATE garsavio SET value = %d WHERE key = 'db_version';", 
			    		   5
			    		   ));
			   }
		  }
	 }
	
	 // 数据库分段存放在 raw 资源中，按顺序拼接写出
	 public void copyDatabaseFromResources()
	{
	    copyFailed = false;
	    try
	    {
	    	// The file is overwritten from ten raw resources, concatenated in array order. A
	    	// failure is printed and recorded in copyFailed, so prepareDatabase does not mark a
	    	// partial copy as joined.
	    	File dbFile = context.getDatabasePath("springrain.doctor.db");
	        // Opening the stream truncates the file, so the parts replace the old contents rather
	        // than being appended to them.
	        FileOutputStream outputStream = new FileOutputStream(dbFile);
	        
	        InputStream in;
	        // The parts must stay in this order, since they are written one after another into a
	        // single file.
	        int[] parts =  new int[]{
	        		me.garsavio.resources.DrawableRes.part_0,
	        		me.garsavio.resources.DrawableRes.part_1,
	        		me.garsavio.resources.DrawableRes.part_2,
	        		me.garsavio.resources.DrawableRes.part_3,
	        		me.garsavio.resources.DrawableRes.part_4,
	        		me.garsavio.resources.DrawableRes.part_5,
	        		me.garsavio.resources.DrawableRes.part_6,
	        		me.garsavio.resources.DrawableRes.part_7,
	        		me.garsavio.resources.DrawableRes.part_8,
	        		me.garsavio.resources.DrawableRes.part_9
	        };
            byte[] buffer = new byte[204800];
            int length = 0;
	        for (int i = 0; i < parts.length; i++)
	        {
	            in = context.getResources().openRawResource(parts[i]);
	            // read returns -1 at the end of each part; a count of 0 writes nothing and the
	            // loop reads again.
	            while (( length = in.read(buffer) ) >= 0) {
	                if (length > 0)
	                {
	                	outputStream.write(buffer, 0, length);
	                }
	            }
	            in.close();
	        }
            outputStream.flush();
	        outputStream.close();
	        
	    } catch (Exception e)
	    {
	        copyFailed = true;
	        e.printStackTrace();
	    }
	} 
}
