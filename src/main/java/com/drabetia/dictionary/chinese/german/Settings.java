/*
 * Builds the settings screen and keeps it in step with SharedPreferences. onCreate inflates one
 * row per option into five section containers and wires each row to a preference key, a choice
 * dialog, an intent or a context menu; onResume later copies the stored values back into those
 * widgets. Radio choices go through three maps per option: generated button id to stored value,
 * the reverse, and stored value to display label. The remove-ads row drives a BillingController
 * whose price is polled by CheckPriceTask and whose outcome arrives in purchaseresult_timeHandler,
 * which writes preferences and reruns onResume. Leaving the screen goes through onBackPressed,
 * which may hand off to another handler, while finish_handler dismisses the progress dialog and
 * finishes the activity.
 */
package com.drabetia.dictionary.chinese.german;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetia.dictionary.chinese.german.util.Base64;
import com.drabetia.dictionary.chinese.german.util.Base64DecoderException;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

/**
 * Settings activity; every row view and dialog is created once in onCreate and only refreshed
 * afterwards, so onResume relies on the fields assigned there being non-null.
 */
public class Settings extends ActivityClass{
	private LinearLayout setting_information;
	private LinearLayout setting_help;
	private LinearLayout setting_input;
	private LinearLayout setting_output;
	private LayoutInflater inflater;
	/**
	 * Scratch reference to the row being built; each block in onCreate reassigns it, so after
	 * onCreate it points at the last row added.
	 */
	private View setting_item;
	/**
	 * The hide-app row, kept so onResume can change its visibility and clickability after the
	 * activity has been created.
	 */
	private View hide_app;
	private String[] overviews;
	private String[] overview_str;
	/**
	 * Stored values for the details option, parallel to detail_str: index i of one pairs with
	 * index i of the other, so detail_str must be at least as long or the loops in onCreate throw.
	 */
	private String[] details;
	private String[] detail_str;
	private String[] suggests;
	private String[] suggest_str;
	private SharedPreferences sharedPrefs;
	private TextView overview_value;
	private TextView details_value;
	private TextView suggest_value;
	private Dialog suggest_dialog;
	private Dialog overview_dialog;
	private Dialog details_dialog;
	/**
	 * Button id to stored value; filled only after each RadioButton is added to its group, because
	 * the id read there is the one the group gives the button.
	 */
	private HashMap<Integer,String> suggest_id;
	private HashMap<Integer,String> overview_id;
	private HashMap<Integer,String> details_id;
	/**
	 * Reverse of the id-to-value map, used by onResume to check the button matching a stored
	 * string.
	 */
	private HashMap<String,Integer> suggest_id2;
	private HashMap<String,Integer> overview_id2;
	private HashMap<String,Integer> details_id2;
	/**
	 * Stored value to the label shown as the row summary.
	 */
	private HashMap<String,String> suggest_map;
	private HashMap<String,String> overview_map;
	private HashMap<String,String> details_map;
	private CheckBox highlight_toggle;
	private CheckBox hide_toggle;
	private CheckBox show_phonetic_toggle;
	private RadioGroup overview_choice;
	private RadioGroup details_choice;
	private RadioGroup suggest_choice;
	/**
	 * When true, radio buttons get larger text and padding and a touch outside the window finishes
	 * the screen; onCreate sets it to false before anything reads it.
	 */
	private boolean isDialog=false;
	/**
	 * Static so the static finish_handler can reach the live instance; onDestroy nulls it so a
	 * late message does nothing.
	 */
	private static Activity activity;
	/**
	 * Recreated on every onCreate; any message sent to it closes this screen with RESULT_OK.
	 */
	public static Handler finish_handler;
	/**
	 * Shown by onBackPressed and dismissed by finish_handler, onBackPressed's fallback path or
	 * onDestroy.
	 */
	private static ProgressDialog progressDialog;
	/**
	 * Created only while MainFragment.pro is false, by onCreate or onResume.
	 */
	private BillingController biller;
	private TextView price_value;
	/**
	 * Remove-ads row, kept so the hide-app row can forward clicks to it through performClick and
	 * onResume can hide it for pro users.
	 */
	private View remove_ads;
	private Bundle fb_params;
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	/**
	 * Receives the result of startPurchase or startRestore; the message bundle must carry an
	 * "action" string and may carry a "message" shown as the dialog body.
	 */
	Handler purchaseresult_timeHandler=new Handler(){
	    @Override
	    public void handleMessage(Message msg) {
	        super.handleMessage(msg);
	        Bundle b=msg.getData();
	        String title=getResources().getString(R.string.purchase_result);
	        // A "paid" action switches the title to the thanks string and writes hide_app as true
	        // at once.
	        if(b.getString("action").equals("paid")){
	        	title=getResources().getString(R.string.thanks);
		        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(Settings.this);
	        	SharedPreferences.Editor editor = sharedPref.edit();
	        	editor.putBoolean("hide_app", true);
		    	editor.commit();
	        }
	        else if(b.getString("action").equals("refunded")){
	        	
	        }
			// Any exception while building or showing the result dialog is swallowed, so the
			// onResume call below still runs.
			try{
				LayoutInflater inflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				String message=b.getString("message");
				AlertDialog.Builder rate_dialog=new AlertDialog.Builder(Settings.this);
				rate_dialog.setTitle(title);
				rate_dialog.setMessage(message);
				rate_dialog.setNeutralButton(getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				AlertDialog alertDialog=rate_dialog.create();
				alertDialog.show();
			}catch(Exception e){
			}
	        // Calls onResume directly so the rows are laid out again from MainFragment.pro and the
	        // stored preferences.
	        onResume();
	    }
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so anything the base class triggers sees the non-dialog
		// layout.
		isDialog=false;
		super.onCreate(savedInstanceState);
		// isLarge comes from ActivityClass; when it is set the orientation follows the user's
		// rotation setting.
		if(isLarge)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		setContentView(R.layout.setting);
		ActionBar actionBar=getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		// Both static references let code outside this class reach the current instance.
		activity=this;
		MainFragment.currentActivity=this;
		// Dismisses and clears the progress dialog first, then finishes; the null check on
		// activity makes a message arriving after onDestroy a no-op.
		finish_handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Log.i("ec-dict","setting finish handler");
				try{
					if(progressDialog!=null){
						progressDialog.dismiss();
					}
					progressDialog=null;
				}catch(Exception e){}
				if(activity!=null){
					Log.i("ec-dict","setting finish");
					Intent i2=new Intent();
					activity.setResult(RESULT_OK, i2);
					activity.finish();
				}
			}
		};
		// A non-null bundle means the activity is being recreated, and static MainFragment fields
		// may have been lost with the process, so they are rebuilt from resources.
		if(savedInstanceState!=null){
			MainFragment.package_name=getPackageName();
			MainFragment.pro_id=getResources().getString(
					R.string.pro_id);
			MainFragment.public_key=getResources().getString(R.string.public_key);
			try {
				// If decoding fails the field keeps the text read from resources.
				MainFragment.public_key=new String(Base64
						.decode(MainFragment.public_key));
			} catch (Base64DecoderException e1) {
			}
			SharedClass.loadConfig(this);
			MainFragment.dir=getFilesDir();
		}
		// The pro flag is reset and set to true only when the "noads" file holds exactly the text
		// T; content such as "T\n" or an empty file leaves it false.
		MainFragment.pro=false;
		File file=new File(getFilesDir(),"noads");
		if(file.exists()){
			FileInputStream fis;
			try {
				fis = openFileInput("noads");
				// The buffer is sized from available(); for a one-byte file the first read fills
				// it and the second returns -1, ending the loop.
				byte[] input=new byte[fis.available()];
			    while (fis.read(input) != -1) {}
			    String get_value=new String(input);
			    if(!get_value.equals("")&&get_value.equals("T")){
			    	MainFragment.pro=true;
			    }
			    fis.close();
			}
			catch (FileNotFoundException e1) {}
			catch (IOException e) {}
		}
		// Non-pro users get a billing controller and a fresh price poll; any earlier
		// CheckPriceTask is cancelled first so only one polls at a time.
		if(!MainFragment.pro){
			biller=new BillingController(this);
			biller.init(false);
			if(price_task!=null&&!price_task.isCancelled()){
				price_task.cancel(true);
			}
			price_task=new CheckPriceTask();
		    // execute runs onPreExecute synchronously, and on a first creation price_value is
		    // still null here, which is why onPreExecute checks it.
		    price_task.execute(new BillingController[]{biller});
		}
		inflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		sharedPrefs=PreferenceManager.getDefaultSharedPreferences(Settings.this);
		// Values and labels for the details option; suggest values and labels follow the same
		// pairing below.
		details=getResources().getStringArray(R.array.output_details_values);
		detail_str=getResources().getStringArray(R.array.output_details);
		details_id=new HashMap<Integer, String>();
		details_id2=new HashMap<String, Integer>();
		details_map=new HashMap<String, String>();
		for(int i=0;i<details.length;i++){
			// On extra-large screens labels lose their line breaks before going into details_map,
			// so the row summary fits on one line.
			if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_XLARGE){
				detail_str[i]=detail_str[i].replace("\n", "");
			}
			details_map.put(details[i], detail_str[i]);
		}
		suggests=getResources().getStringArray(R.array.suggest_values);
		suggest_str=getResources().getStringArray(R.array.suggest_strings);
		suggest_id=new HashMap<Integer, String>();
		suggest_id2=new HashMap<String, Integer>();
		suggest_map=new HashMap<String, String>();
		for(int i=0;i<suggests.length;i++){
			// isDialog is false here, so suggest labels keep their line breaks in suggest_map; the
			// radio buttons strip them separately.
			if(isDialog)
				suggest_str[i]=suggest_str[i].replace("\n", "");
			suggest_map.put(suggests[i], suggest_str[i]);
		}
		TextView tv;
		// Each section header reuses one layout whose text view has the id result_title, so the
		// lookup is scoped through the header's own container id.
		tv = (TextView) findViewById(R.id.input_title).findViewById(R.id.result_title);
		tv.setText(R.string.pref_cat_2);
		tv = (TextView) findViewById(R.id.output_title).findViewById(R.id.result_title);
		tv.setText(R.string.pref_cat_1);
		tv = (TextView) findViewById(R.id.other_title).findViewById(R.id.result_title);
		tv.setText(R.string.other_title);
		tv = (TextView) findViewById(R.id.information_title).findViewById(R.id.result_title);
		tv.setText(R.string.information);
		tv = (TextView) findViewById(R.id.help_title).findViewById(R.id.result_title);
		tv.setText(R.string.pref_cat_4);
		setting_output=(LinearLayout) findViewById(R.id.setting_output);
		{
			setting_item=inflater.inflate(R.layout.setting_list_item, null);
			ImageView iv=(ImageView) setting_item.findViewById(R.id.setting_item_icon);
			iv.setVisibility(View.GONE);
			iv=(ImageView) setting_item.findViewById(R.id.setting_arrow);
			iv.setVisibility(View.GONE);
			((TextView) setting_item.findViewById(R.id.setting_item_name)).setText(getString(R.string.details_title));
			// Before Honeycomb and from Lollipop on the row uses the app's button drawable; on SDK
			// 11 to 20 it resolves the theme's selectableItemBackground to a resource id instead.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else{
				TypedValue typedValue=new TypedValue();
		    	getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
		    	((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(typedValue.resourceId);
			}
			((TextView) setting_item.findViewById(R.id.setting_item_name)).setText(getString(R.string.details_title));
			details_value=(TextView) setting_item.findViewById(R.id.setting_item_value);
			details_value.setVisibility(View.VISIBLE);
			// If building the dialog throws, details_dialog stays null and the row's click handler
			// shows nothing.
			try{
				final LayoutInflater inflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View dialoglayout=inflater.inflate(R.layout.setting_dialog, null);
				final AlertDialog.Builder rate_dialog=new AlertDialog.Builder(this);
				rate_dialog.setView(dialoglayout);
				rate_dialog.setCancelable(false);
				rate_dialog.setTitle(R.string.details_summary);
				final RadioGroup group=(RadioGroup) dialoglayout.findViewById(R.id.choice_container);
				details_choice=group;
				// One RadioButton per value; each is added to the group before its id is read,
				// because before addView the id is still View.NO_ID.
				for (int i = 0; i < details.length; i++) {
					RadioButton btn=new RadioButton(this);
					btn.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,RadioGroup.LayoutParams.WRAP_CONTENT));
					if(isDialog){
						btn.setPadding(50, 10,0,10);
						btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
					}
					else
						btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
					btn.setText(detail_str[i].replace("\n", ""));
					group.addView(btn);
					details_id.put(btn.getId(), details[i]);
					details_id2.put(details[i], btn.getId());
				}
				// Writes the chosen value under both "details" and "overview", updates the summary
				// and closes the dialog. It also runs when onResume checks a different button in
				// code, rewriting the value that was just read.
				group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						SharedPreferences.Editor editor=sharedPrefs.edit();
						String value=details_id.get(checkedId);
						editor.putString("details", value);
						editor.putString("overview", value);
						editor.commit();
						details_value.setText(details_map.get(value));
						details_dialog.dismiss();
					}
				});
				// Touching outside the dialog closes it.
				details_dialog=rate_dialog.create();
				details_dialog.setCanceledOnTouchOutside(true);
			}catch(Exception e){
			}
			setting_item.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if(details_dialog!=null)
						details_dialog.show();
				}
			});
			setting_output.addView(setting_item);
		}
		{
			// Suggest row: same dialog pattern as the details row, but a choice writes only the
			// "suggest" key.
			setting_item=inflater.inflate(R.layout.setting_list_item, null);
			ImageView iv=(ImageView) setting_item.findViewById(R.id.setting_item_icon);
			iv.setVisibility(View.GONE);
			iv=(ImageView) setting_item.findViewById(R.id.setting_arrow);
			iv.setVisibility(View.GONE);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else{
				TypedValue typedValue=new TypedValue();
		    	getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
		    	((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(typedValue.resourceId);
			}
			((TextView) setting_item.findViewById(R.id.setting_item_name)).setText(getString(R.string.suggest_title));
			suggest_value=(TextView) setting_item.findViewById(R.id.setting_item_value);
			suggest_value.setVisibility(View.VISIBLE);
			try{
				final LayoutInflater inflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View dialoglayout=inflater.inflate(R.layout.setting_dialog, null);
				final AlertDialog.Builder rate_dialog=new AlertDialog.Builder(this);
				rate_dialog.setView(dialoglayout);
				rate_dialog.setCancelable(false);
				rate_dialog.setTitle(R.string.suggest_summary);
				final RadioGroup group=(RadioGroup) dialoglayout.findViewById(R.id.choice_container);
				suggest_choice=group;
				// Same button-then-id order as the details loop, filling suggest_id and
				// suggest_id2.
				for (int i = 0; i < suggests.length; i++) {
					RadioButton btn=new RadioButton(this);
					btn.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,RadioGroup.LayoutParams.WRAP_CONTENT));
					if(isDialog){
						btn.setPadding(50, 10,0,10);
						btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
					}
					else
						btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
					btn.setText(suggest_str[i].replace("\n", ""));
					group.addView(btn);
					suggest_id.put(btn.getId(), suggests[i]);
					suggest_id2.put(suggests[i], btn.getId());
				}
				// Stores the chosen suggest value, shows its label from suggest_map and closes the
				// dialog.
				group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						SharedPreferences.Editor editor=sharedPrefs.edit();
						String value=suggest_id.get(checkedId);
						editor.putString("suggest", value);
						editor.commit();
						suggest_value.setText(suggest_map.get(value));
						suggest_dialog.dismiss();
					}
				});
				suggest_dialog=rate_dialog.create();
				suggest_dialog.setCanceledOnTouchOutside(true);
			}catch(Exception e){
			}
			setting_item.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if(suggest_dialog!=null)
						suggest_dialog.show();
				}
			});
			setting_output.addView(setting_item);
		}
		{
			// Phonetic toggle row: the value column is hidden and a checkbox stands in for it.
			setting_item=inflater.inflate(R.layout.setting_list_item, null);
			ImageView iv=(ImageView) setting_item.findViewById(R.id.setting_item_icon);
			iv.setVisibility(View.GONE);
			iv=(ImageView) setting_item.findViewById(R.id.setting_arrow);
			iv.setVisibility(View.GONE);
			View value=setting_item.findViewById(R.id.setting_item_value);
			value.setVisibility(View.GONE);
			((TextView) setting_item.findViewById(R.id.setting_item_name)).setText(getString(R.string.show_phonetic));
			((TextView) setting_item.findViewById(R.id.setting_item_name)).setTextColor(getResources().getColor(R.color.setting_word_color));
			show_phonetic_toggle = (CheckBox) setting_item.findViewById(R.id.setting_value_toogle);
			show_phonetic_toggle.setVisibility(View.VISIBLE);
			// Single write path for "show_phonetic"; both a direct tap and the row click below end
			// up here.
			show_phonetic_toggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					SharedPreferences.Editor editor=sharedPrefs.edit();
					if(isChecked)
						editor.putBoolean("show_phonetic", true);
					else
						editor.putBoolean("show_phonetic", false);
					editor.commit();
				}
			});
			// Clicking anywhere on the row flips the checkbox, which fires the listener above.
			setting_item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if(!show_phonetic_toggle.isChecked())
						show_phonetic_toggle.setChecked(true);
					else
						show_phonetic_toggle.setChecked(false);
				}
			});
			setting_output.addView(setting_item);
		}
		setting_input=(LinearLayout) findViewById(R.id.setting_input);
		{
			// Highlight row in the input section; it mirrors the phonetic row but writes
			// "show_highlight".
			setting_item=inflater.inflate(R.layout.setting_list_item, null);
			ImageView iv=(ImageView) setting_item.findViewById(R.id.setting_item_icon);
			iv.setVisibility(View.GONE);
			iv=(ImageView) setting_item.findViewById(R.id.setting_arrow);
			iv.setVisibility(View.GONE);
			View value=setting_item.findViewById(R.id.setting_item_value);
			value.setVisibility(View.GONE);
			((TextView) setting_item.findViewById(R.id.setting_item_name)).setText(getString(R.string.highlight_title));
			((TextView) setting_item.findViewById(R.id.setting_item_name)).setTextColor(getResources().getColor(R.color.setting_word_color));
			highlight_toggle = (CheckBox) setting_item.findViewById(R.id.setting_value_toogle);
			highlight_toggle.setVisibility(View.VISIBLE);
			highlight_toggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					SharedPreferences.Editor editor=sharedPrefs.edit();
					if(isChecked)
						editor.putBoolean("show_highlight", true);
					else
						editor.putBoolean("show_highlight", false);
					editor.commit();
				}
			});
			setting_item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if(!highlight_toggle.isChecked())
						highlight_toggle.setChecked(true);
					else
						highlight_toggle.setChecked(false);
				}
			});
			setting_input.addView(setting_item);
		}
		// Other section holds the remove-ads row and the hide-app row.
		LinearLayout setting_other=(LinearLayout) findViewById(R.id.setting_other);
		{
			setting_item=inflater.inflate(R.layout.setting_list_item, null);
			ImageView iv=(ImageView) setting_item.findViewById(R.id.setting_item_icon);
			iv.setVisibility(View.GONE);
			tv=(TextView) setting_item.findViewById(R.id.setting_item_name);
			tv.setText(getString(R.string.remove_ads));
			price_value=(TextView) setting_item.findViewById(R.id.setting_item_value);
			// The price is shown at once only if the controller already has one; an empty price
			// hides the label, while a null price leaves it for CheckPriceTask.
			if(biller!=null&&biller.getPrice()!=null){
				if(biller.getPrice().equals("")){
					price_value.setVisibility(View.GONE);					
				}
				else {
					price_value.setVisibility(View.VISIBLE);					
					price_value.setText(biller.getPrice());
				}
			}
			setting_item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Any connected network counts; with none, a toast replaces the purchase
					// dialog.
					boolean connected=false;
					ConnectivityManager cm=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo[] netInfo=cm.getAllNetworkInfo();
					for(NetworkInfo ni:netInfo){
						if(ni.isConnected()){
							connected=true;
							break;
						}
					}
					if(connected){
						try{
							final LayoutInflater inflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							View dialoglayout=inflater.inflate(R.layout.center_dialog, null);
							final AlertDialog.Builder rate_dialog=new AlertDialog.Builder(Settings.this);
							rate_dialog.setView(dialoglayout);
							rate_dialog.setTitle(R.string.remove_ads);
							rate_dialog.setMessage(R.string.remove_ads_desc);
							rate_dialog.setCancelable(false);
							ViewGroup wrapper=(ViewGroup) dialoglayout.findViewById(R.id.wrapper_content);
							final AlertDialog alertDialog=rate_dialog.create();
							alertDialog.setCanceledOnTouchOutside(true);
							// Three buttons go into the dialog in order: buy, restore and dismiss.
							// The first two close the dialog and pass purchaseresult_timeHandler
							// to the controller.
							Button btn=(Button) inflater.inflate(R.layout.btn, null, false);
							btn.setText(R.string.check_price);
							btn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									alertDialog.dismiss();
									if(biller!=null){
										biller.startPurchase(purchaseresult_timeHandler);
									}
								}
							});
							wrapper.addView(btn);
							btn=(Button) inflater.inflate(R.layout.btn, null, false);
							btn.setText(R.string.purchase_restore);
							btn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									alertDialog.dismiss();
									if(biller!=null){
										biller.startRestore(purchaseresult_timeHandler);
									}
								}
							});
							wrapper.addView(btn);
							btn=(Button) inflater.inflate(R.layout.btn, null, false);
							btn.setText(R.string.no_thanks);
							btn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									alertDialog.dismiss();
								}
							});
							wrapper.addView(btn);
							alertDialog.show();
						}catch(Exception e){
						}	
					}
					else{
						Toast.makeText(Settings.this, R.string.error_internet, Toast.LENGTH_SHORT).show();
					}
				}
			});
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else{
				TypedValue typedValue=new TypedValue();
		    	getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
		    	((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(typedValue.resourceId);
			}
			remove_ads=setting_item;
			setting_other.addView(setting_item);
			setting_item=inflater.inflate(R.layout.setting_list_item, null);
			iv=(ImageView) setting_item.findViewById(R.id.setting_item_icon);
			iv.setVisibility(View.GONE);
			iv=(ImageView) setting_item.findViewById(R.id.setting_arrow);
			iv.setVisibility(View.GONE);
			tv=(TextView) setting_item.findViewById(R.id.setting_item_name);
			tv.setText(getString(R.string.hide_app_corner));
			tv.setTextColor(getResources().getColor(R.color.setting_word_color));
			// Pro users flip the hide checkbox; everyone else is sent into the remove-ads flow by
			// clicking that row in code.
			setting_item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if(MainFragment.pro){
						if(!hide_toggle.isChecked())
							hide_toggle.setChecked(true);
						else
							hide_toggle.setChecked(false);
					}
					else
						remove_ads.performClick();
				}
			});
			hide_toggle = (CheckBox) setting_item.findViewById(R.id.setting_value_toogle);
			hide_toggle.setVisibility(View.VISIBLE);
			// Writes "hide_app"; onResume keeps the checkbox disabled for non-pro users, so only
			// pro users can change it by tapping.
			hide_toggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					SharedPreferences.Editor editor=sharedPrefs.edit();
					if(isChecked)
						editor.putBoolean("hide_app", true);
					else
						editor.putBoolean("hide_app", false);
					editor.commit();
				}
			});
			hide_app=setting_item;
			setting_other.addView(setting_item);
		}
		setting_information=(LinearLayout) findViewById(R.id.setting_information);
		{
			// Feedback row: opens a mail app with device details appended below the message area.
			setting_item=inflater.inflate(R.layout.setting_list_item, null);
			((TextView) setting_item.findViewById(R.id.setting_item_name)).setText(getString(R.string.feedback_support));
			setting_item.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					try{
						String manufacturer = Build.MANUFACTURER;
						String model = Build.MODEL;
						String model_name;
						// Avoids repeating the brand: manufacturer "samsung" with model "SM-G900F"
						// gives "Samsung SM-G900F", while a model already starting with the
						// manufacturer name is used alone.
						if (model.startsWith(manufacturer)) {
							model_name=capitalize(model);
						} else {
							model_name=capitalize(manufacturer) + " " + model;
						}
						String body="\n\n"+getString(R.string.debug)+"\n---------------------------------------------------";
						body+="\nApp version: "+ getPackageManager().getPackageInfo( getPackageName(), 0).versionName;
						body+="\nModel: "+model_name;
						body+="\nOS version: "+Build.VERSION.RELEASE;
						body+="\nDevice language: "+Locale.getDefault().toString();
						body+="\nISO Country Code: "+Locale.getDefault().getCountry();
						Intent intent=new Intent(android.content.Intent.ACTION_SENDTO);
						intent.setType("text/plain");
						// Every % in the feedback subject string is replaced by the app name.
						intent.putExtra(Intent.EXTRA_SUBJECT,""+getString(R.string.feedback_email).replace("%", getString(R.string.app_name2)));
						intent.putExtra(Intent.EXTRA_TEXT, body);
						intent.setData(Uri.parse("mailto:"+SharedClass.feedback_email));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}catch(Exception e){
						e.printStackTrace();
					}

				}
			});
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else{
				TypedValue typedValue=new TypedValue();
		    	getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
		    	((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(typedValue.resourceId);
			}
			setting_information.addView(setting_item);
			setting_item=inflater.inflate(R.layout.setting_list_item, null);
			((TextView) setting_item.findViewById(R.id.setting_item_name)).setText(getString(R.string.rating_title));
			// Opens the store page built from the market link and the package name; if that
			// throws, it opens getShareLink instead.
			setting_item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					try{
	    				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.market_link)+getPackageName())));
					}catch(Exception e){
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(getShareLink())));
					}
				}
			});
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else{
				TypedValue typedValue=new TypedValue();
		    	getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
		    	((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(typedValue.resourceId);
			}
			setting_information.addView(setting_item);
			setting_item=inflater.inflate(R.layout.setting_list_item, null);
			((TextView) setting_item.findViewById(R.id.setting_item_name)).setText(getString(R.string.sharing));
			// The tag tells onCreateContextMenu which menu to build.
			setting_item.setTag("share");
			setting_item.setOnClickListener(new OnClickListener() {
					@Override
				    public void onClick(View v) {
						// Registering, opening and unregistering in one click makes the menu
						// appear on a tap and not on a long press.
						registerForContextMenu(v);
						openContextMenu(v);
						unregisterForContextMenu(v);
					}
			});
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else{
				TypedValue typedValue=new TypedValue();
		    	getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
		    	((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(typedValue.resourceId);
			}
			setting_information.addView(setting_item);
			setting_item=inflater.inflate(R.layout.setting_list_item, null);
			setting_item.setTag("about");
			((TextView) setting_item.findViewById(R.id.setting_item_name)).setText(getString(R.string.pref_cat_3));
			setting_item.setOnClickListener(new OnClickListener() {
					@Override
				    public void onClick(View v) {
						registerForContextMenu(v);
						openContextMenu(v);
						unregisterForContextMenu(v);
					}
			});
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else{
				TypedValue typedValue=new TypedValue();
		    	getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
		    	((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(typedValue.resourceId);
			}
			setting_information.addView(setting_item);
		}
		setting_help=(LinearLayout) findViewById(R.id.setting_help);
		{
			setting_item=inflater.inflate(R.layout.setting_list_item, null);
			ImageView iv=(ImageView) setting_item.findViewById(R.id.setting_item_icon);
			iv.setVisibility(View.GONE);
			((TextView) setting_item.findViewById(R.id.setting_item_name)).setText(getString(R.string.tips));
			// Tips and acknowledgements both open GeneralInfo, passing the layout and title
			// resource ids as extras.
			setting_item.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent=new Intent(Settings.this,GeneralInfo.class);
					intent.putExtra("layout", R.layout.tips);
					intent.putExtra("title", R.string.tips_title);
					startActivity(intent);
				}
			});
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else{
				TypedValue typedValue=new TypedValue();
		    	getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
		    	((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(typedValue.resourceId);
			}
			setting_help.addView(setting_item);
			setting_item=inflater.inflate(R.layout.setting_list_item, null);
			iv=(ImageView) setting_item.findViewById(R.id.setting_item_icon);
			iv.setVisibility(View.GONE);
			((TextView) setting_item.findViewById(R.id.setting_item_name)).setText(getString(R.string.ack_title));
			setting_item.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent=new Intent(Settings.this,GeneralInfo.class);
					intent.putExtra("layout", R.layout.ack);
					intent.putExtra("title", R.string.ack_title);
					startActivity(intent);
				}
			});
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
				((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(R.drawable.button);
			}else{
				TypedValue typedValue=new TypedValue();
		    	getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
		    	((LinearLayout) setting_item.findViewById(R.id.bg_controller)).setBackgroundResource(typedValue.resourceId);
			}
			setting_help.addView(setting_item);
		}
	}
	
	/**
	 * Refreshes the rows each time the screen returns. The controller is created here only if it
	 * is still null and the user is not pro.
	 */
	@Override
    protected void onResume() {
		super.onResume();
		if(biller==null&&!MainFragment.pro){
			biller=new BillingController(this);
			biller.init(false,this);
			if(price_task!=null&&!price_task.isCancelled()){
				price_task.cancel(true);
			}
			price_task=new CheckPriceTask();
		    price_task.execute(new BillingController[]{biller});
		}
		// Pro users lose the remove-ads row and the Other header; for others the hide checkbox is
		// disabled, so its row click falls through to remove_ads.
		if(MainFragment.pro){
			remove_ads.setVisibility(View.GONE);
			hide_app.setClickable(true);
			hide_toggle.setEnabled(true);
			hide_app.setVisibility(View.GONE);
			findViewById(R.id.other_title).setVisibility(View.GONE);
		}
		else{
			remove_ads.setVisibility(View.VISIBLE);
			hide_app.setVisibility(View.GONE);
			hide_app.setClickable(true);
			hide_toggle.setEnabled(false);
			findViewById(R.id.other_title).setVisibility(View.VISIBLE);
		}
		// A stored value missing from the id map makes get return null, and unboxing it throws;
		// the catch then skips every restore step that follows.
		try{
			String selected_value=sharedPrefs.getString("details", ""+getString(R.string.default_details));
			details_value.setText(details_map.get(selected_value));
			details_choice.check(details_id2.get(selected_value));
			selected_value=sharedPrefs.getString("suggest", ""+
					getString(R.string.default_suggest));
			suggest_value.setText(suggest_map.get(selected_value));
			suggest_choice.check(suggest_id2.get(selected_value));
			if(sharedPrefs.getBoolean("show_highlight", true))
				highlight_toggle.setChecked(true);
			else
				highlight_toggle.setChecked(false);
			// The hide checkbox shows as checked only when the stored flag (default true) is set
			// and the user is pro.
			if(sharedPrefs.getBoolean("hide_app", true)&&MainFragment.pro)
				hide_toggle.setChecked(true);
			else
				hide_toggle.setChecked(false);
			if(sharedPrefs.getBoolean("show_phonetic", true))
				show_phonetic_toggle.setChecked(true);
			else
				show_phonetic_toggle.setChecked(false);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	 @Override
	 public void onStart(){
		 super.onStart();
	 }
	 @Override
	 public void onStop() {
		 super.onStop();
	 }
	 /**
	  * Only request code 100 is passed to the billing helper, and only when a controller exists;
	  * other results are just logged.
	  */
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode,  
	         Intent data) {  
		 Log.i("ec-dict",requestCode+" "+resultCode);
	     if(biller!=null&&requestCode==100){
	    	 if(biller.getBiller()!=null&&biller.getBiller().handleActivityResult(requestCode, resultCode, data)){
	    		 
	    	 }
	     }
	 }

	/**
	 * Kept so a new poll, or onDestroy, can cancel the one still running.
	 */
	CheckPriceTask price_task=null;
	 /**
	  * Stops the price poll, releases the billing controller for non-pro users and drops view and
	  * map references. Nulling the static activity turns later finish_handler messages into
	  * no-ops.
	  */
	 @Override
	 public void onDestroy() {
		 super.onDestroy();
		 if(price_task!=null&&!price_task.isCancelled()){
			price_task.cancel(true);
		 }
		 if(biller!=null&&!MainFragment.pro){
				if(biller.getBiller()!=null){
					biller.clear();
				}
				biller=null;
		 }
		 setting_information=null;
		 setting_help=null;
		 setting_input=null;
		 setting_output=null;
		 inflater=null;
		 setting_item=null;
		 hide_app=null;
		 remove_ads=null;
		 overviews=null;
		 overview_str=null;
		 details=null;
		 detail_str=null;
		 suggests=null;
		 suggest_str=null;
		 sharedPrefs=null;
		 overview_value=null;
		 details_value=null;
		 suggest_value=null;
		 suggest_dialog=null;
		 overview_dialog=null;
		 details_dialog=null;
		 if(suggest_id!=null)
			 suggest_id.clear();
		 suggest_id=null;
		 if(overview_id!=null)
			 overview_id.clear();
		 overview_id=null;
		 if(details_id!=null)
			 details_id.clear();
		 details_id=null;
		 if(suggest_id2!=null)
			 suggest_id2.clear();
		 suggest_id2=null;
		 if(overview_id2!=null)
			 overview_id2.clear();
		 overview_id2=null;
		 if(details_id2!=null)
			 details_id2.clear();
		 details_id2=null;
		 if(suggest_map!=null)
			 suggest_map.clear();
		 suggest_map=null;
		 if(overview_map!=null)
			 overview_map.clear();
		 overview_map=null;
		 if(details_map!=null)
			 details_map.clear();
		 details_map=null;
		 fb_params=null;
		 highlight_toggle=null;
		 hide_toggle=null;
		 details_choice=null;
		 overview_choice=null;
		 suggest_choice=null;
		 activity=null;
		 if(progressDialog!=null)
			 progressDialog.dismiss();
		 progressDialog=null;
		 price_value=null;
	 }
	 /**
	  * Only in dialog mode does a touch outside the window finish the screen with RESULT_OK; other
	  * touches go to the default handling.
	  */
	 public boolean onTouchEvent(MotionEvent event) {  
		 if((isDialog)&&MotionEvent.ACTION_OUTSIDE==event.getAction()) {
			 Intent i2=new Intent();
			 setResult(RESULT_OK, i2);
		     finish();
		     return true;  
		 }  
		 return super.onTouchEvent(event);  
	 } 
	 /**
	  * Shows a blocking progress dialog. When the main screen's ads handler exists it is sent type
	  * 0 and this screen stays open until finish_handler closes it; otherwise the dialog is
	  * removed and back proceeds normally.
	  */
	 @Override
	    public void onBackPressed() {
		 	progressDialog=ProgressDialog.show(this, "", getResources().getString(R.string.processing), true);
	    	if(BravoDict.show_ads_handler!=null){
	    		Message msg=new Message();
				Bundle data=new Bundle();
				data.putInt("type",0);
				msg.setData(data);
				BravoDict.show_ads_handler.sendMessage(msg);
			}
			else{
				progressDialog.dismiss();
				progressDialog=null;
				super.onBackPressed();
			}
	 }
	    public boolean onKeyDown(int keyCode, KeyEvent event){
	    	return super.onKeyDown(keyCode, event);
	    }
	 
	 /**
	  * Builds the menu from the row tag: ids 0 to 2 for sharing, 3 to 5 for the about links, and
	  * -1 for cancel on either. The id-1 entry is added only when the package named by twit_name
	  * is installed.
	  */
	 @Override  
	 public void onCreateContextMenu(ContextMenu contextMenu, View view,  
	 ContextMenuInfo menuInfo) {  
		super.onCreateContextMenu(contextMenu, view, menuInfo);
		if(view.getTag()!=null){
			if(view.getTag().equals("share")){
				contextMenu.setHeaderTitle(getResources().getString(R.string.sharing));
				contextMenu.add(0, 0, 0, getResources().getString(R.string.email));
				if(isExist(getString(R.string.twit_name),this))
					contextMenu.add(0, 1, 0, getResources().getString(R.string.twit));
				contextMenu.add(0, 2, 0, getResources().getString(R.string.fb_name));
			}
			else if(view.getTag().equals("about")){
				contextMenu.setHeaderTitle(getResources().getString(R.string.pref_cat_3));
				contextMenu.add(0, 3, 0, getResources().getString(R.string.about_bravolol));
				contextMenu.add(0, 4, 0, getResources().getString(R.string.twitter));
				contextMenu.add(0, 5, 0, getResources().getString(R.string.facebook));
			}
			contextMenu.add(0, -1, 0, getResources().getString(R.string.cancel));
		}
	}
	/**
	 * Dispatches on the menu ids set in onCreateContextMenu; -1 and any unknown id fall to the
	 * default branch.
	 */
	@Override  
	 public boolean onContextItemSelected(MenuItem item) {  
		switch (item.getItemId()) {  
			case 0:{
				try{
					// Email share: the text is the share message plus getShareLink, and the stream
					// is the icon file from Typefaces.
					Intent intent=new Intent(android.content.Intent.ACTION_SEND);
					intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
					intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_email));
					intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_fb_word)+"\n\n"+getShareLink());
					intent.putExtra(Intent.EXTRA_STREAM,Typefaces.getIconFile(this));
					intent.setType("image/png");
					startActivity(intent);
				}catch(Exception e){
					e.printStackTrace();
				}
				break;  
			}
			// Share text over 93 characters is cut to its first 90 plus "..." before the link is
			// added: a 120-character string becomes 93, while one of exactly 93 is kept whole.
			case 1:{
				Intent intent=new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("*/*");
				String share_word=getString(R.string.share_twitter);
				if(share_word.length()>93)
					share_word=share_word.substring(0, 90)+"...";
				share_word+=" "+getShareLink();
				intent.setPackage(getString(R.string.twit_name));
				intent.putExtra(Intent.EXTRA_TEXT, share_word);
				intent.putExtra(Intent.EXTRA_STREAM,Typefaces.getIconFile(this));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				break;  
			}
			// The share dialog opens only if the SDK reports it can show link content; otherwise
			// this choice does nothing.
			case 2:{
				ShareDialog shareDialog = new ShareDialog(this);
				 ShareLinkContent content = new ShareLinkContent.Builder()
				    .setContentUrl(Uri.parse(getShareLink()))
				    .setImageUrl(Uri.parse(getString(R.string.share_icon)))
				    .setContentTitle(getString(R.string.share_fb_title))
				    .setContentDescription(getString(R.string.share_fb_word))
				    .build();
				 
				 if (ShareDialog.canShow(ShareLinkContent.class)) {
				    // We can share with the app, so do it
				    shareDialog.show(content);
				 }
				break;  
			}
			case 3:{
				try{
					String url=SharedClass.homePage;
					Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				}catch(Exception e){}
				break;  
			}
			// Opens the app page when the package named by twit_name is installed and returns at
			// once; if that launch throws, the error is logged and the web page opens instead.
			case 4:{
				try{
					String url=SharedClass.twitPage;
					if(isExist(getString(R.string.twit_name), this)){
						try{
							Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(SharedClass.twitAppPage));
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
							return true;
						}catch(Exception e){
							SharedClass.appendLog(e);
						}
					}
					Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				}catch(Exception e){}
				break;  
			}
			// Uses the app page when the package named by fb_package is installed, otherwise the
			// web page; any launch failure is swallowed.
			case 5:{
				try{
					if(isExist(getString(R.string.fb_package), this)){
						String url=SharedClass.fbAppPage;
						Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
					else{
						String url=SharedClass.fbPage;
						Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
					}
				}catch(Exception e){}
				break;  
			}
			default :{  
				return super.onContextItemSelected(item);
			}
		}  
	 return true;  
	}
	 /**
	  * Returns "" for null or empty input and upper-cases only the first character, so "xiaomi"
	  * becomes "Xiaomi" and "HTC" is returned unchanged.
	  */
	 private String capitalize(String s) {
		    if (s == null || s.length() == 0) {
		        return "";
		    }
		    char first = s.charAt(0);
		    if (Character.isUpperCase(first)) {
		        return s;
		    } else {
		        return Character.toUpperCase(first) + s.substring(1);
		    }
		} 
	 /**
	  * The action bar's up button takes the same path as the back key, including the progress
	  * dialog and ads hand-off.
	  */
	 @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	 
		/**
		 * True when the package manager knows the package; a NameNotFoundException yields false.
		 */
		private boolean isExist(String package_name,Context c){
			PackageManager packageManager = c.getPackageManager();
			boolean app_installed;
			try {
			    packageManager.getPackageInfo(package_name,PackageManager.GET_ACTIVITIES);  
			    app_installed = true;  
			} catch (PackageManager.NameNotFoundException e) {
			    app_installed = false;  
			}
			return app_installed;
		}
		/**
		 * Polls a BillingController until it reports ready and then hands the final price to the
		 * UI thread.
		 */
		class CheckPriceTask extends AsyncTask<BillingController, String, String> {
			
			@Override
			protected void onPreExecute() {
				// Hides the price label while polling; it is null during the first onCreate
				// because the task starts before the row exists.
				super.onPreExecute();
				if(price_value!=null)
					price_value.setVisibility(View.GONE);
			}
			
			@Override
			protected String doInBackground(BillingController... params) {
				// Loops without pausing until isReady is true, checking for cancellation on each
				// pass; a cancelled or failed poll returns an empty string.
				try{
					do{
						publishProgress(new String[]{params[0].getPrice()});
						if(isCancelled())
							return "";
					}while(!params[0].isReady());
					return params[0].getPrice();
				}catch(Exception e){
					e.printStackTrace();
				}
				return "";
			}
			
			@Override
			protected void onProgressUpdate(String... values) {
				// Progress values are published on each pass but not shown.
				super.onProgressUpdate(values);
			}
			
			@Override
			protected void onPostExecute(String result) {
				// Only a non-empty price makes the label visible; AsyncTask does not call this
				// method for a cancelled task.
				try{
					if(result.length()>0){
						price_value.setVisibility(View.VISIBLE);
						price_value.setText(result);
					}
				}catch(Exception e){}
				super.onPostExecute(result);
			}
		}
}
