/*
 * Manages banner and search ads inside adView_wrapper, a container a subclass must assign before
 * any generate call, since each one returns without it. generateAds builds a banner for ads_id,
 * hidden until it loads; on failure it falls back to generateAds2, which builds a second banner
 * with an empty id and hides the wrapper if that also fails. generateSearchAds shows a query-based
 * ad and falls back to generateAds on failure. onPause, onResume and hideAds pause or resume
 * whichever views exist, onResume hides everything when MainFragment.pro is set, and destroyAds
 * releases them all.
 */
package com.drabetia.dictionary.chinese.german;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.search.SearchAdView;

public class AdsActivity extends DialogActivityClass {

	protected ViewGroup adView_wrapper;
	protected ViewGroup adView;
	protected ViewGroup adView_admob;
	protected SearchAdView adView_search;

	protected boolean has_search_ads;

	/**
	 * Read from Typefaces in onCreate and again on every resume, so a generateAds call after
	 * resuming uses the latest value; generateAds does nothing while it is null.
	 */
	protected String ads_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ads_id = Typefaces.getAdsId(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The banner fields are typed ViewGroup and cast to PublisherAdView; any exception from
		// the casts or calls is swallowed.
		try {
			if (adView != null)
				((PublisherAdView) adView).pause();
			if (adView_admob != null)
				((PublisherAdView) adView_admob).pause();
			if (adView_search != null)
				adView_search.pause();
		} catch (Exception e) {

		}
	}

	@Override
	public void onResume() {
		super.onResume();

		ads_id = Typefaces.getAdsId(this);

		try {
			if (adView != null)
				((PublisherAdView) adView).resume();
			if (adView_admob != null)
				((PublisherAdView) adView_admob).resume();
			if (adView_search != null)
				adView_search.resume();

			if (pause && !MainFragment.pro) {
			}

			// Pro users get the wrapper hidden and every existing ad view paused on each resume.
			if (MainFragment.pro) {
				hideAds();
			} else {
				showAds();
			}
		} catch (Exception e) {

		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	protected void generateAds() {
		if (adView_wrapper != null) {
			if (!MainFragment.pro && ads_id != null) {
				Log.i(TAG, "gen Ads " + ads_id);

				// An existing banner is reloaded with a fresh request instead of being rebuilt, so
				// the listener set at its first build stays attached.
				if (adView != null) {
					((PublisherAdView) adView).loadAd(AdsController.generateAdRequest3(1));
				} else {
					// The wrapper stays hidden until onAdLoaded puts the loaded view into it.
					if (adView_wrapper != null) {
						adView_wrapper.setVisibility(View.GONE);
					}

					// Only isLarge2 changes the size argument: 60 there, 50 in both other cases.
					if (isLarge2) {
						adView = AdsController.generateAds3(this, adView_wrapper, ads_id, false, screen_w, 60, 1);
					} else if (isLarge) {
						adView = AdsController.generateAds3(this, adView_wrapper, ads_id, false, screen_w, 50, 1);
					} else {
						adView = AdsController.generateAds3(this, adView_wrapper, ads_id, false, screen_w, 50, 1);
					}

					if (adView != null) {
						adView.setVisibility(View.GONE);
						AdListener listener = new AdListener() {

							@Override
							public void onAdLoaded() {
								if (adView != null) {
									if (adView_wrapper != null) {
										// Clearing the wrapper first leaves only this banner in
										// it, which also removes a search ad view if one was
										// attached.
										adView_wrapper.removeAllViews();
										adView_wrapper.addView(adView);
										adView.setVisibility(View.VISIBLE);
										adView_wrapper.setVisibility(View.VISIBLE);
									}

									Log.i(TAG, "dfp Receive Ads");
								}
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {

								// The SDK's code is logged as it is, whatever its range.
								Log.i(TAG, "dfp FAil Ads " + errorCode + " ");

								// Fall back to the second ad unit
								generateAds2();
							}
						};

						((PublisherAdView) adView).setAdListener(listener);
					}
				}
			}
		}
	}

	protected void generateAds2() {
		if (adView_wrapper != null) {
			if (!MainFragment.pro) {
				Log.i(TAG, "gen Ads 2 " + ads_id);

				// Same flow as generateAds but with an empty ad id and no check on ads_id; a
				// failure here only hides the wrapper, ending the fallback chain.
				if (adView_admob != null) {
					((PublisherAdView) adView_admob).loadAd(AdsController.generateAdRequest3(1));
				} else {
					if (adView_wrapper != null) {
						adView_wrapper.setVisibility(View.GONE);
					}

					if (isLarge2) {
						adView_admob = AdsController.generateAds3(this, adView_wrapper, "", false, screen_w, 60, 1);
					} else if (isLarge) {
						adView_admob = AdsController.generateAds3(this, adView_wrapper, "", false, screen_w, 50, 1);
					} else {
						adView_admob = AdsController.generateAds3(this, adView_wrapper, "", false, screen_w, 50, 1);
					}

					if (adView_admob != null) {
						adView_admob.setVisibility(View.GONE);
						AdListener listener = new AdListener() {

							@Override
							public void onAdLoaded() {
								if (adView_admob != null) {
									if (adView_wrapper != null) {
										adView_wrapper.removeAllViews();
										adView_wrapper.addView(adView_admob);
										adView_admob.setVisibility(View.VISIBLE);
										adView_wrapper.setVisibility(View.VISIBLE);
									}

									Log.i(TAG, "admob Receive Ads");
								}
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {

								Log.i(TAG, "admob  FAil Ads " + errorCode + " ");

								if (adView_wrapper != null) {
									adView_wrapper.setVisibility(View.GONE);
								}
							}
						};

						((PublisherAdView) adView_admob).setAdListener(listener);
					}
				}
			}
		}
	}

	protected void generateSearchAds(Activity activity, String query) {
		if (adView_wrapper != null && has_search_ads && query != null) {
			if (adView_search != null) {
				// Reuse path: the existing search view is paused, then reloaded for the new query
				// only if some network is connected; offline it is detached from the wrapper.
				adView_search.pause();

				boolean connected = false;
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo[] netInfo = cm.getAllNetworkInfo();
				for (NetworkInfo ni : netInfo) {
					if (ni.isConnected()) {
						connected = true;
					}
				}

				if (connected) {
					adView_search.loadAd(AdsController.getSearchAdRequest(activity, query));
				} else {
					if (adView_search.getParent() != null){
						adView_wrapper.removeView(adView_search);
					}
				}
			} else {
				// First search ad: the wrapper is shown at once, but the view is only added when
				// onAdLoaded fires, appended after any existing children.
				adView_search = AdsController.generateSearchAds(this, adView_wrapper, screen_w, query);
				adView_wrapper.setVisibility(View.VISIBLE);
				adView_search.setAdListener(new AdListener() {

					@Override
					public void onAdFailedToLoad(int errorcode) {
						if (adView_wrapper != null) {
							// A failed search ad is removed and the banner path takes over through
							// generateAds.
							adView_wrapper.removeView(adView_search);
						}
						generateAds();
					}

					@Override
					public void onAdLoaded() {
						if (adView_search.getParent() == null) {
							if (adView_wrapper != null) {
								adView_wrapper.addView(adView_search, adView_wrapper.getChildCount());
							}
						}
					}
				});
			}
		}
	}

	protected void hideAds() {
		// Hides and pauses only when a wrapper exists; the ad views are paused, not destroyed.
		if (adView_wrapper != null) {
			adView_wrapper.setVisibility(View.GONE);

			try {
				if (adView != null)
					((PublisherAdView) adView).pause();
				if (adView_admob != null)
					((PublisherAdView) adView_admob).pause();
				if (adView_search != null)
					adView_search.pause();
			} catch (Exception e) {

			}
		}
	}

	protected void showAds() {
		if (adView_wrapper != null) {

		}
	}

	protected void destroyAds(){
		// The wrapper is cleared first, so later generate calls return at once and listeners that
		// check the wrapper skip their view work.
		adView_wrapper = null;

		try {
			if (adView != null)
				((PublisherAdView) adView).destroy();
			adView = null;
			if (adView_admob != null)
				((PublisherAdView) adView_admob).destroy();
			adView_admob = null;

			if (adView_search != null)
				adView_search.destroy();
			adView_search = null;
		} catch (Exception e) {

		}
	}

	protected  void setHandler(){

	}
}
