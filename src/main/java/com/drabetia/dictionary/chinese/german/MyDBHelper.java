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
	 * Fills the shared table of traditional and simplified characters (TradSimpChineseTable).
	 */
	public void loadDictionary() {
		TradSimpChineseTable.loadDictionary(chineseWordMap);
	}

    // Fills the static term index table (TermIndexTable).
    public void loadIndex() {
        TermIndexTable.loadIndex(termIndexList);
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
