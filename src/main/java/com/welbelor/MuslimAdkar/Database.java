/*
 * Keeps app settings, a service on/off flag and favourite texts in a local SQLite database, and
 * creates and seeds three tables the first time it is opened. The option table holds name/integer
 * pairs read and written by name. The Service table holds a text flag that ison reads and
 * updateService sets. The Favorits table holds text entries tagged with a type string. Each
 * accessor opens the database, runs its statement or query and closes it again, so callers keep no
 * connection between calls, and name lookups use SQL LIKE, which ignores ASCII case.
 */
package com.welbelor.MuslimAdkar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Database extends SQLiteOpenHelper{
	
	/**
	 * Database file name plus the option table and column names spliced into SQL strings; they are
	 * public and non-final, so reassigning one changes every statement built afterwards.
	 */
	public static String DATABASENAME="options",
				   table="option",
				   id="id",
				   type="type",
				   value="value";
	Context c;
	
	
	public Database(Context context){
		// Schema version 33: opening a database stored with a lower version runs onUpgrade before
		// any query.
		super(context, DATABASENAME, null, 33);
		c=context;
	}
	

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// The value column is INTEGER so getoption and updateoption can treat it as an int.
		db.execSQL("CREATE TABLE if not exists "+table+"(id INTEGER PRIMARY KEY AUTOINCREMENT,"+type+" TEXT,"+value+" INTEGER);");
		db.execSQL("CREATE TABLE if not exists Service(id INTEGER PRIMARY KEY AUTOINCREMENT,ison TEXT);");
		db.execSQL("CREATE TABLE if not exists Favorits(id INTEGER PRIMARY KEY AUTOINCREMENT,content TEXT,type TEXT);");
		
		// Default options 'number' = 10 and 'type' = 1, which getoption returns until they are
		// updated; a name with no row reads as 0.
		db.execSQL("insert into option('type','value') values('number',"+10+");");
		db.execSQL("insert into option('type','value') values('type',"+1+");");
		
		// A single 'false' row; ison and updateService act on every row of this table, so one row
		// keeps the flag unambiguous.
		db.execSQL("insert into Service('ison') values('false');");
		
		// Starting favourites tagged 'adkar' or 'ayat'; getcontent filters by this tag and
		// getcount counts both tags together.
		db.execSQL("insert into Favorits('content','type') values('رضيت بالله ربا و بالإسلام دينا و بمحمد صلى الله عليه و سلم نبيا','adkar');");
		db.execSQL("insert into Favorits('content','type') values('أَعـوذُ بِكَلِمـاتِ اللّهِ التّـامّـاتِ مِنْ شَـرِّ ما خَلَـق','adkar');");
		db.execSQL("insert into Favorits('content','type') values('اللَّهُمَّ أَرِنَا الحَقَّ حقَّاً وَارْزُقْنَا اتِّبَاعَهُ، وَأَرِنَا البَاطِلَ بَاطِلاً وَارْزُقْنَا اجْتِنَابَهُ','adkar');");
		db.execSQL("insert into Favorits('content','type') values('اللّهُـمَّ عافِـني في بَدَنـي ، اللّهُـمَّ عافِـني في سَمْـعي ، اللّهُـمَّ عافِـني في بَصَـري ، لا إلهَ إلاّ أَنْـتَ','adkar');");
		db.execSQL("insert into Favorits('content','type') values('حَسْبِـيَ اللّهُ لا إلهَ إلاّ هُوَ عَلَـيهِ تَوَكَّـلتُ وَهُوَ رَبُّ العَرْشِ العَظـيم','adkar');");
		db.execSQL("insert into Favorits('content','type') values('سُبْحـانَ اللهِ وَبِحَمْـدِهِ','adkar');");
		db.execSQL("insert into Favorits('content','type') values('اللّهـمَّ أَنْتَ رَبِّـي لا إلهَ إلاّ أَنْتَ ، خَلَقْتَنـي وَأَنا عَبْـدُك ، وَأَنا عَلـى عَهْـدِكَ وَوَعْـدِكَ ما اسْتَـطَعْـت ، أَعـوذُبِكَ مِنْ شَـرِّ ما صَنَـعْت ، أَبـوءُ لَـكَ بِنِعْـمَتِـكَ عَلَـيَّ وَأَبـوءُ بِذَنْـبي فَاغْفـِرْ لي فَإِنَّـهُ لا يَغْـفِرُ الذُّنـوبَ إِلاّ أَنْت','adkar');");

		db.execSQL("insert into Favorits('content','type') values('رب هب لي حكما وألحقني بالصالحين واجعل لي لسان صدق في الآخرين ,واجعلني من ورثه جنه النعيم , ولا تخزني يوم يبعثون ,يوم لا ينفع ما ل ولابنون , إلا من أتى الله بقلب سليم','ayat');");
		db.execSQL("insert into Favorits('content','type') values('بِسْمِ اللهِ الرَّحْمنِ الرَّحِيم قُلْ أَعُوذُ بِرَبِّ ٱلْفَلَقِ، مِن شَرِّ مَا خَلَقَ، وَمِن شَرِّ غَاسِقٍ إِذَا وَقَبَ، وَمِن شَرِّ ٱلنَّفَّٰثَٰتِ فِى ٱلْعُقَدِ، وَمِن شَرِّ حَاسِدٍ إِذَا حَسَد','ayat');");
		db.execSQL("insert into Favorits('content','type') values('  بِسْمِ اللهِ الرَّحْمنِ الرَّحِيم قُلْ أَعُوذُ بِرَبِّ ٱلنَّاسِ، مَلِكِ ٱلنَّاسِ، إِلَٰهِ ٱلنَّاسِ، مِن شَرِّ ٱلْوَسْوَاسِ ٱلْخَنَّاسِ، ٱلَّذِى يُوَسْوِسُ فِى صُدُورِ ٱلنَّاسِ، مِنَ ٱلْجِنَّةِ وَٱلنَّاسِ ','ayat');");
		db.execSQL("insert into Favorits('content','type') values('اللَّهُمَّ أَرِنَا الحَقَّ حقَّاً وَارْزُقْنَا اتِّبَاعَهُ، وَأَرِنَا البَاطِلَ بَاطِلاً وَارْزُقْنَا اجْتِنَابَهُ','ayat');");
		db.execSQL("insert into Favorits('content','type') values('اللّهُـمَّ عافِـني في بَدَنـي ، اللّهُـمَّ عافِـني في سَمْـعي ، اللّهُـمَّ عافِـني في بَصَـري ، لا إلهَ إلاّ أَنْـتَ','ayat');");
		db.execSQL("insert into Favorits('content','type') values('أَعـوذُ بِكَلِمـاتِ اللّهِ التّـامّـاتِ مِنْ شَـرِّ ما خَلَـق','ayat');");
		db.execSQL("insert into Favorits('content','type') values(' رضيت بالله ربا و بالإسلام دينا و بمحمد صلى الله عليه و سلم نبيا','ayat');");
		db.execSQL("insert into Favorits('content','type') values('حَسْبِـيَ اللّهُ لا إلهَ إلاّ هُوَ عَلَـيهِ تَوَكَّـلتُ وَهُوَ رَبُّ العَرْشِ العَظـيم','ayat');");


		
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// All three tables are dropped and rebuilt, so rows the user added are lost and the seeded
		// defaults return on any version change.
		db.execSQL("DROP TABLE IF EXISTS "+table);
		db.execSQL("DROP TABLE IF EXISTS Service");
		db.execSQL("DROP TABLE IF EXISTS Favorits");
		this.onCreate(db);
		
	}
   
    // Set
	
	public void initOptions(String name,int val){
		// Appends a row without checking the name; if a name then has two rows, getoption returns
		// the last one read and updateoption changes both.
		SQLiteDatabase db= this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(type, name);
		contentValues.put(value, val);
		db.insert(table, null, contentValues);
		db.close();
	}
	
   public void add(String text, String type){
      	
 	  // No duplicate check, so the same text can be stored twice, and remove then deletes every
 	  // copy.
 	  SQLiteDatabase db= this.getWritableDatabase();
 	  
 	  ContentValues contentValues = new ContentValues();
 	  
 	     	  contentValues.put("type", type);
 	    	  contentValues.put("content", text);
 	    	  db.insert("Favorits", null, contentValues);
        	  db.close();
 	  
      }
   
 public void initService(){
		
		// Adds another 'false' flag row, which after emptyTables restores the row that ison reads.
		SQLiteDatabase db= this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("ison", "false");
		db.insert("Service", null, contentValues);
		db.close();
	}
		
    	      	
    // Remove
    
      public void emptyTables(){
      	// Deletes the rows of all three tables but keeps their schema; 'service' reaches the
      	// Service table because SQLite table names are case-insensitive. Any SQL error is printed
      	// and swallowed.
      	try{
      	SQLiteDatabase db = this.getWritableDatabase();
      	 db.execSQL("delete from "+table);
      	 db.execSQL("delete from service");
      	 db.execSQL("delete from Favorits");
          db.close();
      	}catch (Exception e){
      		e.printStackTrace();
      	}
      }
      
      public void remove(String content){
      	
      	try{
    	 	SQLiteDatabase db = this.getWritableDatabase();
 	       	 // With no wildcards LIKE matches the whole stored text, ignoring ASCII case; binding
 	       	 // the content as a parameter means quotes in it need no escaping.
 	       	 db.execSQL("delete from Favorits where content like ?", new Object[]{String.valueOf(content)});
 	           db.close();
 	   	}catch (Exception e){
 	   		e.printStackTrace();
 	   	}
      }
      
      public void removeoption(String name){
      	
      	try{
    	 	SQLiteDatabase db = this.getWritableDatabase();
 	       	 // Removes every option row whose name matches, so a later getoption for it returns 0.
 	       	 db.execSQL("delete from "+table+" where type like ?", new Object[]{String.valueOf(name)});
 	           db.close();
 	   	}catch (Exception e){
 	   		e.printStackTrace();
 	   	}
      }
      
      // get
  
      public int getoption(String name) {
    	int val=0;
    	SQLiteDatabase db= this.getWritableDatabase();
		// Walks every matching row and keeps the last value read; with no match val stays 0, e.g.
		// getoption("missing") returns 0.
		Cursor cursor = db.rawQuery("select "+value+" from "+table+ " where "+type+" like ?" , new String[]{String.valueOf(name)});
		if(cursor.getCount()!=0){
		System.out.println(cursor.getCount());
		if(cursor.moveToFirst()) {
   		do {
   			 val=cursor.getInt(cursor.getColumnIndex(value));
   	      }while(cursor.moveToNext());
   	 }
		}
		 cursor.close();
   	     db.close();
		return val;
	}
  
      
      public int getcount() {
      	
      	int val=0;
      	SQLiteDatabase db= this.getWritableDatabase();
  		// count(*) always yields exactly one row, so the loop below reads one value.
  		Cursor cursor = db.rawQuery("select count(*) as nbr from Favorits" , null);
  		if(cursor.getCount()!=0){
  		System.out.println(cursor.getCount());
  		if(cursor.moveToFirst()) {
     		do {
     			 val=cursor.getInt(cursor.getColumnIndex("nbr"));
     	      }while(cursor.moveToNext());
     	 }
  		}
  		 cursor.close();
     	 db.close();
  		return val;
  	}
      
      public String[] getcontent(String type) {
        	
        	String val[] ={};
        	SQLiteDatabase db= this.getWritableDatabase();
    		Cursor cursor = db.rawQuery("select content from Favorits where type like ?" , new String[]{String.valueOf(type)});
    		if(cursor.getCount()!=0){
    		System.out.println(cursor.getCount());
    		 // The array is sized to the row count and filled in query order, one slot per row;
    		 // with no rows the empty array created above is returned.
    		 val=new String[cursor.getCount()];
    		int i=0;
    		if(cursor.moveToFirst()) {
       		do {
       			 val[i]=cursor.getString(cursor.getColumnIndex("content"));
       			 i++;
       	      }while(cursor.moveToNext());
       	 }
    		}
    		 cursor.close();
       	     db.close();
    		return val;
    	}
  
      public boolean ison() {	
 		SQLiteDatabase db= this.getWritableDatabase();
 		// Returns true as soon as any row's flag reads 'true' in any letter case; an empty table
 		// or only other values give false.
 		Cursor cursor = db.rawQuery("select ison from service " , null);
 		if(cursor.getCount()!=0){
 		if(cursor.moveToFirst()) {
    		do {
    			 if(cursor.getString(cursor.getColumnIndex("ison")).equalsIgnoreCase("true")){
    			 	cursor.close();
    			 	db.close();
    	        	return true;}
    		     }while(cursor.moveToNext());
    	 }
 		}
 		 cursor.close();
    	 db.close();
 		return false;
 	}
      
      public boolean ischeked(String txt) {
  		boolean res=false;
  		SQLiteDatabase db= this.getWritableDatabase();
  		// The % wrapping makes a favourite match if it contains txt anywhere, e.g. a fragment of a
  		// stored text returns true.
  		Cursor cursor = db.rawQuery("select * from Favorits where content like ?" , new String[]{"%"+txt+"%"});
  		if(cursor.getCount()!=0){
  		if(cursor.moveToFirst()) {
  			res=true;
    	 }
  		}
  		cursor.close();
  	     db.close();
  		return res;
  	}
      
      // Update
	
	void updateoption(String name,int val) {
		SQLiteDatabase db= this.getWritableDatabase();
		// Sets every row with a matching name, with the integer spliced in and the name bound; if
		// no row matches, nothing changes and no row is created.
		db.execSQL("update "+table+" set value ="+val+" where "+type+" like ?", new Object[]{String.valueOf(name)});
        db.close();
		
	}
	
	void updateService(String is){
		SQLiteDatabase db= this.getWritableDatabase();
		// No WHERE clause, so every Service row takes the new flag text that ison compares with
		// 'true'.
		db.execSQL("update service set ison = ?", new Object[]{String.valueOf(is)});
        db.close();
	}
	
}
