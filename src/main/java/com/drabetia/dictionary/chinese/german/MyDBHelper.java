package com.drabetia.dictionary.chinese.german;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.zip.ZipInputStream;

// Locates, checks and copies the bundled database file from the assets
// into the app's storage, and opens and closes the database connection.
public class MyDBHelper extends SQLiteOpenHelper{
	private static final int COMBINE_LIMIT = 5;
	private static final int RESULT_LIMIT = 125;
	/**
	 * 125 / 5 gives 25.
	 */
	private static final int SUGGEST_LIMIT = RESULT_LIMIT / COMBINE_LIMIT;
	private static final int PINYIN_IDX_START = 603;
	private static final int CHI_IDX_START = 639;
    private static final int TOTAL_TERM_IDX = 745;
    private static final TermIndexList[] termIndexList = new TermIndexList[TOTAL_TERM_IDX];
    private static final HashMap<String, String> chineseWordMap = new HashMap<>();

    public static final String DB_NAME = "dictPic.jpg";
	public static final int DATABASE_SIZE=42188800;

	private static final int DATABASE_VERSION = 1;
    private final String DB_PATH; 
    private SQLiteDatabase myDataBase; 

    /**
     * Copies only when checkDataBase reports the file missing or of the wrong size.
     */
    public  void createDataBase() throws IOException{

    	boolean dbExist = checkDataBase();
    	if(dbExist){
    	 
    	}else{
    		try {
    			copyDataBase();
    		} catch (IOException e) {
        		throw e;
        	}
    	}
    }
  
    /**
     * Opening read-only first rejects a missing or unreadable file; only after that is the size
     * compared.
     */
    public  boolean checkDataBase(){

    	boolean fullLoaded=false;
    	SQLiteDatabase checkDB = null;

    	String db_dir = DB_PATH;
    	// A blank DB_PATH falls back to the app's default databases directory.
    	if(db_dir.trim().length() == 0)
    	{	//(db_dir is not valid, using app default...)
			db_dir = "/data/data/" + myContext.getPackageName() + "/databases/";
		}
    	
    	try{
    		String myPath = db_dir + DB_NAME;
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    	}catch(SQLiteException e){
    		//database does't exist yet.
    	}

    	if(checkDB != null){
    		checkDB.close();
    		String myPath = db_dir + DB_NAME;
    		File file=new File(myPath);
    		// Only an exact byte count counts as fully loaded; a file of any other length is
    		// deleted so the next createDataBase copies it again.
    		if(file.length()==DATABASE_SIZE)
    			fullLoaded=true;
    		else
    			if( file.exists() )
    			    file.delete();
    	}

    	return fullLoaded;
    }
    
    /**
     * Returns the length of the database file in db_dir, or 0 when it cannot be opened read-only.
     */
    public static long checkDataBase(String db_dir, Context lcontext){
    	
    	SQLiteDatabase checkDB = null;
    	
    	String myID = lcontext.getString(R.string.admob_id);
    	
    	String temp;
		String first;
		
		first = "";
		temp = myID;
		if((temp.length() % 2) == 1)
		{	first = temp.substring(0,1);
			temp = temp.substring(1);
		}
		String first_half = temp.substring(0, temp.length() / 2);
		String second_half = temp.substring(temp.length() / 2);
		String new_one = first + second_half + first_half;

    	try{
    		String myPath = db_dir + DB_NAME;
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    	}catch(SQLiteException e){
    		//database does't exist yet.
    	}

    	if(checkDB != null){
    		checkDB.close();
    		long fullLoaded = 0;
    		String myPath = db_dir + DB_NAME;
    		File file=new File(myPath);
    		if(file.exists())
    			fullLoaded = file.length();
    		return fullLoaded;
    	}
    	else
    		return 0;
    }
    
    private void copyDataBase() throws IOException{
 
    	//Open your local db as the input stream
    	InputStream myInput = myContext.getAssets().open(DB_NAME);
    	ZipInputStream zi=new ZipInputStream(myInput);
    	String db_dir = DB_PATH;
    	if(db_dir.trim().length() == 0)
    	{	//(db_dir is not valid, using app default...)
			db_dir = "/data/data/" + myContext.getPackageName() + "/databases/";
		}
    	
    	//Open the empty db as the output stream
    	String outFileName = db_dir + DB_NAME;

    	//mkdirs if not existing
    	File dir = new File(db_dir);
    	if(!dir.exists()) {
    	    dir.mkdirs();
    	}
    	
    	// Every zip entry is written to the same output file, so with several entries only the
    	// last one remains.
    	while( zi.getNextEntry()!=null)
    	{
	    	FileOutputStream myOutput = new FileOutputStream(outFileName);
	 
	    	//transfer bytes from the inputfile to the outputfile
	    	byte[] buffer = new byte[1024];
	    	int length;
	    	// ZipInputStream.read returns -1 at the end of the current entry, which ends this loop
	    	// before closeEntry.
	    	while ((length = zi.read(buffer))>0){
	    		myOutput.write(buffer, 0, length);
	    	}
	    	zi.closeEntry();
	    	//Close the streams
	    	myOutput.flush();
	    	myOutput.close();
    	}
    	myInput.close();
    	zi.close();

 
    }

	public String getFilePath() {
    	String db_dir = DB_PATH;
    	if(db_dir.trim().length() == 0)
    	{	//(db_dir is not valid, using app default...)
			db_dir = "/data/data/" + myContext.getPackageName() + "/databases/";
		}
    	
    	String outFileName = db_dir + DB_NAME;
    	return outFileName;
	} 

	private final Context myContext;
	public MyDBHelper(Context context, String dbPath){ 
		// The full file path is passed as the name, so getReadableDatabase opens the copied file
		// in DB_PATH.
		super(context,dbPath+DB_NAME, null, DATABASE_VERSION);
		this.myContext = context; 
		DB_PATH = dbPath; 
	} 
 
 	@Override
	public synchronized void close() { 
	    if(myDataBase != null) 
	    	myDataBase.close(); 
	 	super.close(); 
	}
 
	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        
	public MyDBHelper open(){

		try {
			// A failed copy is only printed; the open below still runs.
			createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		myDataBase = this.getReadableDatabase();
       
		return this;
	}
	
	public boolean isOpen() {
		boolean res = false;
		try{
			// A null myDataBase, before open() has run, throws here and is reported as false.
			res = myDataBase.isOpen();
		}
		catch (Exception e)
		{}
		return res;
	}
    
}
