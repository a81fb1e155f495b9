/*
 * Shows ads for a fragment in two places: a banner in adView_wrapper and two rectangle slots
 * inside adView_wrapper2, with search ads in the banner wrapper as well. generateAds builds or
 * reloads the banner from ads_id, and its failure listener calls generateAds2, which builds a
 * fallback view with an empty id in the same wrapper; generateRectAds and generateRectAds2 repeat
 * that chain for the rectangle slots. Each new view starts GONE and its load listener makes it
 * VISIBLE, so visibility doubles as a loaded flag that showAds reads later. The lifecycle
 * overrides pause, resume and destroy every view, refresh ads_id and hide all ads once
 * MainFragment.pro is set, and the class also answers CustomEventBanner mediation requests.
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

public class AdsFragment2 extends FragmentClass implements CustomEventBanner {
    protected boolean pausing;
    /**
     * adView is the banner built with ads_id and adView_admob the fallback built with an empty id;
     * both load into adView_wrapper, and each load listener empties the wrapper first, so the last
     * one to load is the one shown.
     */
    protected ViewGroup adView,adView_admob;
    /**
     * adView_wrapper holds the banner, fallback and search views; adView_wrapper2 holds the
     * rectangle containers R.id.ads_wrapper1 and R.id.ads_wrapper2. destroyAds sets both to null,
     * after which every generator returns at its guard.
     */
    protected ViewGroup adView_wrapper,adView_wrapper2;
    /**
     * Read in onActivityCreated and again in every onResume; while it is null, all banner and
     * rectangle generators return without doing anything.
     */
    protected String ads_id;
    /**
     * Checked before a search request and again when a search ad loads, so clearing it in between
     * removes the loaded view instead of adding it.
     */
    protected boolean has_search_ads;
    protected SearchAdView adView_search;
    /**
     * Static, so every instance shares the last width; each generator copies screen_w here once
     * its guard passes.
     */
    protected static float m_screen_w;
    /**
     * Set by the load listeners of the non-large banner and non-large fallback only; nothing in
     * this class resets it.
     */
    protected boolean get_ads;
    /**
     * Gates reloading the banner, showing it in the non-large listeners, the non-large fallback on
     * failure, both rectangle generators and mediation requests.
     */
    protected boolean show_banner;
    /**
     * Guard: a missing wrapper or activity, a finishing activity, pro mode or a null ads_id ends
     * the call. An existing view is only reloaded, and only while show_banner is set; otherwise a
     * new view is built hidden and given a listener that depends on the layout size.
     */
    protected void generateAds(){
        if(adView_wrapper == null ||getActivity()==null||getActivity().isFinishing()|| MainFragment.pro ||ads_id==null) {

          return;

        }
        m_screen_w=screen_w;

        Log.i("ec-dict","generateAds "+ads_id);
       if(adView != null ){
           if(show_banner){
               Log.i("ec-dict","generateAds adView");
               // Reloading reuses the view and its listener; non-large layouts pass 1 and large
               // ones 0 to generateAdRequest3.
               if(!isLarge)((PublisherAdView)adView).loadAd(AdsController.generateAdRequest3(1));
               else if(isLarge)((PublisherAdView)adView).loadAd(AdsController.generateAdRequest3(0));
           }
        }
        else {
           // The wrapper stays hidden until a load listener reveals it, so a failed first load
           // never shows an empty slot.
           if(adView_wrapper!=null)adView_wrapper.setVisibility(View.GONE);
           //create
           Log.i("ec-dict","generateAds adView create");
           // isLarge2 and isLarge pass identical arguments (60 and -1); only the remaining layouts
           // use the shorter overload.
           if(isLarge2)adView=AdsController.generateAds3(getActivity(),adView_wrapper,ads_id,false,screen_w,60,-1);
           else if(isLarge)adView=AdsController.generateAds3(getActivity(),adView_wrapper,ads_id,false,screen_w,60,-1);
           else adView=AdsController.generateAds3(getActivity(),adView_wrapper,ads_id,false,screen_w);
           if(adView!=null){
               if (isLarge) {
                   // Starts GONE; showAds later takes VISIBLE to mean this view has loaded.
                   adView.setVisibility(View.GONE);
                   ((PublisherAdView) adView).setAdListener(new AdListener() {

                       @Override
                       public void onAdLoaded() {

                           Log.i("ec-dict","dfp Receive Ads");
                           if(adView != null) {
                               if(adView_wrapper!=null){
                                   // Adding a view that already has a parent throws
                                   // IllegalStateException, so the wrapper is emptied first; this
                                   // also removes any fallback or search view shown there.
                                   adView_wrapper.removeAllViews();
                                   adView_wrapper.addView(adView);
                                   adView.setVisibility(View.VISIBLE);
                                   adView_wrapper.setVisibility(View.VISIBLE);
                               }
                               // Among large layouts only isLarge2 reserves floating-button space,
                               // sized by getAdsHeight for the current screen width.
                               if(isLarge2){
                                   int height=AdsController.getAdsHeight(getActivity(),screen_w);
                                  BravoDict.updateFABSpace(height);
                               }

                           }

                       }

                       @Override
                       public void onAdFailedToLoad(int error) {

                           // The SDK's code is logged as it is, whatever its range.
                           Log.i("ec-dict", "dfp FAil Ads " + error + " ");
                           // On the large path a failure always moves to the fallback, whatever
                           // show_banner is.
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
                       public void onAdFailedToLoad(int arg0) {
                           Log.i("ec-dict", "dfp fail Ads " + arg0);
                           // Here the fallback is tried only while show_banner is set; otherwise
                           // the slot just stays hidden.
                           if(show_banner) generateAds2();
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
                           get_ads = true;
                           Log.i("ec-dict", "dfp Receive Ads"+show_banner);
                           // A load that arrives after show_banner was cleared still sets get_ads,
                           // but the view stays GONE and the wrapper stays hidden.
                           if (adView != null && show_banner) {
                               if (adView_wrapper != null&&show_banner) {
                                   adView_wrapper.removeAllViews();
                                   adView_wrapper.addView(adView);
                                   adView.setVisibility(View.VISIBLE);
                                   adView_wrapper.setVisibility(View.VISIBLE);
                               }
                               // Non-large layouts reserve floating-button space whenever the
                               // banner loads while shown.
                               int height=AdsController.getAdsHeight(getActivity(),screen_w);
                               BravoDict.updateFABSpace(height);
                           }
                       }
                   });
               }
               start_time = 15;


           }
        }
    }
    /**
     * End of the banner chain: the same flow as generateAds, but on adView_admob with an empty id,
     * and its failure listeners hide the slot instead of calling anything else. For example, the
     * banner fails, this builds the fallback, the fallback fails too, the wrapper goes GONE and
     * isLarge2 layouts release their floating-button space.
     */
    protected void generateAds2(){
        if(adView_wrapper == null ||getActivity()==null||getActivity().isFinishing()|| MainFragment.pro ||ads_id==null) {
            return;

        }
        m_screen_w=screen_w;

        Log.i("ec-dict","generateAds "+ads_id);
        // A later banner failure comes back here and reloads the fallback view that already exists
        // instead of building another.
        if(adView_admob != null ){
            if(show_banner){
                Log.i("ec-dict","generateAds adView");
                if(!isLarge)((PublisherAdView)adView_admob).loadAd(AdsController.generateAdRequest3(1));
                else if(isLarge)((PublisherAdView)adView_admob).loadAd(AdsController.generateAdRequest3(0));
            }
        }
        else {
            if(adView_wrapper!=null)adView_wrapper.setVisibility(View.GONE);
            //create
            Log.i("ec-dict","generateAds adView create");
            if(isLarge2)adView_admob=AdsController.generateAds3(getActivity(),adView_wrapper,"",false,screen_w,60,-1);
            else if(isLarge)adView_admob=AdsController.generateAds3(getActivity(),adView_wrapper,"",false,screen_w,60,-1);
            else adView_admob=AdsController.generateAds3(getActivity(),adView_wrapper,"",false,screen_w);
            if(adView_admob!=null){
                if (isLarge) {
                    adView_admob.setVisibility(View.GONE);
                    ((PublisherAdView) adView_admob).setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {

                            Log.i("ec-dict","admob Receive Ads");
                            if(adView_admob != null) {
                                if(adView_wrapper!=null){

                                    adView_wrapper.removeAllViews();
                                    adView_wrapper.addView(adView_admob);

                                    adView_admob.setVisibility(View.VISIBLE);
                                    adView_wrapper.setVisibility(View.VISIBLE);
                                }
                                if(isLarge2){
                                    int height=AdsController.getAdsHeight(getActivity(),screen_w);
                                    BravoDict.updateFABSpace(height);
                                }

                            }

                        }

                        @Override
                        public void onAdFailedToLoad(int error) {

                            Log.i("ec-dict", "admob FAil Ads " + error + " ");
                            // The large-path failure collapses the slot; for isLarge2 it also
                            // releases the space reserved by an earlier successful load.
                            if(adView_wrapper!=null)adView_wrapper.setVisibility(View.GONE);
                            if(isLarge2)BravoDict.updateFABSpace(0);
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
                        public void onAdFailedToLoad(int arg0) {
                            Log.i("ec-dict", "admob fail Ads " + arg0);
                            if(adView_admob!=null)             adView_admob.setVisibility(View.GONE);
                            if(adView_wrapper!=null)adView_wrapper.setVisibility(View.GONE);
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
                            get_ads = true;
                            Log.i("ec-dict", "admob Receive Ads"+show_banner);
                            // Unlike the banner, the non-large fallback does not change
                            // floating-button space when it loads.
                            if (adView_admob != null && show_banner) {
                                if (adView_wrapper != null&&show_banner) {
                                    adView_wrapper.removeAllViews();
                                    adView_wrapper.addView(adView_admob);
                                    adView_admob.setVisibility(View.VISIBLE);
                                    adView_wrapper.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }
                start_time = 15;


            }
        }
    }
    /**
     * adView1 and adView2 are the rectangle views built with ads_id, placed in ads_wrapper1 and
     * ads_wrapper2; the _admob pair are their empty-id fallbacks in the same containers.
     */
    PublisherAdView adView1,adView2;
    PublisherAdView adView1_admob,adView2_admob;
    /**
     * The guard also returns when show_banner is off or isLandscape() is true. An existing adView1
     * is reloaded; otherwise it is created hidden in ads_wrapper1, and a failure hides it and
     * passes the slot to generateRectAds2.
     */
    protected void generateRectAds(){
        if(adView_wrapper2 == null ||getActivity()==null||getActivity().isFinishing()|| MainFragment.pro ||ads_id==null||!show_banner||isLandscape()) {
            return;

        }
        m_screen_w=screen_w;

        Log.i("ec-dict","Ads "+ads_id);
        if(adView1 != null ){
            Log.i("ec-dict","generateAds adView");
            adView1.loadAd(AdsController.generateAdRequest3(0));
        }
        else {
            if(adView_wrapper2!=null)adView_wrapper2.setVisibility(View.GONE);
            //create
            Log.i("ec-dict","generateAds adView create");
            // The lookup result is cast to ViewGroup, so the layout of adView_wrapper2 must give
            // ads_wrapper1 a ViewGroup or the cast throws ClassCastException.
            adView1=AdsController.generateAds4(getActivity(),(ViewGroup) adView_wrapper2.findViewById(R.id.ads_wrapper1),ads_id);
            if(adView1!=null){

                    adView1.setVisibility(View.GONE);
                    adView1.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if(adView1!=null)adView1.setVisibility(View.VISIBLE);
                            if(adView_wrapper2!=null){
                                // Both the inner container and the outer wrapper are shown,
                                // because failure paths may have hidden either one.
                                if(adView_wrapper2!=null&&adView_wrapper2.findViewById(R.id.ads_wrapper1)!=null)adView_wrapper2.findViewById(R.id.ads_wrapper1).setVisibility(View.VISIBLE);
                                adView_wrapper2.setVisibility(View.VISIBLE);
                            }

                            Log.i("ec-dict", "dfp Receive Ads");
                        }

                        @Override
                        public void onAdFailedToLoad(int error) {

                            Log.i("ec-dict", "dfp FAil Ads " + error + " ");
                            if(adView1!=null)adView1.setVisibility(View.GONE);
                            generateRectAds2();
                        }
                    });
            }

        }
        // The second slot in ads_wrapper2 is handled only when isLandscape() is true at this
        // point, with the same create, reveal and fall-back steps as the first.
        if(isLandscape()){
            Log.i("ec-dict","Ads 2"+ads_id);
            if(adView2 != null){

                Log.i("ec-dict","generateAds adView");
                adView2.loadAd(AdsController.generateAdRequest3(0));
            }
            else {
                if(adView_wrapper2!=null)adView_wrapper2.setVisibility(View.GONE);
                //create
                Log.i("ec-dict","generateAds adView create");
                adView2=AdsController.generateAds4(getActivity(),(ViewGroup) adView_wrapper2.findViewById(R.id.ads_wrapper2),ads_id);
                if(adView2!=null){
                    adView2.setVisibility(View.GONE);
                    adView2.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if(adView2!=null)adView2.setVisibility(View.VISIBLE);
                            if(adView_wrapper2!=null){
                                if(adView_wrapper2!=null&&adView_wrapper2.findViewById(R.id.ads_wrapper2)!=null)adView_wrapper2.findViewById(R.id.ads_wrapper2).setVisibility(View.VISIBLE);
                                adView_wrapper2.setVisibility(View.VISIBLE);
                            }
                            Log.i("ec-dict", "dfp Receive Ads 2");
                        }

                        @Override
                        public void onAdFailedToLoad(int error) {

                            Log.i("ec-dict", "dfp FAil Ads " + error + " 2");
                            if(adView2!=null)adView2.setVisibility(View.GONE);
                            generateRectAds2();
                        }
                    });
                }
            }
        }

    }
    /**
     * The fallback for the rectangle slots has the same guard as generateRectAds and passes an
     * empty id to generateAds4; its failure listeners collapse the slot instead of going on to
     * another source.
     */
    protected void generateRectAds2(){
        if(adView_wrapper2 == null ||getActivity()==null||getActivity().isFinishing()|| MainFragment.pro ||ads_id==null||!show_banner||isLandscape()) {

            return;

        }
        m_screen_w=screen_w;

        if(adView1_admob != null ){
            Log.i("ec-dict","generateAds adView");
            adView1_admob.loadAd(AdsController.generateAdRequest3(0));
        }
        else {
            if(adView_wrapper2!=null)adView_wrapper2.setVisibility(View.GONE);
            //create
            Log.i("ec-dict","generateAds adView create");
            adView1_admob=AdsController.generateAds4(getActivity(),(ViewGroup) adView_wrapper2.findViewById(R.id.ads_wrapper1),"");
            if(adView1_admob!=null){

                adView1_admob.setVisibility(View.GONE);
                adView1_admob.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if(adView1_admob!=null)adView1_admob.setVisibility(View.VISIBLE);
                        if(adView_wrapper2!=null){
                            if(adView_wrapper2!=null&&adView_wrapper2.findViewById(R.id.ads_wrapper1)!=null)adView_wrapper2.findViewById(R.id.ads_wrapper1).setVisibility(View.VISIBLE);
                            adView_wrapper2.setVisibility(View.VISIBLE);
                        }

                        Log.i("ec-dict", "admob Receive Ads");
                    }

                    @Override
                    public void onAdFailedToLoad(int error) {

                        Log.i("ec-dict", "admob FAil Ads " + error + " ");
                        // The outer wrapper may close only if the other fallback slot shows
                        // nothing. For example, if adView1_admob fails while adView2_admob is
                        // VISIBLE, show2 becomes true and only ads_wrapper1 is hidden.
                        boolean show2=false;
                        if(adView2_admob!=null&&adView2_admob.getVisibility()==View.VISIBLE)show2=true;
                        if(adView1_admob!=null)adView1_admob.setVisibility(View.GONE);
                        if(adView_wrapper2!=null&&adView_wrapper2.findViewById(R.id.ads_wrapper1)!=null)adView_wrapper2.findViewById(R.id.ads_wrapper1).setVisibility(View.GONE);
                        if(adView_wrapper2!=null&&!show2)adView_wrapper2.setVisibility(View.GONE);
                    }
                });
            }

        }

        if(isLandscape()){
            if(adView2_admob != null ){

                Log.i("ec-dict","generateAds adView");
                adView2_admob.loadAd(AdsController.generateAdRequest3(0));
            }
            else {
                if(adView_wrapper2!=null)adView_wrapper2.setVisibility(View.GONE);
                //create
                Log.i("ec-dict","generateAds adView create");

               adView2_admob=AdsController.generateAds4(getActivity(),(ViewGroup) adView_wrapper2.findViewById(R.id.ads_wrapper2),"");
                if(adView2_admob!=null){
                    adView2_admob.setVisibility(View.GONE);
                    adView2_admob.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if(adView2_admob!=null)adView2_admob.setVisibility(View.VISIBLE);
                            if(adView_wrapper2!=null){

                                if(adView_wrapper2!=null&&adView_wrapper2.findViewById(R.id.ads_wrapper2)!=null)adView_wrapper2.findViewById(R.id.ads_wrapper2).setVisibility(View.VISIBLE);
                                adView_wrapper2.setVisibility(View.VISIBLE);
                            }
                            Log.i("ec-dict", "admob Receive Ads 2");
                        }

                        @Override
                        public void onAdFailedToLoad(int error) {

                            Log.i("ec-dict", "admob FAil Ads " + error + " 2");
                            // The same sibling check as for the first slot, with the roles
                            // swapped: adView1_admob being VISIBLE keeps the outer wrapper open.
                            boolean show2=false;
                            if(adView1_admob!=null&&adView1_admob.getVisibility()==View.VISIBLE)show2=true;
                            if(adView2_admob!=null)adView2_admob.setVisibility(View.GONE);
                            if(adView_wrapper2!=null&&adView_wrapper2.findViewById(R.id.ads_wrapper2)!=null)adView_wrapper2.findViewById(R.id.ads_wrapper2).setVisibility(View.GONE);
                            if(adView_wrapper2!=null&&!show2)adView_wrapper2.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }

    }
    int  start_time;
    /**
     * A null query, a missing wrapper or has_search_ads being false ends the call. An existing
     * search view is paused and then reloaded with the query when any network is connected;
     * otherwise a search view is built, the wrapper is shown at once, and a listener is attached.
     */
    protected void generateSearchAds(final Activity context,String query){
if(adView_wrapper == null || !has_search_ads||query==null) {
    return;
}

        if(adView_search != null) {
            adView_search.pause();
            boolean has_network=false;
            ConnectivityManager connec = (ConnectivityManager)getActivity().getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            // A single connected entry from getAllNetworkInfo is enough; the loop stops there.
            for(NetworkInfo ni : connec.getAllNetworkInfo()) {
                if (ni.isConnected()) {//is connect
                    has_network=true;
                    break;
                }
            }
            if(has_network)adView_search.loadAd(AdsController.getSearchAdRequest(context,query));
           else if(adView_search.getParent()!=null)adView_wrapper.removeView(adView_search);

        }
        else {
            adView_search=AdsController.generateSearchAds(getActivity(),adView_wrapper,screen_w,query);
            adView_wrapper.setVisibility(View.VISIBLE);
            adView_search.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int error) {
                    if (adView_wrapper != null) {
                        // A failed search load removes the view and falls back to the banner chain
                        // through generateAds.
                        adView_wrapper.removeView(adView_search);
                    }
                    generateAds();
                    Log.i("ec-dict", "onAdFailedToLoad search " + error);
                }

                @Override
                public void onAdLoaded() {
                    if(has_search_ads) {
                        // Added last, after any existing children, and only when it is not already
                        // attached, which avoids IllegalStateException from a second parent.
                        if(adView_search.getParent()==null&&adView_wrapper != null)adView_wrapper.addView(adView_search, adView_wrapper.getChildCount());
                    }
                    else {
                        if(adView_wrapper != null)
                            adView_wrapper.removeView(adView_search);
                    }
                    Log.i("ec-dict", "Receive Ads search ");

                }
            });
        }
    }
    @Override
    public void onStart(){
        // setHandler is empty here, and calling it before super.onStart lets a class that
        // overrides it act first.
        setHandler();

        super.onStart();
    }
    @Override
    public void onPause(){
// Any exception from pausing is swallowed, so one failing view cannot stop the call to
// super.onPause, which Android requires.
try{
    if(adView!=null)((PublisherAdView) adView).pause();

    if(adView_search!=null) adView_search.pause();
    if(adView1!=null)adView1.pause();

    if(adView2!=null) adView2.pause();
    if(adView_admob!=null)((PublisherAdView) adView_admob).pause();

    if(adView1_admob!=null)adView1_admob.pause();

    if(adView2_admob!=null) adView2_admob.pause();
}
catch(Exception e){}
        pause = true;
        pausing=true;



        super.onPause();
    }
    @Override
    public void onResume(){

        super.onResume();
        // ads_id is refreshed on every resume; a new value only reaches views built after this,
        // because existing views keep the id they were made with.
        ads_id= Typefaces.getAdsId(getActivity());
        try{
            if(adView!=null)((PublisherAdView) adView).resume();

            if(adView_search!=null) adView_search.resume();
            if(adView1!=null)adView1.resume();

            if(adView2!=null) adView2.resume();

            if(adView_admob!=null)((PublisherAdView) adView_admob).resume();

            if(adView1_admob!=null)adView1_admob.resume();

            if(adView2_admob!=null) adView2_admob.resume();
        }
        catch(Exception e){}

        if(pause&&!isLarge&& !MainFragment.pro){
        }
        // In pro mode ads are hidden right after the views resume.
        if(MainFragment.pro)hideAds();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        destroyAds();


    }

    /**
     * Hides both wrappers and pauses the banner, search and rectangle views from ads_id. Views
     * stay attached and keep their visibility, so showAds can bring back exactly the slots that
     * had loaded.
     */
    protected void hideAds() {
        // Floating-button space is released for the layouts whose banner reserves it: small ones
        // and isLarge2.
        if(isLarge2||!isLarge){

            BravoDict.updateFABSpace(0);
        }
        if(adView_wrapper!=null)adView_wrapper.setVisibility(View.GONE);
        if(adView_wrapper2!=null)adView_wrapper2.setVisibility(View.GONE);
    try{
        if(adView!=null) ((PublisherAdView) adView).pause();

        if(adView_search!=null) adView_search.pause();
        if(adView1!=null) adView1.pause();

        if(adView2!=null) adView2.pause();
    }
    catch(Exception e){}
    }
    /**
     * Reveals only the wrappers whose ad view, primary or fallback, has loaded, which the listeners
     * mark by making it VISIBLE. Never-loaded slots stay hidden.
     */
    protected void showAds() {
        // adView_wrapper is used here without a null check, so it must still exist whenever adView
        // or adView_admob does.
        if(adView!=null&&adView.getVisibility()==View.VISIBLE)adView_wrapper.setVisibility(View.VISIBLE);
        // The fallback shares adView_wrapper, so either view having loaded is enough to show it.
        if(adView_admob!=null&&adView_admob.getVisibility()==View.VISIBLE)adView_wrapper.setVisibility(View.VISIBLE);
        if(adView_wrapper2!=null){
            if(adView1!=null&&adView1.getVisibility()==View.VISIBLE)adView_wrapper2.setVisibility(View.VISIBLE);
            if(adView2!=null&&adView2.getVisibility()==View.VISIBLE) adView_wrapper2.setVisibility(View.VISIBLE);
            if(adView1_admob!=null&&adView1_admob.getVisibility()==View.VISIBLE)adView_wrapper2.setVisibility(View.VISIBLE);
            if(adView2_admob!=null&&adView2_admob.getVisibility()==View.VISIBLE) adView_wrapper2.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Each view is destroyed and its field set to null, so a later generate call builds a fresh
     * view instead of reloading a destroyed one.
     */
    protected void destroyAds() {
Log.i("ec-dict","destroyAds");
       if(adView!=null)((PublisherAdView) adView).destroy();
        adView=null;




        if(adView_admob!=null)((PublisherAdView) adView_admob).destroy();
        adView_admob=null;
        // With the wrappers null every generator returns at its guard, and no ad can come back
        // until new wrappers are assigned.
        adView_wrapper=null;
        adView_wrapper2=null;
        if(adView_search!=null)adView_search.destroy();
        adView_search = null;


        if(adView1!=null)adView1.destroy();
        if(adView2!=null)	adView2.destroy();
        adView1 = null;
        adView2 = null;
        if(adView1_admob!=null)adView1_admob.destroy();
        if(adView2_admob!=null)	adView2_admob.destroy();
        adView1_admob = null;
        adView2_admob = null;
    }
    protected void stopAds(){
         if(isLarge||adView==null)return;
    }
    protected void setHandler() {

    }
    /**
     * ads_id is first read here, so any generate call made before this point sees null and does
     * nothing.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ads_id= Typefaces.getAdsId(getActivity());
    }


    /**
     * Acts only while show_banner is set: a null or finishing activity is reported through
     * onFailedToReceiveAd, and otherwise the label, server parameter and requested size are
     * logged.
     */
    @Override
    public void requestBannerAd(CustomEventBannerListener customEventBannerListener, Activity activity, String label, String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest, Object o) {
        if(show_banner) {
            if (activity == null || activity.isFinishing()) {
                customEventBannerListener.onFailedToReceiveAd();
            } else {
                Log.i("ec-dict", "MEDIATION " + label + " " + serverParameter + " " + adSize.getWidth() + " " + adSize.getHeight());
            }
        }
    }

    /**
     * Nothing to release, since requestBannerAd creates no view.
     */
    @Override
    public void destroy() {

    }
}
