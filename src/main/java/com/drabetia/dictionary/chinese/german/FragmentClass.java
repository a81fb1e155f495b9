/*
 * Base fragment that gathers shared screen facts, analytics and a Google API client for its
 * subclasses. onActivityCreated probes two layout resources to set the isLarge flags. It also
 * reads the display metrics, checks whether Play services are usable, builds the client and
 * fetches two trackers, then reports the screen view. onStart connects the client and onStop
 * disconnects it, both only when Play services were found usable. The width helpers narrow
 * screen_w on large screens, and the tracking helpers quietly ignore send failures.
 */
package com.drabetia.dictionary.chinese.german;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

public class FragmentClass extends Fragment
{
	protected final String TAG = "ec-dict";
	/**
	 * True only when R.layout.large can be inflated on this device; isLarge2 works the same way
	 * for R.layout.large2.
	 */
	protected boolean isLarge;
	protected GoogleApiClient mClient;
	protected boolean isLarge2;
	protected View parent_view;
	protected boolean pause;
	protected float screenDensity;
	protected float screen_w;
	protected float screen_h;
	/**
	 * Cleared in onActivityCreated when Play services are disabled, invalid or missing; while
	 * false, mClient is never built, connected or disconnected.
	 */
	protected boolean support_google_play = true;
	protected Tracker tracker;
	protected Tracker global_tracker;
    
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	SharedClass.appendLog("Fragment onCreate");
    	
    	isLarge = false;
    	isLarge2 = false;
    	pause = false;    	  
    	
    }
	
	@Override
    public void onResume()
    {
    	super.onResume();  	
    }
	
	@Override
    public void onStop()
    {
		SharedClass. appendLog("Fragment onStop");
    	// mClient is built in onActivityCreated, which the fragment lifecycle runs before onStart
    	// and onStop.
    	if(support_google_play) mClient.disconnect();
    	
    	super.onStop();    	
    }
    
	@Override
    public void onPause()
	{
		SharedClass.appendLog("Fragment Pause");
		super.onPause();
		pause = true;
    }    
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
    	super.onSaveInstanceState(outState);
    	SharedClass.appendLog("Fragment onSaveInstanceState"); 
    }
    
    @Override
    public void onDestroy()
    {    	
    	SharedClass.appendLog("Fragment onDestroy");
    	// Releases the drawables of the saved root view before the references are dropped and a
    	// collection is requested.
    	Typefaces.unbindDrawables(parent_view);
		parent_view = null;
		tracker = null;
		global_tracker = null;
        System.gc();
        Runtime.getRuntime().gc();        
    	super.onDestroy();
    	
    }
    
    @Override
    public void onStart() 
    {   
    	if(support_google_play) mClient.connect();  
    	super.onStart();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) 
    {
    	super.onActivityCreated(savedInstanceState);    	
    	try
    	{    		
    		// A failed inflate throws and leaves the flag false, so the empty catch is the "not
    		// large" path.
    		if (getActivity().getLayoutInflater().inflate(R.layout.large, null) != null)
        	{
    			isLarge = true;
        	}
    	}
    	catch(Exception e)
    	{
    		
    	}
    	try
    	{    		
    		if (getActivity().getLayoutInflater().inflate(R.layout.large2, null) != null)
        	{
    			isLarge2 = true;
        	}
    	}
    	catch(Exception e)
    	{
    		
    	}
    	
    	// These are raw pixels; screenDensity converts dp to pixels, so 320 dp at density 2 is 640
    	// px.
    	DisplayMetrics displaymetrics = new DisplayMetrics();
    	getActivity(). getWindowManager(). getDefaultDisplay(). getMetrics(displaymetrics);

    	screen_w = displaymetrics.widthPixels;
    	screen_h = displaymetrics.heightPixels;
    	screenDensity = displaymetrics.density;
    	
    	if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SERVICE_DISABLED ||
    			GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SERVICE_INVALID ||
    			GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SERVICE_MISSING)
    	{
    		support_google_play = false;
    	}
    	
    	if(support_google_play)
    	{
    		mClient = new GoogleApiClient.Builder(getActivity()).addApi(AppIndex.API).build();
    	}
    	
    	tracker = ((DictApplication) getActivity().getApplication()).getTracker(DictApplication.TrackerName.APP_TRACKER);
    	
    	global_tracker = ((DictApplication) getActivity().getApplication()).getTracker(DictApplication.TrackerName.GLOBAL_TRACKER);
    	
    	sendScreenView();
    }
    
    protected String getShareLink()
    {
    	return SharedClass.getShareLink(getActivity());
    }
    
    /**
     * Subtracts a side panel from screen_w on large screens: in landscape it subtracts 320 dp when
     * the shorter side is at least 640 dp, else 280 dp, and in portrait 320 dp only when the width
     * is at least 640 dp. It starts from the stored screen_w, so each call subtracts from whatever
     * value is held.
     */
    protected void checkScreenWidth()
    {
    	if (getActivity() != null) 
   		{
	   		DisplayMetrics displaymetrics = new DisplayMetrics();
	    	getActivity(). getWindowManager(). getDefaultDisplay(). getMetrics(displaymetrics);
	    	float w = screen_w;
	    	
	    	if(isLarge)
	    	{
	    		if(getActivity(). getResources(). getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
				{
	    			// Example: a 2560 by 1600 px screen at density 2 has a shorter side of 800 dp,
	    			// which is at least 640, so w drops by 640 px to 1920 px.
	    			if(Math.min(displaymetrics.widthPixels, displaymetrics.heightPixels) / displaymetrics.density >= 640.0f)
	    			{
	    				w -= 320.0f * displaymetrics.density;
	    			}
	    			else
	    			{
	    				w -= 280.0f * displaymetrics.density;
	    			}
				}
				else
				{
					if(displaymetrics.widthPixels / displaymetrics.density >= 640.0f)
	    			{
						w -= 320.0f * displaymetrics.density;
	    			}
				}
	    	}
	    	screen_w = w;
   		}
    }
    
    /**
     * Unlike checkScreenWidth, this sets screen_w to the panel width itself, 320 or 280 dp in
     * pixels; a portrait screen under 640 dp wide keeps its stored value.
     */
    protected void checkScreenWidth2()
    {
    	if (getActivity() != null) 
    	{
    		DisplayMetrics displaymetrics = new DisplayMetrics();
    		getActivity(). getWindowManager(). getDefaultDisplay(). getMetrics(displaymetrics);
    		float w = screen_w;
    		if(isLarge)
    		{
    			if(getResources(). getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
    			{
    				if(Math.min(displaymetrics.widthPixels, displaymetrics.heightPixels) / displaymetrics.density >= 640.0f)
    				{
    					w = 320.0f  * displaymetrics.density;
    				}
    				else
    				{
    					w = 280.0f  * displaymetrics.density;
    				}
    			}
    			else
    			{
    				if(displaymetrics.widthPixels / displaymetrics.density >= 640.0f)
    				{
    					w = 320.0f  * displaymetrics.density;
    				}
    			}
    		}
    		screen_w = w;
    	}
    }
    
    /**
     * Returns false whenever the fragment is not attached to an activity.
     */
    protected boolean isLandscape()
    {    	
    	if (getActivity() != null)
    	{
    		if(getResources(). getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        	{
        		return true;
        	}    		
    	}
    	return false;    	
    }
    
    protected boolean checkInternetConnection()
	{
		boolean connected = false;
		
		ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Any single connected network, of any type, makes the result true.
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni: netInfo)
		{
		    if (ni.isConnected())
		    {
		    	connected = true;
		    	break;
		    }
		}
		
		return connected;		
	}
    
    /**
     * Reports whether a package is installed; a lookup that throws NameNotFoundException means it
     * is not.
     */
    protected boolean isExist(String package_name)
	{		
		PackageManager packageManager = getActivity().getPackageManager();
		boolean app_installed = false;
		try
		{
			packageManager.getPackageInfo(package_name, PackageManager.GET_ACTIVITIES);
			app_installed = true;			
		}
		catch (PackageManager.NameNotFoundException e)
		{
			app_installed = false;
		}
		return app_installed;
	}	
    
    /**
     * Sends a name such as "SomeActivity/SomeFragment" to both trackers, and does nothing when
     * tracker is null.
     */
    protected void sendScreenView()
	{
		if(tracker != null) 
		{
			sendScreenView(getActivity().getClass().getSimpleName() + "/" + getClass().getSimpleName());
		}
		
	}
    
    protected void sendScreenView(String name)
	{
		if(tracker != null) 
		{
			try
			{
				// Tablet views get a "_Tablet" suffix, so phone and tablet screens are reported
				// under different names.
				if(isLarge) name += "_Tablet";
				tracker.setScreenName(name);
				tracker.send(new HitBuilders.AppViewBuilder().build());
	    	
				// Only tracker is checked for null; a failure here is caught below like any other
				// send error.
				global_tracker.setScreenName(name);
				global_tracker.send(new HitBuilders.AppViewBuilder().build());
			
				SharedClass.appendLog(name + " sent tracker ");
			}
			catch(Exception e)
			{
				
			}
		}	
	}
    
    /**
     * Sends the event to tracker only, not global_tracker, and swallows any failure after logging
     * nothing.
     */
    protected void sendTrackerEvent(String category, String action, String label)
	{
		if(tracker != null) 
		{
			try
			{
				tracker.send(new HitBuilders.EventBuilder()
					.setCategory(category)
					.setAction(action)
					.setLabel(label)
					.build());
				
				SharedClass.appendLog(getClass().getSimpleName() + "sent tracker " + category + "|" + action + "|" + label);
			}
			catch(Exception e)
			{
				
			}
		}		
	}
    
    /**
     * Same as the three-argument form but attaches a numeric value to the event.
     */
    protected void sendTrackerEvent(String category, String action, String label, long value)
	{
		if(tracker != null) 
		{
			try
			{
				tracker.send(new HitBuilders.EventBuilder()
					.setCategory(category)
					.setAction(action)
					.setLabel(label)
					.setValue(value)
					.build());
				
				SharedClass.appendLog(getClass().getSimpleName() + "sent tracker " + category + "|" + action + "|" + label + "|" + value);
			}
			catch(Exception e)
			{
				
			}
		}		
	}
    
}
