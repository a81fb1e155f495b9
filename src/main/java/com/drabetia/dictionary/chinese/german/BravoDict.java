/*
 * Main activity of a word-lookup app: it shows a splash and a progress bar while a background task
 * watches the database file grow, reads the stored purchase flag, sets up billing, and runs banner
 * and interstitial ads for non-pro users. A message to the static show_ads_handler starts the
 * interstitial flow with a type: 1 is answered through History.finish_handler, and any other value
 * through Settings.finish_handler. An ad listener, the fallback ad, a 15-second timer task or
 * interstitial_fail_handler then sends that finish message. Returning results reach
 * onActivityResult, which shows a loaded interstitial and passes searches or bookmarks on to the
 * fragments. Views and handlers are static so other classes can reach them, and onDestroy nulls
 * most of them.
 */
package com.drabetia.dictionary.chinese.german;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.drabetia.dictionary.chinese.german.util.Base64;
import com.drabetia.dictionary.chinese.german.util.Base64DecoderException;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class BravoDict extends ActivityClass {
	/**
	 * Request codes for activity results; onActivityResult has its own case only for READ_HISTORY,
	 * REQ_TTS_STATUS_CHECK, SETTING and RESULT_DETAILS, and every other code goes to the default
	 * branch.
	 */
	public static final int PURCHASE_RESULT=100;
	public static final int READ_HISTORY = 0;
	public static final int SEARCH_WORD = 1;
	public static final int FB_SHARE=2;
	public static final int SETTING = 3;// setting
	public static final int REQ_TTS_STATUS_CHECK = 4;// tts
	public static final int RESULT_DETAILS = 5;//show details dialog
	public static final int RATE_NOW=7;
	/**
	 * Set in onCreate and nulled in onDestroy; show_ads_handler reads a null value as a destroyed
	 * activity and only sends the finish message.
	 */
	private static BravoDict activity;
	/**
	 * Primary interstitial, built with the id from Typefaces.getAdsId; interstitial_adview_admob
	 * below is the fallback made by showAdmobInterstitial after the primary fails. On a returning
	 * result the primary is shown first if both exist.
	 */
	private static PublisherInterstitialAd interstitial_adview;
	private static PublisherInterstitialAd interstitial_adview_admob;
	public ViewGroup adView_admob;
	public MainFragment mainFragment;
	/**
	 * Reset to false by touches, the search key and onResume.
	 */
	private boolean back_press;
	/**
	 * False while an interstitial is still loading; set true once the flow is settled (loaded,
	 * failed, or no ad object made) and in onPause. onActivityResult shows an interstitial only
	 * when this is true.
	 */
	private boolean load_ads;
	/**
	 * Watchdog for the interstitial flow; each new request cancels the previous Timer, so only one
	 * timer thread is alive.
	 */
	AdsTimerTask timer_task;
	Timer timer;
	/**
	 * Clears both interstitials and sends the finish message for the type in the message data; it
	 * is used by every failure path and by the watchdog.
	 */
	Handler interstitial_fail_handler;
	/**
	 * Starts the database progress display; CheckDBSizeTask runs only when this handler gets a
	 * message.
	 */
	public static Handler show_progress_handler;
	public static Handler show_ads_handler;
	public static ProgressDialog progressDialog;
	public static ProgressBar progress_bar;
	public static ViewGroup adView;
	/**
	 * Set true on create and pause, and cleared when a returning result starts a search or shows a
	 * bookmark.
	 */
	public static boolean fab_do = true;
	/**
	 * Records that onBackPressed already released the biller, so onDestroy does not clear it a
	 * second time.
	 */
	private boolean clear_biller=false;
	/**
	 * Made fresh in each onCreate, because an AsyncTask can be executed only once.
	 */
	public static CheckDBSizeTask task;
	
	public static View splash;
	public static View fab;
	public static View fab_wrapper;
	/**
	 * Fade-in used by showFAB; it is built in onCreate, so it stays null until then.
	 */
	public static Animation anim;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The orientation is read before super.onCreate, and start_db is set to true first so that
		// only a small landscape screen turns it off.
		MainFragment.start_db=true;
		final int orientation = this.getResources().getConfiguration().orientation;
		super.onCreate(savedInstanceState);

		if (orientation == Configuration.ORIENTATION_LANDSCAPE && !this.isLarge) {
			MainFragment.start_db=false;
		}
		
		clear_biller=false;
		back_press = false;
		fab_do = true;
		
		// This runs on the main thread, so the watchdog's timer thread can use it to reach the
		// UI-side state safely through sendMessage.
		interstitial_fail_handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				// Both interstitials are dropped so that a later result cannot show an ad from a
				// flow that has already given up.
				if (interstitial_adview != null)
					interstitial_adview = null;
				if (interstitial_adview_admob != null)
					interstitial_adview_admob = null;

				// With no "type" in the data the value is 0, which releases the Settings screen.
				int type=msg.getData().getInt("type",0);
				if(type==1){
					if (History.finish_handler != null) {
						History.finish_handler.sendMessage(new Message());
					}
				}else{
					if (Settings.finish_handler != null) {
						Settings.finish_handler.sendMessage(new Message());
					}
				}

			}

		};
		
		// Hides the fab and action bar and resets the bar to 0 before the task starts, so the
		// first progress update begins from an empty bar.
		show_progress_handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				
				if (fab != null) {
					fab.setVisibility(View.GONE);
				}
				Log.i("ec-dict", "show_progress_handler");
				ActionBar actionbar = BravoDict.this.getSupportActionBar();
				actionbar.hide();
				if (progress_bar != null) {
					progress_bar.setProgress(0);
					progress_bar.setVisibility(View.VISIBLE);
				}
				
				// A second message would execute the same task again, which AsyncTask rejects with
				// an exception; the catch only logs it.
				if (task != null) {
					Log.i("ec-dict", "start progress task");
					try{
						task.execute();
					}catch(Exception e){
						e.printStackTrace();
					}
					
				}

			}

		};


		// Entry point of the interstitial flow; every branch below ends with a finish message,
		// sent either at once or later from a listener, the watchdog or the fail handler.
		show_ads_handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				int type=msg.getData().getInt("type",0);
				
				// When the activity has been destroyed, the waiting screen is released at once,
				// and nothing more is done.
				if(activity==null){
					if(type==1){
						if (History.finish_handler != null) {
							History.finish_handler.sendMessage(new Message());
						}
					}else{
						if (Settings.finish_handler != null) {
							Settings.finish_handler.sendMessage(new Message());
						}
					}
					return;
				}
				
				// For pro users no ad is loaded, and the waiting screen is released at once in the
				// else branch.
				if (!MainFragment.pro) {
					if (interstitial_adview != null)
						interstitial_adview = null;
					if (interstitial_adview_admob != null)
						interstitial_adview_admob = null;

					// check network
					boolean connected = false;
					// Connected means any network reports isConnected; with no connected network
					// nothing is loaded and the finish message goes out right away.
					ConnectivityManager cm = (ConnectivityManager) BravoDict.this.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo[] netInfo = cm.getAllNetworkInfo();
					for (NetworkInfo ni : netInfo) {
						if (ni.isConnected()) {
							connected = true;
							break;
						}
					}

					// Stays false until a listener, the watchdog path or the no-ad path sets it,
					// so a result that arrives meanwhile shows nothing.
					load_ads = false;
					if (connected) {
						Log.i("ec-dict", " gen ads");

						// Preferences are reloaded before the ad id is read from
						// Typefaces.getAdsId.
						BravoDict.this.mainFragment.loadAndApplyPreferences();
						
						interstitial_adview = AdsController
								.generateInterstitialAds(BravoDict.this,
										Typefaces
												.getAdsId(BravoDict.this));
						
						// The two listener sets are the same except for the finish handler they
						// signal: History for type 1, Settings for any other type.
						if(type==1){
							if (interstitial_adview != null) {
								interstitial_adview
										.setAdListener(new AdListener() {

											@Override
											public void onAdFailedToLoad(
													int errorcode) {

												Log.i("ec-dict",
														"dfp onAdFailedToLoad "
																+ errorcode
																+ " ");
												if (interstitial_adview != null)
													interstitial_adview = null;

												// On a primary failure, control goes to the fallback
												// interstitial with the same type, and that ad's
												// listeners release the waiting screen.
												showAdmobInterstitial(1);
											}

											@Override
											public void onAdLoaded() {

												if (!MainFragment.pro) {
													Log.i("ec-dict",
															"dfp onAdLoaded");

													// Marks the ad as ready to show and stops the
													// watchdog, so the timer does not also send a
													// failure message.
													load_ads = true;

													if (timer_task != null)
														timer_task.cancel();

													// The finish message lets the History screen close;
													// the ad itself is shown later in onActivityResult.
													if (History.finish_handler != null) {
														History.finish_handler.sendMessage(new Message());
													} 

												} else {
													if (interstitial_adview != null)
														interstitial_adview = null;
												}

											}

										});
							}
						}else{
							if (interstitial_adview != null) {
								interstitial_adview
										.setAdListener(new AdListener() {

											@Override
											public void onAdFailedToLoad(
													int errorcode) {

												Log.i("ec-dict",
														"dfp onAdFailedToLoad "
																+ errorcode
																+ " ");
												if (interstitial_adview != null)
													interstitial_adview = null;

												showAdmobInterstitial(0);
											}

											@Override
											public void onAdLoaded() {

												if (!MainFragment.pro) {
													Log.i("ec-dict",
															"dfp onAdLoaded");

													load_ads = true;

													if (timer_task != null)
														timer_task.cancel();

													if (Settings.finish_handler != null) {
														Settings.finish_handler.sendMessage(new Message());
													}

												} else {
													if (interstitial_adview != null)
														interstitial_adview = null;
												}

											}

										});
							}
						}

						// Watchdog: if no listener has set load_ads within 15 * 1000 = 15000 ms,
						// AdsTimerTask sends the failure message for this type.
						if (interstitial_adview != null) {

							timer_task = new AdsTimerTask(type);

							// The previous watchdog's Timer thread is ended before a new one is
							// made, so only one stays alive.
							if (timer != null)
								timer.cancel();
							timer = new Timer();
							timer.schedule(timer_task, 15 * 1000);

						} else {
							// With no ad object there is nothing to wait for, so the flow is
							// marked settled and the fail handler releases the screen.
							load_ads = true;

							if (timer_task != null)
								timer_task.cancel();

							if (interstitial_fail_handler != null) {
								Message msg2 = new Message();
								Bundle data2=new Bundle();
								data2.putInt("type", type);
								msg2.setData(data2);
								interstitial_fail_handler.sendMessage(msg2);
							}

						}

					} else {

						// Offline: the screen is released at once and load_ads stays false, so
						// nothing is shown on return.
						if(type==1){
							if (History.finish_handler != null) {
								History.finish_handler.sendMessage(new Message());
							}
						}else{
							if (Settings.finish_handler != null) {
								Settings.finish_handler.sendMessage(new Message());
							}
						}
					}
				}
				else{
					if(type==1){
						if (History.finish_handler != null) {
							History.finish_handler.sendMessage(new Message());
						}
					}else{
						if (Settings.finish_handler != null) {
							Settings.finish_handler.sendMessage(new Message());
						}
					}
				}
			}
		};
		
		// A fresh task is needed here because the previous instance may already have run.
		task=new CheckDBSizeTask();

		ActionBar actionbar = this.getSupportActionBar();
		actionbar.setDisplayHomeAsUpEnabled(false);
		actionbar.setHomeButtonEnabled(false);

		// The custom search view fills the action bar and sits at its right edge, centred
		// vertically.
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		View v = LayoutInflater.from(this).inflate(R.layout.search_layout, null);
		
		actionbar.setCustomView(v, lp);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
		
		// On a fresh start the action bar is hidden behind the splash; on a restore it stays
		// visible because the splash is not shown.
		if(savedInstanceState==null){
			actionbar.hide();
		}

		setContentView(R.layout.main_fragment);

		
		splash=this.findViewById(R.id.splash);
		// A no-op listener makes the splash clickable, so touches on it are taken by it and do not
		// reach the views underneath.
		splash.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});
		if(savedInstanceState==null){
			
			RelativeLayout.LayoutParams lp_splash;
			
			// Logo width as a share of screen_w: 65% on phones, 50% on large screens (30% in
			// landscape), and 50% on isLarge2 screens (40% in landscape). For example, screen_w
			// 1080 on a phone gives 702 px.
			lp_splash=new RelativeLayout.LayoutParams((int)(0.65f*screen_w), 
					  ViewGroup.LayoutParams.WRAP_CONTENT);
			if(isLarge2){
				lp_splash=new RelativeLayout.LayoutParams((int)(0.5f*screen_w), 
						  ViewGroup.LayoutParams.WRAP_CONTENT);
				if(Typefaces.isLandscape(this)){
					lp_splash=new RelativeLayout.LayoutParams((int)(0.4f*screen_w), 
							  ViewGroup.LayoutParams.WRAP_CONTENT);
				}
			}else if(isLarge){
				lp_splash=new RelativeLayout.LayoutParams((int)(0.5f*screen_w), 
						  ViewGroup.LayoutParams.WRAP_CONTENT);
				if(Typefaces.isLandscape(this)){
					lp_splash=new RelativeLayout.LayoutParams((int)(0.3f*screen_w), 
							  ViewGroup.LayoutParams.WRAP_CONTENT);
				}
			}
			
			// Passing -1 for the verb turns the CENTER_IN_PARENT rule on.
			lp_splash.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
			
			((ViewGroup)splash).getChildAt(0).setLayoutParams(lp_splash);
			
			((ImageView)((ViewGroup)splash).getChildAt(0)).setImageResource(R.drawable.brand);
			splash.setBackgroundResource(R.color.header_bg);
			
			splash.setVisibility(View.VISIBLE);
		}else{
			splash.setVisibility(View.INVISIBLE);
		}
		

		progress_bar = (ProgressBar) this.findViewById(R.id.loading_bar);
		progress_bar.setVisibility(View.GONE);
		String manufacturer = android.os.Build.MANUFACTURER;
		String model = android.os.Build.MODEL;
		// On Lollipop or later with "samsung" in the manufacturer or model, the bar is
		// indeterminate; on other devices its progress drawable is tinted white.
		if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP&&(manufacturer.toLowerCase().contains("samsung")||model.toLowerCase().contains("samsung"))){
			progress_bar.setIndeterminate(true);
		}else{
			progress_bar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		}
		
			if (this !=null&&(!this.isFinishing())) {
				
				// Publishes the activity, files directory, package name and billing strings
				// through MainFragment's static fields, where the fragment and the billing code
				// can read them.
				MainFragment.currentActivity=this;

				MainFragment.dir = this.getFilesDir();
				MainFragment.package_name = this.getPackageName();
				MainFragment.public_key = this.getResources().getString(
						R.string.public_key);
				MainFragment.pro_id = this.getResources().getString(R.string.pro_id);

				// The key resource is stored Base64-encoded; if decoding fails, the raw resource
				// string stays in public_key.
				try {
					MainFragment.public_key = new String(
							Base64.decode(MainFragment.public_key));
				} catch (Base64DecoderException e) {
				}

				activity = this;

				// The "noads" file in private storage holds the purchase flag; its absence marks
				// the first launch.
				File file = new File(MainFragment.dir, "noads");
				if (file.exists()) {
					MainFragment.first_load = false;
				} else {
					MainFragment.first_load = true;
				}

				if (MainFragment.first_load) {
					// init
					FileOutputStream fos;
					try {
						// On the first launch the file is created with "F", so later launches take
						// the read path.
						fos = this.openFileOutput("noads",
								Context.MODE_PRIVATE);
						fos.write("F".getBytes());
						fos.close();
					} catch (Exception e) {
					}

				} else {
					// checking noads setting
					try {
						// Reads the whole file in one buffer sized by available(); only the exact
						// content "T" turns on pro, and any other content, an empty file or a read
						// error leaves pro unchanged.
						FileInputStream fis = this.openFileInput("noads");

						byte[] input = new byte[fis.available()];

						while (fis.read(input) != -1) {
						}
						String get_value = new String(input);

						if (!get_value.equals("")) {
							if (get_value.equals("T")) {
								MainFragment.pro = true;
							}
						}
						fis.close();
					} catch (FileNotFoundException e) {
					} catch (IOException e) {
					}
				}
				
				// Billing is set up only for non-pro users, and init is told whether this is the
				// first launch.
				if (!MainFragment.pro) {
					MainFragment.biller = new BillingController(this);
					
					if (MainFragment.first_load) {
						MainFragment.biller.init(true);
					} else {
						MainFragment.biller.init(false);
					}
				}

				// initialize in here
				mainFragment = (MainFragment) getSupportFragmentManager()
						.findFragmentById(R.id.search_fragment);
			}
		
		// The banner is built here only on isLarge2 screens in portrait, and onResume and onPause
		// manage it only in that case.
		if(isLarge2&&!isLandscape()){
			generateAds();
		}
		
		// Tapping the fab hides it and opens the keyboard, but only while the fragment reference
		// is set.
		fab=this.findViewById(R.id.fab_container).findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(mainFragment!=null){
					
					if(fab!=null){
						fab.setVisibility(View.GONE);
					}
					
					mainFragment.openKeyboard();
					
				}
			}
		});
		
		fab_wrapper=this.findViewById(R.id.fab_wrapper);
		
		// Lollipop and later get a 500 ms alpha fade from 0 to 1; older versions load the XML
		// animation anim_tran_in.
		if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			anim=new AlphaAnimation(0f,1f);
			anim.setDuration(500);
		}else{
			anim = AnimationUtils.loadAnimation(this,R.anim.anim_tran_in);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try{
			Log.i("ec-dict", "key " + keyCode);
			// The search key moves focus to the search field and is consumed; other keys go to the
			// superclass. An exception here is logged and handling continues with super.
			if (keyCode == KeyEvent.KEYCODE_SEARCH) {
				mainFragment.focusSearch();
				back_press = false;
				return true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		Log.i("ec-dict", "press back ");

		// While the splash is visible, back does nothing because super.onBackPressed is not
		// called.
		if (splash != null) {
			if (splash.getVisibility() != View.VISIBLE) {
				Log.i("ec-dict", "press back");
				if (!back_press) {
				}
				// For non-pro users the biller is released before the activity finishes, and
				// clear_biller stops onDestroy from releasing it again.
				if (MainFragment.biller != null && !MainFragment.pro) {
					if (MainFragment.biller.getBiller() != null) {
						MainFragment.biller.clear();
					}
					MainFragment.biller = null;
					clear_biller = true;
				}
				super.onBackPressed();
			}
		} else {
			Log.i("ec-dict", "press back");
			if (!back_press) {
			}
			if (MainFragment.biller != null && !MainFragment.pro) {
				if (MainFragment.biller.getBiller() != null) {
					MainFragment.biller.clear();
				}
				MainFragment.biller = null;
				clear_biller = true;
			}
			super.onBackPressed();
		}

	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Any touch resets back_press before normal dispatch continues.
		back_press = false;
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onDestroy() {
		// Releases the biller only if back has not already done it; it stays null until onResume
		// makes a new one.
		if (MainFragment.biller != null && !clear_biller && !MainFragment.pro) {
			if (MainFragment.biller.getBiller() != null) {
				MainFragment.biller.clear();
			}

			MainFragment.biller = null;
		}

		// Cancelling stops the polling loop in doInBackground, which checks isCancelled on each
		// pass.
		if(BravoDict.task!=null&&!BravoDict.task.isCancelled()){
			BravoDict.task.cancel(true);
		}
		
		// The static references are nulled so that handlers and static helpers do not reach views
		// of a destroyed activity; their null checks skip the work.
		BravoDict.progress_bar = null;

		BravoDict.activity = null;
		BravoDict.show_progress_handler = null;
		this.interstitial_fail_handler = null;
		this.mainFragment = null;

		BravoDict.splash = null;
		BravoDict.task = null;
		BravoDict.fab=null;
		BravoDict.fab_wrapper=null;

		// Banner ads are destroyed so that they stop loading and refreshing.
		if (BravoDict.adView != null) {
			((PublisherAdView) BravoDict.adView).destroy();
		}
		if (this.adView_admob != null) {
			((PublisherAdView) this.adView_admob).destroy();
		}

		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("ec-dict", requestCode + " " + resultCode);
		switch (requestCode) { 
		case READ_HISTORY: {
			Log.i("ec-dict", "READ HISTORY");
			if (resultCode == Activity.RESULT_OK) {
				// A result shows an interstitial only after the load flow has settled with an ad;
				// the primary ad takes precedence over the fallback.
				if (!MainFragment.pro&&load_ads) {
					if (interstitial_adview != null) {
						interstitial_adview.show();
					} else if (interstitial_adview_admob != null) {
						interstitial_adview_admob.show();
					}
				}

				if (data != null) {
					fab_do=false;
					// A bookmark result with "bookmark" true carries the entry map under "result",
					// which fills the details pane only in a two-pane layout; otherwise a
					// "searchWord" extra starts a search in the main fragment.
					if (data.getBooleanExtra("bookmark", false)) {
						DetailsFragment detailsFragment = (DetailsFragment) getSupportFragmentManager() .findFragmentById(R.id.details_fragment);
						if (detailsFragment != null && detailsFragment.isInLayout()) {
							mainFragment.clearselect();
							detailsFragment.updateView((HashMap) data.getSerializableExtra("result"),
																MainFragment.setting_details,MainFragment.setting_overview);
						}
					} else {
						if (data.getStringExtra("searchWord") != null) {
							String searchWord = data.getStringExtra("searchWord");
							mainFragment.performSearchOutside(searchWord,false);
						}
					}
				}
			}

			break;
		}
		case REQ_TTS_STATUS_CHECK: {
			switch (resultCode) {

			// Every TTS check result except CHECK_VOICE_DATA_PASS disables TTS in the details pane.
			case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_VOLUME:
				DetailsFragment detailsFragment = (DetailsFragment) getSupportFragmentManager() .findFragmentById(R.id.details_fragment);
				if (detailsFragment != null && detailsFragment.isInLayout()) {
					detailsFragment.setTTS(false);
				}
				break;

			case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA:
				DetailsFragment detailsFragment2 = (DetailsFragment) getSupportFragmentManager() .findFragmentById(R.id.details_fragment);
				if (detailsFragment2 != null && detailsFragment2.isInLayout()) {
					detailsFragment2.setTTS(false);
				}
				break;

		
			case TextToSpeech.Engine.CHECK_VOICE_DATA_BAD_DATA:
				DetailsFragment detailsFragment3 = (DetailsFragment) getSupportFragmentManager() .findFragmentById(R.id.details_fragment);
				if (detailsFragment3 != null && detailsFragment3.isInLayout()) {
					detailsFragment3.setTTS(false);
				}
				break;
				
			case TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL:
				DetailsFragment detailsFragment4 = (DetailsFragment) getSupportFragmentManager() .findFragmentById(R.id.details_fragment);
				if (detailsFragment4 != null && detailsFragment4.isInLayout()) {
					detailsFragment4.setTTS(false);
				}
				break;

			// Only a pass result turns TTS on in the details pane, and only when that fragment is
			// in the layout.
			case TextToSpeech.Engine.CHECK_VOICE_DATA_PASS:
				Log.i("ec-dict", "TTS OK");
				
				DetailsFragment detailsFragment5 = (DetailsFragment) getSupportFragmentManager() .findFragmentById(R.id.details_fragment);
				if (detailsFragment5!= null && detailsFragment5.isInLayout()) {
					detailsFragment5.setTTS(true);
				}
				break;
				
			default:

				
				DetailsFragment detailsFragment6 = (DetailsFragment) getSupportFragmentManager() .findFragmentById(R.id.details_fragment);
				if (detailsFragment6 != null && detailsFragment6.isInLayout()) {
					detailsFragment6.setTTS(false);
				}
				break;
			}
			break;
		}

			
		case SETTING: {
			Log.i("ec-dict", "SETTING");

			// After settings return OK, the interstitial may be shown and the details pane redraws
			// with its current settings.
			if (resultCode == Activity.RESULT_OK) {
				if (!MainFragment.pro&&load_ads) {
					if (interstitial_adview != null) {
						interstitial_adview.show();
					} else if (interstitial_adview_admob != null) {
						interstitial_adview_admob.show();
					}
				}
				DetailsFragment detailsFragment = (DetailsFragment) getSupportFragmentManager() .findFragmentById(R.id.details_fragment);
				if (detailsFragment != null && detailsFragment.isInLayout()) {
					detailsFragment.updateView();
				} else {
					Log.i("ec-dict", "NULL DETAILS");
				}
			}

			break;
		}
		// A details result starts a search for the returned word as long as data is present.
		case RESULT_DETAILS:
			Log.i("ec-dict", "RESULT DETAILS");
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					String searchWord = data.getStringExtra("searchWord");
					mainFragment.performSearchOutside(searchWord,false);
					fab_do=false;
				}
			}

			break;
			
		// Any other request code starts a search only when a non-null "searchWord" comes back with
		// an OK result.
		default:

			if (resultCode == Activity.RESULT_OK) {

				if (data != null) {
					String searchWord = data.getStringExtra("searchWord");
					if (searchWord != null) {
						mainFragment.performSearchOutside(searchWord,false);
					}
				}
			}

			break;
		}
	}
	
	@Override
	 public void onSaveInstanceState(Bundle outState) {
	    // A fixed key/value pair is put into the bundle before the superclass saves its own state.
	    outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
	    super.onSaveInstanceState(outState);
	 }
	@Override
	protected void onResume() {
		
		super.onResume();
		
		// Preferences are applied again on each resume, because the settings screen may have
		// changed them.
		mainFragment.loadAndApplyPreferences();
		
		back_press = false;
		Log.i("ec-dict", "bravodict resume");
		// Makes a new biller when back or onDestroy released it, using init(false, this) because
		// this is not the first launch.
		if(MainFragment.biller==null&&!MainFragment.pro){
			
			MainFragment.biller = new BillingController(this);
			
			MainFragment.biller.init(false,this);
			
			Log.i("ec-dict", "recreate biller");
		}
		
		// Large portrait screens resume both banners; the casts throw if either banner is null,
		// and the catch ignores that. For pro users the banner container is hidden and the fab
		// padding is reset.
		if(isLarge2&&!isLandscape()){
			if(!MainFragment.pro){
				try{
					((PublisherAdView) adView).resume();
					((PublisherAdView) adView_admob).resume();
				}catch(Exception e){
					
				}
			}else{
				this.findViewById(R.id.adView_main).setVisibility(View.GONE);
				BravoDict.updateFABSpace(0);
			}
			
		}
		
		
	}
	
	@Override
    public void onStart() {
      super.onStart();
      
    }

    @Override
    protected void onStop() {
      super.onStop();

    }
	
	@Override
	public void onPause() {
		super.onPause();
		
		// On pause the fab is shown again and the keyboard hidden, so the screen returns in its
		// idle state.
		if (fab != null) {
			fab.setVisibility(View.VISIBLE);
		}
		
		if(mainFragment!=null){
			mainFragment.hideKeyboard();
		}
		
		// Banners are paused only on isLarge2 screens; a null banner throws inside the try and is
		// ignored.
		try{
			if(isLarge2){
				((PublisherAdView) adView).pause();
				((PublisherAdView) adView_admob).pause();
			}
			
		}catch(Exception e){
			
		}
		fab_do = true;
		// Marking the flow settled on pause lets an interstitial loaded while the user was away be
		// shown on the next result.
		load_ads = true;
	}
	
	
	/**
	 * Reloads the existing primary banner with a new request; it does nothing when no banner has
	 * been made.
	 */
	public static void generateAds2(){
		if(adView!=null){
			try{
				((PublisherAdView) adView).loadAd(AdsController.generateAdRequest3(0));
			}catch(Exception e){
				
			}
		}
	}
	/**
	 * Builds the primary banner in adView_main for non-pro users in portrait, destroying any
	 * earlier banner first. If it fails, generateAds3 tries the fallback banner.
	 */
	public void generateAds() {
		try{
			if (!MainFragment.pro&&!this.isFinishing()&&(!this.isLandscape())) {
				if(adView!=null){
					((PublisherAdView) adView).destroy();
				}
				adView=null;
				adView = AdsController.generateAds3(this,
						(ViewGroup) this.findViewById(R.id.adView_main),
						Typefaces.getAdsId(this), false, screen_w, 90,-1);
				if (adView != null&&!MainFragment.pro) {

					// Banner and container stay hidden until an ad arrives, so an empty space is
					// never shown.
					adView.setVisibility(View.GONE);

					this.findViewById(R.id.adView_main).setVisibility(
							View.GONE);

					((PublisherAdView) adView)
							.setAdListener(new AdListener() {
								@Override
								public void onAdLoaded() {

									Log.i("ec-dict",
											"bravodict dfp Receive Ads");

									// On load the container's children are replaced by this
									// banner, and the fab wrapper gets bottom padding equal to the
									// ad height so the fab sits above the ad.
									if (adView != null) {
										if (adView != null)
											adView.setVisibility(View.VISIBLE);
										((ViewGroup) findViewById(R.id.adView_main))
												.removeAllViews();
										((ViewGroup) findViewById(R.id.adView_main))
												.addView(adView);
										findViewById(R.id.adView_main)
												.setVisibility(View.VISIBLE);
										
										BravoDict.updateFABSpace(AdsController.getAdsHeight(BravoDict.this, screen_w));
									}

								}

								@Override
								public void onAdFailedToLoad(int errorCode) {

									Log.i("ec-dict",
											"bravodict dfp FAil Ads "
													+ errorCode
													+ " ");

									// A failed primary banner goes to the fallback banner and does
									// not retry itself.
									generateAds3();

								}
							});

				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Fallback banner: if it already exists it only reloads; otherwise it is made once with its
	 * own listener. Failure hides the container and removes the fab padding.
	 */
	public void generateAds3(){
		try{
			if (!MainFragment.pro&&!this.isFinishing()&&(!this.isLandscape())) {
				
				if(adView_admob!=null){
					((PublisherAdView) adView_admob).loadAd(AdsController.generateAdRequest3(0));
				}else{
					adView_admob=null;
					adView_admob = AdsController.generateAds3(this,
							(ViewGroup) this.findViewById(R.id.adView_main),
							"", false, screen_w, 90,-1);
					if (adView_admob != null&&!MainFragment.pro) {

						adView_admob.setVisibility(View.GONE);

						this.findViewById(R.id.adView_main).setVisibility(
								View.GONE);

						((PublisherAdView) adView_admob)
								.setAdListener(new AdListener() {
									@Override
									public void onAdLoaded() {


										Log.i("ec-dict",
												"bravodict admob Receive Ads");

										if (adView_admob != null) {
											if (adView_admob != null)
												adView_admob
														.setVisibility(View.VISIBLE);
											((ViewGroup) findViewById(R.id.adView_main))
													.removeAllViews();
											((ViewGroup) findViewById(R.id.adView_main))
													.addView(adView_admob);
											findViewById(R.id.adView_main)
													.setVisibility(View.VISIBLE);
											
											BravoDict.updateFABSpace(AdsController.getAdsHeight(BravoDict.this, screen_w));
										}

									}

									@Override
									public void onAdFailedToLoad(int errorCode) {

										Log.i("ec-dict",
												"bravodict FAil Ads "
														+ errorCode
														+ " ");
										
										// The fallback is the last attempt, so on failure the ad
										// space is removed entirely.
										findViewById(R.id.adView_main).setVisibility(View.GONE);
										
										BravoDict.updateFABSpace(0);
									}
								});

					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Sets only the bottom padding of the fab wrapper; 0 removes the space kept for a banner.
	 */
	public static void updateFABSpace(int space){
		if(BravoDict.fab_wrapper!=null){
			try{
				BravoDict.fab_wrapper.setPadding(0, 0, 0, space);
			}catch(Exception e){
				
			}
		}
	}
	
	/**
	 * Without an animation the fab is just made visible; with one, the fade runs only when the fab
	 * is not already visible, which keeps it from restarting.
	 */
	public static void showFAB() {
		try{
			if(anim==null){
				if (BravoDict.fab != null) {
					BravoDict.fab.setVisibility(View.VISIBLE);
				}
			}else{
				if (BravoDict.fab != null&&BravoDict.fab.getVisibility()!=View.VISIBLE) {
					BravoDict.fab.startAnimation(BravoDict.anim);
					BravoDict.fab.setVisibility(View.VISIBLE);
					
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Builds the fallback interstitial for the given type; its listeners mirror the primary ones,
	 * but a failure here goes to interstitial_fail_handler and is not passed on further.
	 */
	private void showAdmobInterstitial(int type) {
		interstitial_adview_admob = AdsController.generateInterstitialAds(
				BravoDict.this, "");
		
		if(type==1){
			if (interstitial_adview_admob != null) {
				interstitial_adview_admob
						.setAdListener(new AdListener() {

							@Override
							public void onAdFailedToLoad(int errorcode) {

								Log.i("ec-dict",
										"admob onAdFailedToLoad "
												+ errorcode
												+ " ");
								if (interstitial_adview_admob != null)
									interstitial_adview_admob = null;

								// The failure counts as settled: load_ads is set, the watchdog is
								// stopped, and the fail handler releases the waiting screen.
								load_ads = true;

								if (timer_task != null)
									timer_task.cancel();

								if (interstitial_fail_handler != null) {
									Message msg = new Message();
									Bundle data=new Bundle();
									data.putInt("type", 1);
									msg.setData(data);
									interstitial_fail_handler
											.sendMessage(msg);
								}

							}

							@Override
							public void onAdLoaded() {

								if (!MainFragment.pro) {
									Log.i("ec-dict",
											"admob onAdLoaded");

									load_ads = true;

									if (timer_task != null)
										timer_task.cancel();

									if (History.finish_handler != null) {
										History.finish_handler
												.sendMessage(new Message());
									}

								} else {
									if (interstitial_adview_admob != null)
										interstitial_adview_admob = null;
								}

							}

						});
			}
		}else{
			if (interstitial_adview_admob != null) {
				interstitial_adview_admob
						.setAdListener(new AdListener() {

							@Override
							public void onAdFailedToLoad(int errorcode) {

								Log.i("ec-dict",
										"admob onAdFailedToLoad "
												+ errorcode
												+ " ");

								if (interstitial_adview_admob != null)
									interstitial_adview_admob = null;

								load_ads = true;

								if (timer_task != null)
									timer_task.cancel();

								if (interstitial_fail_handler != null) {
									Message msg=new Message();
									Bundle data=new Bundle();
									data.putInt("type", 0);
									msg.setData(data);
									interstitial_fail_handler
											.sendMessage(msg);
								}

							}

							@Override
							public void onAdLoaded() {

								if (!MainFragment.pro) {
									Log.i("ec-dict",
											"admob onAdLoaded");

									load_ads = true;

									if (timer_task != null)
										timer_task.cancel();

									if (Settings.finish_handler != null) {
										Settings.finish_handler.sendMessage(new Message());
									}

								} else {
									if (interstitial_adview_admob != null)
										interstitial_adview_admob = null;
								}

							}

						});
			}
		}

		// If no fallback ad object could be built, the flow ends at once through the fail handler
		// with the same type.
		if (interstitial_adview_admob == null) {

			load_ads = true;

			if (timer_task != null)
				timer_task.cancel();

			if (interstitial_fail_handler != null) {
				Message msg2 = new Message();
				Bundle data2=new Bundle();
				data2.putInt("type", type);
				msg2.setData(data2);
				interstitial_fail_handler.sendMessage(msg2);
			}
		}
	}

	/**
	 * Shows how far the database file has grown by polling its size on a background thread and
	 * publishing a percentage to progress_bar.
	 */
	class CheckDBSizeTask extends AsyncTask<Void, Integer, Boolean> {

		@Override
		protected void onPreExecute() {

			String manufacturer = android.os.Build.MANUFACTURER;
			String model = android.os.Build.MODEL;
			
			// Switches the bar to determinate mode, even on devices where onCreate made it
			// indeterminate, so the percentages are visible.
			progress_bar.setIndeterminate(false);

			progress_bar.setProgress(0);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				progress_bar.setRotation(0);
			
			progress_bar.setVisibility(View.VISIBLE);
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {

			// With no database connection the task ends at once with false, and onPostExecute
			// leaves the bar and fab unchanged.
			if (MainFragment.dbConnect == null)
				return false;

			String path = MainFragment.dbConnect.getFilePath();

			final File db_file = new File(path);

			try {

				// poll until the database file reaches its full size in bytes
				while (true) {

					// Percent is the file length over MyDBHelper.DATABASE_SIZE times 100; for
					// example, a file at half of DATABASE_SIZE publishes 50.
					publishProgress((int) (1.0 * db_file.length()
							/ (1.0 * MyDBHelper.DATABASE_SIZE) * 100));

					// Checked on every pass, so onDestroy's cancel(true) ends the loop with false.
					if (this.isCancelled())
						return false;

					// The loop ends with true once the file reaches this fixed byte count; until
					// then it keeps polling without sleeping.
					if (db_file.length() >= 42188800L) {
						return true;
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return false;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			if (progress_bar != null) {
				progress_bar.setProgress(values[0]);
			}
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// Only a completed check fills the bar to 100 and brings the fab back; a false result
			// leaves both as they are.
			if (result) {
				try {
					if (progress_bar != null) {
						progress_bar.setProgress(100);
					}
					if (fab != null) {
						fab.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
				}
			}

			super.onPostExecute(result);
		}

	}

	/**
	 * Runs on the Timer thread once the watchdog delay has passed, for the type it was made with.
	 */
	class AdsTimerTask extends TimerTask {

			int type=-1;
			public AdsTimerTask(int id){
				type=id;
			}
			@Override
			public void run() {

				// If no listener settled the flow in time, a failure message for this type goes to
				// the main-thread handler, which clears both interstitials and releases the
				// waiting screen.
				if (!load_ads) {

					if (interstitial_fail_handler != null) {

						Message msg=new Message();
						Bundle data = new Bundle();
						data.putInt("type", type);
						msg.setData(data);
						interstitial_fail_handler.sendMessage(msg);

					}

				}
			}
	}
}
