/*
 * Base activity that sets up screen-size flags, orientation, analytics and app indexing for the
 * screens that extend it. onCreate probes the large and large2 layouts to set isLarge and
 * isLarge2, locks the orientation from the current rotation, and records pixel size and density.
 * It then wires two trackers from DictApplication, Flurry, the Facebook SDK and, when Play
 * services are usable, an App Indexing client. onStart and onStop open and close the analytics
 * sessions and the client in pairs, while onResume and onPause keep pause and the static
 * SharedClass.app_pause in step. The remaining helpers send screen views and events, test
 * connectivity and read a referrer on older releases.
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
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.FacebookSdk;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

public class ActivityClass extends AppCompatActivity {

	protected final String TAG = "ec-dict";

	protected Tracker tracker;
	protected Tracker global_tracker;

	protected boolean isLarge;
	protected boolean isLarge2;

	/**
	 * Kept equal to the static SharedClass.app_pause by onResume and onPause: true between a pause
	 * and the next resume.
	 */
	protected boolean pause;

	protected float screenDensity;

	/**
	 * Raw pixel size of the default display, filled in onCreate; screen_w is later passed on as
	 * the width for ad layouts.
	 */
	protected float screen_w;
	protected float screen_h;

	/**
	 * Turned off in onCreate when Play services are disabled, invalid or missing; mClient is built
	 * and used only while this is true, so otherwise it stays null.
	 */
	protected boolean support_google_play = true;

	protected GoogleApiClient mClient;

	/**
	 * has_shadow and flash_card are read in onCreate before super.onCreate, so a subclass must set
	 * them in field initializers or its constructor for them to take effect.
	 */
	protected boolean has_shadow = true;
	protected boolean flash_card = false;

	protected boolean slide = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate and any content view, or the shadow-free
		// style is not applied.
		if (!has_shadow) {
			setTheme(R.style.ThemeNoShadow);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// requestFeature must run before any content is set on the window, which is why it
			// comes ahead of super.onCreate.
			getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
		}

		super.onCreate(savedInstanceState);

		// Makes the hardware volume keys adjust media volume while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		isLarge = false;
		isLarge2 = false;
		
		pause = false;
		int currentOrientation = getResources().getConfiguration().orientation;

		try {
			// If inflating the large layout throws, the empty catch below swallows it and isLarge
			// stays false, so the flag records whether that layout can be inflated in the current
			// configuration.
			if (getLayoutInflater().inflate(R.layout.large, null) != null) {
				Display display = getWindowManager().getDefaultDisplay();
				int rotation = display.getRotation();

				// Flash-card screens skip this lock; they get a sensor landscape request further
				// down instead.
				if (!flash_card) {
					// Lock the orientation to the one the device is currently held in
					if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
						// Landscape trace: ROTATION_270 is neither 0 nor 90, so the request is
						// REVERSE_LANDSCAPE, or plain LANDSCAPE when the manufacturer string
						// matches; ROTATION_90 takes the else branch with those roles swapped. The
						// reverse constants need GINGERBREAD or later.
						if (rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_90 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
							if (Build.MANUFACTURER.equals("Amazon")) {
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
							} else {
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
							}

						} else {
							if (Build.MANUFACTURER.equals("Amazon") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
							} else {
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
							}
						}
					} else {
						// Portrait trace: ROTATION_180 gives REVERSE_PORTRAIT, while 0 or 270
						// gives SENSOR_PORTRAIT, which still lets the sensor flip between the two
						// portrait directions.
						if (rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_270 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
							setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
						} else {
							setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
						}
					}
				}


				isLarge = true;
			}
		} catch (Exception e) {
		}

		// Screens that failed the large probe are held to portrait; flash-card screens are always
		// landscape, whatever their size.
		if (!isLarge && !flash_card) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		if (flash_card) {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);}

		try {
			// Same probe for large2; isLarge2 is set independently of isLarge, and AdsActivity
			// checks isLarge2 first.
			if (getLayoutInflater().inflate(R.layout.large2, null) != null) {
				isLarge2 = true;
			}
		} catch (Exception e) {
		}

		// Obtain the shared Tracker instance.
		DictApplication application = (DictApplication) getApplication();
		// Turns on advertising ID collection for the app tracker before it is stored in tracker
		// further down.
		Tracker t = application.getTracker(DictApplication.TrackerName.APP_TRACKER);
		t.enableAdvertisingIdCollection(true);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screen_w = displaymetrics.widthPixels;
		screen_h = displaymetrics.heightPixels;

		screenDensity = displaymetrics.density;

		// Logs the size in density-independent pixels, e.g. a 1080 x 1920 display at density 3.0
		// logs 360.0 ||| 640.0.
		SharedClass.appendLog(screen_w / displaymetrics.density + " ||| " + screen_h / displaymetrics.density);

		FlurryAgent.setLogEnabled(true);
		FlurryAgent.init(this, getString(R.string.flurry_id));

		// Logs the width in dp next to the height in raw pixels.
		SharedClass.appendLog(screen_w / displaymetrics.density + " " + screen_h);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Draw the status bar background ourselves and color it
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and the translucent flag cleared, or
			// setStatusBarColor has no visible effect.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().setStatusBarColor(getResources().getColor(R.color.header_bg2));
		}

		FacebookSdk.sdkInitialize(getApplicationContext());

		// The availability check can run up to three times; any of the three listed results
		// disables the Play-services features for this instance.
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SERVICE_DISABLED || GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SERVICE_INVALID || GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SERVICE_MISSING) {
			support_google_play = false;
		}

		if (support_google_play) {
			mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
		}

		// Both trackers are assigned before sendScreenView below, which does nothing while tracker
		// is null.
		tracker = ((DictApplication) getApplication()).getTracker(DictApplication.TrackerName.APP_TRACKER);
		global_tracker = ((DictApplication) getApplication()).getTracker(DictApplication.TrackerName.GLOBAL_TRACKER);

		sendScreenView();
	}

	@Override
	protected void onStart() {
		// Paired with reportActivityStop and onEndSession in onStop.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
		FlurryAgent.setCaptureUncaughtExceptions(true);
		FlurryAgent.onStartSession(this, getString(R.string.flurry_id));

		if (support_google_play) {
			// support_google_play is fixed in onCreate, so mClient has been built whenever this
			// branch runs.
			mClient.connect();
		}
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared on resume and set on pause, so the static flag reflects the latest transition of
		// whichever instance ran last.
		SharedClass.app_pause = false;

		pause = false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		pause = true;
		SharedClass.app_pause = true;
	}

	@Override
	protected void onStop() {
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		FlurryAgent.onEndSession(this);

		if (support_google_play) {
			mClient.disconnect();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Releases drawables from the whole view tree before the window goes away.
		Typefaces.unbindDrawables(getWindow().getDecorView());

		// Nulling the trackers turns any later sendScreenView or sendTrackerEvent call on this
		// instance into a no-op.
		tracker = null;
		global_tracker = null;

		System.gc();
		Runtime.getRuntime().gc();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		SharedClass.appendLog("onActivityResult "+requestCode+" "+resultCode);
		
		// Request code 100 goes to the biller and RATE_NOW shows the rate result dialog. Other codes
		// are only logged.
		if (MainFragment.biller != null && requestCode == 100) {
			if (MainFragment.biller.getBiller() == null || !MainFragment.biller.getBiller().handleActivityResult(requestCode, resultCode, data)) {
			}
		} else if (requestCode == BravoDict.RATE_NOW) {
			try {
				final AlertDialog.Builder lv_Builder = new AlertDialog.Builder(this);

				lv_Builder.setTitle(R.string.rate_result);
				lv_Builder.setMessage(getString(R.string.rate_result_msg));
				lv_Builder.setNeutralButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						dialog.dismiss();
					}
				});

				final AlertDialog alertDialog = lv_Builder.create();
				alertDialog.show();
			} catch (Exception e){
				
			}
		}
	}

	protected boolean isLandscape() {
		return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
	}

	@Override
	public Uri getReferrer() {
		// From LOLLIPOP_MR1 the platform supplies the referrer; earlier releases fall back to
		// reading the intent extras.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? super.getReferrer() : getReferrerCompatible();
	}

	/**
	 * Prefers the EXTRA_REFERRER Uri extra, parses the EXTRA_REFERRER_NAME string only when that
	 * is absent, and returns null when neither extra is present.
	 */
	private Uri getReferrerCompatible() {
		Intent intent = getIntent();

		Uri referrerUri = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
		if (referrerUri == null) {
			String referrer = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
			if (referrer != null) {
				// Try parsing the referrer URL; if it's invalid, return null
				try {
					referrerUri = Uri.parse(referrer);
				} catch (ParseException e) {
					return null;
				}
			}
		}
		return referrerUri;
	}

	protected String getShareLink() {
		return SharedClass.getShareLink(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Returns true as soon as any network reports connected; an empty network list yields false.
	 */
	protected boolean checkInternetConnection() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		boolean connected = false;
		for (NetworkInfo ni : netInfo) {
			if (ni.isConnected()) {
				connected = true;
				break;
			}
		}
		return connected;
	}

	/**
	 * The default screen name is the runtime subclass's simple name, not ActivityClass.
	 */
	protected void sendScreenView() {
		if (tracker != null) {
			sendScreenView(this.getClass().getSimpleName());
		}
	}

	protected void sendScreenView(String screenName) {
		if (tracker != null) {
			try {
				// Tablet suffix example: a screen named AdsActivity with isLarge set is reported
				// as AdsActivity_Tablet. The same name and a screen-view hit go to both trackers,
				// and any failure is swallowed.
				if (isLarge) {
					screenName = screenName + "_Tablet";
				}
				tracker.setScreenName(screenName);
				tracker.send(new HitBuilders.AppViewBuilder().build());

				global_tracker.setScreenName(screenName);
				global_tracker.send(new HitBuilders.AppViewBuilder().build());

				SharedClass.appendLog(screenName + "sent tracker ");
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Events go only to the app tracker, unlike screen views, which also reach global_tracker;
	 * errors are swallowed.
	 */
	protected void sendTrackerEvent(String category, String action, String label) {
		if (tracker != null) {
			try {
				// Build and send an Event.
				tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
				SharedClass.appendLog(this.getClass().getSimpleName() + "sent tracker " + category + "|" + action + "|" + label);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Same as the three-argument overload, with a numeric value attached to the event and appended
	 * to the log line.
	 */
	protected void sendTrackerEvent(String category, String action, String label, long value) {
		if (tracker != null) {
			try {
				// Build and send an Event.
				tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value).build());
				SharedClass.appendLog(this.getClass().getSimpleName() + "sent tracker " + category + "|" + action + "|" + label + "|" + value);
			} catch (Exception e) {
			}
		}
	}
}
