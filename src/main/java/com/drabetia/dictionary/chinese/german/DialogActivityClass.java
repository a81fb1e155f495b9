/*
 * Base activity that decides, before its theme is applied, whether the device counts as large, and
 * on large landscape screens turns itself into a centered, dimmed floating window sized from the
 * display metrics. onCreate computes the size into screen_w and screen_h, and onAttachedToWindow
 * later applies that size to the decor view. It also sets up the app and global analytics
 * trackers, Flurry, the Facebook SDK and an App Indexing client. Their sessions are tied to
 * onStart and onStop, and subclasses get helpers to send screen views and events.
 */
package com.drabetia.dictionary.chinese.german;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.drabetia.dictionary.chinese.german.DictApplication.TrackerName;
import com.facebook.FacebookSdk;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

public class DialogActivityClass extends AppCompatActivity  {
	protected final String TAG = "ec-dict";
	/**
	 * Built only when Google Play services is usable, so every connect and disconnect is guarded
	 * by support_google_play.
	 */
	protected GoogleApiClient mClient;
	/**
	 * isDialog becomes true only for a large device in landscape while SharedClass.app_index is
	 * false, and it switches on the floating-window sizing and the close-on-outside-touch
	 * behavior.
	 */
	protected boolean isLarge, isLarge2, isDialog;

	/**
	 * In dialog mode these hold the floating window size, otherwise the full display size in
	 * pixels; screenDensity is the display density.
	 */
	protected float screen_w, screen_h, screenDensity;
	/**
	 * Read only in onCreate to pick the shadow or no-shadow theme variant, so a subclass must set
	 * it before then.
	 */
	protected boolean has_shadow = true;
	protected boolean support_google_play = true;
	/**
	 * pause is set true in onPause; flash_card, when true, keeps onCreate from requesting any
	 * screen orientation.
	 */
	protected boolean pause, slide = false, flash_card = false;
	protected Tracker tracker, global_tracker;

	protected Bundle fb_params;

	/**
	 * Request code 100 results are forwarded to this in onActivityResult when it is non-null.
	 */
	protected BillingController biller;

	public DialogActivityClass(){
		super();

	}
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Runs after the window exists, so the size chosen in onCreate can only be applied to the
		// decor view here.
		if (isDialog) {
			View v = this.getWindow().getDecorView();
			android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) v.getLayoutParams();
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int height = (int)(displaymetrics.heightPixels *0.9);
			int width = (int)(displaymetrics.widthPixels*0.9);
			
			// Uses the size stored in onCreate; for example, a 1920x1200 landscape display gives a
			// 1440x1080 window.
			lp.height = (int) screen_h;
            
			lp.width = (int) screen_w;
			lp.gravity = Gravity.CENTER;
			lp.dimAmount = 0.5f;
			lp.alpha = 1.0f;
			// FLAG_DIM_BEHIND is added to the window's other flags.
			lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			// Pushes the changed size, gravity and dim settings to the window manager so they take
			// effect.
			getWindowManager().updateViewLayout(v, lp);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	// 設定多媒體，透過變數AudioManager告知系統播放多媒體時要調整什麼音量
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// All flags are reset on each creation so they are recomputed from the current
		// configuration.
		isLarge = false;
		isLarge2 = false;
		isDialog = false;
		pause = false;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int orientation = this.getResources().getConfiguration().orientation; 
		try{
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  	
			// A non-null inflation marks the device large; if inflation throws, the catch below
			// falls back to the normal theme and a portrait lock.
			if(inflater.inflate(R.layout.large, null) != null ){
				isLarge = true;
			}
			if(isLarge){
				if(!flash_card){
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
				}
				// Dialog mode needs landscape; a large portrait device gets the full-screen theme
				// in the else branch.
				if(isLandscape() && !SharedClass.app_index){
					isDialog = true;
					SharedClass.appendLog("DialogActivityClass onCreate isDialog");
					if(has_shadow){
						// setTheme must run before super.onCreate, which happens further down, or
						// the theme would not be applied to the views.
						setTheme(R.style.DialogTheme);
					}else{
						setTheme(R.style.DialogThemeNoShadow);
					}
					getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					int height = 0;
					int width = 0;
					if(isLarge){
						if(isLandscape()){
							// Height is 90% of the short side and width 75% of the long side; a
							// 1280x800 display gives 960x720.
							height = (int)(Math.min(displaymetrics.widthPixels, displaymetrics.heightPixels)*0.9);
							width = (int)(Math.max(displaymetrics.widthPixels, displaymetrics.heightPixels)*0.75);
						}else{
							height = (int)(Math.min(displaymetrics.widthPixels, displaymetrics.heightPixels)*0.85);
							width = (int)(Math.min(displaymetrics.widthPixels, displaymetrics.heightPixels)*0.75);
						}
						// Width is clamped to at least 320 pixels so a small display still yields
						// a usable window.
						if(width < 320){
							width = 320;
						}
					}
					screen_w = width;
					screen_h = height;
				}else{
					screen_w = displaymetrics.widthPixels;
					screen_h = displaymetrics.heightPixels;
					if(has_shadow){
						setTheme(R.style.Theme);
					}else{
						setTheme(R.style.ThemeNoShadow);
					}
				}
				
			}else{
				if(has_shadow){
					setTheme(R.style.Theme);
				}else{
					setTheme(R.style.ThemeNoShadow);
				}
				if(!flash_card){
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}
		}catch(Exception ie){
			if(has_shadow){
				setTheme(R.style.Theme);
			}else{
				setTheme(R.style.ThemeNoShadow);
			}
			if(!flash_card){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
		// requestFeature must be called before any content is added, which is why it comes before
		// super.onCreate.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
		}
		super.onCreate(savedInstanceState);
		
		
		screenDensity = displaymetrics.density;
		// Non-large devices get their full-screen size here, and the portrait lock is requested
		// again.
		if(!isLarge){
			screen_w = displaymetrics.widthPixels;
			screen_h = displaymetrics.heightPixels;
			if(!flash_card){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
		
		
		
		// Second layout probe for isLarge2; if inflation throws, the flag stays false.
		try{
			LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
			if(inflater.inflate(R.layout.large2, null) != null ){
				isLarge2 = true;
			}
		}catch(Exception ie){
			
		}
		Tracker t = ((DictApplication) getApplication()).getTracker(TrackerName.APP_TRACKER);
		// t is the same app tracker assigned to tracker below, with advertising ID collection
		// turned on.
		t.enableAdvertisingIdCollection(true);
		// Initialize the SDK before executing any other operations,
		FlurryAgent.setLogEnabled(true);

		// Initialized here so the session that onStart opens with the same id can run.
		FlurryAgent.init(this, getString(R.string.flurry_id));
		
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		    // On Lollipop and later the status bar is drawn by the app and colored with
		    // header_bg2.
		    getWindow().setStatusBarColor(getResources().getColor(R.color.header_bg2));
		}
		FacebookSdk.sdkInitialize(getApplicationContext());
		// Only the disabled, invalid and missing results turn Play support off; any other result,
		// such as an update being needed, keeps it on.
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SERVICE_DISABLED
				|| GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SERVICE_INVALID
				|| GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SERVICE_MISSING){
			support_google_play = false;
		}
		if(support_google_play){
			mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
		}
		// Both trackers must be assigned before sendScreenView, which does nothing while tracker
		// is null.
		tracker = ((DictApplication) getApplication()).getTracker(TrackerName.APP_TRACKER);
		global_tracker = ((DictApplication) getApplication()).getTracker(TrackerName.GLOBAL_TRACKER);
		// Reports a screen view named after the runtime subclass, for example Examples.
		sendScreenView();
	}
	
	@Override
	protected void onStart() {		
		// Starts analytics reporting and the Flurry session, which onStop ends in the same order.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
		FlurryAgent.setCaptureUncaughtExceptions(true);

		FlurryAgent.onStartSession(this, getString(R.string.flurry_id));
		if(support_google_play)mClient.connect();
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Subclasses can read this; Examples sets it back to false in onResume.
		pause = true;
	}

	@Override
	protected void onStop() {
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		FlurryAgent.onEndSession(this);
		// Mirrors onStart, and mClient exists only when Play support is on.
		if(support_google_play)mClient.disconnect();
		super.onStop();
	}


	@Override
	protected void onDestroy() {
		// Detaches drawables from the whole view tree, then nulls the trackers so later analytics
		// calls do nothing.
		Typefaces.unbindDrawables(this.getWindow().getDecorView());
		tracker = null;
		global_tracker = null;
		System.gc();
		Runtime.getRuntime().gc();	
		super.onDestroy();
	}
	protected String getShareLink(){
		return SharedClass.getShareLink(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SharedClass.appendLog( "onActivityResult "+requestCode+" "+resultCode);
		// Request code 100 belongs to the billing flow and RATE_NOW to the rating flow; the billing
		// result is handed on and its return value is ignored.
		if(biller != null &&requestCode == 100){
			if(biller.getBiller() != null && biller.getBiller().handleActivityResult(requestCode, resultCode, data)){
            }else{ 
            }
		}else if (requestCode == BravoDict.RATE_NOW){
			// Thanks the user after the rating flow returns; any failure to build or show the
			// dialog is swallowed.
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.rate_result);
				builder.setMessage(getString(R.string.rate_result_msg));
				builder.setNeutralButton(
						getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});

				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			} catch (Exception e) {
			}
		}
	}
	
	@Override 
	public boolean onTouchEvent(MotionEvent e){ 
		// In dialog mode a touch reported as outside the window finishes the activity, like
		// dismissing a dialog; every other event goes to the default handling.
		if(isDialog ){
			boolean result = false;
			if ( MotionEvent.ACTION_OUTSIDE == e.getAction() ){
				finish();
				result = true;
			}else{
				result = super.onTouchEvent(e);
			}
			return result;
		}else {
			return super.onTouchEvent(e);
		}
	}  
    protected boolean isLandscape(){
 	   int orientation = this.getResources().getConfiguration().orientation; 
 	   if( orientation == Configuration.ORIENTATION_LANDSCAPE){
 		   return true;
 	   }else{
 		   return false;
 	   }
    }
    
	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}
	
	/**
	 * Returns true as soon as any reported network is connected, and false if none is, including
	 * when the list is empty.
	 */
	protected boolean checkInternetConnection() {
		boolean is_connect = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.isConnected()) {
				is_connect = true;
				break;
			}
		}
		return is_connect;
	}
	
	/**
	 * Send a screen view.
	 */
	protected void sendScreenView() {
		if(tracker != null){
			sendScreenView(this.getClass().getSimpleName());
		}
	}
	/**
	 * Sends the name to both the app and global trackers, with a _Tablet suffix on large devices,
	 * so Examples becomes Examples_Tablet; exceptions while sending are swallowed.
	 */
	protected void sendScreenView(String screen_name){
		if(tracker != null){
			try{
				if(isLarge){
					screen_name += "_Tablet";
				}
				tracker.setScreenName(screen_name);
				tracker.send(new HitBuilders.AppViewBuilder().build());
				global_tracker.setScreenName(screen_name);
				global_tracker.send(new HitBuilders.AppViewBuilder().build());
				SharedClass.appendLog(screen_name + "sent tracker ");
			}catch (Exception e){
			}
		}
	}
	
	
	/**
	 * Events go only to the app tracker, not the global one, and exceptions are swallowed.
	 */
	protected void sendTrackerEvent(String event_category, String event_action, String event_label) {
		if(tracker != null){
			try{
				// Build and send an Event.
				tracker.send(new HitBuilders.EventBuilder().setCategory(event_category)
				                                            .setAction(event_action)
				                                            .setLabel(event_label).build());
				SharedClass.appendLog(this.getClass().getSimpleName() + "sent tracker "+event_category+"|"+event_action+"|"+event_label);

			}catch (Exception e){
			}
		}
	}
	/**
	 * Same as the three-argument form but attaches a numeric value to the event.
	 */
	protected void sendTrackerEvent(String event_category, String event_action, String event_label, long value) {
		if(tracker != null){
			try{
				// Build and send an Event.
				tracker.send(new HitBuilders.EventBuilder().setCategory(event_category)
				                                            .setAction(event_action)
				                                            .setLabel(event_label)
				                                            .setValue(value).build());
				SharedClass.appendLog(this.getClass().getSimpleName() + "sent tracker "+event_category+"|"+event_action+"|"+event_label+"|"+ value);

			}catch (Exception e){
			}
		}
	}
}
