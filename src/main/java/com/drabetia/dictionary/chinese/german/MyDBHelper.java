package com.drabetia.dictionary.chinese.german;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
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
    /**
     * Holds exactly 745 entries, one per assignment in loadIndex, so indices 0 through 744 are all
     * used. Adding a prefix means growing this size, or the new assignment throws
     * ArrayIndexOutOfBoundsException. The array is static, so every instance of this helper shares
     * one table.
     */
    private static final TermIndexList[] termIndexList = new TermIndexList[TOTAL_TERM_IDX];
    // Maps hex code points of Chinese characters to the code points of their counterparts.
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
    	// last one remains. The streams are closed however the copy ends.
    	try {
	    	while( zi.getNextEntry()!=null)
	    	{
		    	FileOutputStream myOutput = new FileOutputStream(outFileName);
		    	try {
	 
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
		    	} finally {
			    	myOutput.close();
		    	}
	    	}
    	} finally {
	    	myInput.close();
	    	zi.close();
    	}

 
    }

	public String getFilePath() {
    	String db_dir = DB_PATH;
    	if(db_dir.trim().length() == 0)
    	{	//(db_dir is not valid, using app default...)
			db_dir = "/data/data/" + myContext.getPackageName() + "/databases/";
		}
    	
    	return db_dir + DB_NAME;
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
    

	/**
	 * This fills the shared table with fixed pairs, one per put call.
	 */
	public void loadDictionary() {
		// A four-digit key paired with a five-digit value shows the two sides need not have the
		// same UTF-16 length.
		chineseWordMap.put("42AD", "25E85");
		chineseWordMap.put("7D21", "7EBA");
		chineseWordMap.put("9C13", "9CC3");
		chineseWordMap.put("9C12", "9CC6");
		// In this pair, both the key and the value are above 0xFFFF.
		chineseWordMap.put("2990A", "299E9");
		chineseWordMap.put("6B3D", "94A6");
		chineseWordMap.put("648F", "6326");
		chineseWordMap.put("57E1", "57AD");
		chineseWordMap.put("7D1D", "7EB4");
		chineseWordMap.put("9C0F", "9CBE");
		chineseWordMap.put("9C1F", "9CD1");
		chineseWordMap.put("609E", "60AE");
		chineseWordMap.put("9C1C", "9CD2");
		chineseWordMap.put("6490", "6491");
		chineseWordMap.put("42B7", "4336");
		chineseWordMap.put("7D2C", "4337");
		chineseWordMap.put("6FBE", "3CE0");
		chineseWordMap.put("24CF8", "24CC4");
		chineseWordMap.put("2364E", "3B63");
		chineseWordMap.put("6FC1", "6D4A");
		chineseWordMap.put("29919", "29A06");
		chineseWordMap.put("6493", "6320");
		chineseWordMap.put("9C25", "9CCF");
		chineseWordMap.put("7D13", "7EBE");
		// Here a four-digit key maps to a five-digit value, so converting it in place makes the
		// string longer.
		chineseWordMap.put("9C24", "2B695");
		chineseWordMap.put("9C27", "4CA2");
		chineseWordMap.put("7D10", "7EBD");
		chineseWordMap.put("9C20", "9CCB");
		chineseWordMap.put("687F", "6746");
		chineseWordMap.put("6FC6", "23E23");
		chineseWordMap.put("9C23", "9CA5");
		chineseWordMap.put("6FC3", "6D53");
		chineseWordMap.put("6FC4", "3CE1");
		chineseWordMap.put("649D", "39D1");
		chineseWordMap.put("7D0D", "7EB3");
		chineseWordMap.put("649F", "6322");
		chineseWordMap.put("9C2D", "9CCD");
		chineseWordMap.put("7D1B", "7EB7");
		chineseWordMap.put("9C2E", "9CC1");
		chineseWordMap.put("7D1C", "7EAD");
		chineseWordMap.put("7D1A", "7EA7");
		chineseWordMap.put("820A", "65E7");
		chineseWordMap.put("6B1E", "68C2");
		chineseWordMap.put("7D18", "7EAE");
		chineseWordMap.put("7D19", "7EB8");
		chineseWordMap.put("9C28", "9CCE");
		chineseWordMap.put("7D16", "7EBC");
		chineseWordMap.put("8208", "5174");
		chineseWordMap.put("9C29", "9CD0");
		chineseWordMap.put("7D17", "7EB1");
		chineseWordMap.put("8209", "4E3E");
		chineseWordMap.put("7D14", "7EAF");
		chineseWordMap.put("7D15", "7EB0");
		chineseWordMap.put("8207", "4E0E");
		chineseWordMap.put("5E79", "5E72");
		chineseWordMap.put("6FD5", "6E7F");
		chineseWordMap.put("6FD8", "6CDE");
		chineseWordMap.put("7D00", "7EAA");
		chineseWordMap.put("6085", "60A6");
		chineseWordMap.put("7D02", "7EA3");
		chineseWordMap.put("5E7A", "4E48");
		chineseWordMap.put("5354", "534F");
		chineseWordMap.put("646F", "631A");
		chineseWordMap.put("6B5F", "6B24");
		chineseWordMap.put("5E7E", "51E0");
		chineseWordMap.put("6894", "6800");
		chineseWordMap.put("6FDC", "6D55");
		chineseWordMap.put("6FDF", "6D4E");
		chineseWordMap.put("6B50", "6B27");
		chineseWordMap.put("42D9", "433A");
		chineseWordMap.put("7D0B", "7EB9");
		chineseWordMap.put("6473", "62A0");
		chineseWordMap.put("7D04", "7EA6");
		chineseWordMap.put("7D05", "7EA2");
		chineseWordMap.put("7D06", "7EA1");
		chineseWordMap.put("7D07", "7EA5");
		chineseWordMap.put("7D08", "7EA8");
		chineseWordMap.put("6476", "629F");
		chineseWordMap.put("42DA", "433B");
		chineseWordMap.put("6FE4", "6D9B");
		chineseWordMap.put("7D09", "7EAB");
		chineseWordMap.put("6FE7", "3CD4");
		chineseWordMap.put("9C01", "9CC8");
		chineseWordMap.put("9C03", "9CC2");
		chineseWordMap.put("9C02", "9C97");
		chineseWordMap.put("647B", "63BA");
		chineseWordMap.put("57F0", "91C7");
		chineseWordMap.put("5340", "533A");
		chineseWordMap.put("6FEB", "6EE5");
		chineseWordMap.put("6898", "67A7");
		chineseWordMap.put("9C0C", "4CA1");
		chineseWordMap.put("9C0D", "9CC5");
		chineseWordMap.put("57F7", "6267");
		chineseWordMap.put("9C06", "4CA0");
		chineseWordMap.put("6FF1", "6EE8");
		chineseWordMap.put("6FF0", "6F4D");
		chineseWordMap.put("9C08", "9CBD");
		chineseWordMap.put("9C09", "9CC7");
		chineseWordMap.put("689D", "6761");
		chineseWordMap.put("689F", "67AD");
		chineseWordMap.put("6488", "635E");
		chineseWordMap.put("6FFC", "6CFA");
		chineseWordMap.put("6FFE", "6EE4");
		chineseWordMap.put("29951", "29A0C");
		chineseWordMap.put("21BA3", "21B6C");
		chineseWordMap.put("8B39", "8C28");
		chineseWordMap.put("6B7F", "6B81");
		chineseWordMap.put("5331", "532E");
		chineseWordMap.put("6FFA", "6E85");
		chineseWordMap.put("532F", "6C47");
		chineseWordMap.put("8B3E", "8C29");
		chineseWordMap.put("532D", "5326");
		chineseWordMap.put("5E57", "5E3C");
		chineseWordMap.put("5E58", "5E3B");
		chineseWordMap.put("6B77", "5386");
		chineseWordMap.put("6B78", "5F52");
		chineseWordMap.put("42FB", "433E");
		chineseWordMap.put("42FF", "26213");
		chineseWordMap.put("9304", "5F55");
		chineseWordMap.put("9302", "28C4B");
		chineseWordMap.put("758A", "53E0");
		chineseWordMap.put("6B72", "5C81");
		chineseWordMap.put("9301", "951E");
		chineseWordMap.put("8B33", "8BB4");
		chineseWordMap.put("5E6B", "5E2E");
		chineseWordMap.put("5E6C", "5E31");
		chineseWordMap.put("7587", "7574");
		chineseWordMap.put("9307", "952B");
		chineseWordMap.put("9306", "9516");
		chineseWordMap.put("5A41", "5A04");
		chineseWordMap.put("9308", "9529");
		chineseWordMap.put("8B28", "8C1F");
		chineseWordMap.put("8B2C", "8C2C");
		chineseWordMap.put("8B2B", "8C2A");
		chineseWordMap.put("5E63", "5E01");
		chineseWordMap.put("29B59", "29B23");
		chineseWordMap.put("930F", "94D4");
		chineseWordMap.put("7AF6", "7ADE");
		chineseWordMap.put("29949", "299F1");
		chineseWordMap.put("6B61", "6B22");
		chineseWordMap.put("9315", "951F");
		chineseWordMap.put("29947", "29A0D");
		chineseWordMap.put("29944", "29A0B");
		chineseWordMap.put("5E5F", "5E1C");
		chineseWordMap.put("9310", "9525");
		chineseWordMap.put("8B20", "8C23");
		chineseWordMap.put("9312", "9515");
		chineseWordMap.put("9319", "9531");
		chineseWordMap.put("8B17", "8C24");
		chineseWordMap.put("6B9E", "6B92");
		chineseWordMap.put("9318", "9524");
		chineseWordMap.put("8B19", "8C26");
		chineseWordMap.put("890C", "88C8");
		chineseWordMap.put("7576", "5F53");
		chineseWordMap.put("97C9", "97AF");
		chineseWordMap.put("931B", "951B");
		chineseWordMap.put("931A", "94EE");
		chineseWordMap.put("5E36", "5E26");
		chineseWordMap.put("8B1B", "8BB2");
		chineseWordMap.put("5E33", "5E10");
		chineseWordMap.put("8B1A", "8C25");
		chineseWordMap.put("97CD", "97E8");
		chineseWordMap.put("931F", "952C");
		chineseWordMap.put("8B1D", "8C22");
		chineseWordMap.put("97CC", "97E7");
		chineseWordMap.put("97CB", "97E6");
		chineseWordMap.put("7570", "5F02");
		chineseWordMap.put("8B0F", "2B372");
		chineseWordMap.put("851E", "848C");
		chineseWordMap.put("29BF3", "29BD2");
		chineseWordMap.put("97BD", "9792");
		chineseWordMap.put("6B98", "6B8B");
		chineseWordMap.put("756B", "753B");
		chineseWordMap.put("9322", "94B1");
		// The value "590D" is also the value for keys "8986" and "5FA9" further down, so the table
		// is many-to-one at this point.
		chineseWordMap.put("8907", "590D");
		chineseWordMap.put("29932", "29A09");
		chineseWordMap.put("8B10", "8C27");
		chineseWordMap.put("9320", "952D");
		chineseWordMap.put("9321", "951C");
		chineseWordMap.put("5E2B", "5E08");
		chineseWordMap.put("97C3", "9791");
		chineseWordMap.put("9326", "9526");
		chineseWordMap.put("8B14", "8C11");
		chineseWordMap.put("97C1", "7F30");
		chineseWordMap.put("8523", "848B");
		chineseWordMap.put("29938", "29A05");
		chineseWordMap.put("8B16", "8C21");
		chineseWordMap.put("9329", "9520");
		chineseWordMap.put("7562", "6BD5");
		chineseWordMap.put("9328", "951A");
		chineseWordMap.put("2A0CF", "2A24F");
		chineseWordMap.put("2A0CD", "2A250");
		chineseWordMap.put("5A66", "5987");
		chineseWordMap.put("8B0A", "8C0E");
		chineseWordMap.put("932B", "9521");
		chineseWordMap.put("932E", "9522");
		chineseWordMap.put("8B0E", "8C1C");
		chineseWordMap.put("932F", "9519");
		chineseWordMap.put("5A6D", "5A05");
		chineseWordMap.put("5E40", "5E27");
		chineseWordMap.put("5E43", "5E0F");
		chineseWordMap.put("755D", "4EA9");
		chineseWordMap.put("8B00", "8C0B");
		chineseWordMap.put("57B5", "57EF");
		chineseWordMap.put("8B01", "8C12");
		chineseWordMap.put("9333", "9530");
		chineseWordMap.put("8918", "8886");
		chineseWordMap.put("8B04", "8A8A");
		chineseWordMap.put("9336", "8868");
		chineseWordMap.put("8B05", "8BCC");
		chineseWordMap.put("8B02", "8C13");
		chineseWordMap.put("9338", "94FC");
		chineseWordMap.put("9347", "9534");
		chineseWordMap.put("9346", "9494");
		chineseWordMap.put("84BC", "82CD");
		chineseWordMap.put("9348", "9533");
		chineseWordMap.put("9343", "952A");
		chineseWordMap.put("8B78", "8BEA");
		chineseWordMap.put("8B77", "62A4");
		chineseWordMap.put("64A3", "63B8");
		chineseWordMap.put("9344", "28C49");
		chineseWordMap.put("64A5", "62E8");
		chineseWordMap.put("8B74", "8C34");
		chineseWordMap.put("7AC7", "7AA6");
		chineseWordMap.put("64AB", "629A");
		chineseWordMap.put("7AC5", "7A8D");
		chineseWordMap.put("9340", "951D");
		chineseWordMap.put("8B70", "8BAE");
		chineseWordMap.put("7AC4", "7A9C");
		chineseWordMap.put("9748", "7075");
		chineseWordMap.put("8B7E", "8C2B");
		chineseWordMap.put("8B7D", "8A89");
		chineseWordMap.put("2A048", "2A249");
		chineseWordMap.put("7ABA", "7AA5");
		chineseWordMap.put("973D", "9701");
		chineseWordMap.put("9358", "94E1");
		chineseWordMap.put("9354", "9537");
		chineseWordMap.put("228ED", "2261E");
		chineseWordMap.put("64BB", "631E");
		chineseWordMap.put("7AB5", "7A8E");
		chineseWordMap.put("7AB6", "7AAD");
		chineseWordMap.put("27717", "461E");
		chineseWordMap.put("8938", "891B");
		chineseWordMap.put("8933", "88E2");
		chineseWordMap.put("8932", "88E4");
		chineseWordMap.put("9744", "972D");
		chineseWordMap.put("8940", "2B300");
		chineseWordMap.put("9742", "96F3");
		chineseWordMap.put("934D", "9540");
		chineseWordMap.put("5E25", "5E05");
		chineseWordMap.put("934B", "9505");
		chineseWordMap.put("8B6F", "8BD1");
		chineseWordMap.put("75D9", "75C9");
		chineseWordMap.put("7AA9", "7A9D");
		chineseWordMap.put("64B2", "6251");
		chineseWordMap.put("64B3", "63FF");
		chineseWordMap.put("8B6B", "8C35");
		chineseWordMap.put("7AAF", "7A91");
		chineseWordMap.put("2A056", "2A24C");
		chineseWordMap.put("7AAE", "7A77");
		chineseWordMap.put("893B", "4EB5");
		chineseWordMap.put("7AAA", "6D3C");
		chineseWordMap.put("9365", "9532");
		chineseWordMap.put("8B56", "8C2E");
		chineseWordMap.put("580A", "57A9");
		chineseWordMap.put("9364", "9538");
		chineseWordMap.put("5AAF", "59AB");
		chineseWordMap.put("79B0", "7962");
		chineseWordMap.put("79B1", "7977");
		chineseWordMap.put("9369", "9518");
		chineseWordMap.put("8B59", "8C2F");
		chineseWordMap.put("8B58", "8BC6");
		chineseWordMap.put("27A59", "4725");
		chineseWordMap.put("9768", "9765");
		chineseWordMap.put("5AB0", "36C0");
		chineseWordMap.put("9C7A", "9CA1");
		chineseWordMap.put("9360", "953D");
		chineseWordMap.put("8949", "88E5");
		chineseWordMap.put("7CFE", "7EA0");
		chineseWordMap.put("79AA", "7985");
		chineseWordMap.put("9C78", "9C88");
		chineseWordMap.put("8B5C", "8C31");
		chineseWordMap.put("9C77", "9CC4");
		chineseWordMap.put("5AA7", "5A32");
		chineseWordMap.put("79AE", "793C");
		chineseWordMap.put("294E3", "29595");
		chineseWordMap.put("894F", "88AF");
		chineseWordMap.put("8B5A", "8C2D");
		chineseWordMap.put("5805", "575A");
		chineseWordMap.put("935A", "9496");
		chineseWordMap.put("935B", "953B");
		chineseWordMap.put("7CF2", "7C9D");
		chineseWordMap.put("975A", "9753");
		chineseWordMap.put("9376", "9536");
		chineseWordMap.put("7CF4", "7C74");
		chineseWordMap.put("84CB", "76D6");
		chineseWordMap.put("2A086", "2A24E");
		chineseWordMap.put("27735", "464A");
		chineseWordMap.put("9375", "952E");
		chineseWordMap.put("7CF6", "7C9C");
		chineseWordMap.put("8B49", "8BC1");
		chineseWordMap.put("975C", "9759");
		chineseWordMap.put("79C8", "7C7C");
		chineseWordMap.put("7CF9", "7E9F");
		chineseWordMap.put("9370", "953E");
		chineseWordMap.put("8956", "8884");
		chineseWordMap.put("84C0", "836A");
		chineseWordMap.put("936E", "28C4E");
		chineseWordMap.put("8B4E", "8C32");
		chineseWordMap.put("8960", "88C6");
		chineseWordMap.put("9766", "817C");
		chineseWordMap.put("8B4F", "8BA5");
		chineseWordMap.put("8964", "8934");
		chineseWordMap.put("79BF", "79C3");
		chineseWordMap.put("895D", "88E3");
		chineseWordMap.put("7ACA", "7A83");
		chineseWordMap.put("936C", "9539");
		chineseWordMap.put("5ABD", "5988");
		chineseWordMap.put("5ABC", "5AAA");
		chineseWordMap.put("8B4A", "2B362");
		chineseWordMap.put("9382", "9541");
		chineseWordMap.put("64EC", "62DF");
		chineseWordMap.put("21B89", "21B5C");
		chineseWordMap.put("9384", "953F");
		chineseWordMap.put("64EF", "6448");
		chineseWordMap.put("978F", "5DE9");
		chineseWordMap.put("896C", "4653");
		chineseWordMap.put("7CE7", "7CAE");
		chineseWordMap.put("896A", "889C");
		chineseWordMap.put("9C5D", "9CBC");
		chineseWordMap.put("84FD", "835C");
		chineseWordMap.put("9387", "9545");
		chineseWordMap.put("9C5F", "9C8E");
		chineseWordMap.put("22E7F", "22B26");
		chineseWordMap.put("937A", "9517");
		chineseWordMap.put("64E3", "22B4F");
		chineseWordMap.put("9C52", "9CDF");
		chineseWordMap.put("64E0", "6324");
		chineseWordMap.put("6065", "803B");
		chineseWordMap.put("896F", "886C");
		chineseWordMap.put("9C57", "9CDE");
		chineseWordMap.put("9C58", "9C9F");
		chineseWordMap.put("8974", "8955");
		chineseWordMap.put("7CDD", "7CC1");
		chineseWordMap.put("8972", "88AD");
		chineseWordMap.put("7CDE", "7CAA");
		chineseWordMap.put("8266", "8230");
		chineseWordMap.put("9C54", "9CDD");
		chineseWordMap.put("937E", "949F");
		chineseWordMap.put("84F4", "83BC");
		chineseWordMap.put("8264", "8223");
		chineseWordMap.put("9C56", "9CDC");
		chineseWordMap.put("9396", "9501");
		chineseWordMap.put("64FD", "39F0");
		chineseWordMap.put("9394", "9555");
		chineseWordMap.put("64FE", "6270");
		chineseWordMap.put("64FB", "64DE");
		chineseWordMap.put("64FC", "64B8");
		chineseWordMap.put("64FA", "6446");
		chineseWordMap.put("84EE", "83B2");
		chineseWordMap.put("84EF", "82C1");
		chineseWordMap.put("79A6", "5FA1");
		chineseWordMap.put("9C6F", "9CE0");
		chineseWordMap.put("9C6E", "2B688");
		chineseWordMap.put("9C6D", "9C9A");
		chineseWordMap.put("9398", "9549");
		chineseWordMap.put("79A1", "7943");
		chineseWordMap.put("64F7", "64B7");
		chineseWordMap.put("9C63", "9CE3");
		chineseWordMap.put("9780", "9F17");
		chineseWordMap.put("9C60", "9C99");
		chineseWordMap.put("64F4", "6269");
		chineseWordMap.put("938A", "9551");
		chineseWordMap.put("64F2", "63B7");
		chineseWordMap.put("64F1", "6401");
		chineseWordMap.put("64F0", "62E7");
		chineseWordMap.put("9C68", "9CBF");
		// This key shares its value with the entries for "8907" and "5FA9".
		chineseWordMap.put("8986", "590D");
		chineseWordMap.put("8259", "8231");
		chineseWordMap.put("9C67", "9CE2");
		chineseWordMap.put("9C64", "9CE1");
		chineseWordMap.put("9C39", "9CA3");
		chineseWordMap.put("8B92", "8C17");
		chineseWordMap.put("228DA", "2261D");
		chineseWordMap.put("8B95", "8C30");
		chineseWordMap.put("64CA", "51FB");
		chineseWordMap.put("8B96", "8C36");
		chineseWordMap.put("64CB", "6321");
		chineseWordMap.put("6FA0", "6E11");
		chineseWordMap.put("8B93", "8BA9");
		chineseWordMap.put("6BAB", "6B9A");
		chineseWordMap.put("9C3B", "9CD7");
		chineseWordMap.put("9C3A", "9CB9");
		chineseWordMap.put("898B", "89C1");
		chineseWordMap.put("6BA8", "3C6E");
		chineseWordMap.put("64C7", "62E9");
		chineseWordMap.put("9C3C", "9CDB");
		chineseWordMap.put("898E", "89C3");
		chineseWordMap.put("9C3E", "9CD4");
		chineseWordMap.put("898F", "89C4");
		chineseWordMap.put("4700", "4727");
		chineseWordMap.put("6BB0", "3C69");
		chineseWordMap.put("939B", "9548");
		chineseWordMap.put("939D", "28C4F");
		chineseWordMap.put("29C00", "29B24");
		chineseWordMap.put("8B9E", "8C33");
		chineseWordMap.put("64C1", "62E5");
		chineseWordMap.put("6046", "6052");
		chineseWordMap.put("64C4", "63B3");
		chineseWordMap.put("8B9C", "8C20");
		chineseWordMap.put("6BB2", "6B7C");
		chineseWordMap.put("9C31", "9CA2");
		chineseWordMap.put("8993", "89C5");
		chineseWordMap.put("64BE", "631D");
		chineseWordMap.put("9C32", "9CCC");
		chineseWordMap.put("9C33", "9CD3");
		chineseWordMap.put("6BAF", "6BA1");
		chineseWordMap.put("6BAE", "6B93");
		chineseWordMap.put("64BF", "6361");
		chineseWordMap.put("9C35", "9CD8");
		chineseWordMap.put("8996", "89C6");
		chineseWordMap.put("9C37", "9CA6");
		chineseWordMap.put("2775E", "461B");
		chineseWordMap.put("28AD2", "28C50");
		chineseWordMap.put("8998", "89C7");
		chineseWordMap.put("52F8", "529D");
		chineseWordMap.put("64DA", "636E");
		chineseWordMap.put("8B80", "8BFB");
		chineseWordMap.put("52F5", "52B1");
		chineseWordMap.put("52F1", "52A2");
		chineseWordMap.put("6FB1", "6DC0");
		chineseWordMap.put("826B", "823B");
		chineseWordMap.put("28F4F", "28E18");
		chineseWordMap.put("979D", "7EF1");
		chineseWordMap.put("6FAE", "6D4D");
		chineseWordMap.put("7CB5", "7CA4");
		chineseWordMap.put("6FA9", "6CF6");
		chineseWordMap.put("8B8A", "53D8");
		chineseWordMap.put("8B8C", "4729");
		chineseWordMap.put("8271", "8270");
		chineseWordMap.put("8B8B", "8A5F");
		chineseWordMap.put("64D4", "62C5");
		chineseWordMap.put("8B8E", "96E0");
		chineseWordMap.put("6BA4", "6B87");
		chineseWordMap.put("64D3", "39DF");
		chineseWordMap.put("52FB", "5300");
		chineseWordMap.put("9C45", "9CD9");
		chineseWordMap.put("9C42", "9CC9");
		chineseWordMap.put("6FA4", "6CFD");
		chineseWordMap.put("8277", "8273");
		chineseWordMap.put("9C48", "9CD5");
		chineseWordMap.put("6FA6", "6EEA");
		chineseWordMap.put("9C49", "9CD6");
		chineseWordMap.put("9C47", "29F8C");
		chineseWordMap.put("3722", "217B1");
		chineseWordMap.put("6F2C", "6E0D");
		chineseWordMap.put("7DAC", "7EF6");
		chineseWordMap.put("705D", "704F");
		chineseWordMap.put("6F32", "6DA8");
		chineseWordMap.put("6AA2", "68C0");
		chineseWordMap.put("6AA3", "6A2F");
		chineseWordMap.put("7060", "6F24");
		chineseWordMap.put("6F35", "6E86");
		chineseWordMap.put("7DB0", "7EFE");
		chineseWordMap.put("9BA3", "4C9F");
		chineseWordMap.put("7064", "6EE6");
		chineseWordMap.put("7063", "6E7E");
		chineseWordMap.put("7DB4", "7F00");
		chineseWordMap.put("9BA6", "9C96");
		chineseWordMap.put("6F38", "6E10");
		chineseWordMap.put("7DB1", "7EB2");
		chineseWordMap.put("7061", "3CD5");
		chineseWordMap.put("7DB2", "7F51");
		chineseWordMap.put("7DAF", "7EF9");
		chineseWordMap.put("7067", "6EDF");
		chineseWordMap.put("7DAD", "7EF4");
		// The key equals its value here. A lookup returns the same code point, which shows up the
		// same as a character that has no entry at all.
		chineseWordMap.put("53F0", "53F0");
		// This key maps to "53F0", the same value as the identity entry just above and the entries
		// for "81FA" and "98B1".
		chineseWordMap.put("6AAF", "53F0");
		chineseWordMap.put("6F1A", "6CA4");
		chineseWordMap.put("7DBB", "7EFD");
		chineseWordMap.put("7DBA", "7EEE");
		chineseWordMap.put("7DBD", "7EF0");
		chineseWordMap.put("929B", "94E6");
		chineseWordMap.put("929C", "8854");
		chineseWordMap.put("7DB5", "433D");
		chineseWordMap.put("7DB8", "7EB6");
		chineseWordMap.put("929A", "94EB");
		chineseWordMap.put("6AB3", "69DF");
		chineseWordMap.put("7DB9", "7EFA");
		chineseWordMap.put("21114", "20D22");
		chineseWordMap.put("6F23", "6D9F");
		chineseWordMap.put("6F22", "6C49");
		chineseWordMap.put("7DC4", "7EF2");
		chineseWordMap.put("7DBE", "7EEB");
		chineseWordMap.put("7DBF", "7EF5");
		chineseWordMap.put("6AAE", "68BC");
		chineseWordMap.put("6AAD", "23634");
		chineseWordMap.put("6F54", "6D01");
		chineseWordMap.put("6F51", "6CFC");
		chineseWordMap.put("6AC3", "67DC");
		chineseWordMap.put("703E", "6F9C");
		chineseWordMap.put("81A9", "817B");
		chineseWordMap.put("81A2", "2677C");
		chineseWordMap.put("6AB8", "67E0");
		chineseWordMap.put("81A0", "80F6");
		chineseWordMap.put("6F5B", "6F5C");
		chineseWordMap.put("6ABB", "69DB");
		chineseWordMap.put("7044", "6EE0");
		chineseWordMap.put("7043", "6CA3");
		chineseWordMap.put("81BF", "8113");
		chineseWordMap.put("81BE", "810D");
		chineseWordMap.put("81BD", "80C6");
		chineseWordMap.put("6F3F", "6D46");
		chineseWordMap.put("3737", "21760");
		chineseWordMap.put("6F41", "988D");
		chineseWordMap.put("6AD3", "6A79");
		chineseWordMap.put("7051", "6D12");
		chineseWordMap.put("7DA0", "7EFF");
		chineseWordMap.put("7DA2", "7EF8");
		chineseWordMap.put("7DA3", "7EFB");
		chineseWordMap.put("7059", "23EBC");
		chineseWordMap.put("53E2", "4E1B");
		chineseWordMap.put("7058", "6EE9");
		chineseWordMap.put("63EE", "6325");
		chineseWordMap.put("7055", "6F13");
		chineseWordMap.put("6AE5", "6A71");
		chineseWordMap.put("4661", "464C");
		chineseWordMap.put("6F70", "6E83");
		chineseWordMap.put("7B74", "41F2");
		chineseWordMap.put("798D", "7978");
		chineseWordMap.put("6AE8", "680C");
		chineseWordMap.put("798E", "796F");
		chineseWordMap.put("6AE7", "69E0");
		chineseWordMap.put("8AA3", "8BEC");
		chineseWordMap.put("8AA1", "8BEB");
		chineseWordMap.put("8AA0", "8BDA");
		chineseWordMap.put("6F6F", "6D54");
		chineseWordMap.put("53B4", "53A3");
		chineseWordMap.put("8AA6", "8BF5");
		chineseWordMap.put("8AA5", "8BF0");
		chineseWordMap.put("8AA4", "8BEF");
		chineseWordMap.put("6ADD", "691F");
		chineseWordMap.put("6ADA", "6988");
		chineseWordMap.put("6ADB", "6809");
		chineseWordMap.put("53B2", "5389");
		chineseWordMap.put("6F7F", "6DA0");
		chineseWordMap.put("7995", "794E");
		chineseWordMap.put("6ADE", "6A7C");
		chineseWordMap.put("21FB1", "37DC");
		chineseWordMap.put("6ADF", "680E");
		chineseWordMap.put("6F77", "6ED7");
		chineseWordMap.put("53AD", "538C");
		chineseWordMap.put("6AF3", "680A");
		chineseWordMap.put("6AF8", "6989");
		chineseWordMap.put("8AB0", "8C01");
		chineseWordMap.put("5EF3", "5385");
		chineseWordMap.put("5707", "56F5");
		chineseWordMap.put("6F64", "6DA6");
		chineseWordMap.put("8AB2", "8BFE");
		chineseWordMap.put("8AB6", "8C07");
		chineseWordMap.put("4D2C", "2A388");
		chineseWordMap.put("6AF1", "8616");
		chineseWordMap.put("4259", "25B00");
		chineseWordMap.put("8AA8", "8BF2");
		chineseWordMap.put("6AEB", "6A65");
		chineseWordMap.put("53C4", "53C1");
		chineseWordMap.put("7B8F", "7B5D");
		chineseWordMap.put("6AEC", "6987");
		chineseWordMap.put("53C3", "53C2");
		chineseWordMap.put("5EEC", "5E90");
		chineseWordMap.put("2114F", "20CA5");
		chineseWordMap.put("797F", "7984");
		chineseWordMap.put("8AAA", "8BF4");
		chineseWordMap.put("570D", "56F4");
		chineseWordMap.put("570B", "56FD");
		chineseWordMap.put("7B8B", "7B3A");
		chineseWordMap.put("6AEA", "67A5");
		chineseWordMap.put("5EE9", "5EEA");
		chineseWordMap.put("4D34", "2A38B");
		chineseWordMap.put("5EE1", "5E91");
		chineseWordMap.put("426C", "2B088");
		chineseWordMap.put("89B7", "89D1");
		chineseWordMap.put("5EE2", "5E9F");
		chineseWordMap.put("5718", "56E2");
		chineseWordMap.put("6F97", "6DA7");
		chineseWordMap.put("5EE3", "5E7F");
		chineseWordMap.put("3704", "36AF");
		chineseWordMap.put("74DA", "74D2");
		chineseWordMap.put("21123", "20D78");
		chineseWordMap.put("89B2", "89D0");
		chineseWordMap.put("5EE0", "5382");
		chineseWordMap.put("92A5", "94F1");
		chineseWordMap.put("707D", "707E");
		chineseWordMap.put("9722", "9721");
		chineseWordMap.put("92A6", "94DF");
		chineseWordMap.put("5712", "56ED");
		chineseWordMap.put("5EDD", "53AE");
		chineseWordMap.put("5713", "5706");
		chineseWordMap.put("92A0", "94D1");
		chineseWordMap.put("92A3", "94F7");
		chineseWordMap.put("5EDF", "5E99");
		chineseWordMap.put("5716", "56FE");
		chineseWordMap.put("2A03E", "2A24B");
		chineseWordMap.put("89AF", "89CF");
		chineseWordMap.put("5EDA", "53A8");
		chineseWordMap.put("370F", "36E3");
		chineseWordMap.put("4D09", "9E6E");
		chineseWordMap.put("74D5", "24980");
		chineseWordMap.put("74D4", "748E");
		chineseWordMap.put("4272", "25B9C");
		chineseWordMap.put("85A9", "8428");
		chineseWordMap.put("92A8", "94F5");
		chineseWordMap.put("85A6", "8350");
		chineseWordMap.put("92A9", "94E5");
		chineseWordMap.put("89AC", "89CA");
		chineseWordMap.put("89AA", "4EB2");
		chineseWordMap.put("6AFB", "6A31");
		chineseWordMap.put("92AA", "94D5");
		chineseWordMap.put("92AB", "94EF");
		chineseWordMap.put("92AC", "94D0");
		chineseWordMap.put("571E", "2A8AE");
		chineseWordMap.put("74CF", "73D1");
		chineseWordMap.put("89A5", "89CD");
		chineseWordMap.put("6F85", "23DA9");
		chineseWordMap.put("6F87", "6D9D");
		chineseWordMap.put("89A6", "89CE");
		chineseWordMap.put("6F86", "6D47");
		chineseWordMap.put("9B92", "9C8B");
		chineseWordMap.put("89A1", "89CB");
		chineseWordMap.put("2A026", "2A245");
		chineseWordMap.put("9B93", "9C8A");
		chineseWordMap.put("6F80", "6DA9");
		chineseWordMap.put("295C0", "29666");
		chineseWordMap.put("9B90", "9C90");
		chineseWordMap.put("9B91", "9C8D");
		chineseWordMap.put("299C6", "29A10");
		chineseWordMap.put("85B4", "82E7");
		chineseWordMap.put("85B3", "44D5");
		chineseWordMap.put("9B9F", "29F7E");
		chineseWordMap.put("9B9E", "9C95");
		chineseWordMap.put("9B9C", "9C98");
		chineseWordMap.put("9727", "96FE");
		chineseWordMap.put("9B9A", "9C92");
		chineseWordMap.put("85BA", "8360");
		chineseWordMap.put("5EC8", "53A6");
		chineseWordMap.put("5EC4", "53A9");
		chineseWordMap.put("8ADD", "8C1E");
		chineseWordMap.put("8ADC", "8C0D");
		chineseWordMap.put("7D9E", "7F0D");
		chineseWordMap.put("92CC", "94E4");
		chineseWordMap.put("8ADE", "8C1D");
		chineseWordMap.put("96B4", "9647");
		chineseWordMap.put("96B1", "9690");
		chineseWordMap.put("92CF", "94D7");
		chineseWordMap.put("8ADB", "8C00");
		chineseWordMap.put("7D9C", "7EFC");
		chineseWordMap.put("8AE4", "8C14");
		chineseWordMap.put("92C5", "950C");
		chineseWordMap.put("6416", "6447");
		chineseWordMap.put("8AE6", "8C1B");
		chineseWordMap.put("92C3", "9512");
		chineseWordMap.put("8AE7", "8C10");
		chineseWordMap.put("92C9", "28C48");
		chineseWordMap.put("6417", "6363");
		chineseWordMap.put("28B82", "28C55");
		chineseWordMap.put("96BB", "53EA");
		chineseWordMap.put("92C7", "94A1");
		chineseWordMap.put("852D", "836B");
		chineseWordMap.put("8525", "8471");
		chineseWordMap.put("96B8", "96B6");
		chineseWordMap.put("8526", "8311");
		chineseWordMap.put("5EC2", "53A2");
		chineseWordMap.put("92C1", "94DD");
		chineseWordMap.put("5EC1", "5395");
		chineseWordMap.put("7D90", "433C");
		chineseWordMap.put("8AE2", "8BE8");
		chineseWordMap.put("7D93", "7ECF");
		chineseWordMap.put("92BB", "9511");
		chineseWordMap.put("8541", "8368");
		chineseWordMap.put("8AEE", "8C18");
		chineseWordMap.put("92BC", "9509");
		chineseWordMap.put("8AED", "8C15");
		chineseWordMap.put("640D", "635F");
		chineseWordMap.put("8546", "8487");
		chineseWordMap.put("89C0", "89C2");
		chineseWordMap.put("89BD", "89C8");
		chineseWordMap.put("89BC", "2B328");
		chineseWordMap.put("7B4D", "7B0B");
		chineseWordMap.put("89BA", "89C9");
		chineseWordMap.put("22DAB", "22ADE");
		chineseWordMap.put("8AEB", "8C0F");
		chineseWordMap.put("89BF", "89CC");
		chineseWordMap.put("92B1", "94DE");
		chineseWordMap.put("8AF7", "8BBD");
		chineseWordMap.put("5EAB", "5E93");
		chineseWordMap.put("8AF8", "8BF8");
		chineseWordMap.put("92B3", "9510");
		chineseWordMap.put("8AF6", "8C0C");
		chineseWordMap.put("7931", "783B");
		chineseWordMap.put("96CB", "96BD");
		chineseWordMap.put("92B6", "28C47");
		chineseWordMap.put("92B7", "9500");
		chineseWordMap.put("8AF0", "2B370");
		chineseWordMap.put("8AF3", "8C19");
		chineseWordMap.put("8AF1", "8BB3");
		chineseWordMap.put("7B46", "7B14");
		chineseWordMap.put("96D6", "867D");
		chineseWordMap.put("8ABF", "8C03");
		chineseWordMap.put("8555", "83B8");
		chineseWordMap.put("8ABE", "8A1A");
		chineseWordMap.put("89F4", "89DE");
		chineseWordMap.put("92EF", "9506");
		chineseWordMap.put("792A", "783A");
		chineseWordMap.put("92EE", "94D6");
		chineseWordMap.put("792B", "783E");
		chineseWordMap.put("8553", "82B8");
		chineseWordMap.put("8ABC", "8C0A");
		chineseWordMap.put("792C", "77FE");
		chineseWordMap.put("8552", "836C");
		chineseWordMap.put("92EA", "94FA");
		chineseWordMap.put("214FE", "212C0");
		chineseWordMap.put("7D7A", "2B128");
		chineseWordMap.put("8AB9", "8BFD");
		chineseWordMap.put("96DE", "9E21");
		chineseWordMap.put("8AC7", "8C08");
		chineseWordMap.put("96DC", "6742");
		chineseWordMap.put("92E8", "9507");
		chineseWordMap.put("7D79", "7EE2");
		chineseWordMap.put("854E", "835E");
		chineseWordMap.put("92E9", "94D3");
		chineseWordMap.put("8AC9", "8BFF");
		chineseWordMap.put("7926", "77FF");
		chineseWordMap.put("92E6", "9514");
		chineseWordMap.put("8AC2", "8C04");
		chineseWordMap.put("68B2", "68C1");
		chineseWordMap.put("7D73", "7EDB");
		chineseWordMap.put("96DB", "96CF");
		chineseWordMap.put("7D72", "4E1D");
		chineseWordMap.put("9BFF", "9CCA");
		chineseWordMap.put("92E4", "9504");
		chineseWordMap.put("8AC4", "8C06");
		chineseWordMap.put("92E5", "9503");
		chineseWordMap.put("9BFD", "9CAB");
		chineseWordMap.put("92E3", "94D8");
		chineseWordMap.put("7D71", "7EDF");
		chineseWordMap.put("7522", "4EA7");
		chineseWordMap.put("7D70", "7ED6");
		chineseWordMap.put("96D9", "53CC");
		chineseWordMap.put("89F6", "89EF");
		chineseWordMap.put("89F8", "89E6");
		chineseWordMap.put("8ACF", "8BF9");
		chineseWordMap.put("92DD", "950A");
		chineseWordMap.put("9BF6", "29F7C");
		chineseWordMap.put("8ACD", "8BE4");
		chineseWordMap.put("7D8F", "7EE5");
		chineseWordMap.put("9BF7", "9CC0");
		chineseWordMap.put("96E3", "96BE");
		chineseWordMap.put("92DF", "9513");
		chineseWordMap.put("7D8C", "7EE4");
		chineseWordMap.put("8562", "8489");
		chineseWordMap.put("96E2", "79BB");
		chineseWordMap.put("8ACB", "8BF7");
		chineseWordMap.put("9BF1", "29F87");
		chineseWordMap.put("5A1B", "5A31");
		chineseWordMap.put("9BF4", "9CBA");
		chineseWordMap.put("92D9", "94FB");
		chineseWordMap.put("8AD7", "8C02");
		chineseWordMap.put("7D88", "7EE8");
		chineseWordMap.put("7D87", "2620B");
		chineseWordMap.put("7912", "2541F");
		chineseWordMap.put("7D86", "7EE0");
		chineseWordMap.put("8AD6", "8BBA");
		chineseWordMap.put("7D83", "7EE1");
		chineseWordMap.put("9BEA", "9CAE");
		chineseWordMap.put("8AD1", "8BFC");
		chineseWordMap.put("8AD2", "8C05");
		chineseWordMap.put("7D81", "7ED1");
		chineseWordMap.put("7D80", "2620C");
		chineseWordMap.put("9BEB", "9CB0");
		chineseWordMap.put("92D2", "950B");
		chineseWordMap.put("7B67", "7B15");
		chineseWordMap.put("7919", "788D");
		chineseWordMap.put("8558", "835B");
		chineseWordMap.put("9BE2", "9CB5");
		chineseWordMap.put("7026", "6F74");
		chineseWordMap.put("9BE1", "9CB1");
		chineseWordMap.put("7027", "6CF7");
		chineseWordMap.put("7028", "6FD1");
		chineseWordMap.put("9BE7", "9CB3");
		chineseWordMap.put("9BE4", "9CB2");
		chineseWordMap.put("96F2", "4E91");
		chineseWordMap.put("7D5B", "7EE6");
		chineseWordMap.put("7D5E", "7EDE");
		chineseWordMap.put("7D5D", "7ED4");
		chineseWordMap.put("8577", "84E3");
		chineseWordMap.put("790E", "7840");
		chineseWordMap.put("81C9", "8138");
		chineseWordMap.put("9BE8", "9CB8");
		chineseWordMap.put("7020", "6F46");
		chineseWordMap.put("7906", "7877");
		chineseWordMap.put("8569", "8361");
		chineseWordMap.put("645F", "6402");
		chineseWordMap.put("9BDB", "9CB7");
		chineseWordMap.put("701D", "6CA5");
		chineseWordMap.put("645C", "63BC");
		chineseWordMap.put("701F", "6F47");
		chineseWordMap.put("7D50", "7ED3");
		chineseWordMap.put("7018", "6CF8");
		chineseWordMap.put("856A", "829C");
		chineseWordMap.put("96FB", "7535");
		chineseWordMap.put("81CD", "8110");
		chineseWordMap.put("856D", "8427");
		chineseWordMap.put("9BDD", "9CB4");
		chineseWordMap.put("81CF", "8191");
		chineseWordMap.put("7D55", "7EDD");
		chineseWordMap.put("68D7", "67A3");
		chineseWordMap.put("7904", "785A");
		chineseWordMap.put("68D6", "67A8");
		chineseWordMap.put("203E2", "20257");
		chineseWordMap.put("6451", "63B4");
		chineseWordMap.put("7032", "6F4B");
		chineseWordMap.put("22DEE", "22ACA");
		chineseWordMap.put("9BD2", "9CAC");
		chineseWordMap.put("92FC", "94A2");
		chineseWordMap.put("8580", "8570");
		chineseWordMap.put("9BD4", "9CBB");
		chineseWordMap.put("9BD6", "9CAD");
		chineseWordMap.put("9BD5", "9CAF");
		chineseWordMap.put("7030", "3CFD");
		chineseWordMap.put("9BD7", "9C9E");
		chineseWordMap.put("81D8", "814A");
		chineseWordMap.put("81D7", "23391");
		chineseWordMap.put("8588", "835F");
		chineseWordMap.put("92F0", "9502");
		chineseWordMap.put("81DA", "80EA");
		chineseWordMap.put("25D43", "25C54");
		chineseWordMap.put("92F1", "94FD");
		chineseWordMap.put("644B", "22AEC");
		chineseWordMap.put("9BCA", "9CA8");
		chineseWordMap.put("92F6", "950D");
		chineseWordMap.put("81DF", "810F");
		chineseWordMap.put("92F8", "952F");
		chineseWordMap.put("68C4", "5F03");
		chineseWordMap.put("7D61", "7EDC");
		chineseWordMap.put("25D4A", "25B49");
		chineseWordMap.put("750C", "74EF");
		chineseWordMap.put("7D62", "7EDA");
		chineseWordMap.put("7D68", "7ED2");
		chineseWordMap.put("7D66", "7ED9");
		chineseWordMap.put("9BC1", "9CA0");
		chineseWordMap.put("8AFA", "8C1A");
		chineseWordMap.put("68F2", "6816");
		chineseWordMap.put("7003", "23F77");
		chineseWordMap.put("9BC0", "9CA7");
		chineseWordMap.put("81E0", "8114");
		chineseWordMap.put("8AFC", "8C16");
		chineseWordMap.put("537B", "5374");
		chineseWordMap.put("7005", "6EE2");
		chineseWordMap.put("7006", "6E0E");
		chineseWordMap.put("81E2", "81DC");
		chineseWordMap.put("7D39", "7ECD");
		chineseWordMap.put("7002", "6F9B");
		chineseWordMap.put("9BC9", "9CA4");
		chineseWordMap.put("7D3C", "7ECB");
		chineseWordMap.put("8598", "8359");
		chineseWordMap.put("81E8", "4E34");
		chineseWordMap.put("9BC7", "9CA9");
		chineseWordMap.put("9BC6", "2B699");
		chineseWordMap.put("8AFE", "8BFA");
		chineseWordMap.put("8594", "8537");
		chineseWordMap.put("9BC4", "29F81");
		chineseWordMap.put("7D3A", "7EC0");
		chineseWordMap.put("6B0A", "6743");
		chineseWordMap.put("858A", "84DF");
		chineseWordMap.put("9FAF", "28C46");
		chineseWordMap.put("9FAD", "29A0E");
		chineseWordMap.put("7D32", "7EC1");
		chineseWordMap.put("7D33", "7EC5");
		chineseWordMap.put("7D35", "7EBB");
		chineseWordMap.put("6F0A", "6E87");
		chineseWordMap.put("6B04", "680F");
		chineseWordMap.put("68F6", "68BE");
		chineseWordMap.put("858C", "8297");
		chineseWordMap.put("9BBA", "9C9D");
		chineseWordMap.put("6436", "62A2");
		chineseWordMap.put("7D30", "7EC6");
		chineseWordMap.put("6435", "63FE");
		chineseWordMap.put("7D31", "7EC2");
		chineseWordMap.put("6B13", "235CB");
		chineseWordMap.put("9BB0", "2B694");
		chineseWordMap.put("68E1", "3B4E");
		chineseWordMap.put("6B12", "683E");
		chineseWordMap.put("7015", "6FD2");
		chineseWordMap.put("9BB6", "9CAA");
		chineseWordMap.put("68DF", "680B");
		chineseWordMap.put("7D4E", "7ED7");
		chineseWordMap.put("9BB8", "29F83");
		chineseWordMap.put("6B0F", "6924");
		chineseWordMap.put("6B0D", "23424");
		chineseWordMap.put("9BB3", "9C93");
		chineseWordMap.put("6F01", "6E14");
		chineseWordMap.put("700F", "6D4F");
		chineseWordMap.put("81FA", "53F0");
		chineseWordMap.put("700B", "6C88");
		chineseWordMap.put("5399", "538D");
		chineseWordMap.put("7D3F", "7ED0");
		chineseWordMap.put("9BAD", "9C91");
		chineseWordMap.put("7D45", "4339");
		chineseWordMap.put("9BAE", "9C9C");
		chineseWordMap.put("68E7", "6808");
		chineseWordMap.put("7D46", "7ECA");
		chineseWordMap.put("7D44", "7EC4");
		chineseWordMap.put("9BAA", "9C94");
		chineseWordMap.put("7009", "6CFB");
		chineseWordMap.put("7D42", "7EC8");
		chineseWordMap.put("859F", "83B6");
		chineseWordMap.put("9BAB", "9C9B");
		chineseWordMap.put("6B16", "6984");
		chineseWordMap.put("7007", "3CBF");
		chineseWordMap.put("7D40", "7ECC");
		chineseWordMap.put("6771", "4E1C");
		chineseWordMap.put("6774", "9528");
		chineseWordMap.put("5F9E", "4ECE");
		chineseWordMap.put("283AE", "28409");
		chineseWordMap.put("9D15", "9E35");
		chineseWordMap.put("8125", "23370");
		chineseWordMap.put("2080E", "206B3");
		chineseWordMap.put("9D12", "9E30");
		chineseWordMap.put("6C7A", "51B3");
		chineseWordMap.put("522A", "5220");
		chineseWordMap.put("9D17", "2B061");
		chineseWordMap.put("5F91", "5F84");
		chineseWordMap.put("56EA", "56F1");
		chineseWordMap.put("811B", "80EB");
		chineseWordMap.put("9D1D", "9E32");
		chineseWordMap.put("9D1E", "9E2E");
		chineseWordMap.put("9D1B", "9E33");
		chineseWordMap.put("5225", "522B");
		chineseWordMap.put("9D1C", "2A248");
		chineseWordMap.put("9D1F", "9E31");
		// This is another identity entry. A hit on this key changes nothing.
		chineseWordMap.put("6781", "6781");
		chineseWordMap.put("56D1", "5631");
		chineseWordMap.put("7489", "740F");
		chineseWordMap.put("9D23", "9E2A");
		chineseWordMap.put("9D26", "9E2F");
		chineseWordMap.put("747D", "2AED0");
		chineseWordMap.put("9D28", "9E2D");
		chineseWordMap.put("29CE4", "29C92");
		chineseWordMap.put("8108", "8109");
		chineseWordMap.put("6368", "820D");
		chineseWordMap.put("9D2F", "9E38");
		chineseWordMap.put("5257", "522C");
		chineseWordMap.put("56C1", "55EB");
		chineseWordMap.put("56C0", "556D");
		chineseWordMap.put("636B", "626A");
		chineseWordMap.put("9D37", "4D15");
		chineseWordMap.put("7C00", "7BA6");
		chineseWordMap.put("23BF4", "23B64");
		chineseWordMap.put("9D34", "9E3B");
		chineseWordMap.put("8105", "80C1");
		chineseWordMap.put("9D32", "2A246");
		chineseWordMap.put("9D30", "9E39");
		chineseWordMap.put("524B", "514B");
		chineseWordMap.put("524E", "5239");
		chineseWordMap.put("9D3F", "9E3D");
		chineseWordMap.put("56C5", "5181");
		chineseWordMap.put("5247", "5219");
		chineseWordMap.put("56C2", "56A3");
		chineseWordMap.put("9D3B", "9E3F");
		chineseWordMap.put("56C8", "5453");
		chineseWordMap.put("56C9", "5570");
		chineseWordMap.put("283E0", "28407");
		chineseWordMap.put("5244", "522D");
		chineseWordMap.put("283E5", "2840A");
		chineseWordMap.put("70F4", "70C3");
		chineseWordMap.put("3DFF", "24237");
		chineseWordMap.put("9D42", "9E3A");
		chineseWordMap.put("9D41", "4D14");
		chineseWordMap.put("9D43", "9E3C");
		chineseWordMap.put("969B", "9645");
		chineseWordMap.put("6384", "62A1");
		chineseWordMap.put("6383", "626B");
		chineseWordMap.put("6386", "39CF");
		chineseWordMap.put("56B2", "4EB8");
		chineseWordMap.put("56B3", "55BE");
		chineseWordMap.put("56B4", "4E25");
		chineseWordMap.put("56B6", "5624");
		chineseWordMap.put("863A", "84E0");
		chineseWordMap.put("96AA", "9669");
		chineseWordMap.put("5F59", "6C47");
		chineseWordMap.put("7452", "739A");
		chineseWordMap.put("5B78", "5B66");
		chineseWordMap.put("78D1", "7859");
		chineseWordMap.put("96A8", "968F");
		chineseWordMap.put("9201", "94AB");
		chineseWordMap.put("5F4E", "5F2F");
		chineseWordMap.put("56A6", "5456");
		chineseWordMap.put("9200", "94AF");
		chineseWordMap.put("5F4C", "5F25");
		chineseWordMap.put("9203", "9498");
		chineseWordMap.put("9204", "94AD");
		chineseWordMap.put("6397", "631C");
		chineseWordMap.put("863F", "841D");
		chineseWordMap.put("744B", "73AE");
		chineseWordMap.put("6399", "6323");
		chineseWordMap.put("56A8", "5499");
		chineseWordMap.put("5B7F", "5B6A");
		chineseWordMap.put("78DA", "7816");
		chineseWordMap.put("5F65", "5F66");
		chineseWordMap.put("920B", "28C42");
		chineseWordMap.put("743F", "73F2");
		chineseWordMap.put("920D", "949D");
		chineseWordMap.put("639B", "6302");
		chineseWordMap.put("9208", "949A");
		chineseWordMap.put("9207", "2B4E7");
		chineseWordMap.put("9209", "94A0");
		chineseWordMap.put("78E3", "789C");
		chineseWordMap.put("78E0", "7875");
		chineseWordMap.put("9210", "94A4");
		chineseWordMap.put("5F5E", "5F5D");
		chineseWordMap.put("78E7", "789B");
		chineseWordMap.put("9211", "94A3");
		chineseWordMap.put("9212", "9491");
		chineseWordMap.put("9214", "949E");
		chineseWordMap.put("9215", "94AE");
		chineseWordMap.put("743A", "73D0");
		chineseWordMap.put("5F60", "5F5F");
		chineseWordMap.put("862D", "5170");
		chineseWordMap.put("861A", "85D3");
		chineseWordMap.put("78EF", "77F6");
		chineseWordMap.put("7472", "73B1");
		chineseWordMap.put("6C92", "6CA1");
		chineseWordMap.put("8622", "830F");
		chineseWordMap.put("7469", "83B9");
		chineseWordMap.put("29834", "29820");
		chineseWordMap.put("8C50", "4E30");
		chineseWordMap.put("78FD", "7857");
		chineseWordMap.put("5F72", "5F68");
		chineseWordMap.put("746A", "739B");
		chineseWordMap.put("6C96", "51B2");
		chineseWordMap.put("861E", "8539");
		chineseWordMap.put("860A", "8574");
		chineseWordMap.put("9D03", "2B6DE");
		chineseWordMap.put("8C4E", "7AD6");
		chineseWordMap.put("5F8C", "540E");
		chineseWordMap.put("8607", "82CF");
		chineseWordMap.put("8606", "82A6");
		chineseWordMap.put("7463", "7410");
		chineseWordMap.put("7464", "7476");
		chineseWordMap.put("8604", "8572");
		chineseWordMap.put("8C48", "5C82");
		chineseWordMap.put("24063", "23EBD");
		chineseWordMap.put("9D09", "9E26");
		chineseWordMap.put("9D06", "9E29");
		chineseWordMap.put("5B6B", "5B59");
		chineseWordMap.put("860B", "82F9");
		chineseWordMap.put("9D07", "9E28");
		// This is an identity entry. "5FB5" further down also maps to this same value.
		chineseWordMap.put("5F81", "5F81");
		chineseWordMap.put("9D9A", "9E57");
		chineseWordMap.put("819A", "80A4");
		chineseWordMap.put("85F9", "853C");
		chineseWordMap.put("9240", "94BE");
		chineseWordMap.put("74A3", "7391");
		chineseWordMap.put("9241", "28C45");
		chineseWordMap.put("7BE4", "7B03");
		chineseWordMap.put("8C76", "8C6E");
		chineseWordMap.put("9245", "949C");
		chineseWordMap.put("85FA", "853A");
		chineseWordMap.put("9248", "94CA");
		chineseWordMap.put("7BE9", "7B5B");
		chineseWordMap.put("9249", "94C9");
		chineseWordMap.put("9D93", "9E4B");
		chineseWordMap.put("9D92", "2B6F6");
		chineseWordMap.put("74AB", "73F0");
		chineseWordMap.put("923A", "94B0");
		chineseWordMap.put("9D97", "2B6F8");
		chineseWordMap.put("9D96", "9E59");
		chineseWordMap.put("74A6", "7477");
		chineseWordMap.put("923D", "94B8");
		chineseWordMap.put("9D98", "9E55");
		chineseWordMap.put("923E", "94C0");
		chineseWordMap.put("5F12", "5F11");
		chineseWordMap.put("923F", "94BF");
		chineseWordMap.put("85F6", "82C8");
		chineseWordMap.put("5BE2", "5BDD");
		chineseWordMap.put("78A9", "7855");
		chineseWordMap.put("5BE6", "5B9E");
		chineseWordMap.put("5BE7", "5B81");
		chineseWordMap.put("9251", "94C2");
		chineseWordMap.put("9257", "94B3");
		chineseWordMap.put("85EA", "85AE");
		chineseWordMap.put("9255", "94B7");
		chineseWordMap.put("7BD4", "7B7C");
		chineseWordMap.put("7BD8", "25B20");
		chineseWordMap.put("7BC9", "7B51");
		chineseWordMap.put("8195", "8158");
		chineseWordMap.put("924B", "94C7");
		chineseWordMap.put("8C6C", "732A");
		chineseWordMap.put("924D", "94CB");
		chineseWordMap.put("7BCB", "7BA7");
		chineseWordMap.put("85E5", "836F");
		chineseWordMap.put("9220", "28C41");
		chineseWordMap.put("8C93", "732B");
		chineseWordMap.put("2987A", "299E6");
		chineseWordMap.put("9226", "949B");
		chineseWordMap.put("962A", "5742");
		chineseWordMap.put("9225", "94AC");
		chineseWordMap.put("78B8", "781C");
		chineseWordMap.put("45FF", "2725E");
		chineseWordMap.put("379E", "2AA0A");
		chineseWordMap.put("85DD", "827A");
		chineseWordMap.put("9227", "94AA");
		chineseWordMap.put("8C99", "4759");
		chineseWordMap.put("5BAE", "5BAB");
		chineseWordMap.put("9223", "9499");
		chineseWordMap.put("8C9D", "8D1D");
		chineseWordMap.put("8C9E", "8D1E");
		chineseWordMap.put("8183", "817D");
		chineseWordMap.put("74CA", "743C");
		chineseWordMap.put("5F37", "5F3A");
		chineseWordMap.put("921E", "94A7");
		chineseWordMap.put("78AD", "7800");
		chineseWordMap.put("5F33", "5F2A");
		chineseWordMap.put("8C9F", "8D20");
		chineseWordMap.put("5F35", "5F20");
		chineseWordMap.put("816A", "2336F");
		chineseWordMap.put("9230", "94C8");
		chineseWordMap.put("816B", "80BF");
		chineseWordMap.put("293EA", "293FD");
		chineseWordMap.put("74B0", "73AF");
		chineseWordMap.put("9239", "94CD");
		chineseWordMap.put("9238", "94B9");
		chineseWordMap.put("9237", "94B4");
		chineseWordMap.put("85CE", "8369");
		chineseWordMap.put("85CD", "84DD");
		chineseWordMap.put("7BF3", "7B5A");
		chineseWordMap.put("9234", "94C3");
		chineseWordMap.put("9233", "94B6");
		chineseWordMap.put("74AF", "3EC5");
		chineseWordMap.put("9232", "28C43");
		chineseWordMap.put("8173", "811A");
		chineseWordMap.put("74BD", "73BA");
		chineseWordMap.put("922E", "94CC");
		chineseWordMap.put("5F48", "5F39");
		chineseWordMap.put("922F", "28C44");
		chineseWordMap.put("78BA", "786E");
		chineseWordMap.put("78BD", "40B5");
		chineseWordMap.put("78BC", "7801");
		chineseWordMap.put("8178", "80A0");
		chineseWordMap.put("9D5C", "9E48");
		chineseWordMap.put("968E", "9636");
		chineseWordMap.put("9D5D", "9E45");
		chineseWordMap.put("6725", "266E8");
		chineseWordMap.put("6727", "80E7");
		chineseWordMap.put("9280", "94F6");
		chineseWordMap.put("9283", "94F3");
		chineseWordMap.put("9D5A", "2A24D");
		chineseWordMap.put("968A", "961F");
		chineseWordMap.put("9285", "94DC");
		chineseWordMap.put("9D52", "9E46");
		chineseWordMap.put("9695", "9668");
		chineseWordMap.put("9D53", "9E41");
		chineseWordMap.put("927F", "94EA");
		chineseWordMap.put("8166", "8111");
		chineseWordMap.put("927A", "94D2");
		chineseWordMap.put("63A1", "91C7");
		chineseWordMap.put("927B", "94EC");
		chineseWordMap.put("9D50", "9E40");
		chineseWordMap.put("8161", "8136");
		chineseWordMap.put("9D51", "9E43");
		chineseWordMap.put("9D6F", "9E4E");
		chineseWordMap.put("967D", "9633");
		chineseWordMap.put("9D6E", "9E50");
		chineseWordMap.put("9298", "94ED");
		chineseWordMap.put("9D6C", "9E4F");
		chineseWordMap.put("814E", "80BE");
		chineseWordMap.put("9293", "94E8");
		chineseWordMap.put("9291", "94E3");
		chineseWordMap.put("9296", "94E2");
		chineseWordMap.put("9D6A", "9E4C");
		chineseWordMap.put("8156", "80E8");
		chineseWordMap.put("9689", "9667");
		chineseWordMap.put("51D9", "2A79D");
		chineseWordMap.put("26ABD", "26A29");
		chineseWordMap.put("6CC1", "51B5");
		chineseWordMap.put("9D61", "9E49");
		chineseWordMap.put("51DC", "51DB");
		chineseWordMap.put("928D", "94DA");
		chineseWordMap.put("9D60", "9E44");
		chineseWordMap.put("6703", "4F1A");
		chineseWordMap.put("7BC4", "8303");
		chineseWordMap.put("9D7E", "9E4D");
		chineseWordMap.put("9266", "94B2");
		chineseWordMap.put("7BC0", "8282");
		chineseWordMap.put("28BC5", "497F");
		chineseWordMap.put("70CF", "4E4C");
		chineseWordMap.put("9264", "94A9");
		chineseWordMap.put("9678", "9646");
		chineseWordMap.put("9673", "9648");
		chineseWordMap.put("925E", "94BA");
		chineseWordMap.put("9D77", "9E53");
		chineseWordMap.put("925A", "94C6");
		chineseWordMap.put("9D72", "9E4A");
		chineseWordMap.put("9670", "9634");
		chineseWordMap.put("925B", "94C5");
		chineseWordMap.put("63C0", "62E3");
		chineseWordMap.put("965D", "9655");
		chineseWordMap.put("9278", "94F0");
		chineseWordMap.put("51F1", "51EF");
		chineseWordMap.put("812B", "8131");
		chineseWordMap.put("9276", "94CF");
		chineseWordMap.put("9D8A", "9E52");
		chineseWordMap.put("63DA", "626C");
		chineseWordMap.put("70BA", "4E3A");
		chineseWordMap.put("63DB", "6362");
		chineseWordMap.put("9658", "9649");
		chineseWordMap.put("9D89", "9E51");
		chineseWordMap.put("8139", "80C0");
		chineseWordMap.put("9D87", "9E2B");
		chineseWordMap.put("9663", "9635");
		chineseWordMap.put("926D", "94BD");
		chineseWordMap.put("9D84", "4D16");
		chineseWordMap.put("926C", "94BC");
		chineseWordMap.put("29D79", "29F7B");
		chineseWordMap.put("73FE", "73B0");
		chineseWordMap.put("5635", "54D3");
		chineseWordMap.put("5638", "5452");
		chineseWordMap.put("28CD5", "28E00");
		chineseWordMap.put("7169", "70E6");
		chineseWordMap.put("28CD1", "28E01");
		chineseWordMap.put("7165", "7115");
		chineseWordMap.put("7162", "8315");
		chineseWordMap.put("563D", "5574");
		chineseWordMap.put("29D69", "29F7A");
		chineseWordMap.put("919E", "915D");
		chineseWordMap.put("919C", "4E11");
		chineseWordMap.put("5645", "20BE0");
		chineseWordMap.put("716C", "7080");
		chineseWordMap.put("52C1", "52B2");
		chineseWordMap.put("62CB", "629B");
		chineseWordMap.put("5653", "5618");
		chineseWordMap.put("7171", "3DBD");
		chineseWordMap.put("52DD", "80DC");
		chineseWordMap.put("6BC0", "6BC1");
		chineseWordMap.put("52DE", "52B3");
		chineseWordMap.put("6BC6", "6BB4");
		chineseWordMap.put("52DB", "52CB");
		chineseWordMap.put("67F5", "6805");
		chineseWordMap.put("5614", "5455");
		chineseWordMap.put("5617", "5C1D");
		chineseWordMap.put("5616", "5567");
		chineseWordMap.put("5613", "556F");
		chineseWordMap.put("52D9", "52A1");
		chineseWordMap.put("6BBA", "6740");
		chineseWordMap.put("7189", "24236");
		chineseWordMap.put("52D5", "52A8");
		chineseWordMap.put("6BBC", "58F3");
		chineseWordMap.put("7185", "7174");
		chineseWordMap.put("561C", "551B");
		chineseWordMap.put("5629", "54D7");
		chineseWordMap.put("7899", "2543B");
		chineseWordMap.put("718C", "241C4");
		chineseWordMap.put("52E9", "52DA");
		chineseWordMap.put("5630", "53FD");
		chineseWordMap.put("7197", "709D");
		chineseWordMap.put("52E2", "52BF");
		chineseWordMap.put("562E", "5520");
		chineseWordMap.put("7192", "8367");
		chineseWordMap.put("562F", "5578");
		chineseWordMap.put("7193", "241A1");
		chineseWordMap.put("4E1F", "4E22");
		chineseWordMap.put("5AFF", "5A73");
		chineseWordMap.put("5AFB", "5A34");
		chineseWordMap.put("4E26", "5E76");
		chineseWordMap.put("25565", "25430");
		chineseWordMap.put("298A1", "299EC");
		chineseWordMap.put("5606", "53F9");
		chineseWordMap.put("4AF4", "29597");
		chineseWordMap.put("560D", "55BD");
		chineseWordMap.put("5AF5", "59A9");
		chineseWordMap.put("298B4", "299F5");
		chineseWordMap.put("25585", "2542F");
		chineseWordMap.put("23FB7", "3CE2");
		chineseWordMap.put("7868", "7817");
		chineseWordMap.put("298B8", "299F3");
		chineseWordMap.put("29D98", "4C9E");
		chineseWordMap.put("786F", "781A");
		chineseWordMap.put("298BE", "299EE");
		chineseWordMap.put("380F", "37C6");
		chineseWordMap.put("6BFF", "6BF5");
		chineseWordMap.put("23FC9", "23DAB");
		chineseWordMap.put("7A60", "79FE");
		chineseWordMap.put("7A61", "7A51");
		chineseWordMap.put("7A62", "79FD");
		chineseWordMap.put("7A69", "7A33");
		chineseWordMap.put("785C", "7841");
		chineseWordMap.put("298CF", "299F6");
		chineseWordMap.put("7A6B", "83B7");
		chineseWordMap.put("7A6D", "7A06");
		chineseWordMap.put("5AD7", "59AA");
		chineseWordMap.put("298D1", "4BC3");
		chineseWordMap.put("7864", "7856");
		chineseWordMap.put("91CB", "91CA");
		chineseWordMap.put("5B4C", "5A08");
		chineseWordMap.put("7C59", "7B93");
		chineseWordMap.put("5B4B", "36E4");
		chineseWordMap.put("5FB9", "5F7B");
		chineseWordMap.put("7C5F", "7C41");
		// This maps to "5F81", which is itself a key with an identity entry, so looking the value
		// up again gives the same value.
		chineseWordMap.put("5FB5", "5F81");
		chineseWordMap.put("95B1", "9605");
		chineseWordMap.put("7C5B", "7BEF");
		chineseWordMap.put("7C5C", "7BA8");
		chineseWordMap.put("529A", "3509");
		chineseWordMap.put("91C1", "8845");
		chineseWordMap.put("4A8F", "293FC");
		chineseWordMap.put("91C0", "917F");
		chineseWordMap.put("95B9", "9609");
		chineseWordMap.put("7A31", "79F0");
		chineseWordMap.put("95B6", "960A");
		chineseWordMap.put("95BD", "960D");
		chineseWordMap.put("95BE", "9608");
		chineseWordMap.put("95BB", "960E");
		chineseWordMap.put("866F", "866C");
		chineseWordMap.put("95BC", "960F");
		chineseWordMap.put("91C5", "917D");
		chineseWordMap.put("91C3", "917E");
		chineseWordMap.put("7C54", "4264");
		chineseWordMap.put("7C6A", "7C16");
		chineseWordMap.put("4A97", "29400");
		chineseWordMap.put("7A4D", "79EF");
		chineseWordMap.put("95BF", "960C");
		chineseWordMap.put("5FA9", "590D");
		chineseWordMap.put("4A98", "293FF");
		chineseWordMap.put("7A4E", "9896");
		chineseWordMap.put("4E7E", "5E72");
		chineseWordMap.put("7A4C", "7A23");
		chineseWordMap.put("95C3", "9612");
		chineseWordMap.put("95C6", "677F");
		chineseWordMap.put("5FA0", "5F95");
		chineseWordMap.put("7C6E", "7BA9");
		chineseWordMap.put("5B38", "5A76");
		chineseWordMap.put("7C6C", "7BF1");
		chineseWordMap.put("7C60", "7B3C");
		chineseWordMap.put("91B1", "9166");
		chineseWordMap.put("95C8", "95F1");
		chineseWordMap.put("5B30", "5A74");
		chineseWordMap.put("95CC", "9611");
		chineseWordMap.put("7C69", "7B3E");
		chineseWordMap.put("95CD", "9607");
		chineseWordMap.put("7A40", "8C37");
		chineseWordMap.put("95CA", "9614");
		chineseWordMap.put("95CB", "9615");
		chineseWordMap.put("5B2A", "5AD4");
		chineseWordMap.put("7A1F", "7980");
		chineseWordMap.put("91AC", "9171");
		chineseWordMap.put("91AB", "533B");
		// This is an identity entry. "8A8C" also maps to "5FD7".
		chineseWordMap.put("5FD7", "5FD7");
		chineseWordMap.put("8655", "5904");
		chineseWordMap.put("8646", "8502");
		chineseWordMap.put("298FA", "299FC");
		chineseWordMap.put("5B24", "5B37");
		chineseWordMap.put("4E82", "4E71");
		chineseWordMap.put("5B21", "5AD2");
		chineseWordMap.put("7A0F", "4149");
		chineseWordMap.put("5699", "556E");
		chineseWordMap.put("4E9E", "4E9A");
		chineseWordMap.put("7A2E", "79CD");
		chineseWordMap.put("8667", "4E8F");
		chineseWordMap.put("95A1", "9602");
		chineseWordMap.put("5B19", "5AF1");
		chineseWordMap.put("95A3", "9601");
		chineseWordMap.put("95A5", "9600");
		chineseWordMap.put("95A8", "95FA");
		chineseWordMap.put("4573", "26C34");
		chineseWordMap.put("95A9", "95FD");
		chineseWordMap.put("5B0C", "5A07");
		chineseWordMap.put("865B", "865A");
		chineseWordMap.put("95AB", "9603");
		chineseWordMap.put("865F", "53F7");
		chineseWordMap.put("95AC", "9606");
		chineseWordMap.put("865C", "864F");
		chineseWordMap.put("95AD", "95FE");
		chineseWordMap.put("9CE9", "9E20");
		chineseWordMap.put("5B08", "5A06");
		chineseWordMap.put("9CE7", "51EB");
		chineseWordMap.put("9CE5", "9E1F");
		chineseWordMap.put("5B03", "5AAD");
		chineseWordMap.put("5B0B", "5A75");
		chineseWordMap.put("525B", "521A");
		chineseWordMap.put("5680", "549B");
		chineseWordMap.put("6C23", "6C14");
		chineseWordMap.put("7121", "65E0");
		chineseWordMap.put("525D", "5265");
		chineseWordMap.put("5678", "5428");
		chineseWordMap.put("5679", "5F53");
		chineseWordMap.put("6C2B", "6C22");
		chineseWordMap.put("282E2", "4882");
		chineseWordMap.put("6C2C", "6C29");
		chineseWordMap.put("7C0D", "7BD3");
		chineseWordMap.put("7C2B", "7BAB");
		chineseWordMap.put("7A08", "79C6");
		chineseWordMap.put("29DB1", "29F7D");
		chineseWordMap.put("91FE", "497A");
		chineseWordMap.put("6C33", "6C32");
		chineseWordMap.put("5695", "565C");
		chineseWordMap.put("526E", "5250");
		chineseWordMap.put("29DB0", "29F7F");
		chineseWordMap.put("91FA", "948E");
		chineseWordMap.put("5687", "5413");
		chineseWordMap.put("7C23", "7BD1");
		chineseWordMap.put("91F7", "948D");
		chineseWordMap.put("7C21", "7B80");
		chineseWordMap.put("91F9", "9495");
		chineseWordMap.put("91F3", "28C3F");
		chineseWordMap.put("7A05", "7A0E");
		chineseWordMap.put("91F5", "9497");
		chineseWordMap.put("5274", "5240");
		chineseWordMap.put("5275", "521B");
		chineseWordMap.put("568C", "54DC");
		chineseWordMap.put("7C1E", "7BAA");
		chineseWordMap.put("95D2", "9618");
		chineseWordMap.put("95D3", "95FF");
		chineseWordMap.put("95D0", "9617");
		chineseWordMap.put("95D6", "95EF");
		chineseWordMap.put("7C3D", "7B7E");
		chineseWordMap.put("95D4", "9616");
		chineseWordMap.put("95D5", "9619");
		chineseWordMap.put("565D", "549D");
		chineseWordMap.put("7C3E", "5E18");
		chineseWordMap.put("7C39", "7B5C");
		chineseWordMap.put("527E", "206C5");
		chineseWordMap.put("5660", "54D2");
		chineseWordMap.put("6C02", "7266");
		chineseWordMap.put("7149", "70BC");
		chineseWordMap.put("95DC", "5173");
		chineseWordMap.put("91E7", "948F");
		chineseWordMap.put("9CFE", "4D13");
		chineseWordMap.put("6C08", "6BE1");
		chineseWordMap.put("95DE", "961A");
		chineseWordMap.put("91E9", "9492");
		chineseWordMap.put("5289", "5218");
		chineseWordMap.put("5287", "5267");
		chineseWordMap.put("565A", "358A");
		chineseWordMap.put("91E4", "9490");
		chineseWordMap.put("633E", "631F");
		chineseWordMap.put("9CFC", "2A243");
		chineseWordMap.put("91E3", "9493");
		chineseWordMap.put("5283", "5212");
		chineseWordMap.put("95E1", "9610");
		chineseWordMap.put("91DD", "9488");
		chineseWordMap.put("7C4C", "7B79");
		chineseWordMap.put("9CF4", "9E23");
		chineseWordMap.put("7C4B", "25B1E");
		chineseWordMap.put("9CF7", "2B6DB");
		chineseWordMap.put("6C0C", "6C07");
		chineseWordMap.put("9CF6", "9E22");
		chineseWordMap.put("95E4", "961B");
		chineseWordMap.put("528A", "523D");
		chineseWordMap.put("95E5", "95FC");
		chineseWordMap.put("566F", "55F3");
		chineseWordMap.put("7152", "709C");
		chineseWordMap.put("5672", "54D9");
		chineseWordMap.put("5674", "55B7");
		chineseWordMap.put("528D", "5251");
		chineseWordMap.put("7159", "70DF");
		chineseWordMap.put("528C", "523F");
		chineseWordMap.put("9CF3", "51E4");
		chineseWordMap.put("528F", "34E5");
		chineseWordMap.put("9CF2", "9E24");
		chineseWordMap.put("95E0", "9613");
		chineseWordMap.put("91D5", "948C");
		chineseWordMap.put("91D4", "9487");
		chineseWordMap.put("5291", "5242");
		chineseWordMap.put("7C43", "7BEE");
		chineseWordMap.put("91D7", "948A");
		chineseWordMap.put("91D9", "948B");
		chineseWordMap.put("5665", "54DD");
		chineseWordMap.put("91D8", "9489");
		chineseWordMap.put("6329", "635D");
		chineseWordMap.put("5666", "54D5");
		chineseWordMap.put("91D0", "5398");
		chineseWordMap.put("91D3", "9486");
		chineseWordMap.put("91D2", "9485");
		chineseWordMap.put("734E", "5956");
		chineseWordMap.put("77DA", "77A9");
		chineseWordMap.put("66A2", "7545");
		chineseWordMap.put("6DBC", "51C9");
		chineseWordMap.put("77D3", "772C");
		chineseWordMap.put("733B", "72F2");
		chineseWordMap.put("8407", "82CC");
		chineseWordMap.put("97D9", "97EA");
		chineseWordMap.put("97DC", "97EC");
		chineseWordMap.put("29707", "29809");
		chineseWordMap.put("27CDF", "27CD5");
		chineseWordMap.put("97DE", "97EB");
		chineseWordMap.put("840A", "83B1");
		chineseWordMap.put("9E97", "4E3D");
		chineseWordMap.put("3493", "20242");
		chineseWordMap.put("7344", "72F1");
		chineseWordMap.put("7345", "72EE");
		chineseWordMap.put("7341", "72B8");
		chineseWordMap.put("97D3", "97E9");
		chineseWordMap.put("66AB", "6682");
		chineseWordMap.put("8D6C", "8D6A");
		chineseWordMap.put("875F", "732C");
		chineseWordMap.put("6DE5", "6E0C");
		chineseWordMap.put("77B6", "7786");
		chineseWordMap.put("8766", "867E");
		chineseWordMap.put("6DDA", "6CEA");
		chineseWordMap.put("7336", "72B9");
		chineseWordMap.put("802C", "8027");
		chineseWordMap.put("802E", "8022");
		chineseWordMap.put("6DF6", "6D9E");
		chineseWordMap.put("6DF5", "6E0A");
		chineseWordMap.put("9E75", "5364");
		chineseWordMap.put("97FB", "97F5");
		chineseWordMap.put("8755", "8680");
		chineseWordMap.put("842C", "4E07");
		chineseWordMap.put("9E79", "54B8");
		chineseWordMap.put("97FF", "54CD");
		chineseWordMap.put("7319", "72F0");
		chineseWordMap.put("6DEA", "6CA6");
		chineseWordMap.put("9E7A", "9E7E");
		chineseWordMap.put("9E7C", "7877");
		chineseWordMap.put("9E7D", "76D0");
		chineseWordMap.put("77BC", "7751");
		chineseWordMap.put("8435", "83B4");
		chineseWordMap.put("8434", "835D");
		chineseWordMap.put("958F", "95F0");
		chineseWordMap.put("8056", "5723");
		chineseWordMap.put("24ABA", "3ED8");
		chineseWordMap.put("958E", "95F3");
		chineseWordMap.put("958D", "28E02");
		chineseWordMap.put("958C", "95F6");
		chineseWordMap.put("958B", "5F00");
		chineseWordMap.put("512A", "4F18");
		chineseWordMap.put("4971", "497E");
		chineseWordMap.put("8466", "82C7");
		chineseWordMap.put("9598", "95F8");
		chineseWordMap.put("8464", "836E");
		chineseWordMap.put("9593", "95F4");
		chineseWordMap.put("90F5", "90AE");
		chineseWordMap.put("5132", "50A8");
		chineseWordMap.put("9594", "95F5");
		chineseWordMap.put("9591", "95F2");
		chineseWordMap.put("4969", "28C56");
		chineseWordMap.put("9590", "28E03");
		chineseWordMap.put("5115", "4FAA");
		chineseWordMap.put("737A", "736D");
		chineseWordMap.put("737B", "732E");
		chineseWordMap.put("5118", "5C3D");
		chineseWordMap.put("737C", "7315");
		chineseWordMap.put("8449", "53F6");
		chineseWordMap.put("9588", "95EC");
		chineseWordMap.put("511F", "507F");
		chineseWordMap.put("9589", "95ED");
		chineseWordMap.put("8457", "7740");
		chineseWordMap.put("7381", "247A4");
		chineseWordMap.put("7380", "7321");
		chineseWordMap.put("9586", "95EB");
		chineseWordMap.put("8452", "836D");
		chineseWordMap.put("805E", "95FB");
		chineseWordMap.put("9580", "95E8");
		chineseWordMap.put("9582", "95E9");
		chineseWordMap.put("9583", "95EA");
		chineseWordMap.put("5123", "201B2");
		chineseWordMap.put("8077", "804C");
		chineseWordMap.put("8D10", "8D46");
		chineseWordMap.put("5108", "4FA9");
		chineseWordMap.put("55C7", "556C");
		chineseWordMap.put("8079", "804D");
		chineseWordMap.put("5109", "4FED");
		chineseWordMap.put("29DF0", "29F84");
		chineseWordMap.put("55C6", "545B");
		chineseWordMap.put("8D14", "8D51");
		chineseWordMap.put("5104", "4EBF");
		chineseWordMap.put("7F4C", "7F42");
		chineseWordMap.put("8D13", "8D43");
		chineseWordMap.put("736A", "72EF");
		// This is an identity entry. "881F" also maps to "8721".
		chineseWordMap.put("8721", "8721");
		chineseWordMap.put("55CA", "551D");
		chineseWordMap.put("736B", "7303");
		chineseWordMap.put("8D0D", "8D61");
		chineseWordMap.put("8070", "806A");
		chineseWordMap.put("8D0F", "8D62");
		chineseWordMap.put("736E", "72DD");
		chineseWordMap.put("7F48", "575B");
		chineseWordMap.put("8072", "58F0");
		chineseWordMap.put("8073", "8038");
		chineseWordMap.put("4B9E", "29A01");
		chineseWordMap.put("4B9D", "299F0");
		chineseWordMap.put("8075", "8069");
		chineseWordMap.put("8076", "8042");
		chineseWordMap.put("77EF", "77EB");
		chineseWordMap.put("806F", "8054");
		chineseWordMap.put("7370", "72DE");
		chineseWordMap.put("8D1B", "8D63");
		chineseWordMap.put("7372", "83B7");
		chineseWordMap.put("7371", "3E8D");
		chineseWordMap.put("5114", "4FE6");
		chineseWordMap.put("8D16", "8D4E");
		chineseWordMap.put("7F3D", "94B5");
		chineseWordMap.put("8D17", "8D5D");
		chineseWordMap.put("7375", "730E");
		chineseWordMap.put("5110", "50A7");
		chineseWordMap.put("7378", "517D");
		chineseWordMap.put("7377", "72B7");
		chineseWordMap.put("8D03", "27E57");
		chineseWordMap.put("55B2", "54DF");
		chineseWordMap.put("499F", "49B7");
		chineseWordMap.put("8085", "8083");
		chineseWordMap.put("4998", "28E04");
		chineseWordMap.put("55AE", "5355");
		chineseWordMap.put("55AA", "4E27");
		chineseWordMap.put("8D0A", "8D5E");
		chineseWordMap.put("55AC", "4E54");
		chineseWordMap.put("8477", "8364");
		chineseWordMap.put("8D07", "8D5F");
		chineseWordMap.put("5100", "4EEA");
		chineseWordMap.put("8D04", "8D3D");
		chineseWordMap.put("499B", "49B6");
		chineseWordMap.put("8D05", "8D58");
		chineseWordMap.put("5102", "4FAC");
		chineseWordMap.put("7368", "72EC");
		chineseWordMap.put("807E", "804B");
		chineseWordMap.put("8D08", "8D60");
		chineseWordMap.put("807D", "542C");
		chineseWordMap.put("8706", "86AC");
		chineseWordMap.put("913A", "909D");
		chineseWordMap.put("9A16", "9A9B");
		chineseWordMap.put("9A14", "29A00");
		chineseWordMap.put("50E5", "4FA5");
		chineseWordMap.put("9E1E", "9E3E");
		chineseWordMap.put("9A19", "9A97");
		chineseWordMap.put("50E8", "507E");
		chineseWordMap.put("9A1F", "29A08");
		chineseWordMap.put("9148", "90E6");
		chineseWordMap.put("4039", "25174");
		chineseWordMap.put("59CD", "59D7");
		chineseWordMap.put("9A1A", "29A0A");
		chineseWordMap.put("55E9", "5522");
		chineseWordMap.put("9A1D", "29A03");
		chineseWordMap.put("9147", "9142");
		chineseWordMap.put("849E", "8385");
		chineseWordMap.put("9A20", "2B628");
		chineseWordMap.put("29784", "2980E");
		chineseWordMap.put("8494", "83B3");
		chineseWordMap.put("9E18", "9E74");
		chineseWordMap.put("9E15", "9E2C");
		chineseWordMap.put("50DE", "4F2A");
		chineseWordMap.put("55CE", "5417");
		chineseWordMap.put("9E1D", "9E42");
		chineseWordMap.put("9E1A", "9E66");
		chineseWordMap.put("9E1B", "9E73");
		chineseWordMap.put("9A27", "4BC4");
		chineseWordMap.put("9A24", "9A99");
		chineseWordMap.put("59E6", "5978");
		chineseWordMap.put("9A2A", "29A04");
		chineseWordMap.put("5CA1", "5188");
		chineseWordMap.put("24AE9", "3ECF");
		chineseWordMap.put("50D1", "4FA8");
		chineseWordMap.put("9E0F", "9E72");
		chineseWordMap.put("55DA", "545C");
		chineseWordMap.put("50D5", "4EC6");
		chineseWordMap.put("29E26", "29F86");
		chineseWordMap.put("9A2E", "9A9D");
		chineseWordMap.put("9A2D", "9A98");
		chineseWordMap.put("9A2B", "9A9E");
		chineseWordMap.put("9801", "9875");
		chineseWordMap.put("4FE0", "4FA0");
		chineseWordMap.put("779C", "4056");
		chineseWordMap.put("9802", "9876");
		chineseWordMap.put("9803", "9877");
		chineseWordMap.put("9E07", "9E6F");
		chineseWordMap.put("9805", "9879");
		chineseWordMap.put("23832", "23476");
		chineseWordMap.put("9806", "987A");
		chineseWordMap.put("9807", "9878");
		chineseWordMap.put("779E", "7792");
		chineseWordMap.put("9808", "987B");
		chineseWordMap.put("9577", "957F");
		chineseWordMap.put("50C9", "4F65");
		chineseWordMap.put("28D17", "28E05");
		chineseWordMap.put("9E0B", "2B6E2");
		chineseWordMap.put("9E0C", "9E71");
		chineseWordMap.put("50C5", "4EC5");
		chineseWordMap.put("980A", "987C");
		chineseWordMap.put("980C", "9882");
		chineseWordMap.put("980F", "9883");
		chineseWordMap.put("980E", "9880");
		chineseWordMap.put("4947", "4982");
		chineseWordMap.put("50C2", "507B");
		chineseWordMap.put("9811", "987D");
		chineseWordMap.put("4FD4", "4F23");
		chineseWordMap.put("49E2", "28E1F");
		chineseWordMap.put("27525", "274AD");
		chineseWordMap.put("9E02", "3D89");
		chineseWordMap.put("9810", "9884");
		chineseWordMap.put("389D", "222C8");
		chineseWordMap.put("50BE", "503E");
		chineseWordMap.put("9A02", "9A8D");
		chineseWordMap.put("9A03", "2B624");
		chineseWordMap.put("9A01", "9A8B");
		chineseWordMap.put("50B7", "4F24");
		chineseWordMap.put("9A05", "9A93");
		chineseWordMap.put("50B5", "503A");
		chineseWordMap.put("50B4", "4F1B");
		chineseWordMap.put("50B3", "4F20");
		chineseWordMap.put("9A0C", "9A94");
		chineseWordMap.put("4FE5", "4F21");
		chineseWordMap.put("55F9", "2A84F");
		chineseWordMap.put("9A0F", "9A90");
		chineseWordMap.put("9A0E", "9A91");
		chineseWordMap.put("9A0D", "9A92");
		chineseWordMap.put("50AF", "506C");
		chineseWordMap.put("55F6", "54D4");
		chineseWordMap.put("282B8", "4881");
		chineseWordMap.put("9A55", "9A84");
		chineseWordMap.put("9A57", "9A8C");
		chineseWordMap.put("29754", "2980B");
		chineseWordMap.put("9824", "9890");
		chineseWordMap.put("9826", "988F");
		chineseWordMap.put("282BB", "28406");
		chineseWordMap.put("66E0", "65F7");
		chineseWordMap.put("9830", "988A");
		chineseWordMap.put("9832", "988B");
		chineseWordMap.put("9106", "90D3");
		chineseWordMap.put("9A5F", "9AA4");
		chineseWordMap.put("66E5", "23190");
		chineseWordMap.put("86FB", "8715");
		chineseWordMap.put("66E8", "663D");
		chineseWordMap.put("86FA", "86F1");
		chineseWordMap.put("4FB6", "4FA3");
		chineseWordMap.put("9A5A", "60CA");
		chineseWordMap.put("9A5B", "9A7F");
		chineseWordMap.put("66EC", "6652");
		chineseWordMap.put("982D", "5934");
		chineseWordMap.put("982E", "9892");
		chineseWordMap.put("9A66", "9AA6");
		chineseWordMap.put("9A65", "9AA5");
		chineseWordMap.put("9A64", "9AA7");
		chineseWordMap.put("9818", "9886");
		chineseWordMap.put("9817", "9887");
		chineseWordMap.put("25FCA", "26208");
		chineseWordMap.put("9A62", "9A74");
		chineseWordMap.put("9813", "987F");
		chineseWordMap.put("9812", "9881");
		chineseWordMap.put("9109", "4E61");
		chineseWordMap.put("9821", "9889");
		chineseWordMap.put("9116", "90E7");
		chineseWordMap.put("4BBE", "299EA");
		chineseWordMap.put("4FC2", "7CFB");
		chineseWordMap.put("2A62F", "2A690");
		chineseWordMap.put("4FC1", "4FE3");
		chineseWordMap.put("9114", "90AC");
		chineseWordMap.put("66F8", "4E66");
		chineseWordMap.put("6D79", "6D43");
		chineseWordMap.put("9112", "90B9");
		chineseWordMap.put("77A4", "251A7");
		chineseWordMap.put("4BC0", "4BC5");
		chineseWordMap.put("282B0", "4880");
		chineseWordMap.put("9A6B", "9A89");
		chineseWordMap.put("9A6A", "9A8A");
		chineseWordMap.put("981C", "988C");
		chineseWordMap.put("2448E", "24280");
		chineseWordMap.put("9A36", "9A7A");
		chineseWordMap.put("9A38", "9A9F");
		chineseWordMap.put("9A37", "9A9A");
		chineseWordMap.put("984D", "989D");
		chineseWordMap.put("984C", "9898");
		chineseWordMap.put("9846", "9897");
		chineseWordMap.put("4BAB", "29A07");
		chineseWordMap.put("9A30", "817E");
		chineseWordMap.put("6D87", "6CFE");
		chineseWordMap.put("66C4", "6654");
		chineseWordMap.put("29735", "2980A");
		chineseWordMap.put("9A3E", "9AA1");
		chineseWordMap.put("66C6", "5386");
		chineseWordMap.put("8D95", "8D76");
		chineseWordMap.put("9852", "9899");
		chineseWordMap.put("9127", "9093");
		chineseWordMap.put("9853", "989B");
		chineseWordMap.put("66C7", "6619");
		chineseWordMap.put("8D99", "8D75");
		chineseWordMap.put("66C9", "6653");
		chineseWordMap.put("984E", "989A");
		chineseWordMap.put("984F", "989C");
		chineseWordMap.put("4BB3", "29A0F");
		chineseWordMap.put("5CF4", "5C98");
		chineseWordMap.put("5CF6", "5C9B");
		chineseWordMap.put("912D", "90D1");
		chineseWordMap.put("66CF", "5411");
		chineseWordMap.put("9A45", "9A71");
		chineseWordMap.put("9A44", "9AA2");
		chineseWordMap.put("346F", "3454");
		chineseWordMap.put("983B", "9891");
		chineseWordMap.put("9837", "9894");
		chineseWordMap.put("6231", "622F");
		chineseWordMap.put("3473", "3447");
		chineseWordMap.put("6232", "620F");
		chineseWordMap.put("2A600", "2A68F");
		chineseWordMap.put("9834", "9895");
		chineseWordMap.put("6230", "6218");
		chineseWordMap.put("9A43", "9AA0");
		chineseWordMap.put("9A42", "9A96");
		chineseWordMap.put("6236", "6237");
		chineseWordMap.put("9A41", "9A9C");
		chineseWordMap.put("9839", "9893");
		chineseWordMap.put("9A40", "84E6");
		chineseWordMap.put("9838", "9888");
		chineseWordMap.put("5CFD", "5CE1");
		chineseWordMap.put("9A4F", "9AA3");
		chineseWordMap.put("9136", "90D0");
		chineseWordMap.put("6229", "622C");
		chineseWordMap.put("66D6", "66A7");
		chineseWordMap.put("49B3", "28DFF");
		chineseWordMap.put("29E03", "29F85");
		chineseWordMap.put("9A4D", "9A81");
		chineseWordMap.put("9134", "90BA");
		chineseWordMap.put("6227", "6217");
		chineseWordMap.put("9843", "29596");
		chineseWordMap.put("29726", "29806");
		chineseWordMap.put("50F9", "4EF7");
		chineseWordMap.put("4BA0", "299FF");
		chineseWordMap.put("9A4B", "299EF");
		chineseWordMap.put("9132", "90F8");
		chineseWordMap.put("9A4C", "9A95");
		chineseWordMap.put("9130", "90BB");
		chineseWordMap.put("9A4A", "9A85");
		chineseWordMap.put("8CD9", "8D52");
		chineseWordMap.put("87C4", "86F0");
		chineseWordMap.put("28D78", "28E07");
		chineseWordMap.put("87C8", "8748");
		chineseWordMap.put("8CDC", "8D50");
		chineseWordMap.put("774F", "56F0");
		chineseWordMap.put("9862", "989F");
		chineseWordMap.put("8CDA", "8D49");
		chineseWordMap.put("6207", "6206");
		chineseWordMap.put("6D36", "6C79");
		chineseWordMap.put("774D", "2AFA2");
		chineseWordMap.put("8CDE", "8D4F");
		chineseWordMap.put("9865", "98A2");
		chineseWordMap.put("8CDF", "27E56");
		chineseWordMap.put("87BF", "8780");
		chineseWordMap.put("7FA5", "7F9F");
		chineseWordMap.put("9858", "613F");
		chineseWordMap.put("9859", "98A1");
		chineseWordMap.put("8CE1", "8D53");
		chineseWordMap.put("8CE0", "8D54");
		chineseWordMap.put("7FA9", "4E49");
		chineseWordMap.put("6214", "620B");
		chineseWordMap.put("8CE4", "8D31");
		chineseWordMap.put("8CE3", "5356");
		chineseWordMap.put("28D69", "28E06");
		chineseWordMap.put("8CE2", "8D24");
		chineseWordMap.put("985B", "98A0");
		chineseWordMap.put("8CE7", "8D55");
		chineseWordMap.put("985E", "7C7B");
		chineseWordMap.put("8CE6", "8D4B");
		chineseWordMap.put("72C0", "72B6");
		chineseWordMap.put("5BF6", "5B9D");
		chineseWordMap.put("8CEA", "8D28");
		chineseWordMap.put("5BF5", "5BA0");
		chineseWordMap.put("9873", "989E");
		chineseWordMap.put("8CEC", "8D26");
		chineseWordMap.put("9871", "9885");
		chineseWordMap.put("8CED", "8D4C");
		chineseWordMap.put("9870", "98A6");
		chineseWordMap.put("773E", "4F17");
		chineseWordMap.put("297AF", "4B6A");
		chineseWordMap.put("28D80", "28E09");
		chineseWordMap.put("9874", "98A7");
		chineseWordMap.put("281DE", "2816B");
		chineseWordMap.put("5BEB", "5199");
		chineseWordMap.put("87CE", "87A8");
		chineseWordMap.put("5BEC", "5BBD");
		chineseWordMap.put("9867", "987E");
		chineseWordMap.put("293A2", "293FE");
		chineseWordMap.put("8CF0", "4790");
		chineseWordMap.put("8CF4", "8D56");
		chineseWordMap.put("986B", "98A4");
		chineseWordMap.put("8CF5", "8D57");
		chineseWordMap.put("5BE9", "5BA1");
		chineseWordMap.put("297A6", "2980F");
		chineseWordMap.put("986F", "663E");
		chineseWordMap.put("986C", "98A5");
		chineseWordMap.put("8CB7", "4E70");
		chineseWordMap.put("8CB8", "8D37");
		chineseWordMap.put("9DEF", "9E69");
		chineseWordMap.put("8CBF", "8D38");
		chineseWordMap.put("8CBC", "8D34");
		chineseWordMap.put("8CBD", "8D3B");
		chineseWordMap.put("83A2", "835A");
		chineseWordMap.put("87EC", "8749");
		chineseWordMap.put("8CBA", "8D36");
		chineseWordMap.put("9DEB", "9E54");
		chineseWordMap.put("8CBB", "8D39");
		chineseWordMap.put("24E2B", "24DA7");
		chineseWordMap.put("28D8F", "28E0A");
		chineseWordMap.put("9DF2", "9E6B");
		chineseWordMap.put("83A7", "82CB");
		chineseWordMap.put("8CC7", "8D44");
		chineseWordMap.put("9DF8", "9E6C");
		chineseWordMap.put("9DF9", "9E70");
		chineseWordMap.put("8CC5", "8D45");
		chineseWordMap.put("87E3", "866E");
		chineseWordMap.put("8CC4", "8D3F");
		chineseWordMap.put("9DF3", "9E47");
		chineseWordMap.put("8CC3", "8D41");
		chineseWordMap.put("8CC2", "8D42");
		chineseWordMap.put("7725", "7726");
		chineseWordMap.put("8CC1", "8D32");
		chineseWordMap.put("8CC0", "8D3A");
		chineseWordMap.put("281C1", "27FC8");
		chineseWordMap.put("9DFA", "9E6D");
		chineseWordMap.put("72A2", "728A");
		chineseWordMap.put("8CC8", "8D3E");
		chineseWordMap.put("9DFF", "4D19");
		chineseWordMap.put("8CCA", "8D3C");
		chineseWordMap.put("9DFD", "9E34");
		chineseWordMap.put("87FB", "8681");
		chineseWordMap.put("6200", "604B");
		chineseWordMap.put("87EF", "86F2");
		chineseWordMap.put("8CD5", "8D47");
		chineseWordMap.put("87F6", "86CF");
		chineseWordMap.put("8CD2", "8D4A");
		chineseWordMap.put("8CD1", "8D48");
		chineseWordMap.put("72A7", "727A");
		chineseWordMap.put("87F2", "866B");
		chineseWordMap.put("8CD3", "5BBE");
		chineseWordMap.put("406A", "251E2");
		chineseWordMap.put("9078", "9009");
		chineseWordMap.put("396E", "3918");
		chineseWordMap.put("9072", "8FDF");
		chineseWordMap.put("72F9", "72ED");
		chineseWordMap.put("7798", "770D");
		chineseWordMap.put("9077", "8FC1");
		chineseWordMap.put("8CA0", "8D1F");
		chineseWordMap.put("8CA1", "8D22");
		chineseWordMap.put("8CA2", "8D21");
		chineseWordMap.put("7FEC", "7FDA");
		chineseWordMap.put("72FD", "72C8");
		chineseWordMap.put("3A73", "39D0");
		chineseWordMap.put("9069", "9002");
		chineseWordMap.put("8CAA", "8D2A");
		chineseWordMap.put("407B", "4025");
		chineseWordMap.put("8CAC", "8D23");
		chineseWordMap.put("8CAB", "8D2F");
		chineseWordMap.put("8CA7", "8D2B");
		chineseWordMap.put("9060", "8FDC");
		chineseWordMap.put("8CA9", "8D29");
		chineseWordMap.put("8CA8", "8D27");
		chineseWordMap.put("8CB0", "8D33");
		chineseWordMap.put("8CB2", "8D40");
		chineseWordMap.put("5504", "5457");
		chineseWordMap.put("8CB3", "8D30");
		chineseWordMap.put("7FFD", "7FD9");
		chineseWordMap.put("8CB4", "8D35");
		chineseWordMap.put("51C8", "51C0");
		chineseWordMap.put("8CB6", "8D2C");
		chineseWordMap.put("8CAF", "8D2E");
		chineseWordMap.put("51CD", "51BB");
		chineseWordMap.put("7FF9", "7FD8");
		chineseWordMap.put("905E", "9012");
		chineseWordMap.put("905C", "900A");
		chineseWordMap.put("551A", "5423");
		chineseWordMap.put("398E", "226EF");
		chineseWordMap.put("7FD2", "4E60");
		chineseWordMap.put("3A5C", "3A2B");
		chineseWordMap.put("4F96", "4ED1");
		chineseWordMap.put("87A2", "8424");
		chineseWordMap.put("9090", "9026");
		chineseWordMap.put("83EF", "534E");
		chineseWordMap.put("908F", "903B");
		chineseWordMap.put("908A", "8FB9");
		chineseWordMap.put("87BB", "877C");
		chineseWordMap.put("775E", "7750");
		chineseWordMap.put("9087", "8FE9");
		chineseWordMap.put("9084", "8FD8");
		chineseWordMap.put("9081", "8FC8");
		chineseWordMap.put("4F86", "6765");
		chineseWordMap.put("775C", "7741");
		chineseWordMap.put("907C", "8FBD");
		chineseWordMap.put("907A", "9057");
		chineseWordMap.put("51AA", "5E42");
		chineseWordMap.put("87AE", "45D6");
		chineseWordMap.put("5169", "4E24");
		chineseWordMap.put("5950", "5942");
		chineseWordMap.put("5167", "5185");
		chineseWordMap.put("237BB", "23613");
		chineseWordMap.put("4F75", "5E76");
		chineseWordMap.put("5C08", "4E13");
		chineseWordMap.put("5C07", "5C06");
		chineseWordMap.put("48A8", "28479");
		chineseWordMap.put("6689", "6656");
		chineseWordMap.put("6688", "6655");
		chineseWordMap.put("593E", "5939");
		chineseWordMap.put("9DA1", "9E56");
		chineseWordMap.put("9DA5", "9E5B");
		chineseWordMap.put("4B7F", "299ED");
		chineseWordMap.put("2A2FF", "2A38D");
		chineseWordMap.put("6698", "65F8");
		chineseWordMap.put("554F", "95EE");
		chineseWordMap.put("4B40", "29807");
		chineseWordMap.put("4B43", "29808");
		chineseWordMap.put("596E", "594B");
		chineseWordMap.put("7F75", "9A82");
		chineseWordMap.put("7F77", "7F62");
		chineseWordMap.put("7F70", "7F5A");
		// This is an identity entry. "9918" also maps to "4F59".
		chineseWordMap.put("4F59", "4F59");
		chineseWordMap.put("61E8", "6079");
		chineseWordMap.put("513B", "50A5");
		chineseWordMap.put("513A", "50A9");
		chineseWordMap.put("596A", "593A");
		chineseWordMap.put("61E3", "61D1");
		chineseWordMap.put("513C", "4FE8");
		chineseWordMap.put("5562", "5521");
		chineseWordMap.put("5138", "3469");
		chineseWordMap.put("555F", "542F");
		chineseWordMap.put("5137", "4FEA");
		chineseWordMap.put("555E", "54D1");
		chineseWordMap.put("5969", "5941");
		chineseWordMap.put("5967", "5965");
		chineseWordMap.put("28DB2", "28E0B");
		chineseWordMap.put("5152", "513F");
		chineseWordMap.put("61FC", "60E7");
		chineseWordMap.put("5157", "5156");
		chineseWordMap.put("61FE", "6151");
		chineseWordMap.put("7F88", "7F81");
		chineseWordMap.put("7F85", "7F57");
		chineseWordMap.put("61FA", "5FCF");
		chineseWordMap.put("7F86", "7F74");
		chineseWordMap.put("28DAE", "28E0C");
		chineseWordMap.put("4F47", "4F2B");
		chineseWordMap.put("5C0B", "5BFB");
		chineseWordMap.put("5C0D", "5BF9");
		chineseWordMap.put("5C0E", "5BFC");
		chineseWordMap.put("61F7", "6000");
		chineseWordMap.put("61F8", "60AC");
		chineseWordMap.put("514C", "5151");
		chineseWordMap.put("98A8", "98CE");
		chineseWordMap.put("61F6", "61D2");
		chineseWordMap.put("61F2", "60E9");
		chineseWordMap.put("3E8F", "2480B");
		chineseWordMap.put("90DF", "90CF");
		chineseWordMap.put("7F8B", "8288");
		chineseWordMap.put("9DD4", "2A251");
		chineseWordMap.put("9DD3", "9E67");
		chineseWordMap.put("34E8", "523E");
		chineseWordMap.put("61C9", "5E94");
		chineseWordMap.put("4B1E", "29667");
		chineseWordMap.put("9DD7", "9E25");
		chineseWordMap.put("98B1", "53F0");
		chineseWordMap.put("9DD6", "9E65");
		chineseWordMap.put("98B0", "29665");
		chineseWordMap.put("4B1D", "2966F");
		chineseWordMap.put("98AE", "98D1");
		chineseWordMap.put("98AD", "98D0");
		chineseWordMap.put("61CC", "603F");
		chineseWordMap.put("665D", "663C");
		chineseWordMap.put("61CD", "61D4");
		chineseWordMap.put("98AF", "98D2");
		chineseWordMap.put("5C46", "5C4A");
		chineseWordMap.put("9DCA", "9E5D");
		chineseWordMap.put("98BA", "98CF");
		chineseWordMap.put("98BB", "98D6");
		chineseWordMap.put("98B6", "98D3");
		chineseWordMap.put("9DC8", "4D18");
		chineseWordMap.put("98B3", "522E");
		chineseWordMap.put("25F3D", "25E65");
		chineseWordMap.put("61C0", "22653");
		chineseWordMap.put("61C7", "6073");
		chineseWordMap.put("5C4D", "5C38");
		chineseWordMap.put("98B7", "2966A");
		chineseWordMap.put("98B8", "98D4");
		chineseWordMap.put("9DE5", "9E36");
		chineseWordMap.put("9DE6", "9E6A");
		chineseWordMap.put("98C0", "98D7");
		chineseWordMap.put("6649", "664B");
		chineseWordMap.put("597C", "59F9");
		chineseWordMap.put("9DE8", "2A24A");
		chineseWordMap.put("558E", "359E");
		chineseWordMap.put("98BC", "98D5");
		chineseWordMap.put("8778", "8717");
		chineseWordMap.put("98BE", "2966B");
		chineseWordMap.put("61DF", "603C");
		chineseWordMap.put("9DDA", "9E68");
		chineseWordMap.put("8784", "86F3");
		chineseWordMap.put("5C37", "5C34");
		chineseWordMap.put("9DD9", "9E37");
		chineseWordMap.put("98C4", "98D8");
		chineseWordMap.put("98C6", "98D9");
		chineseWordMap.put("98C8", "98DA");
		chineseWordMap.put("9DB4", "9E64");
		chineseWordMap.put("9DB2", "9E5F");
		chineseWordMap.put("61AE", "6003");
		chineseWordMap.put("61AB", "60AF");
		chineseWordMap.put("5C64", "5C42");
		chineseWordMap.put("559A", "5524");
		chineseWordMap.put("5C62", "5C61");
		chineseWordMap.put("25F56", "25E87");
		chineseWordMap.put("9DAF", "83BA");
		chineseWordMap.put("9DAC", "9E27");
		chineseWordMap.put("98DB", "98DE");
		chineseWordMap.put("8CFD", "8D5B");
		chineseWordMap.put("9DAA", "4D17");
		chineseWordMap.put("8CFC", "8D2D");
		chineseWordMap.put("5C68", "5C66");
		chineseWordMap.put("8CFE", "8D5C");
		chineseWordMap.put("5C69", "2AA17");
		chineseWordMap.put("6642", "65F6");
		chineseWordMap.put("61A4", "6124");
		chineseWordMap.put("8CFB", "8D59");
		chineseWordMap.put("8CFA", "8D5A");
		chineseWordMap.put("9DA9", "9E5C");
		chineseWordMap.put("5C6C", "5C5E");
		chineseWordMap.put("98E3", "9964");
		chineseWordMap.put("98E2", "9965");
		chineseWordMap.put("98E5", "9966");
		chineseWordMap.put("9DC1", "9E62");
		chineseWordMap.put("879E", "8682");
		chineseWordMap.put("9DC2", "9E5E");
		chineseWordMap.put("98E0", "9963");
		chineseWordMap.put("5C53", "5C43");
		chineseWordMap.put("28DF2", "28E0E");
		chineseWordMap.put("9DBC", "9E63");
		chineseWordMap.put("98EB", "996B");
		chineseWordMap.put("98ED", "996C");
		chineseWordMap.put("9DBF", "9E5A");
		chineseWordMap.put("4B18", "2966E");
		chineseWordMap.put("518A", "518C");
		chineseWordMap.put("9DBA", "9E61");
		chineseWordMap.put("9DBB", "9E58");
		chineseWordMap.put("98EA", "996A");
		chineseWordMap.put("5C5C", "5C49");
		chineseWordMap.put("61B6", "5FC6");
		chineseWordMap.put("297D0", "29805");
		chineseWordMap.put("2820C", "28104");
		chineseWordMap.put("9DB9", "9E60");
		chineseWordMap.put("61B2", "5BAA");
		chineseWordMap.put("2820A", "280BA");
		chineseWordMap.put("98E9", "9968");
		chineseWordMap.put("599D", "5986");
		chineseWordMap.put("8A6E", "8BE0");
		chineseWordMap.put("8A6B", "8BE7");
		chineseWordMap.put("8A6C", "8BDF");
		chineseWordMap.put("720D", "70C1");
		chineseWordMap.put("8A6D", "8BE1");
		chineseWordMap.put("8A66", "8BD5");
		chineseWordMap.put("6EF8", "6D52");
		chineseWordMap.put("8E7B", "2B3CB");
		chineseWordMap.put("8A69", "8BD7");
		chineseWordMap.put("28123", "28031");
		chineseWordMap.put("8A60", "548F");
		chineseWordMap.put("6EFB", "6D50");
		chineseWordMap.put("7210", "7089");
		chineseWordMap.put("8A62", "8BE2");
		chineseWordMap.put("8A61", "8BE9");
		chineseWordMap.put("8E7A", "8DF7");
		chineseWordMap.put("6EFF", "6EE1");
		chineseWordMap.put("8A63", "8BE3");
		chineseWordMap.put("6EFE", "6EDA");
		chineseWordMap.put("9F95", "9F9B");
		chineseWordMap.put("8E63", "8E52");
		chineseWordMap.put("9F94", "9F9A");
		chineseWordMap.put("8E64", "8E2A");
		chineseWordMap.put("8A7F", "8BD6");
		chineseWordMap.put("6A62", "692D");
		chineseWordMap.put("9F91", "4DAE");
		chineseWordMap.put("9F90", "5E9E");
		chineseWordMap.put("8A7C", "8BD9");
		chineseWordMap.put("8EFB", "8F72");
		chineseWordMap.put("8EFA", "8F7A");
		chineseWordMap.put("8EFC", "8F76");
		chineseWordMap.put("2893B", "28930");
		chineseWordMap.put("6A6B", "6A2A");
		chineseWordMap.put("8EFE", "8F7C");
		chineseWordMap.put("8A71", "8BDD");
		chineseWordMap.put("8EF9", "8F75");
		chineseWordMap.put("8A70", "8BD8");
		chineseWordMap.put("8A75", "8BDC");
		chineseWordMap.put("20786", "206C6");
		chineseWordMap.put("7204", "241C3");
		chineseWordMap.put("8A73", "8BE6");
		chineseWordMap.put("9F9C", "9F9F");
		chineseWordMap.put("8A72", "8BE5");
		chineseWordMap.put("76B8", "76B2");
		chineseWordMap.put("7E0A", "7F22");
		chineseWordMap.put("3FE7", "24F6F");
		chineseWordMap.put("8E95", "8E70");
		chineseWordMap.put("8A8C", "5FD7");
		chineseWordMap.put("722D", "4E89");
		chineseWordMap.put("8E91", "8E2F");
		chineseWordMap.put("8A8D", "8BA4");
		chineseWordMap.put("2814D", "28074");
		chineseWordMap.put("8E92", "8DDE");
		chineseWordMap.put("7E09", "7F19");
		chineseWordMap.put("8E93", "8E2C");
		chineseWordMap.put("76BA", "76B1");
		chineseWordMap.put("7E08", "8426");
		chineseWordMap.put("4CB0", "2A242");
		chineseWordMap.put("885B", "536B");
		chineseWordMap.put("885A", "80E1");
		chineseWordMap.put("885D", "51B2");
		chineseWordMap.put("8E9D", "2816C");
		chineseWordMap.put("8A87", "5938");
		chineseWordMap.put("8E9A", "8DF9");
		chineseWordMap.put("8A84", "8BD4");
		chineseWordMap.put("6A5F", "673A");
		chineseWordMap.put("76B0", "75B1");
		chineseWordMap.put("8A86", "8BD3");
		chineseWordMap.put("8A85", "8BDB");
		chineseWordMap.put("5D97", "5D02");
		chineseWordMap.put("5D94", "5D5A");
		chineseWordMap.put("8855", "540C");
		chineseWordMap.put("98FD", "9971");
		chineseWordMap.put("8E89", "8DB8");
		chineseWordMap.put("8853", "672F");
		chineseWordMap.put("98FC", "9972");
		chineseWordMap.put("98FF", "9973");
		chineseWordMap.put("98FE", "9970");
		chineseWordMap.put("6EEF", "6EDE");
		chineseWordMap.put("8E82", "8DF6");
		chineseWordMap.put("6A48", "6861");
		chineseWordMap.put("8A9E", "8BED");
		chineseWordMap.put("721B", "70C2");
		chineseWordMap.put("6EF2", "6E17");
		chineseWordMap.put("8A9A", "8BEE");
		chineseWordMap.put("98F4", "9974");
		chineseWordMap.put("8E8E", "47E2");
		chineseWordMap.put("8E8D", "8DC3");
		chineseWordMap.put("98F2", "996E");
		chineseWordMap.put("8A98", "8BF1");
		chineseWordMap.put("8E8B", "8DFB");
		chineseWordMap.put("8E8A", "8E0C");
		chineseWordMap.put("8A95", "8BDE");
		chineseWordMap.put("6EEC", "6CAA");
		chineseWordMap.put("98EF", "996D");
		chineseWordMap.put("8A92", "8BF6");
		chineseWordMap.put("8A91", "8BF3");
		chineseWordMap.put("6A4B", "6865");
		chineseWordMap.put("6595", "6593");
		chineseWordMap.put("8A29", "8BBB");
		chineseWordMap.put("6A33", "686A");
		chineseWordMap.put("8ECF", "2B404");
		chineseWordMap.put("76DC", "76D7");
		chineseWordMap.put("8ED2", "8F69");
		chineseWordMap.put("619A", "60EE");
		chineseWordMap.put("8ED1", "8F6A");
		chineseWordMap.put("8A2A", "8BBF");
		chineseWordMap.put("8A2D", "8BBE");
		chineseWordMap.put("8ED4", "8F6B");
		chineseWordMap.put("7E2B", "7F1D");
		chineseWordMap.put("8E34", "8E0A");
		chineseWordMap.put("7E2C", "2621A");
		chineseWordMap.put("7E1D", "7F1C");
		chineseWordMap.put("8EC9", "28257");
		chineseWordMap.put("6A3A", "6866");
		chineseWordMap.put("7E1F", "7F1B");
		chineseWordMap.put("8836", "8695");
		chineseWordMap.put("7E1E", "7F1F");
		chineseWordMap.put("23755", "23637");
		chineseWordMap.put("6A3F", "692B");
		chineseWordMap.put("7258", "724D");
		chineseWordMap.put("6A38", "6734");
		chineseWordMap.put("6EB3", "6DA2");
		chineseWordMap.put("8ECA", "8F66");
		chineseWordMap.put("8A22", "4723");
		chineseWordMap.put("6A39", "6811");
		chineseWordMap.put("8A23", "8BC0");
		chineseWordMap.put("8ECD", "519B");
		chineseWordMap.put("8A25", "8BB7");
		chineseWordMap.put("8ECB", "8F67");
		chineseWordMap.put("7E23", "53BF");
		chineseWordMap.put("8ECC", "8F68");
		chineseWordMap.put("883B", "86EE");
		chineseWordMap.put("6A22", "3B64");
		chineseWordMap.put("7E15", "7F0A");
		chineseWordMap.put("76EA", "8361");
		chineseWordMap.put("723A", "7237");
		chineseWordMap.put("8A3A", "8BCA");
		chineseWordMap.put("947C", "9523");
		chineseWordMap.put("5DA0", "5CE4");
		chineseWordMap.put("7E17", "7F1E");
		chineseWordMap.put("6A23", "6837");
		chineseWordMap.put("723E", "5C14");
		chineseWordMap.put("947E", "92AE");
		chineseWordMap.put("5922", "68A6");
		chineseWordMap.put("947D", "94BB");
		chineseWordMap.put("6ECE", "8365");
		chineseWordMap.put("834A", "8346");
		chineseWordMap.put("947F", "51FF");
		chineseWordMap.put("8EC0", "8EAF");
		chineseWordMap.put("8A3B", "6CE8");
		chineseWordMap.put("76E7", "5362");
		chineseWordMap.put("8831", "86CA");
		chineseWordMap.put("618A", "60EB");
		chineseWordMap.put("7E1B", "7F1A");
		chineseWordMap.put("5920", "591F");
		chineseWordMap.put("76E1", "5C3D");
		chineseWordMap.put("7E0E", "26214");
		chineseWordMap.put("6A2B", "3B74");
		chineseWordMap.put("7E0B", "7F12");
		chineseWordMap.put("8823", "86CE");
		chineseWordMap.put("9481", "9562");
		chineseWordMap.put("8828", "87CF");
		chineseWordMap.put("8A31", "8BB8");
		chineseWordMap.put("6ECC", "6DA4");
		chineseWordMap.put("76E4", "76D8");
		chineseWordMap.put("7246", "5899");
		chineseWordMap.put("76E3", "76D1");
		chineseWordMap.put("8A34", "8BC9");
		chineseWordMap.put("6190", "601C");
		chineseWordMap.put("6EC4", "6CA7");
		chineseWordMap.put("6191", "51ED");
		chineseWordMap.put("6EC5", "706D");
		chineseWordMap.put("76DE", "76CF");
		chineseWordMap.put("6192", "6126");
		chineseWordMap.put("7E11", "7F23");
		chineseWordMap.put("8A36", "8BC3");
		chineseWordMap.put("7E10", "7EC9");
		chineseWordMap.put("6A13", "697C");
		chineseWordMap.put("881F", "8721");
		chineseWordMap.put("7E46", "7F2A");
		chineseWordMap.put("500B", "4E2A");
		chineseWordMap.put("8EF8", "8F74");
		chineseWordMap.put("8E55", "8DF8");
		chineseWordMap.put("5008", "4FEB");
		chineseWordMap.put("5006", "4FE9");
		chineseWordMap.put("946D", "9567");
		chineseWordMap.put("8EF2", "8F71");
		chineseWordMap.put("5009", "4ED3");
		chineseWordMap.put("8A4E", "8BB5");
		chineseWordMap.put("9472", "9576");
		chineseWordMap.put("5011", "4EEC");
		chineseWordMap.put("8A40", "27BAA");
		chineseWordMap.put("9470", "94A5");
		chineseWordMap.put("8A41", "8BC2");
		chineseWordMap.put("9471", "9575");
		chineseWordMap.put("6A1E", "67A2");
		chineseWordMap.put("8811", "877E");
		chineseWordMap.put("7E3E", "7EE9");
		chineseWordMap.put("8EE8", "2B409");
		chineseWordMap.put("7E43", "7EF7");
		chineseWordMap.put("7E45", "7F2B");
		chineseWordMap.put("9479", "9569");
		chineseWordMap.put("8EEB", "8F78");
		chineseWordMap.put("9477", "954A");
		chineseWordMap.put("8A46", "8BCB");
		chineseWordMap.put("6A19", "6807");
		chineseWordMap.put("8A5B", "8BC5");
		chineseWordMap.put("6A02", "4E50");
		chineseWordMap.put("7E39", "7F25");
		chineseWordMap.put("6A01", "6869");
		chineseWordMap.put("7E37", "7F15");
		chineseWordMap.put("7E35", "7F26");
		chineseWordMap.put("7E36", "7D77");
		chineseWordMap.put("8810", "86F4");
		chineseWordMap.put("9B0D", "80E1");
		chineseWordMap.put("8EE4", "8F77");
		chineseWordMap.put("7E3D", "603B");
		chineseWordMap.put("7E3A", "26210");
		chineseWordMap.put("945E", "9574");
		chineseWordMap.put("8A5E", "8BCD");
		chineseWordMap.put("6EAB", "6E29");
		chineseWordMap.put("8A52", "8BD2");
		chineseWordMap.put("8806", "867F");
		chineseWordMap.put("9460", "94C4");
		chineseWordMap.put("8A50", "8BC8");
		chineseWordMap.put("5000", "4F25");
		chineseWordMap.put("8A51", "2B35F");
		chineseWordMap.put("8805", "8747");
		chineseWordMap.put("8ED7", "28405");
		chineseWordMap.put("7E2E", "7F29");
		chineseWordMap.put("7E2D", "7F21");
		chineseWordMap.put("8801", "8683");
		chineseWordMap.put("7E33", "4338");
		chineseWordMap.put("9B06", "677E");
		chineseWordMap.put("8E4C", "8DC4");
		chineseWordMap.put("8A58", "8BCE");
		chineseWordMap.put("7E32", "7F27");
		chineseWordMap.put("2895B", "28C40");
		chineseWordMap.put("8EDF", "8F6F");
		chineseWordMap.put("7E31", "7EB5");
		chineseWordMap.put("9463", "9573");
		chineseWordMap.put("8A56", "8BD0");
		chineseWordMap.put("8A57", "8BC7");
		chineseWordMap.put("8332", "5179");
		chineseWordMap.put("9465", "9565");
		chineseWordMap.put("8A54", "8BCF");
		chineseWordMap.put("6A05", "679E");
		chineseWordMap.put("8EDB", "8F6D");
		chineseWordMap.put("8A55", "8BC4");
		chineseWordMap.put("696D", "4E1A");
		chineseWordMap.put("7DDA", "7EBF");
		chineseWordMap.put("9452", "9274");
		chineseWordMap.put("9455", "9527");
		chineseWordMap.put("9454", "9572");
		chineseWordMap.put("58D8", "5792");
		chineseWordMap.put("7DDE", "7F0E");
		chineseWordMap.put("2A535", "2A52D");
		chineseWordMap.put("8F12", "8F84");
		chineseWordMap.put("58D3", "538B");
		chineseWordMap.put("7DDD", "7F09");
		chineseWordMap.put("7DD9", "7F02");
		chineseWordMap.put("6163", "60EF");
		chineseWordMap.put("767C", "53D1");
		chineseWordMap.put("7296", "8366");
		chineseWordMap.put("7DD7", "7F03");
		chineseWordMap.put("7DD8", "7F04");
		chineseWordMap.put("9926", "2B5E0");
		chineseWordMap.put("58D9", "5739");
		chineseWordMap.put("9928", "9986");
		chineseWordMap.put("5DCB", "5CBF");
		chineseWordMap.put("54E1", "5458");
		chineseWordMap.put("9B1A", "987B");
		chineseWordMap.put("944A", "956C");
		chineseWordMap.put("7DE3", "7F18");
		chineseWordMap.put("944C", "9554");
		chineseWordMap.put("7DE1", "7F17");
		chineseWordMap.put("7DE0", "7F14");
		chineseWordMap.put("6968", "6862");
		chineseWordMap.put("7DE6", "7F0C");
		chineseWordMap.put("9931", "7CC7");
		chineseWordMap.put("8F1B", "8F86");
		chineseWordMap.put("615A", "60ED");
		chineseWordMap.put("58CB", "57B1");
		chineseWordMap.put("8F13", "633D");
		chineseWordMap.put("8F14", "8F85");
		chineseWordMap.put("8F15", "8F7B");
		chineseWordMap.put("992D", "2B5EE");
		chineseWordMap.put("8F17", "2B410");
		chineseWordMap.put("615F", "6078");
		chineseWordMap.put("5DD2", "5CE6");
		chineseWordMap.put("5DD4", "5DC5");
		chineseWordMap.put("27DA7", "478E");
		chineseWordMap.put("9444", "94F8");
		chineseWordMap.put("8396", "830E");
		chineseWordMap.put("58E9", "575D");
		chineseWordMap.put("9B22", "9B13");
		chineseWordMap.put("904E", "8FC7");
		chineseWordMap.put("7DCA", "7D27");
		chineseWordMap.put("9B27", "95F9");
		chineseWordMap.put("7DCB", "7EEF");
		chineseWordMap.put("9B25", "6597");
		chineseWordMap.put("58E2", "575C");
		chineseWordMap.put("7DCD", "2620F");
		chineseWordMap.put("9913", "997F");
		chineseWordMap.put("9914", "2B5E6");
		chineseWordMap.put("7DC7", "7F01");
		chineseWordMap.put("9911", "997D");
		chineseWordMap.put("9912", "9981");
		chineseWordMap.put("9917", "2B5E7");
		chineseWordMap.put("9918", "4F59");
		chineseWordMap.put("6158", "60E8");
		chineseWordMap.put("9915", "9982");
		chineseWordMap.put("904B", "8FD0");
		chineseWordMap.put("9916", "997E");
		chineseWordMap.put("9059", "9065");
		chineseWordMap.put("58DF", "5784");
		chineseWordMap.put("7DD2", "7EEA");
		chineseWordMap.put("29648", "29670");
		chineseWordMap.put("943A", "94DB");
		chineseWordMap.put("6975", "6781");
		chineseWordMap.put("58DE", "574F");
		chineseWordMap.put("9921", "9985");
		chineseWordMap.put("943F", "9571");
		chineseWordMap.put("8F0A", "8F7E");
		chineseWordMap.put("7DD3", "7EEC");
		chineseWordMap.put("9B2E", "9604");
		chineseWordMap.put("58DA", "5786");
		chineseWordMap.put("8F04", "28408");
		chineseWordMap.put("991C", "9983");
		chineseWordMap.put("8F05", "8F82");
		chineseWordMap.put("614D", "6120");
		chineseWordMap.put("58E0", "5785");
		chineseWordMap.put("727D", "7275");
		chineseWordMap.put("991B", "9984");
		chineseWordMap.put("9438", "94CE");
		chineseWordMap.put("9B29", "960B");
		chineseWordMap.put("991A", "80B4");
		chineseWordMap.put("8F03", "8F83");
		chineseWordMap.put("614B", "6001");
		chineseWordMap.put("9054", "8FBE");
		chineseWordMap.put("8F08", "8F80");
		chineseWordMap.put("9055", "8FDD");
		chineseWordMap.put("8F09", "8F7D");
		chineseWordMap.put("838A", "5E84");
		chineseWordMap.put("991E", "996F");
		chineseWordMap.put("8F07", "8F81");
		chineseWordMap.put("9435", "94C1");
		chineseWordMap.put("6182", "5FE7");
		chineseWordMap.put("54BC", "5459");
		chineseWordMap.put("5DA7", "5CC4");
		chineseWordMap.put("769A", "7691");
		chineseWordMap.put("9F4E", "8D4D");
		chineseWordMap.put("9F4F", "9F51");
		chineseWordMap.put("9B39", "9B36");
		chineseWordMap.put("9436", "956E");
		chineseWordMap.put("8F33", "8F8F");
		chineseWordMap.put("8A03", "8BA3");
		chineseWordMap.put("8A02", "8BA2");
		chineseWordMap.put("5DA2", "5CE3");
		chineseWordMap.put("58B3", "575F");
		chineseWordMap.put("9909", "9977");
		chineseWordMap.put("8A01", "8BA0");
		chineseWordMap.put("694A", "6768");
		chineseWordMap.put("9F4A", "9F50");
		chineseWordMap.put("9433", "956D");
		chineseWordMap.put("9F4B", "658B");
		chineseWordMap.put("9432", "956F");
		chineseWordMap.put("7DFB", "81F4");
		chineseWordMap.put("9904", "9978");
		chineseWordMap.put("21883", "36E0");
		chineseWordMap.put("9905", "997C");
		chineseWordMap.put("769F", "24F80");
		chineseWordMap.put("9B31", "90C1");
		chineseWordMap.put("8F2E", "2B413");
		chineseWordMap.put("7DF9", "7F07");
		chineseWordMap.put("9903", "997A");
		chineseWordMap.put("8F2F", "8F91");
		chineseWordMap.put("8A0E", "8BA8");
		chineseWordMap.put("8F3B", "8F90");
		chineseWordMap.put("942E", "9570");
		chineseWordMap.put("8A0C", "8BA7");
		chineseWordMap.put("942F", "4983");
		chineseWordMap.put("8EAA", "8E8F");
		chineseWordMap.put("9023", "8FDE");
		chineseWordMap.put("8A0A", "8BAF");
		chineseWordMap.put("5DAE", "5D04");
		chineseWordMap.put("58AE", "5815");
		chineseWordMap.put("942B", "954C");
		chineseWordMap.put("990E", "9979");
		chineseWordMap.put("990F", "997B");
		chineseWordMap.put("990A", "517B");
		chineseWordMap.put("9427", "950F");
		chineseWordMap.put("8EA6", "8E9C");
		chineseWordMap.put("9428", "9544");
		chineseWordMap.put("990C", "9975");
		chineseWordMap.put("8F38", "8F93");
		chineseWordMap.put("8EA5", "8E7F");
		chineseWordMap.put("8A08", "8BA1");
		chineseWordMap.put("9426", "950E");
		chineseWordMap.put("8EA1", "8E51");
		chineseWordMap.put("8A15", "8BAA");
		chineseWordMap.put("6173", "60AD");
		chineseWordMap.put("9425", "4985");
		chineseWordMap.put("8A17", "8BAC");
		chineseWordMap.put("7DEF", "7EAC");
		chineseWordMap.put("8A16", "8BAB");
		chineseWordMap.put("5DB8", "5D58");
		chineseWordMap.put("8A11", "2B359");
		chineseWordMap.put("8A10", "8BA6");
		chineseWordMap.put("58C7", "575B");
		chineseWordMap.put("9420", "9568");
		chineseWordMap.put("8A13", "8BAD");
		chineseWordMap.put("8A12", "8BB1");
		chineseWordMap.put("5DB4", "5C99");
		chineseWordMap.put("7DEC", "7F05");
		chineseWordMap.put("5DBA", "5CAD");
		chineseWordMap.put("58C8", "21484");
		chineseWordMap.put("8F1F", "8F8D");
		chineseWordMap.put("7DE8", "7F16");
		chineseWordMap.put("8F1E", "8F8B");
		chineseWordMap.put("6176", "5E86");
		chineseWordMap.put("7DE9", "7F13");
		chineseWordMap.put("8F1D", "8F89");
		chineseWordMap.put("8F1C", "8F8E");
		chineseWordMap.put("8A1D", "8BB6");
		chineseWordMap.put("616A", "6004");
		chineseWordMap.put("7DF6", "7F0F");
		chineseWordMap.put("9F34", "9F39");
		chineseWordMap.put("8F2C", "8F8C");
		chineseWordMap.put("616B", "6002");
		chineseWordMap.put("8A1F", "8BBC");
		chineseWordMap.put("7DF8", "26211");
		chineseWordMap.put("8F2A", "8F6E");
		chineseWordMap.put("7DF7", "26209");
		chineseWordMap.put("7DF2", "7F08");
		chineseWordMap.put("9B4E", "9B49");
		chineseWordMap.put("58BE", "57A6");
		chineseWordMap.put("7DF1", "7F11");
		chineseWordMap.put("8A1B", "8BB9");
		chineseWordMap.put("7DF4", "7EC3");
		chineseWordMap.put("6953", "67AB");
		chineseWordMap.put("5DBC", "5C7F");
		chineseWordMap.put("9032", "8FDB");
		chineseWordMap.put("7DF0", "26215");
		chineseWordMap.put("8F29", "8F88");
		chineseWordMap.put("9418", "949F");
		chineseWordMap.put("8F26", "8F87");
		chineseWordMap.put("8A18", "8BB0");
		chineseWordMap.put("616E", "8651");
		chineseWordMap.put("9419", "956B");
		chineseWordMap.put("8F25", "8F8A");
		chineseWordMap.put("940E", "28C53");
		chineseWordMap.put("940F", "28C54");
		chineseWordMap.put("2146D", "212D7");
		chineseWordMap.put("9F6A", "9F8A");
		chineseWordMap.put("9410", "9563");
		chineseWordMap.put("9F6C", "9F89");
		chineseWordMap.put("9412", "94F9");
		chineseWordMap.put("9B58", "9B47");
		chineseWordMap.put("9413", "9566");
		chineseWordMap.put("9414", "9561");
		chineseWordMap.put("258A2", "416A");
		chineseWordMap.put("611C", "60EC");
		chineseWordMap.put("9B5A", "9C7C");
		chineseWordMap.put("611B", "7231");
		chineseWordMap.put("9B5B", "9C7D");
		chineseWordMap.put("9F60", "9F86");
		chineseWordMap.put("9F61", "9F84");
		chineseWordMap.put("9B5F", "2B689");
		chineseWordMap.put("940B", "94F4");
		chineseWordMap.put("9F66", "9F88");
		chineseWordMap.put("940D", "2B50E");
		chineseWordMap.put("9958", "2B5F4");
		chineseWordMap.put("9957", "98E8");
		chineseWordMap.put("9F59", "9F85");
		chineseWordMap.put("9B62", "9C7E");
		chineseWordMap.put("29600", "29669");
		chineseWordMap.put("9F5C", "9F87");
		chineseWordMap.put("9B68", "9C80");
		chineseWordMap.put("9B65", "29F79");
		chineseWordMap.put("65AC", "65A9");
		chineseWordMap.put("9403", "94D9");
		chineseWordMap.put("9F5F", "9F83");
		chineseWordMap.put("995C", "990D");
		chineseWordMap.put("9404", "28C51");
		chineseWordMap.put("995E", "998B");
		chineseWordMap.put("9F52", "9F7F");
		chineseWordMap.put("9015", "8FF3");
		chineseWordMap.put("6932", "3B4F");
		chineseWordMap.put("9B6F", "9C81");
		chineseWordMap.put("9019", "8FD9");
		chineseWordMap.put("9F57", "9F82");
		chineseWordMap.put("9F54", "9F80");
		chineseWordMap.put("9962", "9995");
		chineseWordMap.put("9F55", "9F81");
		chineseWordMap.put("65B7", "65AD");
		chineseWordMap.put("9949", "9991");
		chineseWordMap.put("9948", "9990");
		chineseWordMap.put("6E88", "6CA9");
		chineseWordMap.put("9B74", "9C82");
		chineseWordMap.put("9945", "9992");
		chineseWordMap.put("690F", "6860");
		chineseWordMap.put("6A9F", "69DA");
		chineseWordMap.put("6144", "6817");
		chineseWordMap.put("58FA", "58F6");
		chineseWordMap.put("994A", "9993");
		chineseWordMap.put("994C", "9994");
		chineseWordMap.put("994B", "9988");
		chineseWordMap.put("6A9C", "6867");
		chineseWordMap.put("9F8D", "9F99");
		chineseWordMap.put("9B77", "9C7F");
		chineseWordMap.put("65BC", "4E8E");
		chineseWordMap.put("9F8E", "5390");
		chineseWordMap.put("613E", "5FFE");
		chineseWordMap.put("2963A", "2966C");
		// This is an identity entry. "9858" also maps to "613F".
		chineseWordMap.put("613F", "613F");
		chineseWordMap.put("5DF0", "5DEF");
		chineseWordMap.put("9B7A", "9C84");
		chineseWordMap.put("9952", "9976");
		chineseWordMap.put("6A94", "6863");
		chineseWordMap.put("2A106", "2A254");
		chineseWordMap.put("29639", "29668");
		chineseWordMap.put("58EF", "58EE");
		chineseWordMap.put("20325", "201BF");
		chineseWordMap.put("6E96", "51C6");
		chineseWordMap.put("6137", "607A");
		chineseWordMap.put("9B84", "2B692");
		chineseWordMap.put("9938", "2980C");
		chineseWordMap.put("6134", "6006");
		chineseWordMap.put("9B83", "9C86");
		chineseWordMap.put("9937", "9987");
		chineseWordMap.put("9936", "9989");
		chineseWordMap.put("9B81", "9C85");
		chineseWordMap.put("9933", "9967");
		chineseWordMap.put("993A", "998E");
		chineseWordMap.put("54EF", "20BDF");
		chineseWordMap.put("2961D", "2966D");
		chineseWordMap.put("6A89", "67FD");
		chineseWordMap.put("9B8D", "9C8F");
		chineseWordMap.put("9B8A", "9C8C");
		chineseWordMap.put("993E", "998F");
		chineseWordMap.put("9B8B", "9C89");
		chineseWordMap.put("993F", "998A");
		chineseWordMap.put("2A115", "2A252");
		chineseWordMap.put("993C", "9969");
		chineseWordMap.put("6E9D", "6C9F");
		chineseWordMap.put("9943", "998D");
		chineseWordMap.put("6A81", "6AA9");
		chineseWordMap.put("9F76", "816D");
		chineseWordMap.put("58FC", "58F8");
		chineseWordMap.put("9F77", "9F8C");
		chineseWordMap.put("9941", "998C");
		chineseWordMap.put("58FD", "5BFF");
		chineseWordMap.put("9F72", "9F8B");
		chineseWordMap.put("6128", "60AB");
		chineseWordMap.put("289DC", "4981");
		chineseWordMap.put("760D", "75A1");
		chineseWordMap.put("760B", "75AF");
		chineseWordMap.put("21839", "36FF");
		chineseWordMap.put("25A10", "259C2");
		chineseWordMap.put("8DE1", "8FF9");
		chineseWordMap.put("7602", "75D6");
		chineseWordMap.put("27D94", "27E53");
		chineseWordMap.put("4788", "27E51");
		chineseWordMap.put("6E6F", "6C64");
		chineseWordMap.put("762E", "7606");
		chineseWordMap.put("477B", "27E55");
		chineseWordMap.put("477C", "478D");
		chineseWordMap.put("6E5E", "6D48");
		chineseWordMap.put("7632", "75AD");
		chineseWordMap.put("7627", "759F");
		chineseWordMap.put("88E1", "91CC");
		chineseWordMap.put("88DD", "88C5");
		chineseWordMap.put("27D73", "478C");
		chineseWordMap.put("289AB", "4980");
		chineseWordMap.put("761E", "7617");
		chineseWordMap.put("88FD", "5236");
		chineseWordMap.put("589C", "5760");
		chineseWordMap.put("71A1", "242CF");
		chineseWordMap.put("6E4A", "51D1");
		chineseWordMap.put("7621", "75AE");
		chineseWordMap.put("6E3E", "6D51");
		chineseWordMap.put("7613", "75EA");
		chineseWordMap.put("93F0", "955A");
		chineseWordMap.put("71B2", "988E");
		chineseWordMap.put("8F46", "8F98");
		chineseWordMap.put("8F49", "8F6C");
		chineseWordMap.put("71B1", "70ED");
		chineseWordMap.put("93F9", "956A");
		chineseWordMap.put("88CA", "8885");
		chineseWordMap.put("8F4E", "8F7F");
		chineseWordMap.put("8F4D", "8F99");
		chineseWordMap.put("93F5", "94E7");
		chineseWordMap.put("93F7", "9564");
		chineseWordMap.put("93FA", "497D");
		chineseWordMap.put("71BE", "70BD");
		chineseWordMap.put("8F3E", "8F97");
		chineseWordMap.put("8F3F", "8206");
		chineseWordMap.put("8F42", "6BC2");
		chineseWordMap.put("8F44", "8F96");
		chineseWordMap.put("8F45", "8F95");
		chineseWordMap.put("7649", "7605");
		chineseWordMap.put("93FD", "9508");
		chineseWordMap.put("7647", "75EB");
		chineseWordMap.put("8F40", "8F92");
		chineseWordMap.put("6E2C", "6D4B");
		chineseWordMap.put("7646", "75E8");
		chineseWordMap.put("7642", "7597");
		chineseWordMap.put("71C8", "706F");
		chineseWordMap.put("71C1", "70E8");
		chineseWordMap.put("2969B", "297FF");
		chineseWordMap.put("8DA8", "8D8B");
		chineseWordMap.put("8F5F", "8F70");
		chineseWordMap.put("88DC", "8865");
		// This is an identity entry. "5F8C" also maps to "540E".
		chineseWordMap.put("540E", "540E");
		chineseWordMap.put("6E26", "6DA1");
		chineseWordMap.put("763A", "7618");
		chineseWordMap.put("6E22", "6CA8");
		chineseWordMap.put("8DB2", "8DB1");
		chineseWordMap.put("361A", "360E");
		chineseWordMap.put("8F54", "8F9A");
		chineseWordMap.put("6E1B", "51CF");
		chineseWordMap.put("7672", "766B");
		chineseWordMap.put("268CE", "267D7");
		chineseWordMap.put("71D2", "70E7");
		chineseWordMap.put("7670", "75C8");
		chineseWordMap.put("4330", "26219");
		chineseWordMap.put("7671", "762B");
		chineseWordMap.put("25303", "25158");
		chineseWordMap.put("71D9", "70EB");
		chineseWordMap.put("93D1", "955D");
		chineseWordMap.put("93D0", "9560");
		chineseWordMap.put("260C4", "26217");
		chineseWordMap.put("93D7", "94FF");
		chineseWordMap.put("6E19", "6DA3");
		chineseWordMap.put("93D8", "9535");
		chineseWordMap.put("71DC", "7116");
		chineseWordMap.put("766E", "763E");
		chineseWordMap.put("766D", "763F");
		chineseWordMap.put("71DF", "8425");
		chineseWordMap.put("766C", "7663");
		chineseWordMap.put("93DC", "9557");
		chineseWordMap.put("8F61", "8F94");
		chineseWordMap.put("7669", "765E");
		chineseWordMap.put("93DD", "9558");
		chineseWordMap.put("8F62", "8F79");
		chineseWordMap.put("93DE", "955B");
		chineseWordMap.put("8F63", "2B406");
		chineseWordMap.put("7667", "75AC");
		chineseWordMap.put("93DF", "94F2");
		chineseWordMap.put("8F64", "8F73");
		chineseWordMap.put("4325", "26220");
		chineseWordMap.put("289F1", "28C4A");
		chineseWordMap.put("71E6", "707F");
		chineseWordMap.put("7662", "75D2");
		chineseWordMap.put("93E2", "9556");
		chineseWordMap.put("93E1", "955C");
		chineseWordMap.put("7664", "7596");
		chineseWordMap.put("7665", "75C7");
		chineseWordMap.put("93E6", "2B4E9");
		chineseWordMap.put("765F", "762A");
		chineseWordMap.put("93E4", "9542");
		chineseWordMap.put("93E8", "933E");
		chineseWordMap.put("71ED", "70DB");
		chineseWordMap.put("50AD", "4F63");
		chineseWordMap.put("9F09", "9F0D");
		chineseWordMap.put("7658", "75A0");
		chineseWordMap.put("82BB", "520D");
		chineseWordMap.put("5436", "5450");
		chineseWordMap.put("7E53", "2621B");
		chineseWordMap.put("99B1", "9A6E");
		chineseWordMap.put("93BF", "954E");
		chineseWordMap.put("7E54", "7EC7");
		chineseWordMap.put("584A", "5757");
		chineseWordMap.put("7E55", "7F2E");
		chineseWordMap.put("26085", "26212");
		chineseWordMap.put("584B", "8314");
		chineseWordMap.put("71FC", "70EC");
		chineseWordMap.put("6558", "53D9");
		chineseWordMap.put("6557", "8D25");
		chineseWordMap.put("4308", "26216");
		chineseWordMap.put("584F", "57B2");
		chineseWordMap.put("7E52", "7F2F");
		chineseWordMap.put("99AE", "51AF");
		chineseWordMap.put("99AC", "9A6C");
		chineseWordMap.put("7E4F", "2621D");
		chineseWordMap.put("99AD", "9A6D");
		chineseWordMap.put("71FE", "7118");
		chineseWordMap.put("93B7", "28C3E");
		chineseWordMap.put("430B", "26218");
		chineseWordMap.put("7E5F", "2620E");
		chineseWordMap.put("93B5", "9553");
		chineseWordMap.put("7E5E", "7ED5");
		chineseWordMap.put("93B2", "954B");
		chineseWordMap.put("93B3", "954D");
		chineseWordMap.put("93B0", "9552");
		chineseWordMap.put("7E5A", "7F2D");
		chineseWordMap.put("99B9", "9A72");
		chineseWordMap.put("99B4", "9A6F");
		chineseWordMap.put("71F4", "70E9");
		chineseWordMap.put("99B3", "9A70");
		chineseWordMap.put("4C6C", "29F8A");
		chineseWordMap.put("5442", "5415");
		chineseWordMap.put("71F6", "3DB6");
		chineseWordMap.put("99C1", "9A73");
		chineseWordMap.put("296E9", "29803");
		chineseWordMap.put("5D2C", "5CBD");
		chineseWordMap.put("7E62", "7F0B");
		chineseWordMap.put("93CD", "9559");
		chineseWordMap.put("93CC", "9546");
		chineseWordMap.put("4316", "2621C");
		chineseWordMap.put("7E61", "7EE3");
		chineseWordMap.put("4C70", "29F8B");
		chineseWordMap.put("5032", "3448");
		chineseWordMap.put("93C9", "28C52");
		chineseWordMap.put("8FA6", "529E");
		chineseWordMap.put("4C77", "4CA3");
		chineseWordMap.put("431D", "2621F");
		chineseWordMap.put("5831", "62A5");
		chineseWordMap.put("93C6", "28C4C");
		chineseWordMap.put("7E6F", "7F33");
		chineseWordMap.put("93C7", "955F");
		chineseWordMap.put("8FB2", "519C");
		chineseWordMap.put("93C8", "94FE");
		chineseWordMap.put("7E6D", "8327");
		chineseWordMap.put("69FC", "691D");
		chineseWordMap.put("5834", "573A");
		chineseWordMap.put("7E6B", "7CFB");
		chineseWordMap.put("93C3", "955E");
		chineseWordMap.put("431F", "2621E");
		chineseWordMap.put("7E6A", "7ED8");
		chineseWordMap.put("502B", "4F26");
		chineseWordMap.put("75FE", "75B4");
		chineseWordMap.put("4C7D", "4C9D");
		chineseWordMap.put("99C3", "2B61D");
		chineseWordMap.put("8FAD", "8F9E");
		chineseWordMap.put("8FAE", "8FAB");
		chineseWordMap.put("7E69", "7EF3");
		chineseWordMap.put("8FAF", "8FA9");
		chineseWordMap.put("69F6", "6922");
		chineseWordMap.put("582F", "5C27");
		chineseWordMap.put("7E73", "7F34");
		chineseWordMap.put("69F3", "6868");
		chineseWordMap.put("6578", "6570");
		chineseWordMap.put("9EB5", "9762");
		chineseWordMap.put("9EB2", "2A389");
		chineseWordMap.put("5412", "54A4");
		chineseWordMap.put("7E78", "4341");
		chineseWordMap.put("29FEA", "2A244");
		chineseWordMap.put("5D22", "5CE5");
		chineseWordMap.put("4C81", "9CDA");
		chineseWordMap.put("7E70", "7F32");
		chineseWordMap.put("7E7B", "26221");
		chineseWordMap.put("2A1F3", "2A255");
		chineseWordMap.put("7E7D", "7F24");
		chineseWordMap.put("7E7C", "7EE7");
		chineseWordMap.put("60E1", "6076");
		chineseWordMap.put("7E7F", "4340");
		chineseWordMap.put("7E7E", "7F31");
		chineseWordMap.put("82E7", "82CE");
		chineseWordMap.put("9EA8", "2A38A");
		chineseWordMap.put("6583", "6BD9");
		chineseWordMap.put("7E79", "7ECE");
		chineseWordMap.put("9EA5", "9EA6");
		chineseWordMap.put("6582", "655B");
		chineseWordMap.put("6585", "22F7E");
		chineseWordMap.put("9EA9", "9EB8");
		chineseWordMap.put("6586", "6569");
		chineseWordMap.put("581D", "57DA");
		chineseWordMap.put("93AA", "953C");
		chineseWordMap.put("69E4", "68BF");
		chineseWordMap.put("5D0D", "5D03");
		chineseWordMap.put("5051", "343D");
		chineseWordMap.put("9EC3", "9EC4");
		chineseWordMap.put("69E7", "6920");
		chineseWordMap.put("7E88", "7F2C");
		chineseWordMap.put("9AAF", "80AE");
		chineseWordMap.put("93AC", "9550");
		chineseWordMap.put("93AF", "28C4D");
		chineseWordMap.put("93AE", "9547");
		chineseWordMap.put("69E8", "6901");
		chineseWordMap.put("60FB", "607B");
		chineseWordMap.put("7E87", "98A3");
		chineseWordMap.put("93A7", "94E0");
		chineseWordMap.put("4C96", "29F82");
		chineseWordMap.put("93A9", "94E9");
		chineseWordMap.put("7E81", "2B138");
		chineseWordMap.put("7E8D", "7D2F");
		chineseWordMap.put("93A1", "9543");
		chineseWordMap.put("7E8C", "7EED");
		chineseWordMap.put("93A2", "94A8");
		// "5E7A", "9EBC" and "9EBD" all map to "4E48". This is the widest fan-in of keys onto one
		// value in the table.
		chineseWordMap.put("9EBC", "4E48");
		chineseWordMap.put("93A3", "84E5");
		chineseWordMap.put("5D17", "5C97");
		chineseWordMap.put("60F1", "607C");
		chineseWordMap.put("5049", "4F1F");
		chineseWordMap.put("8E10", "8DF5");
		chineseWordMap.put("60F2", "607D");
		chineseWordMap.put("9EBD", "4E48");
		chineseWordMap.put("93A6", "954F");
		chineseWordMap.put("7E8F", "7F20");
		chineseWordMap.put("26888", "23368");
		chineseWordMap.put("5433", "5434");
		chineseWordMap.put("7E8A", "7EA9");
		chineseWordMap.put("6575", "654C");
		chineseWordMap.put("5816", "57B4");
		chineseWordMap.put("5D87", "5C96");
		chineseWordMap.put("5D84", "5D2D");
		chineseWordMap.put("5D81", "5D5D");
		chineseWordMap.put("7E98", "7F35");
		chineseWordMap.put("6519", "6400");
		chineseWordMap.put("6516", "6484");
		chineseWordMap.put("99F1", "9A86");
		chineseWordMap.put("6514", "62E6");
		chineseWordMap.put("99F0", "9A83");
		chineseWordMap.put("7E93", "7F28");
		chineseWordMap.put("7E96", "7EA4");
		chineseWordMap.put("6522", "6512");
		chineseWordMap.put("99F8", "9A8E");
		chineseWordMap.put("99F6", "299FA");
		chineseWordMap.put("588A", "57AB");
		chineseWordMap.put("9ECC", "9EC9");
		chineseWordMap.put("99FB", "2B623");
		chineseWordMap.put("69CD", "67AA");
		chineseWordMap.put("7E9C", "7F06");
		chineseWordMap.put("69CB", "6784");
		chineseWordMap.put("651D", "6444");
		chineseWordMap.put("651C", "643A");
		chineseWordMap.put("651B", "64BA");
		chineseWordMap.put("5075", "4FA6");
		chineseWordMap.put("5074", "4FA7");
		chineseWordMap.put("99FF", "9A8F");
		chineseWordMap.put("6506", "64B5");
		chineseWordMap.put("9EE8", "515A");
		chineseWordMap.put("296A5", "29800");
		chineseWordMap.put("9ACF", "9AC5");
		chineseWordMap.put("6504", "6445");
		chineseWordMap.put("9AD2", "810F");
		chineseWordMap.put("5D7C", "21DB4");
		chineseWordMap.put("650F", "62E2");
		chineseWordMap.put("9EDE", "70B9");
		chineseWordMap.put("5875", "5C18");
		chineseWordMap.put("69BF", "6864");
		chineseWordMap.put("9AD4", "4F53");
		chineseWordMap.put("9AD5", "9ACC");
		chineseWordMap.put("5879", "5811");
		chineseWordMap.put("9AD6", "9ACB");
		chineseWordMap.put("99CE", "299E8");
		chineseWordMap.put("69B2", "6985");
		chineseWordMap.put("296B5", "29801");
		chineseWordMap.put("9EF2", "9EEA");
		chineseWordMap.put("99D2", "9A79");
		chineseWordMap.put("9EF7", "9EE9");
		chineseWordMap.put("99D1", "9A7D");
		chineseWordMap.put("9EF6", "9EE1");
		chineseWordMap.put("99D0", "9A7B");
		chineseWordMap.put("4C3E", "9C83");
		chineseWordMap.put("99D4", "9A75");
		chineseWordMap.put("99D5", "9A7E");
		chineseWordMap.put("99D8", "9A80");
		chineseWordMap.put("507D", "4F2A");
		chineseWordMap.put("99D9", "9A78");
		chineseWordMap.put("69AA", "6769");
		chineseWordMap.put("99DB", "9A76");
		chineseWordMap.put("69AE", "8363");
		chineseWordMap.put("99DA", "299EB");
		chineseWordMap.put("5864", "57D9");
		chineseWordMap.put("99DD", "9A7C");
		chineseWordMap.put("5862", "575E");
		chineseWordMap.put("99DF", "9A77");
		chineseWordMap.put("5D50", "5C9A");
		chineseWordMap.put("6DFA", "6D45");
		chineseWordMap.put("25E20", "25B8B");
		chineseWordMap.put("5096", "4F27");
		chineseWordMap.put("652A", "6405");
		chineseWordMap.put("5099", "5907");
		chineseWordMap.put("5098", "4F1E");
		chineseWordMap.put("296C6", "29802");
		chineseWordMap.put("6523", "631B");
		chineseWordMap.put("9AEE", "53D1");
		chineseWordMap.put("6524", "644A");
		chineseWordMap.put("99E2", "9A88");
		chineseWordMap.put("889E", "886E");
		chineseWordMap.put("5091", "6770");
		chineseWordMap.put("35F2", "20D7E");
		chineseWordMap.put("99E7", "299F2");
		chineseWordMap.put("99E9", "299F4");
		chineseWordMap.put("60B5", "6005");
		chineseWordMap.put("60B6", "95F7");
		chineseWordMap.put("652C", "63FD");
		chineseWordMap.put("5857", "6D82");
		chineseWordMap.put("217B5", "36DF");
		chineseWordMap.put("9EFD", "9EFE");
		chineseWordMap.put("9EFF", "9F0B");
		chineseWordMap.put("5852", "57D8");
		chineseWordMap.put("4C59", "29F88");
		// This is the last entry. After this put the table holds every pair, and lookups made from
		// now on see the full content.
		chineseWordMap.put("99ED", "9A87");
	}

    // Fills the static term index table, pairing each term prefix with a number.
    public void loadIndex() {
        // First of the Latin two-character run. It opens with the bare letter "a" at 1, and each
        // letter's group after that starts with its single-letter entry.
        termIndexList[0] = new TermIndexList("a", 1);
        termIndexList[1] = new TermIndexList("aa", 2);
        // The step between neighbours varies widely. From "aa" at 2 to "ab" at 28 it is 26, while
        // from "ab" to "ac" at 1383 it is 1355. The numbers are not evenly spaced, so a position
        // cannot be estimated by interpolation.
        termIndexList[2] = new TermIndexList("ab", 28);
        termIndexList[3] = new TermIndexList("ac", 1383);
        termIndexList[4] = new TermIndexList("ad", 1611);
        termIndexList[5] = new TermIndexList("ae", 1821);
        termIndexList[6] = new TermIndexList("af", 1857);
        termIndexList[7] = new TermIndexList("ag", 1938);
        termIndexList[8] = new TermIndexList("ah", 2068);
        termIndexList[9] = new TermIndexList("ai", 2128);
        termIndexList[10] = new TermIndexList("aj", 2182);
        termIndexList[11] = new TermIndexList("ak", 2185);
        termIndexList[12] = new TermIndexList("al", 2440);
        termIndexList[13] = new TermIndexList("am", 3187);
        termIndexList[14] = new TermIndexList("an", 3531);
        termIndexList[15] = new TermIndexList("ao", 5144);
        termIndexList[16] = new TermIndexList("ap", 5160);
        termIndexList[17] = new TermIndexList("aq", 5287);
        termIndexList[18] = new TermIndexList("ar", 5320);
        termIndexList[19] = new TermIndexList("as", 6013);
        termIndexList[20] = new TermIndexList("at", 6307);
        termIndexList[21] = new TermIndexList("au", 6530);
        termIndexList[22] = new TermIndexList("av", 8490);
        termIndexList[23] = new TermIndexList("aw", 8531);
        termIndexList[24] = new TermIndexList("ax", 8545);
        termIndexList[25] = new TermIndexList("ay", 8558);
        termIndexList[26] = new TermIndexList("az", 8569);
        // Each letter group begins with the bare letter one below its first two-letter prefix.
        // Here "b" is 8611 and "ba" is 8612, just as "a" is 1 and "aa" is 2.
        termIndexList[27] = new TermIndexList("b", 8611);
        termIndexList[28] = new TermIndexList("ba", 8612);
        termIndexList[29] = new TermIndexList("bb", 9856);
        termIndexList[30] = new TermIndexList("bc", 9857);
        termIndexList[31] = new TermIndexList("bd", 9862);
        termIndexList[32] = new TermIndexList("be", 9863);
        termIndexList[33] = new TermIndexList("bf", 12241);
        termIndexList[34] = new TermIndexList("bg", 12246);
        termIndexList[35] = new TermIndexList("bh", 12249);
        termIndexList[36] = new TermIndexList("bi", 12262);
        termIndexList[37] = new TermIndexList("bj", 12852);
        termIndexList[38] = new TermIndexList("bk", 12855);
        termIndexList[39] = new TermIndexList("bl", 12858);
        termIndexList[40] = new TermIndexList("bm", 13356);
        termIndexList[41] = new TermIndexList("bn", 13361);
        termIndexList[42] = new TermIndexList("bo", 13364);
        termIndexList[43] = new TermIndexList("bp", 13960);
        // Prefixes with no entries are left out rather than given a placeholder. Here there is no
        // "bq" between "bp" and "br", so two adjacent indices can jump over a letter.
        termIndexList[44] = new TermIndexList("br", 13961);
        termIndexList[45] = new TermIndexList("bs", 14696);
        termIndexList[46] = new TermIndexList("bt", 14702);
        termIndexList[47] = new TermIndexList("bu", 14703);
        termIndexList[48] = new TermIndexList("bv", 15384);
        termIndexList[49] = new TermIndexList("bw", 15385);
        termIndexList[50] = new TermIndexList("by", 15387);
        termIndexList[51] = new TermIndexList("bz", 15401);
        termIndexList[52] = new TermIndexList("c", 15402);
        termIndexList[53] = new TermIndexList("ca", 15403);
        termIndexList[54] = new TermIndexList("cb", 15816);
        termIndexList[55] = new TermIndexList("cc", 15818);
        termIndexList[56] = new TermIndexList("cd", 15834);
        termIndexList[57] = new TermIndexList("ce", 15851);
        termIndexList[58] = new TermIndexList("cf", 15955);
        termIndexList[59] = new TermIndexList("cg", 15962);
        termIndexList[60] = new TermIndexList("ch", 15965);
        termIndexList[61] = new TermIndexList("ci", 16858);
        termIndexList[62] = new TermIndexList("cj", 16925);
        termIndexList[63] = new TermIndexList("ck", 16926);
        termIndexList[64] = new TermIndexList("cl", 16927);
        termIndexList[65] = new TermIndexList("cm", 17013);
        termIndexList[66] = new TermIndexList("cn", 17014);
        termIndexList[67] = new TermIndexList("co", 17020);
        termIndexList[68] = new TermIndexList("cp", 17535);
        termIndexList[69] = new TermIndexList("cr", 17539);
        termIndexList[70] = new TermIndexList("cs", 17637);
        termIndexList[71] = new TermIndexList("ct", 17646);
        termIndexList[72] = new TermIndexList("cu", 17650);
        termIndexList[73] = new TermIndexList("cv", 17712);
        termIndexList[74] = new TermIndexList("cw", 17714);
        termIndexList[75] = new TermIndexList("cy", 17715);
        termIndexList[76] = new TermIndexList("cz", 17793);
        termIndexList[77] = new TermIndexList("d", 17799);
        termIndexList[78] = new TermIndexList("da", 17800);
        termIndexList[79] = new TermIndexList("db", 18500);
        termIndexList[80] = new TermIndexList("dc", 18504);
        termIndexList[81] = new TermIndexList("dd", 18508);
        termIndexList[82] = new TermIndexList("de", 18515);
        termIndexList[83] = new TermIndexList("df", 19317);
        termIndexList[84] = new TermIndexList("dg", 19323);
        termIndexList[85] = new TermIndexList("dh", 19325);
        termIndexList[86] = new TermIndexList("di", 19345);
        termIndexList[87] = new TermIndexList("dj", 20154);
        termIndexList[88] = new TermIndexList("dk", 20160);
        termIndexList[89] = new TermIndexList("dm", 20161);
        termIndexList[90] = new TermIndexList("dn", 20168);
        termIndexList[91] = new TermIndexList("do", 20179);
        termIndexList[92] = new TermIndexList("dp", 20650);
        termIndexList[93] = new TermIndexList("dr", 20654);
        termIndexList[94] = new TermIndexList("ds", 21434);
        termIndexList[95] = new TermIndexList("dt", 21460);
        termIndexList[96] = new TermIndexList("du", 21464);
        termIndexList[97] = new TermIndexList("dv", 21962);
        termIndexList[98] = new TermIndexList("dw", 21972);
        termIndexList[99] = new TermIndexList("dy", 21975);
        termIndexList[100] = new TermIndexList("dz", 21998);
        termIndexList[101] = new TermIndexList("e", 22000);
        termIndexList[102] = new TermIndexList("ea", 22001);
        termIndexList[103] = new TermIndexList("eb", 22025);
        termIndexList[104] = new TermIndexList("ec", 22064);
        termIndexList[105] = new TermIndexList("ed", 22141);
        termIndexList[106] = new TermIndexList("ee", 22216);
        termIndexList[107] = new TermIndexList("ef", 22223);
        termIndexList[108] = new TermIndexList("eg", 22248);
        termIndexList[109] = new TermIndexList("eh", 22270);
        termIndexList[110] = new TermIndexList("ei", 22383);
        termIndexList[111] = new TermIndexList("ej", 23847);
        termIndexList[112] = new TermIndexList("ek", 23851);
        termIndexList[113] = new TermIndexList("el", 23865);
        termIndexList[114] = new TermIndexList("em", 24205);
        termIndexList[115] = new TermIndexList("en", 24378);
        termIndexList[116] = new TermIndexList("eo", 25192);
        termIndexList[117] = new TermIndexList("ep", 25193);
        termIndexList[118] = new TermIndexList("eq", 25260);
        termIndexList[119] = new TermIndexList("er", 25266);
        termIndexList[120] = new TermIndexList("es", 26254);
        termIndexList[121] = new TermIndexList("et", 26372);
        termIndexList[122] = new TermIndexList("eu", 26479);
        termIndexList[123] = new TermIndexList("ev", 26610);
        termIndexList[124] = new TermIndexList("ew", 26659);
        termIndexList[125] = new TermIndexList("ex", 26671);
        termIndexList[126] = new TermIndexList("ey", 26947);
        termIndexList[127] = new TermIndexList("ez", 26955);
        // Non-ASCII second characters such as "ß" sort after "z" within the same first letter. So
        // "eß" at 26960 follows "ez" at 26955, which keeps the numbers rising.
        termIndexList[128] = new TermIndexList("eß", 26960);
        termIndexList[129] = new TermIndexList("f", 26963);
        termIndexList[130] = new TermIndexList("fa", 26964);
        termIndexList[131] = new TermIndexList("fb", 27858);
        termIndexList[132] = new TermIndexList("fc", 27861);
        termIndexList[133] = new TermIndexList("fd", 27865);
        termIndexList[134] = new TermIndexList("fe", 27870);
        termIndexList[135] = new TermIndexList("ff", 28791);
        termIndexList[136] = new TermIndexList("fh", 28813);
        termIndexList[137] = new TermIndexList("fi", 28814);
        termIndexList[138] = new TermIndexList("fj", 29301);
        termIndexList[139] = new TermIndexList("fk", 29304);
        termIndexList[140] = new TermIndexList("fl", 29306);
        termIndexList[141] = new TermIndexList("fm", 29932);
        termIndexList[142] = new TermIndexList("fo", 29935);
        termIndexList[143] = new TermIndexList("fp", 30391);
        termIndexList[144] = new TermIndexList("fr", 30393);
        termIndexList[145] = new TermIndexList("fs", 31096);
        termIndexList[146] = new TermIndexList("ft", 31098);
        termIndexList[147] = new TermIndexList("fu", 31099);
        termIndexList[148] = new TermIndexList("fx", 31603);
        termIndexList[149] = new TermIndexList("fy", 31604);
        termIndexList[150] = new TermIndexList("fz", 31606);
        termIndexList[151] = new TermIndexList("g", 31607);
        termIndexList[152] = new TermIndexList("ga", 31608);
        termIndexList[153] = new TermIndexList("gb", 32164);
        termIndexList[154] = new TermIndexList("gc", 32165);
        termIndexList[155] = new TermIndexList("gd", 32166);
        termIndexList[156] = new TermIndexList("ge", 32171);
        termIndexList[157] = new TermIndexList("gf", 34897);
        termIndexList[158] = new TermIndexList("gh", 34899);
        termIndexList[159] = new TermIndexList("gi", 34911);
        termIndexList[160] = new TermIndexList("gj", 35090);
        termIndexList[161] = new TermIndexList("gl", 35092);
        termIndexList[162] = new TermIndexList("gm", 35513);
        termIndexList[163] = new TermIndexList("gn", 35517);
        termIndexList[164] = new TermIndexList("go", 35535);
        termIndexList[165] = new TermIndexList("gp", 35843);
        termIndexList[166] = new TermIndexList("gr", 35845);
        termIndexList[167] = new TermIndexList("gs", 36720);
        termIndexList[168] = new TermIndexList("gt", 36724);
        termIndexList[169] = new TermIndexList("gu", 36727);
        termIndexList[170] = new TermIndexList("gv", 37130);
        termIndexList[171] = new TermIndexList("gw", 37131);
        termIndexList[172] = new TermIndexList("gy", 37143);
        termIndexList[173] = new TermIndexList("gł", 37182);
        termIndexList[174] = new TermIndexList("h", 37183);
        termIndexList[175] = new TermIndexList("ha", 37184);
        termIndexList[176] = new TermIndexList("hb", 38816);
        termIndexList[177] = new TermIndexList("hd", 38818);
        termIndexList[178] = new TermIndexList("he", 38822);
        termIndexList[179] = new TermIndexList("hg", 39959);
        termIndexList[180] = new TermIndexList("hh", 39961);
        termIndexList[181] = new TermIndexList("hi", 39962);
        termIndexList[182] = new TermIndexList("hk", 40525);
        termIndexList[183] = new TermIndexList("hl", 40529);
        termIndexList[184] = new TermIndexList("hm", 40530);
        termIndexList[185] = new TermIndexList("hn", 40537);
        termIndexList[186] = new TermIndexList("ho", 40539);
        termIndexList[187] = new TermIndexList("hp", 41441);
        termIndexList[188] = new TermIndexList("hr", 41445);
        termIndexList[189] = new TermIndexList("hs", 41449);
        termIndexList[190] = new TermIndexList("ht", 41501);
        termIndexList[191] = new TermIndexList("hu", 41504);
        termIndexList[192] = new TermIndexList("hv", 41979);
        termIndexList[193] = new TermIndexList("hw", 41981);
        termIndexList[194] = new TermIndexList("hy", 41987);
        termIndexList[195] = new TermIndexList("i", 42181);
        termIndexList[196] = new TermIndexList("ia", 42182);
        termIndexList[197] = new TermIndexList("ib", 42188);
        termIndexList[198] = new TermIndexList("ic", 42207);
        termIndexList[199] = new TermIndexList("id", 42236);
        termIndexList[200] = new TermIndexList("ie", 42292);
        termIndexList[201] = new TermIndexList("if", 42306);
        termIndexList[202] = new TermIndexList("ig", 42308);
        termIndexList[203] = new TermIndexList("ih", 42330);
        termIndexList[204] = new TermIndexList("ii", 42340);
        termIndexList[205] = new TermIndexList("ij", 42345);
        termIndexList[206] = new TermIndexList("ik", 42346);
        termIndexList[207] = new TermIndexList("il", 42367);
        termIndexList[208] = new TermIndexList("im", 42426);
        termIndexList[209] = new TermIndexList("in", 42607);
        termIndexList[210] = new TermIndexList("io", 43745);
        termIndexList[211] = new TermIndexList("ip", 43788);
        termIndexList[212] = new TermIndexList("iq", 43800);
        termIndexList[213] = new TermIndexList("ir", 43803);
        termIndexList[214] = new TermIndexList("is", 43915);
        termIndexList[215] = new TermIndexList("it", 44087);
        termIndexList[216] = new TermIndexList("iu", 44121);
        termIndexList[217] = new TermIndexList("iv", 44125);
        termIndexList[218] = new TermIndexList("iw", 44135);
        termIndexList[219] = new TermIndexList("ix", 44150);
        termIndexList[220] = new TermIndexList("iy", 44151);
        termIndexList[221] = new TermIndexList("iz", 44153);
        termIndexList[222] = new TermIndexList("iß", 44161);
        termIndexList[223] = new TermIndexList("j", 44163);
        termIndexList[224] = new TermIndexList("ja", 44164);
        termIndexList[225] = new TermIndexList("jc", 44449);
        termIndexList[226] = new TermIndexList("jd", 44450);
        termIndexList[227] = new TermIndexList("je", 44456);
        termIndexList[228] = new TermIndexList("jh", 44594);
        termIndexList[229] = new TermIndexList("ji", 44600);
        termIndexList[230] = new TermIndexList("jm", 44875);
        termIndexList[231] = new TermIndexList("jn", 44883);
        termIndexList[232] = new TermIndexList("jo", 44885);
        termIndexList[233] = new TermIndexList("jp", 45027);
        termIndexList[234] = new TermIndexList("jr", 45028);
        termIndexList[235] = new TermIndexList("js", 45030);
        termIndexList[236] = new TermIndexList("ju", 45031);
        termIndexList[237] = new TermIndexList("jy", 45289);
        termIndexList[238] = new TermIndexList("k", 45291);
        termIndexList[239] = new TermIndexList("ka", 45292);
        termIndexList[240] = new TermIndexList("kb", 46775);
        termIndexList[241] = new TermIndexList("kc", 46777);
        termIndexList[242] = new TermIndexList("kd", 46778);
        termIndexList[243] = new TermIndexList("ke", 46779);
        termIndexList[244] = new TermIndexList("kf", 47201);
        termIndexList[245] = new TermIndexList("kg", 47210);
        termIndexList[246] = new TermIndexList("kh", 47213);
        termIndexList[247] = new TermIndexList("ki", 47240);
        termIndexList[248] = new TermIndexList("kj", 47614);
        termIndexList[249] = new TermIndexList("kk", 47618);
        termIndexList[250] = new TermIndexList("kl", 47619);
        termIndexList[251] = new TermIndexList("km", 48115);
        termIndexList[252] = new TermIndexList("kn", 48118);
        termIndexList[253] = new TermIndexList("ko", 48286);
        termIndexList[254] = new TermIndexList("kp", 49987);
        termIndexList[255] = new TermIndexList("kr", 49994);
        termIndexList[256] = new TermIndexList("ks", 50641);
        termIndexList[257] = new TermIndexList("kt", 50643);
        termIndexList[258] = new TermIndexList("ku", 50645);
        termIndexList[259] = new TermIndexList("kv", 51422);
        termIndexList[260] = new TermIndexList("kw", 51423);
        termIndexList[261] = new TermIndexList("ky", 51440);
        termIndexList[262] = new TermIndexList("kz", 51467);
        termIndexList[263] = new TermIndexList("kø", 51469);
        termIndexList[264] = new TermIndexList("l", 51471);
        termIndexList[265] = new TermIndexList("la", 51472);
        termIndexList[266] = new TermIndexList("lc", 52498);
        termIndexList[267] = new TermIndexList("ld", 52501);
        termIndexList[268] = new TermIndexList("le", 52505);
        termIndexList[269] = new TermIndexList("lg", 53416);
        termIndexList[270] = new TermIndexList("lh", 53417);
        termIndexList[271] = new TermIndexList("li", 53427);
        termIndexList[272] = new TermIndexList("lj", 54332);
        termIndexList[273] = new TermIndexList("lk", 54334);
        termIndexList[274] = new TermIndexList("ll", 54339);
        termIndexList[275] = new TermIndexList("lm", 54345);
        termIndexList[276] = new TermIndexList("ln", 54346);
        termIndexList[277] = new TermIndexList("lo", 54347);
        termIndexList[278] = new TermIndexList("lp", 54828);
        termIndexList[279] = new TermIndexList("lr", 54829);
        termIndexList[280] = new TermIndexList("ls", 54830);
        termIndexList[281] = new TermIndexList("lt", 54831);
        termIndexList[282] = new TermIndexList("lu", 54832);
        termIndexList[283] = new TermIndexList("lw", 55297);
        termIndexList[284] = new TermIndexList("ly", 55298);
        termIndexList[285] = new TermIndexList("lz", 55341);
        termIndexList[286] = new TermIndexList("læ", 55342);
        termIndexList[287] = new TermIndexList("m", 55343);
        termIndexList[288] = new TermIndexList("ma", 55344);
        termIndexList[289] = new TermIndexList("mb", 57144);
        termIndexList[290] = new TermIndexList("mc", 57148);
        termIndexList[291] = new TermIndexList("md", 57173);
        termIndexList[292] = new TermIndexList("me", 57175);
        termIndexList[293] = new TermIndexList("mf", 58168);
        termIndexList[294] = new TermIndexList("mg", 58169);
        termIndexList[295] = new TermIndexList("mh", 58170);
        termIndexList[296] = new TermIndexList("mi", 58171);
        termIndexList[297] = new TermIndexList("mk", 59244);
        termIndexList[298] = new TermIndexList("ml", 59245);
        termIndexList[299] = new TermIndexList("mm", 59247);
        termIndexList[300] = new TermIndexList("mn", 59252);
        termIndexList[301] = new TermIndexList("mo", 59256);
        termIndexList[302] = new TermIndexList("mp", 60108);
        termIndexList[303] = new TermIndexList("mr", 60113);
        termIndexList[304] = new TermIndexList("ms", 60117);
        termIndexList[305] = new TermIndexList("mt", 60125);
        termIndexList[306] = new TermIndexList("mu", 60131);
        termIndexList[307] = new TermIndexList("mv", 60629);
        termIndexList[308] = new TermIndexList("mw", 60632);
        termIndexList[309] = new TermIndexList("mx", 60633);
        termIndexList[310] = new TermIndexList("my", 60635);
        termIndexList[311] = new TermIndexList("mz", 60692);
        termIndexList[312] = new TermIndexList("m²", 60693);
        termIndexList[313] = new TermIndexList("n", 60694);
        termIndexList[314] = new TermIndexList("na", 60695);
        termIndexList[315] = new TermIndexList("nb", 61679);
        termIndexList[316] = new TermIndexList("nc", 61681);
        termIndexList[317] = new TermIndexList("nd", 61688);
        termIndexList[318] = new TermIndexList("ne", 61691);
        termIndexList[319] = new TermIndexList("nf", 62322);
        termIndexList[320] = new TermIndexList("ng", 62324);
        termIndexList[321] = new TermIndexList("nh", 62334);
        termIndexList[322] = new TermIndexList("ni", 62339);
        termIndexList[323] = new TermIndexList("nk", 62744);
        termIndexList[324] = new TermIndexList("nm", 62746);
        termIndexList[325] = new TermIndexList("nn", 62748);
        termIndexList[326] = new TermIndexList("no", 62749);
        termIndexList[327] = new TermIndexList("np", 63167);
        termIndexList[328] = new TermIndexList("nr", 63174);
        termIndexList[329] = new TermIndexList("ns", 63178);
        termIndexList[330] = new TermIndexList("nt", 63182);
        termIndexList[331] = new TermIndexList("nu", 63184);
        termIndexList[332] = new TermIndexList("nv", 63354);
        termIndexList[333] = new TermIndexList("ny", 63355);
        termIndexList[334] = new TermIndexList("o", 63376);
        termIndexList[335] = new TermIndexList("oa", 63377);
        termIndexList[336] = new TermIndexList("ob", 63383);
        termIndexList[337] = new TermIndexList("oc", 63597);
        termIndexList[338] = new TermIndexList("od", 63632);
        termIndexList[339] = new TermIndexList("oe", 63657);
        termIndexList[340] = new TermIndexList("of", 63665);
        termIndexList[341] = new TermIndexList("og", 63784);
        termIndexList[342] = new TermIndexList("oh", 63795);
        termIndexList[343] = new TermIndexList("oi", 63843);
        termIndexList[344] = new TermIndexList("oj", 63851);
        termIndexList[345] = new TermIndexList("ok", 63853);
        termIndexList[346] = new TermIndexList("ol", 63935);
        termIndexList[347] = new TermIndexList("om", 64102);
        termIndexList[348] = new TermIndexList("on", 64126);
        termIndexList[349] = new TermIndexList("oo", 64195);
        termIndexList[350] = new TermIndexList("op", 64199);
        termIndexList[351] = new TermIndexList("or", 64320);
        termIndexList[352] = new TermIndexList("os", 64578);
        termIndexList[353] = new TermIndexList("ot", 64742);
        termIndexList[354] = new TermIndexList("ou", 64768);
        termIndexList[355] = new TermIndexList("ov", 64791);
        termIndexList[356] = new TermIndexList("ow", 64814);
        termIndexList[357] = new TermIndexList("ox", 64819);
        termIndexList[358] = new TermIndexList("oy", 64852);
        termIndexList[359] = new TermIndexList("oz", 64854);
        termIndexList[360] = new TermIndexList("oð", 64877);
        termIndexList[361] = new TermIndexList("p", 64878);
        termIndexList[362] = new TermIndexList("pa", 64879);
        termIndexList[363] = new TermIndexList("pc", 65826);
        termIndexList[364] = new TermIndexList("pd", 65833);
        termIndexList[365] = new TermIndexList("pe", 65837);
        termIndexList[366] = new TermIndexList("pf", 66362);
        termIndexList[367] = new TermIndexList("pg", 66636);
        termIndexList[368] = new TermIndexList("ph", 66637);
        termIndexList[369] = new TermIndexList("pi", 66905);
        termIndexList[370] = new TermIndexList("pj", 67190);
        termIndexList[371] = new TermIndexList("pk", 67193);
        termIndexList[372] = new TermIndexList("pl", 67195);
        termIndexList[373] = new TermIndexList("pm", 67477);
        termIndexList[374] = new TermIndexList("pn", 67478);
        termIndexList[375] = new TermIndexList("po", 67491);
        termIndexList[376] = new TermIndexList("pp", 68102);
        termIndexList[377] = new TermIndexList("pr", 68107);
        termIndexList[378] = new TermIndexList("ps", 69200);
        termIndexList[379] = new TermIndexList("pt", 69267);
        termIndexList[380] = new TermIndexList("pu", 69274);
        termIndexList[381] = new TermIndexList("pv", 69507);
        termIndexList[382] = new TermIndexList("px", 69510);
        termIndexList[383] = new TermIndexList("py", 69512);
        termIndexList[384] = new TermIndexList("q", 69562);
        termIndexList[385] = new TermIndexList("qa", 69563);
        termIndexList[386] = new TermIndexList("qi", 69576);
        termIndexList[387] = new TermIndexList("qo", 69727);
        termIndexList[388] = new TermIndexList("qq", 69728);
        termIndexList[389] = new TermIndexList("qr", 69730);
        termIndexList[390] = new TermIndexList("qu", 69731);
        termIndexList[391] = new TermIndexList("r", 70058);
        termIndexList[392] = new TermIndexList("ra", 70059);
        termIndexList[393] = new TermIndexList("rb", 70728);
        termIndexList[394] = new TermIndexList("rc", 70729);
        termIndexList[395] = new TermIndexList("rd", 70731);
        termIndexList[396] = new TermIndexList("re", 70733);
        termIndexList[397] = new TermIndexList("rf", 72118);
        termIndexList[398] = new TermIndexList("rg", 72119);
        termIndexList[399] = new TermIndexList("rh", 72122);
        termIndexList[400] = new TermIndexList("ri", 72192);
        termIndexList[401] = new TermIndexList("rj", 72548);
        termIndexList[402] = new TermIndexList("rk", 72550);
        termIndexList[403] = new TermIndexList("rm", 72551);
        termIndexList[404] = new TermIndexList("rn", 72553);
        termIndexList[405] = new TermIndexList("ro", 72556);
        termIndexList[406] = new TermIndexList("rp", 73062);
        termIndexList[407] = new TermIndexList("rs", 73064);
        termIndexList[408] = new TermIndexList("ru", 73065);
        termIndexList[409] = new TermIndexList("rw", 73512);
        termIndexList[410] = new TermIndexList("ry", 73513);
        termIndexList[411] = new TermIndexList("rø", 73532);
        termIndexList[412] = new TermIndexList("s", 73533);
        termIndexList[413] = new TermIndexList("sa", 73534);
        termIndexList[414] = new TermIndexList("sb", 74487);
        termIndexList[415] = new TermIndexList("sc", 74492);
        termIndexList[416] = new TermIndexList("sd", 77125);
        termIndexList[417] = new TermIndexList("se", 77127);
        termIndexList[418] = new TermIndexList("sf", 78143);
        termIndexList[419] = new TermIndexList("sg", 78145);
        termIndexList[420] = new TermIndexList("sh", 78148);
        termIndexList[421] = new TermIndexList("si", 78634);
        termIndexList[422] = new TermIndexList("sj", 79262);
        termIndexList[423] = new TermIndexList("sk", 79263);
        termIndexList[424] = new TermIndexList("sl", 79369);
        termIndexList[425] = new TermIndexList("sm", 79406);
        termIndexList[426] = new TermIndexList("sn", 79431);
        termIndexList[427] = new TermIndexList("so", 79450);
        termIndexList[428] = new TermIndexList("sp", 80118);
        termIndexList[429] = new TermIndexList("sq", 81003);
        termIndexList[430] = new TermIndexList("sr", 81006);
        termIndexList[431] = new TermIndexList("ss", 81014);
        termIndexList[432] = new TermIndexList("st", 81021);
        termIndexList[433] = new TermIndexList("su", 83048);
        termIndexList[434] = new TermIndexList("sv", 83626);
        termIndexList[435] = new TermIndexList("sw", 83635);
        termIndexList[436] = new TermIndexList("sx", 83664);
        termIndexList[437] = new TermIndexList("sy", 83666);
        termIndexList[438] = new TermIndexList("sz", 83830);
        termIndexList[439] = new TermIndexList("sø", 83845);
        termIndexList[440] = new TermIndexList("t", 83846);
        termIndexList[441] = new TermIndexList("ta", 83847);
        termIndexList[442] = new TermIndexList("tb", 84667);
        termIndexList[443] = new TermIndexList("tc", 84668);
        termIndexList[444] = new TermIndexList("td", 84671);
        termIndexList[445] = new TermIndexList("te", 84672);
        termIndexList[446] = new TermIndexList("tf", 85296);
        termIndexList[447] = new TermIndexList("tg", 85297);
        termIndexList[448] = new TermIndexList("th", 85298);
        termIndexList[449] = new TermIndexList("ti", 85572);
        termIndexList[450] = new TermIndexList("tj", 85962);
        termIndexList[451] = new TermIndexList("tk", 85963);
        termIndexList[452] = new TermIndexList("tl", 85964);
        termIndexList[453] = new TermIndexList("tn", 85966);
        termIndexList[454] = new TermIndexList("to", 85968);
        termIndexList[455] = new TermIndexList("tp", 86521);
        termIndexList[456] = new TermIndexList("tq", 86523);
        termIndexList[457] = new TermIndexList("tr", 86524);
        termIndexList[458] = new TermIndexList("ts", 87328);
        termIndexList[459] = new TermIndexList("tu", 87439);
        termIndexList[460] = new TermIndexList("tv", 87697);
        termIndexList[461] = new TermIndexList("tw", 87709);
        termIndexList[462] = new TermIndexList("ty", 87723);
        termIndexList[463] = new TermIndexList("tz", 87766);
        termIndexList[464] = new TermIndexList("tø", 87771);
        termIndexList[465] = new TermIndexList("u", 87772);
        termIndexList[466] = new TermIndexList("ub", 87773);
        termIndexList[467] = new TermIndexList("uc", 88250);
        termIndexList[468] = new TermIndexList("ud", 88252);
        termIndexList[469] = new TermIndexList("ue", 88262);
        termIndexList[470] = new TermIndexList("uf", 88278);
        termIndexList[471] = new TermIndexList("ug", 88293);
        termIndexList[472] = new TermIndexList("uh", 88299);
        termIndexList[473] = new TermIndexList("ui", 88313);
        termIndexList[474] = new TermIndexList("uj", 88321);
        termIndexList[475] = new TermIndexList("uk", 88322);
        termIndexList[476] = new TermIndexList("ul", 88330);
        termIndexList[477] = new TermIndexList("um", 88385);
        termIndexList[478] = new TermIndexList("un", 88728);
        termIndexList[479] = new TermIndexList("uo", 90262);
        termIndexList[480] = new TermIndexList("up", 90263);
        termIndexList[481] = new TermIndexList("uq", 90280);
        termIndexList[482] = new TermIndexList("ur", 90281);
        termIndexList[483] = new TermIndexList("us", 90429);
        termIndexList[484] = new TermIndexList("ut", 90504);
        termIndexList[485] = new TermIndexList("uv", 90523);
        termIndexList[486] = new TermIndexList("uw", 90536);
        termIndexList[487] = new TermIndexList("ux", 90539);
        termIndexList[488] = new TermIndexList("uy", 90540);
        termIndexList[489] = new TermIndexList("uz", 90541);
        termIndexList[490] = new TermIndexList("v", 90542);
        termIndexList[491] = new TermIndexList("va", 90543);
        termIndexList[492] = new TermIndexList("vb", 90709);
        termIndexList[493] = new TermIndexList("vc", 90710);
        termIndexList[494] = new TermIndexList("vd", 90712);
        termIndexList[495] = new TermIndexList("ve", 90716);
        termIndexList[496] = new TermIndexList("vf", 92839);
        termIndexList[497] = new TermIndexList("vg", 92841);
        termIndexList[498] = new TermIndexList("vi", 92842);
        termIndexList[499] = new TermIndexList("vj", 93196);
        termIndexList[500] = new TermIndexList("vl", 93197);
        termIndexList[501] = new TermIndexList("vo", 93206);
        termIndexList[502] = new TermIndexList("vp", 94031);
        termIndexList[503] = new TermIndexList("vr", 94032);
        termIndexList[504] = new TermIndexList("vs", 94037);
        termIndexList[505] = new TermIndexList("vt", 94038);
        termIndexList[506] = new TermIndexList("vu", 94041);
        termIndexList[507] = new TermIndexList("vw", 94068);
        termIndexList[508] = new TermIndexList("vy", 94071);
        termIndexList[509] = new TermIndexList("w", 94072);
        termIndexList[510] = new TermIndexList("wa", 94073);
        termIndexList[511] = new TermIndexList("wc", 95130);
        termIndexList[512] = new TermIndexList("wd", 95133);
        termIndexList[513] = new TermIndexList("we", 95134);
        termIndexList[514] = new TermIndexList("wg", 96176);
        termIndexList[515] = new TermIndexList("wh", 96177);
        termIndexList[516] = new TermIndexList("wi", 96207);
        termIndexList[517] = new TermIndexList("wj", 96938);
        termIndexList[518] = new TermIndexList("wl", 96940);
        termIndexList[519] = new TermIndexList("wm", 96947);
        termIndexList[520] = new TermIndexList("wn", 96952);
        termIndexList[521] = new TermIndexList("wo", 96954);
        termIndexList[522] = new TermIndexList("wp", 97261);
        termIndexList[523] = new TermIndexList("wr", 97262);
        termIndexList[524] = new TermIndexList("ws", 97275);
        termIndexList[525] = new TermIndexList("wt", 97278);
        termIndexList[526] = new TermIndexList("wu", 97279);
        termIndexList[527] = new TermIndexList("ww", 97516);
        termIndexList[528] = new TermIndexList("wy", 97519);
        termIndexList[529] = new TermIndexList("wł", 97528);
        termIndexList[530] = new TermIndexList("x", 97529);
        termIndexList[531] = new TermIndexList("xa", 97530);
        termIndexList[532] = new TermIndexList("xb", 97543);
        termIndexList[533] = new TermIndexList("xc", 97544);
        termIndexList[534] = new TermIndexList("xe", 97545);
        termIndexList[535] = new TermIndexList("xf", 97563);
        termIndexList[536] = new TermIndexList("xg", 97565);
        termIndexList[537] = new TermIndexList("xi", 97568);
        termIndexList[538] = new TermIndexList("xl", 97823);
        termIndexList[539] = new TermIndexList("xm", 97833);
        termIndexList[540] = new TermIndexList("xp", 97834);
        termIndexList[541] = new TermIndexList("xt", 97835);
        termIndexList[542] = new TermIndexList("xu", 97836);
        termIndexList[543] = new TermIndexList("xv", 97886);
        termIndexList[544] = new TermIndexList("xw", 97890);
        termIndexList[545] = new TermIndexList("xx", 97891);
        termIndexList[546] = new TermIndexList("xy", 97910);
        termIndexList[547] = new TermIndexList("xz", 97919);
        termIndexList[548] = new TermIndexList("y", 97920);
        termIndexList[549] = new TermIndexList("ya", 97921);
        termIndexList[550] = new TermIndexList("yc", 98097);
        termIndexList[551] = new TermIndexList("ye", 98098);
        termIndexList[552] = new TermIndexList("yi", 98136);
        termIndexList[553] = new TermIndexList("yl", 98227);
        termIndexList[554] = new TermIndexList("yo", 98229);
        termIndexList[555] = new TermIndexList("yp", 98374);
        termIndexList[556] = new TermIndexList("yr", 98376);
        termIndexList[557] = new TermIndexList("ys", 98377);
        termIndexList[558] = new TermIndexList("yt", 98378);
        termIndexList[559] = new TermIndexList("yu", 98380);
        termIndexList[560] = new TermIndexList("yv", 98560);
        termIndexList[561] = new TermIndexList("z", 98563);
        termIndexList[562] = new TermIndexList("za", 98564);
        termIndexList[563] = new TermIndexList("zc", 98799);
        termIndexList[564] = new TermIndexList("zd", 98800);
        termIndexList[565] = new TermIndexList("ze", 98801);
        termIndexList[566] = new TermIndexList("zh", 99282);
        termIndexList[567] = new TermIndexList("zi", 99503);
        termIndexList[568] = new TermIndexList("zj", 99839);
        termIndexList[569] = new TermIndexList("zk", 99840);
        termIndexList[570] = new TermIndexList("zl", 99841);
        termIndexList[571] = new TermIndexList("zo", 99842);
        termIndexList[572] = new TermIndexList("zs", 99946);
        termIndexList[573] = new TermIndexList("zt", 99948);
        termIndexList[574] = new TermIndexList("zu", 99950);
        termIndexList[575] = new TermIndexList("zv", 100587);
        termIndexList[576] = new TermIndexList("zw", 100588);
        termIndexList[577] = new TermIndexList("zx", 100885);
        termIndexList[578] = new TermIndexList("zy", 100886);
        termIndexList[579] = new TermIndexList("zz", 100947);
        termIndexList[580] = new TermIndexList("zł", 100948);
        // Symbols and letters outside the basic Latin range follow the "z" group. Their numbers
        // step by one or two each, from 100949 up to "да" at 100972.
        termIndexList[581] = new TermIndexList("§", 100949);
        termIndexList[582] = new TermIndexList("°", 100950);
        termIndexList[583] = new TermIndexList("°c", 100951);
        termIndexList[584] = new TermIndexList("´s", 100952);
        termIndexList[585] = new TermIndexList("º", 100953);
        termIndexList[586] = new TermIndexList("×", 100954);
        termIndexList[587] = new TermIndexList("ße", 100955);
        termIndexList[588] = new TermIndexList("ðu", 100956);
        termIndexList[589] = new TermIndexList("đa", 100957);
        termIndexList[590] = new TermIndexList("đi", 100959);
        termIndexList[591] = new TermIndexList("đo", 100960);
        termIndexList[592] = new TermIndexList("đu", 100962);
        termIndexList[593] = new TermIndexList("ło", 100963);
        termIndexList[594] = new TermIndexList("łu", 100964);
        termIndexList[595] = new TermIndexList("əl", 100965);
        termIndexList[596] = new TermIndexList("ʿa", 100966);
        termIndexList[597] = new TermIndexList("αa", 100967);
        termIndexList[598] = new TermIndexList("βa", 100968);
        termIndexList[599] = new TermIndexList("\u03bcg", 100969);
        termIndexList[600] = new TermIndexList("φf", 100970);
        termIndexList[601] = new TermIndexList("ω", 100971);
        termIndexList[602] = new TermIndexList("да", 100972);
        termIndexList[603] = new TermIndexList("a", 100974);
        // A second run of single letters "a" through "z" starts here, with numbers continuing
        // upward from 100974. It repeats prefixes already used at the start of the table, so the
        // index, not the prefix, tells the two runs apart.
        termIndexList[604] = new TermIndexList("b", 101001);
        // The spacing in this run is also uneven. From "a" at 100974 to "b" at 101001 the step is
        // 27, and from "b" to "c" at 101088 it is 87.
        termIndexList[605] = new TermIndexList("c", 101088);
        termIndexList[606] = new TermIndexList("d", 101251);
        termIndexList[607] = new TermIndexList("e", 101360);
        termIndexList[608] = new TermIndexList("f", 101381);
        termIndexList[609] = new TermIndexList("g", 101430);
        termIndexList[610] = new TermIndexList("h", 101526);
        termIndexList[611] = new TermIndexList("i", 101625);
        termIndexList[612] = new TermIndexList("j", 101626);
        termIndexList[613] = new TermIndexList("k", 101700);
        termIndexList[614] = new TermIndexList("l", 101779);
        termIndexList[615] = new TermIndexList("m", 101907);
        termIndexList[616] = new TermIndexList("n", 101998);
        termIndexList[617] = new TermIndexList("o", 102098);
        termIndexList[618] = new TermIndexList("p", 102107);
        termIndexList[619] = new TermIndexList("q", 102196);
        termIndexList[620] = new TermIndexList("r", 102271);
        termIndexList[621] = new TermIndexList("s", 102321);
        termIndexList[622] = new TermIndexList("t", 102484);
        termIndexList[623] = new TermIndexList("u", 102587);
        termIndexList[624] = new TermIndexList("v", 102588);
        termIndexList[625] = new TermIndexList("w", 102589);
        termIndexList[626] = new TermIndexList("x", 102640);
        termIndexList[627] = new TermIndexList("y", 102718);
        termIndexList[628] = new TermIndexList("z", 102805);
        termIndexList[629] = new TermIndexList("α", 102975);
        termIndexList[630] = new TermIndexList("\u2010", 102976);
        termIndexList[631] = new TermIndexList("\u2025", 102977);
        termIndexList[632] = new TermIndexList("…", 102978);
        termIndexList[633] = new TermIndexList("℃", 102979);
        termIndexList[634] = new TermIndexList("！", 102980);
        termIndexList[635] = new TermIndexList("＆", 102981);
        termIndexList[636] = new TermIndexList("（", 102982);
        termIndexList[637] = new TermIndexList("）", 102983);
        termIndexList[638] = new TermIndexList("？", 102984);
        // A lone "a" at 102985 sits between the full-width symbols and the run of 100-step
        // entries. It is exactly 100 below the next entry at 103085.
        termIndexList[639] = new TermIndexList("a", 102985);
        // From here through index 741 the number grows by exactly 100 per entry. For example,
        // 103085, 103185 and 103285 sit at indices 640, 641 and 642. So within this run the number
        // equals 103085 + 100 × (index − 640), and at index 741 that gives 103085 + 100 × 101 =
        // 113185.
        termIndexList[640] = new TermIndexList("义", 103085);
        termIndexList[641] = new TermIndexList("\u4ede", 103185);
        termIndexList[642] = new TermIndexList("\u4f7b", 103285);
        termIndexList[643] = new TermIndexList("倪", 103385);
        termIndexList[644] = new TermIndexList("儀", 103485);
        termIndexList[645] = new TermIndexList("\u51ab", 103585);
        termIndexList[646] = new TermIndexList("\u524e", 103685);
        termIndexList[647] = new TermIndexList("\u530b", 103785);
        termIndexList[648] = new TermIndexList("去", 103885);
        termIndexList[649] = new TermIndexList("呀", 103985);
        termIndexList[650] = new TermIndexList("\u54dc", 104085);
        termIndexList[651] = new TermIndexList("喚", 104185);
        termIndexList[652] = new TermIndexList("\u5641", 104285);
        termIndexList[653] = new TermIndexList("圆", 104385);
        termIndexList[654] = new TermIndexList("\u57d5", 104485);
        termIndexList[655] = new TermIndexList("壇", 104585);
        termIndexList[656] = new TermIndexList("如", 104685);
        termIndexList[657] = new TermIndexList("婷", 104785);
        termIndexList[658] = new TermIndexList("完", 104885);
        termIndexList[659] = new TermIndexList("\u5c25", 104985);
        termIndexList[660] = new TermIndexList("\u5d01", 105085);
        termIndexList[661] = new TermIndexList("帐", 105185);
        termIndexList[662] = new TermIndexList("\u5ecb", 105285);
        termIndexList[663] = new TermIndexList("彼", 105385);
        termIndexList[664] = new TermIndexList("\u603f", 105485);
        termIndexList[665] = new TermIndexList("惭", 105585);
        termIndexList[666] = new TermIndexList("\u61be", 105685);
        termIndexList[667] = new TermIndexList("扰", 105785);
        termIndexList[668] = new TermIndexList("挞", 105885);
        termIndexList[669] = new TermIndexList("\u63cc", 105985);
        termIndexList[670] = new TermIndexList("\u6488", 106085);
        termIndexList[671] = new TermIndexList("\u6538", 106185);
        termIndexList[672] = new TermIndexList("旺", 106285);
        termIndexList[673] = new TermIndexList("\u66e0", 106385);
        termIndexList[674] = new TermIndexList("枝", 106485);
        termIndexList[675] = new TermIndexList("桔", 106585);
        termIndexList[676] = new TermIndexList("\u6962", 106685);
        termIndexList[677] = new TermIndexList("\u6a8e", 106785);
        termIndexList[678] = new TermIndexList("\u6b91", 106885);
        termIndexList[679] = new TermIndexList("汆", 106985);
        termIndexList[680] = new TermIndexList("泮", 107085);
        termIndexList[681] = new TermIndexList("\u6dae", 107185);
        termIndexList[682] = new TermIndexList("\u6e83", 107285);
        termIndexList[683] = new TermIndexList("潜", 107385);
        termIndexList[684] = new TermIndexList("\u7049", 107485);
        termIndexList[685] = new TermIndexList("然", 107585);
        termIndexList[686] = new TermIndexList("\u7235", 107685);
        termIndexList[687] = new TermIndexList("\u7301", 107785);
        termIndexList[688] = new TermIndexList("\u73e9", 107885);
        termIndexList[689] = new TermIndexList("生", 107985);
        termIndexList[690] = new TermIndexList("痔", 108085);
        termIndexList[691] = new TermIndexList("登", 108185);
        termIndexList[692] = new TermIndexList("\u7739", 108285);
        termIndexList[693] = new TermIndexList("\u7820", 108385);
        termIndexList[694] = new TermIndexList("\u78f9", 108485);
        termIndexList[695] = new TermIndexList("秦", 108585);
        termIndexList[696] = new TermIndexList("\u7aca", 108685);
        termIndexList[697] = new TermIndexList("篇", 108785);
        termIndexList[698] = new TermIndexList("\u7cdf", 108885);
        termIndexList[699] = new TermIndexList("綺", 108985);
        termIndexList[700] = new TermIndexList("\u7ea1", 109085);
        termIndexList[701] = new TermIndexList("缜", 109185);
        termIndexList[702] = new TermIndexList("\u7fdb", 109285);
        termIndexList[703] = new TermIndexList("肠", 109385);
        termIndexList[704] = new TermIndexList("\u814e", 109485);
        termIndexList[705] = new TermIndexList("\u8208", 109585);
        termIndexList[706] = new TermIndexList("苓", 109685);
        termIndexList[707] = new TermIndexList("\u837c", 109785);
        termIndexList[708] = new TermIndexList("\u8460", 109885);
        termIndexList[709] = new TermIndexList("\u8548", 109985);
        termIndexList[710] = new TermIndexList("\u8654", 110085);
        termIndexList[711] = new TermIndexList("\u8715", 110185);
        termIndexList[712] = new TermIndexList("\u8821", 110285);
        termIndexList[713] = new TermIndexList("\u88fc", 110385);
        termIndexList[714] = new TermIndexList("\u8a03", 110485);
        termIndexList[715] = new TermIndexList("談", 110585);
        termIndexList[716] = new TermIndexList("讧", 110685);
        termIndexList[717] = new TermIndexList("谕", 110785);
        termIndexList[718] = new TermIndexList("賓", 110885);
        termIndexList[719] = new TermIndexList("\u8d6b", 110985);
        termIndexList[720] = new TermIndexList("\u8e39", 111085);
        termIndexList[721] = new TermIndexList("轴", 111185);
        termIndexList[722] = new TermIndexList("远", 111285);
        termIndexList[723] = new TermIndexList("\u907b", 111385);
        termIndexList[724] = new TermIndexList("\u9123", 111485);
        termIndexList[725] = new TermIndexList("\u91d7", 111585);
        termIndexList[726] = new TermIndexList("\u92b7", 111685);
        termIndexList[727] = new TermIndexList("\u93a7", 111785);
        termIndexList[728] = new TermIndexList("\u9494", 111885);
        termIndexList[729] = new TermIndexList("\u9506", 111985);
        termIndexList[730] = new TermIndexList("間", 112085);
        termIndexList[731] = new TermIndexList("\u9639", 112185);
        termIndexList[732] = new TermIndexList("雠", 112285);
        termIndexList[733] = new TermIndexList("\u97dd", 112385);
        termIndexList[734] = new TermIndexList("\u9896", 112485);
        termIndexList[735] = new TermIndexList("\u995e", 112585);
        termIndexList[736] = new TermIndexList("\u9a5a", 112685);
        termIndexList[737] = new TermIndexList("\u9b0f", 112785);
        termIndexList[738] = new TermIndexList("\u9c45", 112885);
        termIndexList[739] = new TermIndexList("鴛", 112985);
        termIndexList[740] = new TermIndexList("鸮", 113085);
        termIndexList[741] = new TermIndexList("黒", 113185);
        termIndexList[742] = new TermIndexList("\ufa0d", 113285);
        // The fixed step of 100 ends after index 741. Index 742 is 113285, still 100 on, but index
        // 743 is only 7 later at 113292. Code that extrapolates the 100-step past index 742 will
        // be wrong for the last two entries.
        termIndexList[743] = new TermIndexList("？", 113292);
        termIndexList[744] = new TermIndexList("**", 113293);
    }

	/**
	 * Sentence of traditional to simplified chinese
	 * @param sentence received Chinese sentence send by the webview javascript
	 * @return Simplified Chinese Sentence
	 */
	public String tradToSimpChinese(String sentence) {
		char[] character = sentence.toCharArray();
		StringBuilder convertedSentence = new StringBuilder(character.length);
		for (int i=0; i<character.length; i++) {
			String tradWordCode = Integer.toHexString(character[i] | 0x10000).substring(1).toUpperCase();
			convertedSentence.append(Character.toChars(Integer.parseInt(convertTradToSimpChinese(tradWordCode), 16)));
		} //end for
		return convertedSentence.toString();
	}

	/**
	 * Converting traditional character to simplified character based on the unicode of the character
	 * @param tradWordCode 4 digit unicode of a traditional chinese character
	 * @return 4 digit unicode of a simplified chinese character
	 */
	public String convertTradToSimpChinese(String tradWordCode) {
		if (chineseWordMap.containsKey(tradWordCode)) {
			return chineseWordMap.get(tradWordCode);
		} else {
			return tradWordCode;
		}
	}
		
	/**
	 * Getting an example sentences of a word by search the word id
	 * @param keyWordId Word Id to be searched from stringList table
	 * @return The maximum of 10 example sentences for a word. If there are no example sentence, the return array size is 0;
	 */
	public ExampleSentenceList[] getExampleSentences(int keyWordId) {
		ArrayList<ExampleSentenceList> examplesArray = new ArrayList<ExampleSentenceList>();
		ExampleSentenceList exampleList;
		String prepare_query = "SELECT sentence, translation FROM wordToSentence, sentencesList WHERE sentenceId = sentencesList._id AND wordId = "+keyWordId+" ORDER BY weight DESC LIMIT 10";
		Cursor cursor = myDataBase.rawQuery(prepare_query, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			exampleList = new ExampleSentenceList(cursor.getString(0), cursor.getString(1));
			examplesArray.add(exampleList);
			cursor.moveToNext();
		} // end while loop
		cursor.close();
		return examplesArray.toArray(new ExampleSentenceList[examplesArray.size()]);
	}
	
	/**
	 * Getting the order of a word explation in different POSs, based on word Id and Chinese type.
	 * @param stringListId Word or Phrase Id of a Chinese/German Word
	 * @param chineseType Fan Ti (Traditional) or Jian Ti (Simplified) word
	 * @return Word explanation orders list for different POS
	 */
	public ExplainOrderList[] getExplanationOrder(int stringListId, int chineseType) {
		ArrayList<ExplainOrderList> explainOrderArray = new ArrayList<ExplainOrderList>();
		ExplainOrderList explainOrder;
		String prepare_query = "SELECT _id, explainOrder FROM keywordsList WHERE stringId = "+stringListId+" AND chineseType = "+chineseType;
		Cursor cursor = myDataBase.rawQuery(prepare_query, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			explainOrder = new ExplainOrderList(cursor.getInt(0),cursor.getInt(1));
			explainOrderArray.add(explainOrder );
			cursor.moveToNext();
		} // end while loop
		cursor.close();
		return explainOrderArray.toArray(new ExplainOrderList[explainOrderArray.size()]);
	}
	
	/**
	 * Main search function: joint search of '+'-separated words, single pinyin or single Chinese character search, mixed character (pinyin and Chinese character), and German searches.
	 * @param searchTexts Input text from edit text field in the application
	 * @param langCode Sending language code and determining the kind of search requested
	 * @param SUGGEST Suggestion mode sent from the application; "py" and "cpy" put the pinyin results first
	 * @return Different results of joint words search, single pinyin or single Chinese character search, mixed character (pinyin & Chinese character), and German.
	 */
	public SearchResults[] searchForText(String searchTexts, int langCode, String SUGGEST) {
		int i, resultLimit=125;
		String combineText;
		ArrayList<SearchResults> searchResultsArray = new ArrayList<SearchResults>();
		SearchResultList[] searchWordResultArray;
		int[] searchResultList;
		
		if ((langCode==-1) || (langCode==-2)) {
			String[] combineWordArray = searchTexts.split("\\+");
			if (combineWordArray.length>1) {resultLimit=5;}
			for (i=0; i<combineWordArray.length; i++) {
				combineText = combineWordArray[i]; combineText = combineText.trim();
				String searchWord = SearchResultList.removeAccents(combineText); searchWord=searchWord.toLowerCase(); searchWord=searchWord.trim();
				if (searchWord.length()>0) {
					searchWord = searchWord.toLowerCase();
					ArrayList<SearchResults> searchResultArray = new ArrayList<SearchResults>();
					ArrayList<String> searchWordArray = new ArrayList<String>();
					String subSearchWord;
					int j, startChar=0;
					char searchChar;
					for (j=startChar; j<searchWord.length(); j++) {
						searchChar=searchWord.charAt(j);
						if (searchChar==' ') {
							if (j-startChar>0) {searchWordArray.add(searchWord.substring(startChar, j));}
							startChar = j+1;
						} else if ((searchChar<'!') || (searchChar>'~')) {
							if (j-startChar>0) {searchWordArray.add(searchWord.substring(startChar, j));}
							searchWordArray.add(searchWord.substring(j, j+1));
							startChar = j+1;
						} // end if/void
					} //end for loop
					if (startChar<searchWord.length()) {searchWordArray.add(searchWord.substring(startChar, searchWord.length()));}
					
					SearchResultList[] searchGermanArray, searchPinyinArray;
					
					char singleChar=searchWordArray.get(0).charAt(0);
					if ((combineWordArray.length==1) && (searchWordArray.size()==1) && (singleChar>='!') && (singleChar<='~')) {
						
						searchGermanArray=searchingForSingleWord(searchWordArray.get(0), 0);
						searchPinyinArray=searchingForSingleWord(searchWordArray.get(0), 1);
						
						if (searchGermanArray.length==1) {
							subSearchWord = searchGermanArray[0].getIndexWord();
							searchResultList = searchForSingleWord(subSearchWord, 0, true);
							searchGermanArray=getResultList(searchResultList, resultLimit);
						} //end if length == 1
						if (searchPinyinArray.length==1) {
							subSearchWord = searchPinyinArray[0].getIndexWord();
							searchResultList = searchForSingleWord(subSearchWord, 1, true);
							searchPinyinArray=getResultList(searchResultList, resultLimit);
						} //end if length == 1
						if (searchPinyinArray.length>0) {
							searchResultArray.add(new SearchResults(1,"Pinyin", searchPinyinArray ));
						}
						if (searchGermanArray.length>0) {
							SearchResults searchGermanDictionary = new SearchResults(1,"German", searchGermanArray);
							if (SUGGEST.equals("py") || SUGGEST.equals("cpy")) {	searchResultArray.add(searchGermanDictionary);
							} else {	searchResultArray.add(0,searchGermanDictionary); }
						}
						
					} else {
						ArrayList<int[]> pinyinResultListArray = searchForWords(searchWordArray, 1);
						ArrayList<int[]> chineseResultListArray = searchForWords(searchWordArray, 2);
					
						if (chineseResultListArray.size()==0) {
							ArrayList<int[]> germanResultListArray=searchForWords(searchWordArray, 0);
							
							searchGermanArray = null;
							searchPinyinArray = null;
							
							if (germanResultListArray.size()==1) {
								searchGermanArray=getResultList(germanResultListArray.get(0), resultLimit);	
							} else if (germanResultListArray.size()>1) {
								searchGermanArray=joinResultList(germanResultListArray, resultLimit );
							} //end if 
							
							if (pinyinResultListArray.size()==1) {
								searchPinyinArray=getResultList(pinyinResultListArray.get(0), resultLimit);
							} else if (pinyinResultListArray.size()>1) {
								searchPinyinArray=joinResultList(pinyinResultListArray, resultLimit);
							} //end if
							
							if  (pinyinResultListArray.size()>0) {
								if (searchPinyinArray.length>0) {
									searchResultArray.add(new SearchResults(1,"Pinyin", searchPinyinArray ));
								}
							} //end if
							
							if  (germanResultListArray.size()>0) {
								if (searchGermanArray.length>0) {
									SearchResults searchGermanDictionary = new SearchResults(1,"German", searchGermanArray);
									if (SUGGEST.equals("py") || SUGGEST.equals("cpy")) { searchResultArray.add(searchGermanDictionary); } else { searchResultArray.add(0,searchGermanDictionary); }
								}
							} //end if
							
						} else {
							int combineResultListSize=chineseResultListArray.size()+pinyinResultListArray.size();
							ArrayList<int[]> combineResultListArray = new ArrayList<int[]>();
							int combineIndex;
							for (combineIndex=0; combineIndex<chineseResultListArray.size(); combineIndex++) { combineResultListArray.add(chineseResultListArray.get(combineIndex)); }
							for (j=0; j<pinyinResultListArray.size(); j++) { combineResultListArray.add(pinyinResultListArray.get(j)); combineIndex++; }
							
							if (combineResultListSize>0) {
								SearchResultList[] combineResultArray = joinResultList(combineResultListArray, resultLimit);
								if (combineResultArray.length>0) {
									searchResultArray.add(new SearchResults(1,"Mixture", combineResultArray));
								}
							} //end if combineResultListSize>0
							
						} //end else
						
					} // end else loop
					
					if (combineWordArray.length==1) {
						return searchResultArray.toArray(new SearchResults[searchResultArray.size()]);
					} else { //combineWords like 'hunde+you'
						
						if (searchResultArray.size()>0) {
							searchResultsArray.add(new SearchResults(0,combineText, searchResultArray.get(0).getList()));
						} else { searchResultsArray.add(new SearchResults(0,combineText, new SearchResultList[0])); }
						
					} // end if
					
				} //end searchWord.length>0
			} //end For Loop for combineWordArray[]
			
		} else {
			Log.i("ec-dict", langCode+" Search "+searchTexts);
			searchResultList = searchForSingleWord(searchTexts, langCode, true);
			searchWordResultArray=getResultList(searchResultList, resultLimit);
			searchResultsArray.add(new SearchResults(searchWordResultArray));
		} //end searchwords
		
		return searchResultsArray.toArray(new SearchResults[searchResultsArray.size()]);
		
	} //end main function
	
	/**
	 * The exact result list for an input word through selecting for the suggest result list
	 * @param resultList a single result list Id list from SQLite preferred search
	 * @param resultLimit Limitting the no of result
	 * @return Different exact results for a single/mixed character
	 */
	private SearchResultList[] getResultList(int[] resultList, int resultLimit) {
		int i;
		ArrayList<SearchResultList> resultListArray = new ArrayList<SearchResultList>();
		SearchResultList resultDictionary;
		for (i=0; i<resultList.length; i++) {
			if (i<resultLimit) {
				String prepare_query = "SELECT _id, chtWord, chsWord, pos, pinyin, explanation FROM stringList WHERE _id = "+resultList[i];
				Cursor cursor = myDataBase.rawQuery(prepare_query, null);
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					resultDictionary = new SearchResultList(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5).replace("\u0001", " / "));
					resultListArray.add(resultDictionary);
					cursor.moveToNext();
				} // end while
				cursor.close();
			} // end limit
		} // end for loop
		return resultListArray.toArray(new SearchResultList[resultListArray.size()]);
	} // end get results for display
	
	/**
	 * Keeps only the ids of the first list that also occur in every other non-empty list
	 * @param resultList Word Id lists in integer from preferred search
	 * @param resultLimit Limiting the result number
	 * @return Results for the ids common to the lists
	 */
	private SearchResultList[] joinResultList(ArrayList<int[]> resultList, int resultLimit) {
		int baseArraySize=resultList.get(0).length;
		int[] baseArray = resultList.get(0);
		boolean[] isExist = new boolean[baseArraySize];
		int i, j;
		for (i=0; i<baseArraySize; i++) { isExist[i]=true; }
		for (i=1; i<resultList.size(); i++) {
			for (j=0; j<baseArraySize; j++) {
				if (isExist[j]) {
					int k;
					for (k=0; k<resultList.get(i).length; k++) {
						if (baseArray[j]==resultList.get(i)[k]) { break; }
					}
					if (resultList.get(i).length>0) {
						if (k==resultList.get(i).length) { isExist[j]=false; }
					}
				}
			}
		}
		int sizeOfResults=0;
		for (i=0; i<baseArraySize; i++) {
			if (isExist[i]) sizeOfResults++;
		}
		int[] uniResultList=new int[sizeOfResults];
		int idx=0;
		for (i=0; i<baseArraySize; i++) {
			if (isExist[i]) {
				uniResultList[idx]=baseArray[i];
				idx++;
			} // end if
		}
		return getResultList(uniResultList, resultLimit);		
	}
	
	/**
	 * Checking for the start and stop line number from linenolist for a keyword search
	 * @param indexListId Line index selection id
	 * @param startLineNoId Start line id to connect to linenolist
	 * @return Integer array of string ids from lineNoList for a keyword search
	 */
	private int[] getLineNoOfResultList(int indexListId, int startLineNoId ) {
		int endLineNoId=0;
		String prepare_query = "SELECT startLineId FROM indexList WHERE _id = "+(indexListId+1)+" LIMIT 1";
		Cursor cursor = myDataBase.rawQuery(prepare_query, null);
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
				endLineNoId = cursor.getInt(0);
			}
		cursor.close();
		int noOfResult=endLineNoId-startLineNoId;
		Log.i("ec-dict", "No of Result "+noOfResult);
		int[] lineNoIds;
		int resultIndex;
		if (noOfResult>0) {
			lineNoIds = new int[noOfResult];
			prepare_query = "SELECT stringId FROM lineNoList WHERE _id >= "+startLineNoId+" AND _id < "+endLineNoId;
			cursor = myDataBase.rawQuery(prepare_query, null);
			cursor.moveToFirst();
			for (resultIndex=0; resultIndex<noOfResult; resultIndex++) {
				lineNoIds[resultIndex]=cursor.getInt(0); 
				cursor.moveToNext();
			}
			cursor.close();
		} else { lineNoIds = new int[0]; }
		
		return lineNoIds;
	}

	/**
	 * Searching each word of the input for one language (German 0, pinyin 1, Chinese 2)
	 * @param searchWordArray The words from the input array for a preferred search
	 * @param langCode The preferred search language: German index 0, pinyin index 1 and Chinese index 2
	 * @return The id lists found for the words
	 */
	private ArrayList<int[]> searchForWords(ArrayList<String> searchWordArray, int langCode) {
		int i;
		int[] searchResultList;

		ArrayList<int[]> resultListArray = new ArrayList<int[]>();
		String searchWord;
		for (i=0; i<searchWordArray.size(); i++) {
			searchWord=searchWordArray.get(i);
			if ((searchWord.charAt(0)<'!') || (searchWord.charAt(0)>'~')) {
				if (langCode==2) {	searchResultList = searchForSingleWord(searchWord, langCode, true); resultListArray.add(searchResultList);
				}
			} else if (langCode!=2) {
				if (i<searchWordArray.size()-1) {	searchResultList = searchForSingleWord(searchWord, langCode, true); resultListArray.add(searchResultList);
				} else if (searchWord.length()>1) {	searchResultList = searchForSingleWord(searchWord, langCode, false); resultListArray.add(searchResultList); }
			} //end if
		} //end for loop
		return resultListArray;
	} //end searchForWords
	
	/**
	 * Looks up a word in indexList and returns the string ids listed for it in lineNoList
	 * @param searchWord Word in Chinese character/pinyin/German for the search
	 * @param langCode Search code: index 0 for German, index 1 for pinyin and index 2 for Chinese character
	 * @param fullMatch Whether the index word has to match exactly, or only start with the search word
	 * @return Integer array of possible matches
	 */
	private int[] searchForSingleWord(String searchWord, int langCode, boolean fullMatch) {
		int indexListId = 0;
		int startLineNoId = 0;
		int upperIndexListId=1;
		int lowerIndexListId=-1;
		char chineseCode; char indexChineseCode;
		int i;
		int[] lineNoIds;
		String prepare_query;
		
		if (langCode==2) {
			chineseCode = searchWord.charAt(0);
			for (i=639; i<745; i++) {
				indexChineseCode = termIndexList[i].getIndexWord().charAt(0);
				if (indexChineseCode>chineseCode) {
					upperIndexListId = termIndexList[i-1].getIndexListId();
					lowerIndexListId = termIndexList[i].getIndexListId();
					break; //end if
				} //end if
			} //end for loop
		} else {
			String subSearch;
			if ((searchWord.length()==1) || (langCode==1)) { subSearch=searchWord.substring(0, 1); //single characters and pinyin search the first character
			} else { subSearch=searchWord.substring(0, 2); } // German searches the first two characters
			int startOffset, endOffset;
			if (langCode==0) { startOffset=0; endOffset=603; }
			else { startOffset=603; endOffset=639; }
	
			for (i=startOffset; i<endOffset; i++) {
				if (subSearch.equals(termIndexList[i].getIndexWord())) {
					upperIndexListId = termIndexList[i].getIndexListId();
					if ((searchWord.length()==1) && (langCode==0)) { //for German search one character
						for (int j=i+1; j<=endOffset; j++) { //find the end search character id list
							if (termIndexList[j].getIndexWord().length()==1) {
								lowerIndexListId = termIndexList[j].getIndexListId();
								break;
							} //end if
						} //end for
						break;
					} else { lowerIndexListId = termIndexList[i+1].getIndexListId(); break; } //end if
				} //end if
			} // end for loop
		} //end if
		
		if (lowerIndexListId!=-1) {
			if (fullMatch) {
				prepare_query = "SELECT _id, startLineId FROM indexList WHERE _id >= "+upperIndexListId+" AND _id < "+lowerIndexListId+" AND indexWord = '"+searchWord.replace("'","''")+"' LIMIT 1";
				Cursor cursor = myDataBase.rawQuery(prepare_query, null);
				Log.i("ec-dict", "Search "+ searchWord+" "+upperIndexListId+" "+lowerIndexListId+" "+cursor.getCount());
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					Log.i("ec-dict", "Search "+ searchWord+" "+upperIndexListId+" "+lowerIndexListId);
					indexListId = cursor.getInt(0);
					startLineNoId = cursor.getInt(1);
				}
				cursor.close();
			} else {
				prepare_query = "SELECT _id, startLineId FROM indexList WHERE _id >= "+upperIndexListId+" AND _id < "+lowerIndexListId+" AND indexWord LIKE '"+searchWord.replace("'","")+"%'";
				Cursor cursor = myDataBase.rawQuery(prepare_query, null);
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					indexListId = cursor.getInt(0);
					startLineNoId = cursor.getInt(1);
					cursor.moveToNext();
				} //end if
				while (!cursor.isAfterLast()) {
					indexListId = cursor.getInt(0);
					cursor.moveToNext();
				} // end while loop
				cursor.close();
			} //end if
									
			Log.i("ec-dict", "Search "+ searchWord+" "+upperIndexListId+" "+lowerIndexListId+" "+indexListId+" "+startLineNoId);
			if (indexListId!=0) {
				lineNoIds=getLineNoOfResultList(indexListId, startLineNoId);
			} else { lineNoIds=new int[0]; } //end if
		} else { lineNoIds=new int[0]; } //end if
		
		return lineNoIds;
	} //end searchForSingleWord

	/**
	 * Suggestions of index words starting with the search word, at most 25, without repeated display words
	 * @param searchWord Word typed by the user
	 * @param langCode Search code: index 0 for German, otherwise pinyin
	 * @return Suggested index words
	 */
	private SearchResultList[] searchingForSingleWord(String searchWord, int langCode) {	
		int i, upperIndexListId=1; int lowerIndexListId=-1;
		String subSearch; String prepare_query;
		ArrayList<SearchResultList> searchResultArray = new ArrayList<SearchResultList>();
		
		if ((searchWord.length()==1) || (langCode==1)) { subSearch=searchWord.substring(0, 1);
		} else { subSearch=searchWord.substring(0, 2); } //German search two characters
		
		int startOffset, endOffset;
		if (langCode==0) { startOffset=0; endOffset=603;
		} else { startOffset=603; endOffset=639; }
		
		for (i=startOffset; i<endOffset; i++) {
			if (subSearch.equals(termIndexList[i].getIndexWord())) {
				upperIndexListId = termIndexList[i].getIndexListId();
				if ((searchWord.length()==1) && (langCode==0)) { //for German search one character
					for (int j=i+1; j<=endOffset; j++) {
						if (termIndexList[j].getIndexWord().length()==1) {
							lowerIndexListId = termIndexList[j].getIndexListId();
							break;
						} //end if
					} //end for
					break;
				} else { lowerIndexListId = termIndexList[i+1].getIndexListId(); break; } //end if		
			} //end if
		} //end for loop
			
		if (lowerIndexListId!=-1) {
			prepare_query = "SELECT indexWord, displayWord FROM indexList WHERE _id >= "+upperIndexListId+" AND _id < "+lowerIndexListId+" AND indexWord LIKE '"+searchWord.replace("'","")+"%' LIMIT "+25;
			Log.i("ec-dict", "search "+langCode+" "+searchWord);
			Cursor cursor = myDataBase.rawQuery(prepare_query, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				boolean isExist=false;
				String suggestString = cursor.getString(1);
				for (SearchResultList resultDictionary: searchResultArray ) {
					if (suggestString.equals(resultDictionary.getDisplayWord())) {
						isExist=true;
						break;
					} //end if
				} //end for loop
				
				if (!isExist) {
					SearchResultList resultList = new SearchResultList(cursor.getString(0),cursor.getString(1));
					searchResultArray.add(resultList); 
				} //end if
				cursor.moveToNext();
			} // end while loop
			cursor.close();
		} //end if
		return searchResultArray.toArray(new SearchResultList[searchResultArray.size()]);
	} //end method
	
	/**
	 * Getting exact a word for a word id 
	 * @param id Word Id for search in the stringlist database
	 * @return The word, or null if the id is not found
	 */
	public SearchResultList getResultById(int id) {
		SearchResultList result = null;

		String prepare_query = "SELECT _id, chtWord, chsWord, pos, pinyin, explanation FROM stringList WHERE _id = "+id;
		
		Cursor cursor = myDataBase.rawQuery(prepare_query, null);
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			result =new SearchResultList(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5).replace("\u0001", " / "));
			cursor.close();
		} else {
			cursor.close();
		} // end if
			
		return result;
	} // end get results for display
	
	
}
