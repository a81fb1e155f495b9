/*
 * Shows one dictionary entry in a details fragment and can hand a chosen search word back to the
 * screen that opened it. When the activity is rebuilt from saved state, onCreate restores shared
 * state held in MainFragment statics: the pro flag from the "noads" file, the database helpers and
 * the config. It then makes sure the dictionary database is open, replaces the billing controller,
 * and reads the entry map and display settings from the launching intent. onResume passes these to
 * the fragment once per creation, and the back key and onDestroy both release the billing
 * controller.
 */
package com.drabetia.dictionary.chinese.german;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.ActionBar;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public class ResultDetails extends ActivityClass {
	DetailsFragment detailsFragment;
	HashMap<String, String> result;
	String setting_details;
	String setting_overview;
	/**
	 * True from onCreate until the first onResume, so the fragment is filled once per activity
	 * instance and not again on later resumes.
	 */
	boolean create;
	
	/**
	 * Set when onBackPressed has already released the billing controller, so onDestroy skips a
	 * second release.
	 */
	private boolean clear_biller = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isLarge){     
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } 
		
		setContentView(R.layout.details_fragment);

		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setHomeButtonEnabled(true);

		clear_biller = false;
		MainFragment.currentActivity = this;
		
		// A non-null bundle means the activity is being recreated, and MainFragment statics may be
		// empty again, so the file flag, database and config are reloaded before anything uses
		// them.
		if (savedInstanceState != null){
			MainFragment.dir = getFilesDir();
    		File test = new File(MainFragment.dir,"noads");
    		if (test.exists()){
				FileInputStream fis = null;
				try {
					fis = openFileInput("noads");
					// The buffer is sized from available(), and the loop reads until end of
					// stream.
					byte[] input = new byte[fis.available()];
					while (fis.read(input) != -1) {
					};
	
					String get_value = new String(input);
					if (!get_value.equals("")){
						// Only the exact content "T" turns pro on; an empty or different content
						// leaves the flag as it was.
						if (get_value.equals("T")){
							MainFragment.pro = true;
						}
					}
					fis.close();
				} catch (FileNotFoundException e) {
				} catch (IOException e) {
				}
			}
			
			if (MainFragment.dbConnect == null){
				// The helpers are built only when setDB reports success; otherwise dbConnect stays
				// null and the reopen block below is skipped.
				boolean find_db = Typefaces.setDB(this);
				if (find_db) {
					Log.i("ec-dict", "result create db "+MainFragment.DB_PATH);
			
					MainFragment.dbConnect = new MyDBHelper(getApplicationContext(), MainFragment.DB_PATH);
					// The order open, loadIndex, loadDictionary matters because loading needs an
					// open connection; the same order is used at the reopen below.
					MainFragment.dbConnect.open();
					MainFragment.dbConnect.loadIndex();
					MainFragment.dbConnect.loadDictionary();
			
					MainFragment.historyDB = new HistoryDBHelper(getApplicationContext(), MainFragment.DB_PATH);
					MainFragment.historyDB.open();
				}
			}
    		SharedClass.loadConfig(this);
		} 				

		// The connection may be shared with screens that closed it, so it is reopened together
		// with the index and dictionary.
		if (MainFragment.dbConnect != null){
  		  	if (!MainFragment.dbConnect.isOpen()){
				MainFragment.dbConnect.open();
				MainFragment.dbConnect.loadIndex();
				MainFragment.dbConnect.loadDictionary();
  		  	}
		} 

		// Any controller left by an earlier screen is cleared before a new one bound to this
		// activity replaces it.
		if (MainFragment.biller != null) {
			if (MainFragment.biller.getBiller() != null)
		      MainFragment.biller.clear();
			Log.i("ec-dict", "destroy biller");
		} 
		
		if (!MainFragment.pro){
			MainFragment.biller = new BillingController(this);
			MainFragment.biller.init(false);
		}
  		  
		// Settings are read from preferences only when no screen has loaded them yet, with
		// default_details as the fallback for both keys.
		if (MainFragment.setting_overview == null) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			MainFragment.setting_overview = prefs.getString("overview", getString(R.string.default_details));
			MainFragment.setting_details = prefs.getString("details", getString(R.string.default_details));			
		}

		detailsFragment = (DetailsFragment) getSupportFragmentManager().findFragmentById(R.id.details_fragment);
		create = true;

		Intent intent = getIntent();
		// The intent carries the entry as a serialized HashMap, together with the two display
		// settings.
		result = (HashMap<String, String>) intent.getSerializableExtra("result");
		setting_details = intent.getStringExtra("setting_details");
		setting_overview = intent.getStringExtra("setting_overview");

		// Bookmark launches ignore the intent settings and use the global ones instead.
		if (intent.getBooleanExtra("bookmark", false)) {
			setting_details = MainFragment.setting_details;
			setting_overview = MainFragment.setting_overview;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    
		// Request 1 and unknown requests forward a returned search word to this activity's caller,
		// while request 4 carries the text-to-speech voice data check.
		switch(requestCode) { 
		    case (1):
			    if (resultCode == Activity.RESULT_OK) { 
			    	String searchWord = data.getStringExtra("searchWord");
			        if ( searchWord != null ) {
			        	returnResult(searchWord);
			        }
			    }
			    break;
			
	       case (4):

               switch (resultCode) {
                   // Every failure code turns speech off on the fragment, and only
                   // CHECK_VOICE_DATA_PASS turns it on; the fragment is touched only when it is
                   // present in the layout.
                   case TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL:
                	   Log.i("ec-dict", "CHECK_VOICE_DATA_FAIL");
                	   
                	   DetailsFragment detailsFragment = (DetailsFragment) getSupportFragmentManager().findFragmentById(R.id.details_fragment);
			           if (detailsFragment != null && detailsFragment.isInLayout()){
			        	   detailsFragment.setTTS(false);
			           }
                	   
                       break;
                       
                   case TextToSpeech.Engine.CHECK_VOICE_DATA_BAD_DATA:

                	   Log.i("ec-dict", "CHECK_VOICE_DATA_BAD_DATA");
                	   detailsFragment = (DetailsFragment) getSupportFragmentManager().findFragmentById(R.id.details_fragment);
			           if (detailsFragment != null && detailsFragment.isInLayout()){
			        	   detailsFragment.setTTS(false);
   			           }
                	   
                	   break;
                   case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA:
                	   Log.i("ec-dict", "CHECK_VOICE_DATA_MISSING_DATA");
                	   detailsFragment = (DetailsFragment) getSupportFragmentManager().findFragmentById(R.id.details_fragment);
			           if (detailsFragment != null && detailsFragment.isInLayout()){
			        	   detailsFragment.setTTS(false);
  			           }
                	   
                	   break;
                   case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_VOLUME: //Missing the voice data files
                	   Log.i("ec-dict", "CHECK_VOICE_DATA_MISSING_VOLUME");
                	   detailsFragment = (DetailsFragment) getSupportFragmentManager().findFragmentById(R.id.details_fragment);
			           if (detailsFragment != null && detailsFragment.isInLayout()){
			        	   detailsFragment.setTTS(false);
 			           }
                	   
                	   break;
                       
                   case TextToSpeech.Engine.CHECK_VOICE_DATA_PASS: //1
                	   Log.i("ec-dict", "TTS OK");
                	   detailsFragment = (DetailsFragment) getSupportFragmentManager().findFragmentById(R.id.details_fragment);
			           if (detailsFragment != null && detailsFragment.isInLayout()){
			        	   detailsFragment.setTTS(true);
			           }

                       break;
               }
               break;
               
		    default:
			    if (resultCode == Activity.RESULT_OK) { 
			    	String searchWord = data.getStringExtra("searchWord");
			        if ( searchWord != null ) {
			        	returnResult(searchWord);
			        }
			    }
			    break;
		    
	    }
	} 
	
	/**
	 * Puts the word under "searchWord" in a result intent, sets RESULT_OK and finishes, so the
	 * caller's onActivityResult receives the word.
	 */
	private void returnResult(String searchWord) {
		// create intent to return data
		Intent i = new Intent();
		Bundle b = new Bundle();
		b.putString("searchWord", searchWord);
		// put the selected word into the intent
		i.putExtras(b);
		// set the intent on the activity
		setResult(Activity.RESULT_OK,i);
		// this will cause onActivityResult in the calling activity to be invoked
		finish();
	} 
    
    @Override
    public void onBackPressed() {
    	// When pro is set, the controller is left alone and clear_biller stays false.
    	if (MainFragment.biller != null) {
    		
			if (!MainFragment.pro){
				if (MainFragment.biller.getBiller() != null)
			        MainFragment.biller.clear();
				
				MainFragment.biller = null;
				
			    clear_biller = true;
			    
			}
		} 
    	super.onBackPressed();
    }
    
	@Override 
	public void onDestroy() {
		super.onDestroy();		
		// Runs only if back did not already release the controller and the user is not pro.
		if (MainFragment.biller != null && !clear_biller) {
			if (!MainFragment.pro){
				if (MainFragment.biller.getBiller() != null)
			        MainFragment.biller.clear();
				
				MainFragment.biller = null;
			    
			    Log.i("ec-dict", "resultdetails destroy biller");
			}
		}
		
		detailsFragment = null;
		System.gc();
		Runtime.getRuntime().gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Recreates the controller when another screen or onBackPressed released it while the user
		// is not pro.
		if (MainFragment.biller == null && !MainFragment.pro) {
			MainFragment.biller = new BillingController(this);
			MainFragment.biller.init(false, this);
			Log.i("ec-dict", "result details recreate biller");
		} 

		if (create) {
			if (!MainFragment.pro && isLarge2){
			}

			// This needs the layout to hold R.id.details_fragment, or detailsFragment is null
			// here.
			detailsFragment.updateView(result, setting_details, setting_overview);
		}
		create = false;
	}

	@Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes a fixed entry before the superclass saves, so the bundle always holds at least
        // this key.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }
	
	@Override 
	protected void onStop() {
	   super.onStop();  // Always call the superclass method first

	}
	
	@Override
	public void onStart() {
		super.onStart();  // Always call the superclass method first
	}
	
	
}
