/*
 * Shows a flash card for a Chinese word passed in the launching Intent, with one swipeable page
 * per character and a row of dot indicators that tracks the current page. onCreate splits the word
 * into single characters and the "pinyinSound" extra into space-separated syllables, and stores
 * both in chineseArr. The pager adapter and the dots are built on the first window focus. The
 * search and copy options open context menus on tagged buttons. Search picks either hand a
 * "searchWord" extra back to the caller as RESULT_OK and close the card, while copy picks put text
 * on the clipboard.
 */
package com.drabetia.dictionary.chinese.german;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class FlashCard extends DialogActivityClass 
{   
	/**
	 * Counts focus gains; the pager and indicators are built only while it is still 0, so later
	 * focus changes do not rebuild them.
	 */
	int flag;
	TextView title;
	String word;
	String wordWithPlus;
	ViewPager pager;
	int width;
	/**
	 * Row 0 holds one string per character of word and row 1 the pinyin syllables; both are
	 * indexed by pager position.
	 */
	private final String [][] chineseArr = new String[2][];
	/**
	 * Page index that the context menus and their selections use; it is refreshed from the pager
	 * before each use.
	 */
	private int focusedPage = 0;
	
		
	@Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
    	super.onWindowFocusChanged(hasFocus);
    	if(hasFocus)
    	{
    		if(flag == 0)
    		{
    			LinearLayout indicatorHolder = (LinearLayout) findViewById(R.id.indicatorHolder);  
    					    	
    			// Built here rather than in onCreate, and only on the first focus gain, because
    			// flag is 0 only then.
    			ViewPagerAdapter adapter = new ViewPagerAdapter(this,chineseArr,pager);
			    pager.setAdapter(adapter); 
			    
			    // Clears any earlier dots so the holder ends with exactly word.length() children,
			    // which onPageSelected reads back by index.
			    indicatorHolder.removeAllViews();
			    
			    // One dot per character of word, so the dot count matches the entries in
			    // chineseArr[0]; a word with 3 characters gets 3 dots, with the current page
			    // filled.
			    for(int i=0; i<word.length(); i++)
			    {
			    	ImageView indicator = new ImageView(this);
			    	if(i == pager.getCurrentItem())
			    	{			    		
			    		indicator.setImageResource(R.drawable.circle_fill);			    		
			    	}
			    	else
			    	{
			    		indicator.setImageResource(R.drawable.circle_stroke);
			    	}
			    	indicator.setPadding((int) (5 * screenDensity),0, (int) (5 * screenDensity),0);
			    	// The values -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, and
			    	// weight 1 shares the row evenly among the dots.
			    	indicatorHolder.addView(indicator, new LinearLayout.LayoutParams(-2,-1,1.0f));
			    }
			    indicatorHolder.setVisibility(View.VISIBLE);
					
			    pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		        {
			    	public void onPageSelected(int position)
			    	{
			    		// Stored so the menus can use the shown character even when the pager is
			    		// not asked again.
			    		focusedPage = position;
			    		LinearLayout indicatorHolder = (LinearLayout) findViewById(R.id.indicatorHolder);
			    		for(int i=0; i<word.length(); i++)
					    {
			    		 	ImageView indicator = (ImageView) indicatorHolder.getChildAt(i);
					    	if(i == position)
					    	{			    										    		
					    		indicator.setImageResource(R.drawable.circle_fill);			    		
					    	}
					    	else
					    	{
					    		indicator.setImageResource(R.drawable.circle_stroke);
					    	}					    	
					    }
			    	}
		        });
    		}   		
    	}
    	if(hasFocus)
    	{
    		flag++;
    	}
    }
	
	 @Override
	 public void onAttachedToWindow()
	 {
		 super.onAttachedToWindow();
	 }
		
	 @Override
	 public void onCreate(Bundle savedInstanceState) 
	 {
		 // Set before super.onCreate, so it already holds while that call runs.
		 flash_card = true;
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.card_holder);
		 
		 ActionBar actionBar = getSupportActionBar();
		 actionBar.setDisplayHomeAsUpEnabled(true);
		 actionBar.setHomeButtonEnabled(true);
		  
		 flag = 0;
		 word = getIntent().getStringExtra("word");   
		 String pinyinSound = getIntent().getStringExtra("pinyinSound"); 
		
		 // The regex \B inserts "+" at each position that is not a word boundary; menu item 3
		 // later turns every "+" into a quoted, comma-separated list.
		 wordWithPlus = word.replaceAll("\\B", "+");
		 Log.i(TAG,"card " + word +" "+ wordWithPlus);
		 setTitle(word); 
		 
		 char [] tempCh = word.toCharArray();
		 String [] tempStr = new String[tempCh.length];
		 
		 for(int i=0; i<tempCh.length; i++)
		 {
			 tempStr[i] = ""+tempCh[i];
		 } 
		 chineseArr[0] = tempStr;
		 // The syllable count can differ from the character count, because the two arrays are
		 // split independently.
		 chineseArr[1] = pinyinSound.split(" ");
								
		 pager = (ViewPager) findViewById(R.id.viewpager);	
		 
		 // The tags are how onCreateContextMenu tells which menu to build, since both buttons
		 // share one handler.
		 findViewById(R.id.btn_search).setTag("search");
		 findViewById(R.id.btn_copy).setTag("copy");		
	 }
	 
	 /**
	  * A back press finishes the card before the default handling; any exception is swallowed and
	  * the key is reported as consumed.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event)
	 {
		 try{
			 if(keyCode == KeyEvent.KEYCODE_BACK)
			 {
				 finish();
			 }
			 return super.onKeyDown(keyCode, event);
		 }
		 catch(Exception e)
		 {
			 return true;
		 }		 
	 }
   
	 @Override
	 public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	 {
		 super.onCreateContextMenu(menu, v, menuInfo);
		
		 if(v.getTag() != null)
		 {			
			 // Reading the pager again means the highlighted character is always the one on screen
			 // when the menu opens.
			 if(pager != null) focusedPage = pager.getCurrentItem();
			 String curWord = chineseArr[0][focusedPage];
			 
			 if(v.getTag().equals("copy"))
			 {
				 menu.add(Menu.FIRST,5,Menu.NONE,
				    getResources().getString(R.string.copy).replaceAll("%", "\"" + curWord  + "\""));				
				 // The whole-word entries are added only when the word has more than one
				 // character, because for a single character they would repeat the first entry.
				 if(word.length() > 1)
				 {
					 menu.add(Menu.FIRST,6,Menu.NONE,
						getResources().getString(R.string.copy).replaceAll("%", "\"" + word  + "\""));
				 }
			 }		
			 else if(v.getTag().equals("search"))
			 {
				 menu.add(Menu.NONE,1,Menu.NONE,
				    getResources().getString(R.string.find) + "\"" + curWord  + "\"");
				 if(word.length() > 1)
				 {
					 menu.add(Menu.NONE,2,Menu.NONE,
					    getResources().getString(R.string.find) + "\"" + word  + "\"");
					 
					 menu.add(Menu.NONE,3,Menu.NONE,
					    getResources().getString(R.string.find) + "\"" + wordWithPlus.replaceAll("\\+", "\", \"")  + "\"");
				 }
			 }	
			 
			 // Item id -1 matches no case in onContextItemSelected and is passed to super there.
			 menu.add(Menu.NONE, -1,Menu.NONE,getResources().getString(R.string.cancel));
			 	 			
		 }
	 }

     /**
      * Ids 1 to 3 return a search term to the caller and close the card, and ids 5 and 6 copy to
      * the clipboard; the ids must match those added in onCreateContextMenu.
      */
     public boolean onContextItemSelected(MenuItem item) 
     {     
    	 String curWord ="";
    	 if(pager != null) focusedPage = pager.getCurrentItem();
    	 switch(item.getItemId())
    	 {
	    	 case 0:
	    	 case 4:
	    		 break;

	    	 case 1: 
	   	 		 curWord = chineseArr[0][focusedPage];
	    		 returnResult(curWord);
	    		 break;
	    		 
	   	 	 case 2:
	   	 		 returnResult(word);
	   	 		 break;
	   	 		 
	   	 	 case 3:
	   	 		 returnResult(wordWithPlus);
	   	 		 break;
	   	 		 
	   	 	 case 5:
	   	 		 curWord = chineseArr[0][focusedPage];
		    	 copyClipboard(curWord);			
		    	 break;
		    	 
	   	 	 case 6:
	   	 		 copyClipboard(word); 
	   	 		 break;
	   	 		 
    	 	 default:
    	 		 return super.onContextItemSelected(item);
    	 }
    	    	 
         return true;
     }	     
     
     private void copyClipboard(String text)
     {
    	 // The toast names the text in quotes, for example "好" becomes the quoted string "\"好\"".
    	 copyClipboard(text,"\"" + text + "\"");
     }
     
     private void copyClipboard(String text, String name)
     {
    	 @SuppressWarnings("deprecation")
		 ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
    	 clipboard.setText(text);  
    	 Toast.makeText(this,getResources().getString(R.string.clipboard).replace("%", name), Toast.LENGTH_SHORT).show();
     }
     
 	 /**
 	  * The caller reads the term from the "searchWord" extra; finish() follows so the result is
 	  * delivered right away.
 	  */
 	 private void returnResult(String searchWord)
	 {	 	  
     	  Intent i = new Intent();	    
     	  Bundle b = new Bundle();
     	  b.putString("searchWord",searchWord);
     	  i.putExtras(b);	    
     	  setResult(RESULT_OK, i);
		  finish();
	 }
	 
 	 @Override
     protected void onSaveInstanceState(Bundle outState) 
	 {          
 		 outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
         super.onSaveInstanceState(outState);
     }
	 
 	 @Override
	 public void onStart() 
 	 {
		 super.onStart(); 	   
	 }

	 @Override
	 public void onStop() 
	 {
		 super.onStop();	     
	 }
	 
	 @Override
     public void onDestroy()
	 {
    	 super.onDestroy();       
    	 // Drops the pager reference once the activity is destroyed.
    	 pager = null;     
         System.gc();
         Runtime.getRuntime().gc();    	 
     }
	 
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) 
	 {
	      MenuInflater inflater = getMenuInflater();
	      inflater.inflate(R.menu.card_options, menu);	      
	      return true;
	 }
	
		 
	 @Override
	 public boolean onPrepareOptionsMenu(Menu menu) 
	 {
		return true; 
	 }
	
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) 
	 {
	      switch (item.getItemId()) 
	      {
		      case R.id.search_option: 
		    	  // The buttons are registered only for the moment the menu opens, so a long press
		    	  // on them shows no menu at other times.
		    	  registerForContextMenu(findViewById(R.id.btn_search));
		    	  openContextMenu(findViewById(R.id.btn_search));
		    	  unregisterForContextMenu(findViewById(R.id.btn_search));
		    	  return true;
		    	  
		      case R.id.copy_option:
		    	  registerForContextMenu(findViewById(R.id.btn_copy));
		    	  openContextMenu(findViewById(R.id.btn_copy)); 
		    	  unregisterForContextMenu(findViewById(R.id.btn_copy));
		    	  return true;

		      case android.R.id.home:
		    	  onBackPressed();
		    	  return true;
		    	  
		      default:
		    	  return super.onOptionsItemSelected(item);
	      }
	 }	
}
