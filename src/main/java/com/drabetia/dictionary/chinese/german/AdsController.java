/*
 * Builds and loads ad views from the Google Mobile Ads SDK: bottom banners, a medium rectangle,
 * interstitials and query-based search ads. The generateAds3 overloads all end in the
 * seven-argument version. It turns a pixel width into dp and picks a unit id and size from the
 * three parallel banner tables. It then resizes the container through getAdsHeight and loads a
 * request built by generateAdRequest3. All members are static, and the banner tables are the only
 * shared state. The interstitial, banner and rectangle builders return null instead of throwing
 * when setup fails inside their try blocks.
 */
package com.drabetia.dictionary.chinese.german;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebViewDatabase;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.google.android.gms.ads.search.SearchAdRequest;
import com.google.android.gms.ads.search.SearchAdView;

public class AdsController {

    /**
     * Parallel tables, each indexed by the same i: the width in dp, the matching AdSize and the
     * default unit-id resource. The loops scan them from the last index down, so widths must stay
     * in ascending order and all three arrays must keep the same length.
     */
    static int[] banner_widths = new int[] { 320, 468, 728 };
    static AdSize[] banners = new AdSize[] { AdSize.BANNER,
            AdSize.FULL_BANNER, AdSize.LEADERBOARD };
    static int[] banner_ids = new int[] { R.string.admob_id_banner,
            R.string.admob_id_fullbanner, R.string.admob_id_leaderboard };

    /**
     * Starts an asynchronous load and returns at once, so the caller has the ad object before it
     * is ready to show. A null activity, or any exception during setup, yields null.
     */
    public static PublisherInterstitialAd generateInterstitialAds(Activity a,
            String id) {
        if (a == null)
            return null;
        try {
            // An empty id falls back to the interstitial unit id from resources.
            if (id.equals("")) {
                id = a.getString(R.string.admob_id_interstitial);
            }
            Log.i("ec-dict", "full screen adsid=" + id + " ");
            PublisherInterstitialAd mInterstitialAd = new PublisherInterstitialAd(a);
            mInterstitialAd.setAdUnitId(id);
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
            return mInterstitialAd;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * The short overloads fill in defaults: the id from Typefaces.getAdsId, a height of 50, aid
     * -1, and either the container's current width or the given w.
     */
    public static PublisherAdView generateAds3(Activity a, ViewGroup layout) {
        return generateAds3(a, layout, true);
    }

    public static PublisherAdView generateAds3(Activity a, ViewGroup layout, float w) {
        return generateAds3(a, layout, Typefaces.getAdsId(a) , false, w, 50,-1);
    }

    public static PublisherAdView generateAds3(Activity a, ViewGroup layout,
            float w, float h) {
        return generateAds3(a, layout, Typefaces.getAdsId(a), false, w, h,-1);
    }

    public static PublisherAdView generateAds3(Activity a, ViewGroup layout,
            boolean isSmartBannerSize) {
        return generateAds3(a, layout, Typefaces.getAdsId(a), isSmartBannerSize,
                layout.getWidth(), 50,-1);
    }

    /**
     * With an explicit id, this overload always requests a smart banner sized from the container's
     * current width.
     */
    public static PublisherAdView generateAds3(Activity a, ViewGroup layout, String s) {
        return generateAds3(a, layout, s, true, layout.getWidth(), 50,-1);
    }

    public static ViewGroup generateAds3(Activity a, ViewGroup layout,
            String s, boolean isSmartBannerSize, float w) {
        return generateAds3(a, layout, s, isSmartBannerSize, w, 50,-1);
    }

    /**
     * Only configures the returned view and reshapes layout; it never adds the ad to layout, so
     * the caller must attach it. aid -1 lets the inflation check below choose the request palette;
     * any other value is passed straight to generateAdRequest3.
     */
    public static PublisherAdView generateAds3(Activity a, ViewGroup layout,
            String adsid, boolean isSmartBannerSize, float w, float h, int aid) {

        Log.i("ec-dict", "adsid=" + adsid + " " + isSmartBannerSize + " "
                + w + " " + h);

        try {

            WebViewDatabase db = WebViewDatabase.getInstance(a);
            PublisherAdView ads;
            if (db != null) {
                ads = new PublisherAdView(a);
            } else {
                return null;
            }

            // An empty adsid makes the table choose both the unit id and the size; a given adsid
            // keeps that id and only the size is decided below.
            if (adsid.equals("")) {

                DisplayMetrics dm = new DisplayMetrics();
                a.getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Pixels divided by density gives dp, truncated to an int so it compares directly
                // with the dp entries of banner_widths.
                int dpwidth = (int) (1.0f * w / dm.density);
                // Scanning from the widest entry down picks the largest banner that fits. For
                // example, w=1080 px at density 3 gives 360 dp, so the 320-wide BANNER is chosen.
                // Below 320 dp, or before layout (w=0), the smallest BANNER is taken, as
                // getAdsHeight reserves its height.
                for (int i = banner_widths.length - 1; i >= 0; i--) {
                    if (banner_widths[i] <= dpwidth || i == 0) {
                        // use the default id
                        ads.setAdUnitId(a.getString(banner_ids[i]));
Log.i("ec-dict", "adsid=" + a.getString(banner_ids[i]) + " " + dpwidth + " " + banner_widths[i] );
                        ads.setAdSizes(banners[i]);

                        break;
                    }
                }
            } else {
                ads.setAdUnitId(adsid);

                // A non-smart request with a known width reuses the same table scan, but without
                // changing the unit id.
                if (isSmartBannerSize) {
                    ads.setAdSizes(AdSize.SMART_BANNER);
                } else {
                    if (w != 0) {
                        DisplayMetrics dm = new DisplayMetrics();
                        a.getWindowManager().getDefaultDisplay()
                                .getMetrics(dm);
                        int dpwidth = (int) (1.0f * w / dm.density);
                        for (int i = banner_widths.length - 1; i >= 0; i--) {
                            if (banner_widths[i] <= dpwidth || i == 0) {
                                ads.setAdSizes(banners[i]);
                                break;
                            }
                        }
                    } else {
                        // With no width known, all three sizes are offered so that the served ad
                        // can be any of them.
                        ads.setAdSizes(AdSize.LEADERBOARD,
                                AdSize.FULL_BANNER, AdSize.BANNER);
                    }
                }
            }

            // The container gets the full parent width and the pixel height from getAdsHeight.
            // Inside a RelativeLayout it is also pinned to the parent's bottom edge.
            if (layout.getParent() instanceof RelativeLayout) {
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, getAdsHeight(a,w));
                lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                layout.setLayoutParams(lp2);
            } else {
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, getAdsHeight(a,w));
                layout.setLayoutParams(lp2);

            }

            // If inflating the large layout throws, the error is logged and the request built with
            // palette 1 is loaded instead.
            if(aid == -1){
                try {
                    // the light request style is used when the large layout can be inflated
                    LayoutInflater inflater = a.getLayoutInflater();
                    if (inflater.inflate(R.layout.large, null) != null) {
                        ads.loadAd(generateAdRequest3(0));
                    } else
                        ads.loadAd(generateAdRequest3(1));
                } catch (Exception e) {
                    SharedClass.appendLog(e);
                    ads.loadAd(generateAdRequest3(1));
                }
            }else{
                ads.loadAd(generateAdRequest3(aid));
            }
            return ads;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * l == 1 selects the first set of colour extras, and every other value selects the second set.
     * The extras travel to the network as AdMobExtras attached to a fresh request.
     */
    public static PublisherAdRequest generateAdRequest3(int l) {

        Bundle bundle = new Bundle();
        // Pass in the background color.
        if (l == 1) {
            bundle.putString("color_bg", "dddddd");
            bundle.putString("color_bg_top", "dddddd");
            bundle.putString("color_link", "6c6c6c");
            bundle.putString("color_text", "6c6c6c");
            bundle.putString("color_url", "6c6c6c");
        } else {
            bundle.putString("color_bg", "f9f9f9");
            bundle.putString("color_bg_top", "f9f9f9");
            bundle.putString("color_link", "000000");
            bundle.putString("color_text", "000000");
            bundle.putString("color_url", "000000");
        }
        AdMobExtras extras = new AdMobExtras(bundle);
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addNetworkExtras(extras)
                .build();

        return adRequest;
    }

    /** generate ad for rectangle ad */
    public static PublisherAdView generateAds4(Activity a, ViewGroup layout,
            String adsid) {
        // Unlike generateAds3, this method clears the container and adds the new view itself, so
        // layout ends up holding only this rectangle ad.
        PublisherAdView ads;

        if (adsid.equals("")) {
            adsid = a.getString(R.string.admob_id_rectangle);
        }

        Log.i("ec-dict", "rectangle id " + adsid);

        try {

            WebViewDatabase db = WebViewDatabase.getInstance(a);
            if (db != null) {
                ads = new PublisherAdView(a);
            } else {
                return null;
            }

            ads.setAdUnitId(adsid);
            // Removing old children first keeps repeated calls from stacking several ads in the
            // same container.
            if(layout.getChildCount() > 0)
                layout.removeAllViews();
            layout.addView(ads);

            ads.setAdSizes(AdSize.MEDIUM_RECTANGLE);

            try {
                // the light request style is used when the large layout can be inflated
                LayoutInflater inflater = a.getLayoutInflater();
                if (inflater.inflate(R.layout.large, null) != null)
                    ads.loadAd(generateAdRequest3(0));
                else
                    ads.loadAd(generateAdRequest3(1));
            } catch (Exception e) {
                SharedClass.appendLog(e);
                ads.loadAd(generateAdRequest3(1));
            }

            return ads;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Builds a search request for the given query, tagged with the channel from resources. Its
     * header text is 20 on large screens (per Typefaces.isLargeScreen) and 16 otherwise.
     */
    public static SearchAdRequest getSearchAdRequest(Activity a, String query) {

        SearchAdRequest.Builder searchAdRequest = new SearchAdRequest.Builder();
        searchAdRequest.setQuery(query);
        searchAdRequest.setCustomChannels(a
                .getString(R.string.adsense_channel));

        // Procure a black and white ad.
        searchAdRequest.setBackgroundColor(-1);
        searchAdRequest.setBorderColor(-1);
        searchAdRequest.setBorderThickness(5);
        searchAdRequest.setBorderType(3);
        searchAdRequest.setAnchorTextColor(Color.BLACK);
        // set the text size
        if (Typefaces.isLargeScreen(a))
            searchAdRequest.setHeaderTextSize(20);
        else
            searchAdRequest.setHeaderTextSize(16);

        // Make title and description text black.
        searchAdRequest.setHeaderTextColor(Color.BLACK);
        searchAdRequest.setDescriptionTextColor(Color.BLACK);

        return searchAdRequest.build();
    }

    /**
     * Uses the container's current width, which is 0 before layout, giving a zero-width ad size.
     */
    public static SearchAdView generateSearchAds(Activity a, ViewGroup view, String query) {
        return generateSearchAds(a, view,view.getWidth(), query);
    }

    public static SearchAdView generateSearchAds(Activity a, ViewGroup view, float w,
            String query) {
        DisplayMetrics dm = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(dm);

Log.i("ec-dict", "w=" + w );
        // Example: w=1080 px at density 3 gives 360 dp. The scan stops at 320 (i=0), so the ad is
        // sized 360 by 50 dp.
        float dpwidth = (int) (w / dm.density);
Log.i("ec-dict", "w=" + dpwidth );
        int height = 50;
        for (int i = banner_widths.length - 1; i >= 0; i--) {
            // There is no i == 0 fallback here; below 320 dp the loop finds nothing and the height
            // stays at its initial 50.
            if (banner_widths[i] <= dpwidth) {
                if( i == 1)
                    height = 60;
                else if( i == 2)
                    height = 90;
                else
                    height = 50;
                break;
            }
        }

        SearchAdView searchAdView = new SearchAdView(a);
        searchAdView.setAdUnitId(a.getResources().getString(R.string.adsense_id));
        searchAdView.setAdSize(new AdSize((int)dpwidth, height));

        SearchAdRequest request = getSearchAdRequest(a, query);
        searchAdView.loadAd(request);

        return searchAdView;
    }

    /**
     * Returns a height in pixels that matches the banner the table scan would choose. Example:
     * w=1440 at density 2 gives 720 dp; 728 is too wide and 468 fits, so i=1 and the result is
     * 60*2=120 px.
     */
    public static int getAdsHeight(Activity a,float w) {
        if (a != null) {
            DisplayMetrics dm = new DisplayMetrics();
            a.getWindowManager().getDefaultDisplay().getMetrics(dm);
            float dpwidth = (int) (w / dm.density);
            for (int i = banner_widths.length - 1; i >= 0; i--) {
                if (banner_widths[i] <= dpwidth) {
                    if (i == 1)
                        return (int) (60 * dm.density);
                    else if (i == 2)
                        return (int) (90 * dm.density);
                    else
                        return (int) (50 * dm.density);
                }
            }
            // Widths under 320 dp, including w=0, reserve the smallest banner's 50 dp.
            return (int) (50 * dm.density);

        } else {
            // Without an activity there are no display metrics, so 50 is returned unscaled.
            return 50;
        }
    }

}
