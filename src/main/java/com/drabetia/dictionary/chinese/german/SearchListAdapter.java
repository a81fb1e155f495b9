/*
 * Builds a vertical LinearLayout of search result rows by hand rather than through a ListView
 * adapter. createView walks the SearchResults groups and, for each entry, inflates a row, tags it
 * with its position and appends a matching HashMap to results, so a clicked row's tag indexes
 * getItem. Normal searches go through createResult and getView, which add group titles and
 * highlight the query in the word and definition. A lang of -2 switches to createHistoryResult,
 * which lists history entries instead. MainFragment statics decide highlighting, pinyin display,
 * the chs or cht form, and which row becomes the selected view.
 */
package com.drabetia.dictionary.chinese.german;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchListAdapter {

	/**
	 * Each element is one result group; its flag and nature decide the title and how its entries
	 * are drawn.
	 */
	private SearchResults[] map;
	private String word;
	private int s_width;
	
	private Context mContext;
	private View selected_view;
	private LayoutInflater inflater;
	private View.OnClickListener listener;
	private Typeface word_font;
	private Typeface word_font_history;
	private Typeface bold_font;
	private Typeface details_font;
	
	private int view_id;
	/**
	 * Parallel to the rows added to parent_view: the entry at position n describes the row tagged
	 * n.
	 */
	private ArrayList<HashMap<String, String>> results;
	private LinearLayout parent_view;
	/**
	 * Defaults to -1; a value of -2 makes createView build history rows.
	 */
	private int lang;
	
	public SearchListAdapter(Context c, int textViewResourceId, SearchResults[] map, LayoutInflater inflater, View.OnClickListener listener, String word){
		this.map = map;
		this.word = word;
		
		this.mContext = c;
		this.inflater = inflater;
		this.listener = listener;
		this.lang = -1;
		
		this.view_id = textViewResourceId;
		
		selected_view = null;
		parent_view = null;
		
		bold_font = Typefaces.get(c,"fonts/LFAXD.mp3");
		
	}
	
	
	public SearchListAdapter(Context c, int textViewResourceId, SearchResults[] map, LayoutInflater inflater, View.OnClickListener listener, String word, int lang){
		this(c, textViewResourceId, map, inflater, listener, word);
		this.lang = lang;
	}
	
	public int getLang(){
		return lang;
	}

	public int getCount() {
		return map.length;
	}
	
	public String getWord(){
		return word;
	}
	
	public HashMap<String, String> getItem(int groupPosition) {
		// Returns null before createView has run, or when the position is past the last entry.
		return results != null && groupPosition < results.size() ? results.get(groupPosition) : null;
	}
	
	public View getSelectedView(){
		return selected_view;
	}
	
	public LinearLayout getGeneratedView(){
		return parent_view;
	}
	   
	/**
	 * Inflates one entry row and returns it, recording it as selected_view when it matches
	 * MainFragment.chosen_translate.
	 */
	public View getView(SearchResultList result, String nature, int flag){	
		View v = inflater.inflate(view_id, null);		

		// A flag of 0 highlights the group's nature text instead of the search word; the text is
		// stripped of accents and trimmed before matching.
		String results=word;
		if (flag == 0)
			results = nature;
		
		results = SearchResultList.removeAccents(results).trim();		
		
		// Entries with an index word show pinyin and word; the rest show the chs or cht form with
		// the definition.
		if (!result.getIndexWord().equals("")) {
			TextView w = (TextView) v.findViewById(R.id.word);
			String pinyinWithSound = result.getPinyinTone();
			String word = "";
			// If the pinyin with tones differs from the display word, both are shown as "pinyin /
			// word"; otherwise the word is shown once.
			if (!result.getDisplayWord().equals(pinyinWithSound))
				word = pinyinWithSound + " / "+ result.getDisplayWord()+"";
			else
				word = result.getDisplayWord();	
			   
			if (result.getRemovedDisplayWord().toLowerCase().contains(results.toLowerCase()) && MainFragment.show_highlight){
				// The match is found in the accent-free display word and its index reused on the
				// shown text; for example, query "b" in "ABC" gives index 1, so characters 1 to 2
				// are coloured.
				int index = result.getRemovedDisplayWord().toLowerCase().indexOf(results.toLowerCase());								
				if (index > -1){
					Spannable WordtoSpan = new SpannableString(word);
					WordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.search_highlight_fontcolor)), index, index + results.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					
					w.setText(WordtoSpan);
				} else {
					w.setText(word);
				}
			} else {
				w.setText(word);
			}
			w.setPaintFlags(w.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);				

			if (MainFragment.chosen_translate != null)
			   if (MainFragment.chosen_translate.equals(result.getDisplayWord())) {
			      selected_view = v;
				}
		} else{		
			TextView w = (TextView) v.findViewById(R.id.word);			
			String pinyinWithSound = result.getPinyinSound();
			String word = "";
			
			String pos = "";
		    // A part of speech "n" becomes the suffix " (n.)".
		    if (result.getPos().length() > 0)
		    	pos = " ("+result.getPos()+".)";
			
			TextView pinyinT = (TextView) v.findViewById(R.id.pinyin);

            String orig_def = result.getRemovedTranslate();
			String def = result.getTranslate();

			// Settings "chs", "s" and "st" show the chs form; any other value shows the cht form.
			if (MainFragment.setting_overview.equals("chs") || MainFragment.setting_overview.equals("s") ||  MainFragment.setting_overview.equals("st"))
	          word = result.getChs() + pos;
			else
			  word = result.getCht() + pos;
			
			if (word.toLowerCase().contains(results.toLowerCase()) && MainFragment.show_highlight){
				int index = word.toLowerCase().indexOf(results.toLowerCase());	
				if (index > -1){
					Spannable WordtoSpan = new SpannableString(word);
					WordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.search_highlight_fontcolor)), index, index + results.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
					w.setText(WordtoSpan);
				} else {
					w.setText(word);
				}
			} else {
				w.setText(word);
			}
			
			pinyinT.setVisibility(View.GONE);
			String pin = "";
			// Pinyin is prefixed as "[pinyin] " only when phonetics are enabled and the pinyin is
			// non-empty.
			if (pinyinWithSound != null && pinyinWithSound.length() > 0 && MainFragment.show_phonetic)
				pin = "["+pinyinWithSound+"] ";
			TextView defT = (TextView) v.findViewById(R.id.def);
			defT.setVisibility(View.VISIBLE);

			String add_def = "";
			if (!pin.equals("")){
				add_def = pin;
			}
			
			def = add_def+def;
            // The same prefix, without accents, goes on the matching copy, so indexes found in
            // orig_def line up with the text shown.
            orig_def = SearchResultList.removeAccents(add_def)+orig_def;

		    String def_text = Html.fromHtml("") + def;
		    if (orig_def.toLowerCase().contains(results.toLowerCase()) && MainFragment.show_highlight){
				int index = orig_def.toLowerCase().indexOf(results.toLowerCase());	
				if (index > -1){
					Spannable WordtoSpan = new SpannableString(def_text);
					WordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.search_highlight_fontcolor)), index, index + results.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				    defT.setText(WordtoSpan);
				} else {
					defT.setText(def_text);
				}
			} else {					
			    defT.setText(def_text);
			}
		
			// A definition row counts as chosen when chosen_translate equals either form joined
			// directly with its translation.
			if (MainFragment.chosen_translate != null)
				if (MainFragment.chosen_translate.equals(result.getCht()+result.getTranslate()) || MainFragment.chosen_translate.equals(result.getChs()+result.getTranslate())){
	   		 	   selected_view = v;
				}
		}
		return v;
	}
		

	
	/**
	 * Resets results, selection and container on each call, so the row tags always start at 0.
	 */
	public void createView(ViewGroup parent) {	
		results = null;
		selected_view = null;
		parent_view = new LinearLayout(mContext);
		parent_view.setOrientation(LinearLayout.VERTICAL);
		
		// With no groups, a single row showing the no-result message is added and results stays
		// null.
		if (map.length > 0) {
		   results = new ArrayList<HashMap<String, String>>();			 
		   for (SearchResults search_result : map){
		       if (lang != -2)
			      createResult(search_result.getNature(), parent_view, search_result, parent.getWidth());
		       else
		    	  createHistoryResult(search_result, parent_view); 
		   }
		} else {
			
			View v = inflater.inflate(view_id, null);
			v.findViewById(R.id.search_result).setVisibility(View.GONE);
			v.findViewById(R.id.no_result).setVisibility(View.VISIBLE);

			TextView w = (TextView) v.findViewById(R.id.no_result_msg);			
			v.setOnClickListener(new View.OnClickListener() {		
				@Override
				public void onClick(View v) {
					
				}
			});
			
			parent_view.addView(v);
		}
		
	}

	
	/**
	 * Adds history rows, each tagged with its position in results; once results reaches 8 entries
	 * the loop stops.
	 */
	private void createHistoryResult(SearchResults r, LinearLayout parent){
		SearchResultList[] sr = r.getList();
		
		if (sr != null && sr.length > 0){
				 
			for (SearchResultList aResult : sr) {
		    	HashMap<String, String> result = new HashMap<String, String>();		    
		    	View v = inflater.inflate(R.layout.result_list_item, null, false); 		    	

		    	TextView tv = (TextView) v.findViewById(R.id.word);
		    	String tvText = aResult.getDisplayWord();
				
	        	tv.setText(tvText);
	        	v.setTag(tvText);
	        	
	        	TextView tv2 = (TextView) v.findViewById(R.id.def);
	        	tv2.setVisibility(View.VISIBLE);
	        	if (aResult.getCount() > 1) {
					tv2.setText(mContext.getString(R.string.seach_counts).replace("%", ""+aResult.getCount()));
				} else {
					tv2.setText(R.string.seach_count);
				}
	        	
	        	// This integer tag replaces the text tag set above, and the click listener reads
	        	// it as the index into results.
	        	v.setTag(results.size());
    		    v.setOnClickListener(listener);
    		
    		    parent.addView(v);		
    		
	    		result.put("id", ""+aResult.getId());
	    		result.put("key", "History");
	    		result.put("word", aResult.getDisplayWord());
	    		result.put("keyword", aResult.getDisplayWord());
	    		result.put("def", "");
	    		result.put("flag", "-2");
	    		result.put("history_word", aResult.getIndexWord());
	    		results.add(result);
	    		
	    		if (MainFragment.chosen_translate != null){
	    			Log.i("ec-dict","chosen "+MainFragment.chosen_translate+" "+aResult.getDisplayWord());
	    			if (MainFragment.chosen_translate.equals(aResult.getDisplayWord()))
	    				selected_view = v;
	    		}
	    		
	    		// results also counts entries from groups added earlier, so the limit of 8 applies
	    		// across the whole list.
	    		if (results.size() == 8)
	    			break;
	    		
		    }    	
		    
		    // With more than 8 entries, a final "show history" row tagged "history" lets the
		    // listener open the full list.
		    if (sr.length > 8){
		    	View v = inflater.inflate(R.layout.result_list_item, null, false); 
		    	v.findViewById(R.id.search_result).setVisibility(View.GONE); 
				v.findViewById(R.id.no_result).setVisibility(View.VISIBLE);
				
				TextView w = (TextView) v.findViewById(R.id.no_result_msg);			
				w.setText(R.string.show_history);

				v.setTag("history");
			    v.setOnClickListener(listener);
				
			    parent.addView(v);
		    }
		}
	}
	
	/**
	 * Adds an optional group title, then one row per entry, or a no-result row when the group is
	 * empty.
	 */
	private void createResult(String nature, LinearLayout parent, SearchResults r, int parent_width){
		SearchResultList[] sr = r.getList();
		// Titles appear only when there are several groups and this group's flag is not negative;
		// a flag of 0 shows the nature text, and other flags map the nature to one of the first
		// three DICT_TYPE labels.
		if (map.length > 1) {
			if (sr != null && r.getFlag() > -1){
		    	View v = inflater.inflate(R.layout.result_list_title, null);
		
                TextView title = (TextView) v.findViewById(R.id.result_title);	
                
                if (r.getFlag() == 0) {
				   title.setText(nature);	
                } else {
                	if (nature.equals(MainFragment.DICT_TYPE[0]) ) {//search c tran
					   title.setText(R.string.details_tran);
					   String for_log = mContext.getString(R.string.details_tran);
					   Log.i("ec-dict",nature+" title 0 "+for_log+" "+r.getFlag());
				    } else if (nature.equals(MainFragment.DICT_TYPE[1])) {//search c pinyin
				       title.setText(R.string.details_pinyin);
				       String for_log = mContext.getString(R.string.details_pinyin);
				       Log.i("ec-dict",nature+" title 1 "+for_log+" "+r.getFlag());
				    } else if (nature.equals(MainFragment.DICT_TYPE[2])) {//search c english
					   title.setText(R.string.details_eng);
			           String for_log = mContext.getString(R.string.details_eng);
			           Log.i("ec-dict",nature+" title 2 "+for_log+" "+r.getFlag());
				    }
                }
            
                title.setShadowLayer(2, 0, -2, Color.WHITE);
                
                parent.addView(v);				
			}		
		}
		
		if (sr != null && sr.length > 0){
				 
			for (SearchResultList aResult : sr) {
		    	HashMap<String, String> result = new HashMap<String, String>();		    
		    	View v = getView(aResult, r.getNature(), r.getFlag());
	         
                // The tag is taken before the add, so it equals this entry's index in results.
                v.setTag(results.size());
    		    v.setOnClickListener(listener);
    		
    		    parent.addView(v);		
    		
	    		result.put("id", ""+aResult.getId());
	    		result.put("key", r.getNature());
	    		result.put("flag", ""+r.getFlag());
	    		// Definition entries store every field the details screen needs; index-word
	    		// entries store only keyword, word and an empty definition.
	    		if (aResult.getIndexWord().equals("")) {
	    			if (MainFragment.setting_overview.equals("chs") || MainFragment.setting_overview.equals("s") || MainFragment.setting_overview.equals("st"))
	    			   result.put("word", aResult.getChs());
	    			else
	    			   result.put("word", aResult.getCht());
				
				result.put("cht", aResult.getCht());
				result.put("chs", aResult.getChs());
				result.put("pos", aResult.getPos());
				result.put("pinyin", aResult.getPinyin());
				result.put("pinyinSound", aResult.getPinyinSound());
	    		result.put("def", aResult.getTranslate());
	    		result.put("history_word", aResult.getCht());
			} else {
	    		result.put("def", "");
	    		result.put("keyword", aResult.getIndexWord());
	    		result.put("word", aResult.getDisplayWord());
	    		result.put("history_word", aResult.getDisplayWord());
			}
	    		results.add(result);
		    }    	
		} else {
			View v = inflater.inflate(view_id, null);
			v.findViewById(R.id.search_result).setVisibility(View.GONE);
			v.findViewById(R.id.no_result).setVisibility(View.VISIBLE);

			TextView w = (TextView) v.findViewById(R.id.no_result_msg);			
			v.setOnClickListener(new View.OnClickListener() {		
				@Override
				public void onClick(View v) {
					
				}
			});
			
			w.setPaintFlags(w.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
			
		    parent.addView(v);
		}
	}
	
	/**
	 * Returns a full entry map only when there is exactly one group holding exactly one entry; in
	 * every other case it returns null.
	 */
	public HashMap<String, String> getSingleWordMap(){
		HashMap<String, String> result = null;
		if (this.getCount() == 1){
			SearchResults search_result = map[0];
			if (search_result != null && search_result.getList() != null){
				Log.i("ec-dict","key " + map[0].getNature()+" "+search_result.getList().length);
				
				if (search_result.getList().length == 1){
					result = new HashMap<String, String>();

					// Without a chs form the cht form is used whatever the setting.
					if (search_result.getList()[0].getChs() != null  && search_result.getList()[0].getChs().length() > 0) {
						if (MainFragment.setting_overview.equals("chs") || MainFragment.setting_overview.equals("s") || MainFragment.setting_overview.equals("st"))
			    			   result.put("word", search_result.getList()[0].getChs());
						else
			    			   result.put("word", search_result.getList()[0].getCht());
					} else {
						result.put("word", search_result.getList()[0].getCht());
					}
					result.put("def", search_result.getList()[0].getTranslate());
					result.put("id", ""+search_result.getList()[0].getId());
					result.put("flag", ""+search_result.getFlag());
					
		    		result.put("cht", search_result.getList()[0].getCht());
		    		result.put("chs", search_result.getList()[0].getChs());
		    		result.put("pos", search_result.getList()[0].getPos());
		    		result.put("pinyin", search_result.getList()[0].getPinyin());
		    		result.put("pinyinSound", search_result.getList()[0].getPinyinSound());
		    		
		    		result.put("key", map[0].getNature());
		    		result.put("history_word", search_result.getList()[0].getCht());
				}		    		
			}
		}
		
		return result;
	}
	
	/**
	 * Drops references to context, views, data and fonts; the adapter cannot build views after
	 * this.
	 */
	public void clear() {
		
		mContext = null;
		map = null;
		inflater = null;
		if (results != null)
		    results.clear();
		results = null;
		selected_view = null;
		parent_view = null;
		word_font = null;
		word_font_history = null;
		bold_font = null;
		details_font = null;
	}
	 
}
