/*
 * Runs a single banner slot inside a fragment, unless the static pro flag is set. On start it
 * binds a wrapper view and builds a primary ad view from an id that Typefaces returns for the
 * activity. If that view fails to load, a fallback view built with an empty id is tried. When the
 * fallback also fails, the wrapper is hidden and the floating-button spacing is set to zero.
 * Pause, resume and destroy are passed on to the primary, fallback and search views together. A
 * query-driven search ad shares the same wrapper and falls back to the primary banner when it
 * fails.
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

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.search.SearchAdView;

public class AdsFragment extends FragmentClass implements CustomEventBanner {
    /**
     * Container for every ad view, found once in onStart. While it is null, generateAds,
     * generateAds2 and generateSearchAds all return at once.
     */
    protected ViewGroup adView_wrapper;
    /**
     * Primary banner. Every use casts it to PublisherAdView, so it holds only what
     * AdsController.generateAds3 returns.
     */
    protected ViewGroup adView;
    /**
     * Fallback banner, created by generateAds2 only after the primary reports a load failure.
     */
    protected ViewGroup adView_admob;
    protected SearchAdView adView_search;
    /**
     * Gates generateSearchAds. It is checked again when a search ad arrives, so a value changed
     * mid-request still decides whether the ad is attached.
     */
    protected boolean has_search_ads;
    protected boolean pausing;
    /**
     * Set when a banner has settled. On small screens that includes a fallback failure, so it
     * marks a finished attempt rather than a shown ad.
     */
    protected boolean get_ads;
    /**
     * Static, so every instance sees the width from the most recent generateAds or generateAds2
     * call.
     */
    protected static float m_screen_w;
    protected String ads_id;
    int start_time;

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The id lookup needs the activity, so it waits until the activity exists. generateAds
        // returns early while the id is still null.
        ads_id = Typefaces.getAdsId(getActivity());
    }

    @Override
    public void onPause() {
        // Each pause is guarded by its own null check. Any exception from a cast or pause call is
        // swallowed so the fragment still reaches super.onPause.
        try {
            if (adView != null)
                ((PublisherAdView) adView).pause();

            if (adView_admob != null)
                ((PublisherAdView) adView_admob).pause();

            if (adView_search != null)
                adView_search.pause();
        } catch (Exception e) {
        }
        // onResume reads this inherited flag to decide whether to request a fresh ad after coming
        // back.
        pause = true;
        pausing = true;
        super.onPause();
    }

    @Override
    public void onStart() {
        // Called first in onStart; its body is empty in this class.
        setHandler();

        // Binding only when the wrapper is unset builds ads once per binding. After destroyAds
        // clears the wrapper, the next onStart binds and builds again.
        if (adView_wrapper == null) {
            adView_wrapper = (ViewGroup) parent_view.findViewById(R.id.adView);
            // Clearing the primary view makes generateAds take its create branch instead of
            // reloading a view from an earlier binding.
            adView = null;

            if (!MainFragment.pro) {
                generateAds();
            }
        }
        super.onStart();
    }

    public void onResume() {
        super.onResume();

        // The id is read again on each resume, so a changed id reaches the next generateAds call.
        ads_id = Typefaces.getAdsId(getActivity());

        try {
            if (adView != null)
                ((PublisherAdView) adView).resume();

            if (adView_admob != null)
                ((PublisherAdView) adView_admob).resume();

            if (adView_search != null)
                adView_search.resume();
        } catch (Exception e) {
        }

        // After a pause on a small screen, the primary view already exists, so generateAds sends a
        // new request into it instead of creating another one.
        if (pause && !isLarge && !MainFragment.pro) {
            generateAds();
        }

        // In pro mode hideAds also pauses the views. Otherwise showAds only checks the wrapper.
        if (MainFragment.pro) {
            hideAds();
        } else {
            showAds();

        }
    }

    @Override
    public void onDestroy() {
        destroyAds();
        super.onDestroy();
    }

    protected void generateAds() {
        // Any missing precondition makes the whole call a no-op: no wrapper, no live activity, pro
        // mode, no id, or isLarge2.
        if (adView_wrapper == null || getActivity() == null || getActivity().isFinishing() || MainFragment.pro || ads_id == null || isLarge2) return;
        m_screen_w = screen_w;
        Log.i("ec-dict", "generateAds " + ads_id);

        // Reuse path. Small screens load AdsController.generateAdRequest3(1) and large screens
        // load generateAdRequest3(0).
        if (adView != null) {
            Log.i("ec-dict", "generateAds adView");
            if (!isLarge)
                ((PublisherAdView) adView).loadAd(AdsController.generateAdRequest3(1));
            else
                ((PublisherAdView) adView).loadAd(AdsController.generateAdRequest3(0));
        } else {
            // The slot stays hidden while a new view is built and is revealed only by a successful
            // load.
            if (adView_wrapper != null)
                adView_wrapper.setVisibility(View.GONE);

            Log.i("ec-dict", "generateAds adView create");
            if (isLarge2) {
                adView = AdsController.generateAds3(getActivity(), adView_wrapper,
                        ads_id, false, screen_w, 60f, -1);
            } else if (isLarge) {
                adView = AdsController.generateAds3(getActivity(), adView_wrapper,
                        ads_id, false, screen_w, 60f, -1);
            } else {
                adView = AdsController.generateAds3(getActivity(), adView_wrapper,
                        ads_id, false, screen_w);
            }

            if (adView != null) {
                if (isLarge) {
                    // The view starts hidden. onAdLoaded is what places it in the wrapper and
                    // shows it.
                    adView.setVisibility(View.GONE);

                    ((PublisherAdView) adView).setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // The null check covers a load that completes after destroyAds has
                            // already cleared the field.
                            if (adView != null) {
                                if (adView_wrapper != null) {
                                    // Removing all children first leaves this banner as the
                                    // wrapper's only child, replacing any search or earlier ad.
                                    adView_wrapper.removeAllViews();
                                    adView_wrapper.addView(adView);
                                    adView.setVisibility(View.VISIBLE);
                                    adView_wrapper.setVisibility(View.VISIBLE);
                                }
                                if (!isLarge2)
                                    BravoDict.updateFABSpace(AdsController.getAdsHeight(getActivity(), screen_w));

                                Log.i("ec-dict", "dfp Receive Ads");
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // The SDK's code is logged as it is, whatever its range.
                            Log.i("ec-dict", "dfp FAil Ads " + errorCode + " ");

                            // A primary failure hands over to the fallback view, leaving the
                            // wrapper hidden until that one loads.
                            generateAds2();
                        }
                    });
                } else {
                    adView.setVisibility(View.GONE);

                    ((PublisherAdView) adView).setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Log.i("ec-dict", "onAdClosed() ");
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Log.i("ec-dict", "dfp fail Ads " + errorCode);

                            generateAds2();
                        }

                        @Override
                        public void onAdLeftApplication() {
                            Log.i("ec-dict", "onAdLeftApplication ");
                        }

                        @Override
                        public void onAdOpened() {
                            Log.i("ec-dict", "onAdOpened ");
                        }

                        @Override
                        public void onAdLoaded() {
                            // Marks the attempt as settled, then moves the view into the wrapper
                            // as the only child.
                            get_ads = true;

                            if (adView_wrapper != null) {
                                adView_wrapper.removeAllViews();
                                adView_wrapper.addView(adView);
                                adView.setVisibility(View.VISIBLE);
                                adView_wrapper.setVisibility(View.VISIBLE);
                            }
                            // Unlike the large-screen listener, this always updates the spacing,
                            // since isLarge2 never reaches here past the guard.
                            BravoDict.updateFABSpace(AdsController.getAdsHeight(getActivity(), screen_w));

                            Log.i("ec-dict", "dfp Receive Ads");
                        }
                    });
                }
                start_time = 15;
            }
        }
    }

    protected void generateAds2() {
        // The guard matches generateAds except that it does not check ads_id, because this path
        // passes an empty id instead.
        if (adView_wrapper == null || getActivity() == null || getActivity().isFinishing() || MainFragment.pro || isLarge2) return;
        m_screen_w = screen_w;
        Log.i("ec-dict", "generateAds2 " + ads_id);

        if (adView_admob != null) {
            Log.i("ec-dict", "generateAds2 adView");
            // Reuse path with the same request choice as the primary: 1 for small screens, 0 for
            // large screens.
            if (!isLarge)
                ((PublisherAdView) adView_admob).loadAd(AdsController.generateAdRequest3(1));
            else
                ((PublisherAdView) adView_admob).loadAd(AdsController.generateAdRequest3(0));
        } else {
            if (adView_wrapper != null)
                adView_wrapper.setVisibility(View.GONE);

            Log.i("ec-dict", "generateAds2 adView create");
            if (isLarge2) {
                adView_admob = AdsController.generateAds3(getActivity(), adView_wrapper,
                        "", false, screen_w, 60f, -1);
            } else if (isLarge) {
                adView_admob = AdsController.generateAds3(getActivity(), adView_wrapper,
                        "", false, screen_w, 60f, -1);
            } else {
                adView_admob = AdsController.generateAds3(getActivity(), adView_wrapper,
                        "", false, screen_w);
            }

            if (adView_admob != null) {
                if (isLarge) {
                    // As with the primary, the view stays hidden until it loads.
                    adView_admob.setVisibility(View.GONE);

                    ((PublisherAdView) adView_admob).setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Guards against a load arriving after destroyAds has nulled the
                            // fallback field.
                            if (adView_admob != null) {
                                if (adView_wrapper != null) {
                                    adView_wrapper.removeAllViews();
                                    adView_wrapper.addView(adView_admob);
                                    adView_admob.setVisibility(View.VISIBLE);
                                    adView_wrapper.setVisibility(View.VISIBLE);
                                }
                                if (!isLarge2)
                                    BravoDict.updateFABSpace(AdsController.getAdsHeight(getActivity(), screen_w));

                                Log.i("ec-dict", "admob Receive Ads");
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Log.i("ec-dict", "admob FAil Ads " + errorCode + " ");

                            // No further fallback exists, so a failure here hides the slot and
                            // releases the reserved button space.
                            if (adView_wrapper != null)
                                adView_wrapper.setVisibility(View.GONE);
                            if (!isLarge2)
                                BravoDict.updateFABSpace(0);
                        }
                    });
                } else {
                    adView_admob.setVisibility(View.GONE);

                    ((PublisherAdView) adView_admob).setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Log.i("ec-dict", "onAdClosed() ");
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Small-screen failure hides the view and marks the attempt as
                            // settled, so get_ads is true even though nothing is shown.
                            if (adView_admob != null)
                                adView_admob.setVisibility(View.GONE);

                            get_ads = true;

                            Log.i("ec-dict", "admob fail Ads " + errorCode);
                            if (adView_wrapper != null)
                                adView_wrapper.setVisibility(View.GONE);

                            BravoDict.updateFABSpace(0);
                        }

                        @Override
                        public void onAdLeftApplication() {
                            Log.i("ec-dict", "onAdLeftApplication ");
                        }

                        @Override
                        public void onAdOpened() {
                            Log.i("ec-dict", "onAdOpened ");
                        }

                        @Override
                        public void onAdLoaded() {
                            // Same re-parenting as the primary: the fallback becomes the wrapper's
                            // only child.
                            get_ads = true;

                            Log.i("ec-dict", "admob Receive Ads");
                            if (adView_wrapper != null) {
                                adView_wrapper.removeAllViews();
                                adView_wrapper.addView(adView_admob);
                                adView_admob.setVisibility(View.VISIBLE);
                                adView_wrapper.setVisibility(View.VISIBLE);
                            }

                            BravoDict.updateFABSpace(AdsController.getAdsHeight(getActivity(), screen_w));

                            Log.i("ec-dict", "admob Receive Ads");
                        }
                    });
                }
                start_time = 15;
            }
        }
    }

    protected void generateSearchAds(Activity activity, String query) {
        // A null query, no wrapper, or search ads turned off makes this return without touching
        // any view.
        if (adView_wrapper == null || !has_search_ads || query == null) return;

        if (adView_search != null) {
            // The existing view is paused before its next request or its removal.
            adView_search.pause();

            boolean exists = false;

            // Reload only when some network is connected
            ConnectivityManager cn =
                    (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            // The loop stops at the first network reporting isConnected. When none does, the view
            // is taken out of the wrapper instead of showing a stale ad.
            NetworkInfo[] netInfo = cn.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                if (ni.isConnected()) {
                    exists = true;
                    break;
                }

            }
            if (exists) {
                adView_search.loadAd(AdsController.getSearchAdRequest(activity, query));
            } else {
                if (adView_search.getParent() != null)
                    adView_wrapper.removeView(adView_search);
            }
        } else {
            // First use creates the search view, and the wrapper is shown at once rather than
            // after a load.
            adView_search =
                    AdsController.generateSearchAds(getActivity(), adView_wrapper, screen_w, query);

            adView_wrapper.setVisibility(View.VISIBLE);

            adView_search.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // On failure the search view leaves the wrapper and generateAds either reloads
                    // or creates the primary banner in its place.
                    if (adView_wrapper != null)
                        adView_wrapper.removeView(adView_search);

                    generateAds();
                    Log.i("ec-dict", "onAdFailedToLoad search " + errorCode);
                }

                @Override
                public void onAdLoaded() {
                    // The flag is re-read at load time. If it is still set, the search view is
                    // appended after existing children, and only when it has no parent, so it is
                    // never added twice.
                    if (has_search_ads) {
                        if (adView_search.getParent() == null && adView_wrapper != null) {

                            adView_wrapper.addView(adView_search, adView_wrapper.getChildCount());
                        }
                    } else {
                        if (adView_wrapper != null)
                            adView_wrapper.removeView(adView_search);
                    }
                    Log.i("ec-dict", "Receive Ads search ");
                }
            });
        }
    }

    protected void hideAds() {
        // The spacing is cleared even if the wrapper was never bound. Pausing happens only when
        // the wrapper exists.
        BravoDict.updateFABSpace(0);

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
        if (adView_wrapper == null) return;
    }

    /**
     * Releases the primary, fallback and search views and unbinds the slot, so onStart binds it
     * again and builds anew.
     */
    protected void destroyAds() {
        Log.i("ec-dict", "destroyAds");

        if (adView != null) {
            ((PublisherAdView) adView).destroy();
        }
        adView = null;
        if (adView_admob != null)
            ((PublisherAdView) adView_admob).destroy();
        adView_admob = null;
        adView_wrapper = null;

        if (adView_search != null)
            adView_search.destroy();
        adView_search = null;
    }

    protected void stopAds() {
        // Returns at once on large layouts; nothing follows the check.
        if (isLarge) return;

    }

    protected void setHandler() {
    }

    @Override
    public void requestBannerAd(CustomEventBannerListener listener, Activity activity,
                                String label, String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest, Object extra) {
        // An absent or finishing activity is reported to the mediation listener as a failure.
        if (activity == null || activity.isFinishing()) {
            listener.onFailedToReceiveAd();

            return;
        }

        // For a live activity the request is only logged with its label, server parameter and
        // size, and the listener is not called.
        Log.i("ec-dict", "MEDIATION " + label + " " + serverParameter + " " + adSize.getWidth() + " " + adSize.getHeight());
    }

    @Override
    public void destroy() {
    }
}
