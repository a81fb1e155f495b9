/*
 * Shows the example sentences for one dictionary entry, which arrives in the intent as an id and a
 * string of the form word|translation. It first makes sure the shared static database connection
 * in MainFragment exists and is open, which matters after the activity is recreated from saved
 * state. It then fetches the sentences by id. For each one it adds a heading, a divider, the
 * sentence and its translation, coloring the first case-insensitive match of the word and of the
 * translation.
 */
package com.drabetia.dictionary.chinese.german;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Examples extends AdsActivity{
	TextView title;
	Typeface title_font, font, translate_font;
	String title_str, word, translate;
	int width, id;
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.examples);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		// Saved state means the activity was recreated, and the static connection may be gone, so
		// it is rebuilt from the found database file.
		if(savedInstanceState != null ){
			if ( MainFragment.dbConnect == null ) {
				boolean find_db = Typefaces.setDB(this);
				if( find_db )
				{
					Log.i("ec-dict", "example create db "+MainFragment.DB_PATH);
					MainFragment.dbConnect = new MyDBHelper(this.getApplicationContext(), MainFragment.DB_PATH);
					MainFragment.dbConnect.open();
					MainFragment.dbConnect.loadIndex();
					MainFragment.dbConnect.loadDictionary();
					
					MainFragment.historyDB = new HistoryDBHelper(this.getApplicationContext(), MainFragment.DB_PATH);
					MainFragment.historyDB.open();
				}	
			}
			SharedClass.loadConfig(this);
		}	
		// The connection exists but was closed, so it is reopened and its index and dictionary are
		// reloaded.
		if( MainFragment.dbConnect != null && !MainFragment.dbConnect.isOpen() )
		{
			MainFragment.dbConnect.open();
			MainFragment.dbConnect.loadIndex();
			MainFragment.dbConnect.loadDictionary();
		}
		
		Bundle extras = this.getIntent().getExtras();
		// The intent must carry extras, and word must contain a pipe with text on both sides, or
		// the splits below throw.
		id = extras.getInt("id");
		title_str = extras.getString("word");
		String[] split_title = title_str.split("\\|");
		word = split_title[0];
		translate = split_title[1];
		adView_wrapper = (ViewGroup) findViewById(R.id.adView);
		adView_wrapper.setVisibility(View.GONE);
		// Ads are created only for non-pro users; the container starts hidden.
		if(!MainFragment.pro)generateAds();
		
		String[] titles = title_str.split("\\|");
		setTitle(titles[0] + " (" + titles[1] + ")");
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        LinearLayout container = (LinearLayout) this.findViewById(R.id.examples_container);
		
        
		ExampleSentenceList[] list = MainFragment.dbConnect.getExampleSentences(id);
		// Each sentence adds four views in order: numbered heading, divider, sentence and
		// translation.
		for(int i=0 ;i< list.length ;i++){
			String exp_title = getString(R.string.example);
        	View layout = inflater.inflate(R.layout.word_list_title2, null);
        	// Numbers like Example 1 and Example 2 appear only when there is more than one
        	// sentence.
        	if(list.length>1){
        		((TextView)layout.findViewById(R.id.explan_title)).setText(exp_title + " "+(i+1));
        	}else{
        		((TextView)layout.findViewById(R.id.explan_title)).setText(exp_title);
        	}
        	container.addView(layout);
	        layout = inflater.inflate(R.layout.divider, null);
	        container.addView(layout);
        	
            layout = inflater.inflate(R.layout.word_list_item, null);
            TextView wordView = ((TextView) layout.findViewById(R.id.explanation));
            wordView.setPadding(0, 0, 0, 0);
            // The match is found case-insensitively; for the word Haus in "Das Haus ist groß",
            // index 4 colors characters 4 to 8.
            int index = list[i].getSentence().toLowerCase().indexOf(word.toLowerCase());
            if(index >-1 ){
             	Spannable WordtoSpan = new SpannableString(list[i].getSentence());
            	WordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.highlighter_fontcolor)), index , index+word.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            	wordView.setText(WordtoSpan);
            }else{
            	wordView.setText(list[i].getSentence());
            }
            wordView.setLineSpacing(5, 1); 
            layout.findViewById(R.id.icons).setVisibility(View.GONE);
            container.addView(layout);
            
            
            layout = inflater.inflate(R.layout.word_list_item, null);
            wordView = ((TextView) layout.findViewById(R.id.explanation));
            wordView.setPadding(0, 0, 0, 0);
            index = list[i].getTranslation().toLowerCase().indexOf(translate.toLowerCase());
            int word_len = translate.length();
            // If the translation begins with "to " and no match is found, the search retries
            // without it; "to run" then searches "run" with length 3.
            if(index == -1 && translate.toLowerCase().startsWith("to ")){
            	index = list[i].getTranslation().toLowerCase().indexOf( ( translate.toLowerCase().substring(3) ) );
            	word_len = word_len - 3;
            }
            if(index >-1 ){
            	String sub_word = list[i].getTranslation().substring(index+word_len).toLowerCase();
            	int space_index = 0;
            	// Extends the highlight over following lowercase ASCII letters so inflected forms
            	// are covered; "run" in "running fast" gives sub_word "ning fast" and space_index
            	// 4, coloring "running".
            	for(int j=0 ; j< sub_word.length();j++){
            		char c = sub_word.charAt(j);
            		if( c < 'a' || c > 'z'){
            			break;
            		}else{
            			space_index++;	
            		}
            		
            	}
            	Spannable WordtoSpan = new SpannableString(list[i].getTranslation());
            	WordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.highlighter_fontcolor)), index , index+space_index+word_len , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            	wordView.setText(WordtoSpan);
            	
            }else{
            	wordView.setText(list[i].getTranslation());
            }            
            wordView.setLineSpacing(15, 1);
            layout.findViewById(R.id.icons).setVisibility(View.GONE);
            container.addView(layout);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		pause = false;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// References are dropped after the superclass teardown, followed by a garbage collection
		// request.
		title_font = null;
		font = null;
		translate_font = null;
		title = null;
		System.gc();
		Runtime.getRuntime().gc();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar home button behaves like the back button.
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
