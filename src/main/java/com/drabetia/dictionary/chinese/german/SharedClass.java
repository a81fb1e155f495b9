/*
 * Holds the app's shared settings and helper routines as static members: preference key names,
 * fields that mirror the remote configuration, store and launch helpers, country lookup, analytics
 * events and pronunciation URL selection. getConfiguration downloads a key=value file, writes it
 * into the default SharedPreferences, fetches voice keys with getKeyConfiguration, then calls
 * loadConfig to copy the stored values into the static fields, and reports the outcome to a
 * Handler through Message.what. Those static fields, including the timeouts, sound link patterns
 * and voice_key, are read later by extractReadingURL, testSoundLink and the store helpers. Until
 * loadConfig has run, most link fields are null and the timeouts keep their defaults.
 */
package com.drabetia.dictionary.chinese.german;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

// Shared class for other class to use
public class SharedClass {
	private final static String TAG = "ec-dict";
	
    public static final String WORD_LANG = "word_lang";
    public static final String PHONETIC = "pinyin_search";
    
    // tag for sound file
    public static final String soundFolder = "sound";
    public static final String soundPrefix = "voice_";
    public static final String tempSound = "temp.mp3";
    
    public static final String FONT_SIZE = "font_size";
    public static final String SOUND_SPEED = "sound_speed";
    
    public static final int search_criteria = 50;
    public static final int splash_time = 100;
    
    /**
     * Millisecond fallbacks used when preferences hold no value. The session value feeds
     * setReadTimeout and the socket value feeds setConnectTimeout, so 4000 means a 4 s read limit
     * and 1000 a 1 s connect limit.
     */
    public static final int default_session_timeout = 4000;
    public static final int default_socket_timeout = 1000;
    public static final int default_flurry_timeout = 5000;
    
    public static boolean app_index = false;
    public static boolean pro = false;
    public static boolean first_load = false;
    
    public static boolean app_pause = true;
    
    /**
     * Copied by loadConfig from the CONFIG_INFO preference. getConfiguration removes that
     * preference first and writes true only once the download has returned HTTP 200.
     */
    public static boolean has_config_info = false;
    /**
     * Each of these is filled by loadConfig from the preference of the matching key constant.
     * Several fall back to a resource string when the stored value is missing or empty; the rest
     * become "" in that case.
     */
    public static String onlineSoundLink;
    public static String onlineSoundLink2;
    public static String onlineSoundLink3;
    public static String onlineTranslateLink;
    public static String definitionLink;
    public static String phrasebookID;
    public static String policyLink;
    public static String homePage;
    public static String shareLink;
    public static String feedback_email;
    public static String appLink;
    public static String twitPage;
    public static String twitAppPage;
    public static String fbAppPage;
    public static String fbPage;
    public static String native_ad_range;
    public static String native_ad_provider;
    /**
     * When false, getConfiguration and getKeyConfiguration skip their success events. Failure
     * events are still sent. loadConfig sets it from the FULL_TRACKER preference and defaults it
     * to true.
     */
    public static boolean isFullTracker = true;
    
    /**
     * Inserted as text into the %3 placeholder of pronunciation URLs, so 0.6 becomes "0.6" in the
     * query.
     */
    public static float sound_speed = (float) 0.6;
    /**
     * Choice tables read by position through sound_speed_index and font_size_index. With the
     * initial index 2 they give a speed of 0.9 and a font scale of 1.0.
     */
    public static float[] sound_speed_values = {(float) 0.2, (float) 0.6, (float) 0.9, (float) 1.2, (float) 1.5};
    public static float[] font_size_values = {0.7f, 0.9f, 1.0f, 1.1f, 1.3f};
    public static int sound_speed_index = 2;
    public static int font_size_index = 2;
    
    /**
     * Sent as the event label by openNewApp.
     */
    public static int tap_count = 0; 

	public final static String SUGGEST = "suggest";

	/**
	 * Preference flag for a completed configuration download. getConfiguration removes it before
	 * it connects, so a failed download leaves has_config_info false on the next loadConfig.
	 */
	public static final String CONFIG_INFO = "config";
    
    /**
     * These key strings must equal the names used in the remote configuration lines.
     * getConfiguration stores each line it does not recognise under its own name, and loadConfig
     * reads the value back through these constants.
     */
    public static final String ONLINE_SOUND_LINK = "ttsLink";
    public static final String ONLINE_SOUND_LINK2 = "ttsLink2";
    public static final String ONLINE_SOUND_LINK3 = "ttsLink3";
    public static final String ONLINE_TRANSLATE_LINK = "translate";
    public static final String DEF_LINK = "definition";
    public static final String PHRASEBOOK_LINK = "phraseLink";
    public static final String POLICY_LINK = "policyLink";
    public static final String HOMEPAGE = "homepage";
    public static final String SHARE_LINK = "share";
    public static final String FEEDBACK_EMAIL = "email";
    public static final String ADS_COUNT = "ads_count";
	public static final String FB_COUNT = "fb_count";
    public static final String APP_LINK = "review";
    public static final String TWIT_PAGE = "twitPage";
    public static final String TWIT_APPPAGE = "twitAppPage";
    public static final String FB_APPPAGE = "fbAppPage";
    public static final String FB_PAGE = "fbPage";
	public static final String NATIVE_AD_PROVIDER = "nextAdProvider";
	public static final String NATIVE_RANGE = "nativeAdRange";

    public static final String IMG_LINK = "imageLink";
    public static final String FIRST_DOMAIN = "firstDomain";
    /**
     * Pipe-separated list of voice keys, for example "A|B". loadConfig and getKeyConfiguration
     * assign it, and getVoiceKeyList splits it. It stays null until one of them runs.
     */
    public static String voice_key;
    /**
     * Live timeouts in milliseconds. They start at the defaults and are replaced by loadConfig
     * with the values getConfiguration stored.
     */
    public static int session_timeout = default_session_timeout;
    public static int socket_timeout = default_socket_timeout;
    public static int flurry_timeout = default_flurry_timeout;
    /**
     * The remote file gives these values in seconds. getConfiguration stores them multiplied by
     * 1000 as ints.
     */
    public static final String FLURRY_TIMEOUT = "flurryTimeout";
    public static final String SESSION_TIMEOUT = "sessionTimeout";
    public static final String SOCKET_TIMEOUT = "socketTimeout";
    public static final String FULL_TRACKER = "isFullTracker";
    
    /**
     * Stored as an int by getConfiguration. An empty value in the file stores NATIVE_LINE_LENGTH
     * instead.
     */
    public static final String NATIVE_LINE_LIMIT =  "nativeAdLine";
    /**
     * Preference that holds the accumulated voice keys joined with '|'.
     */
    public static final String VOICE_KEY = "voice_key";
        
    public static final String VOICE1 = "voice1";
    public static final String VOICE2 = "voice2";

	public static final String NOADS_FILE = "noads";

	public static final String ONLINE_CACHE = "online_cache";

	public static final int interstitial_timeout = 15;

	/**
	 * Used as the nativeAdLine preference value when the remote line has an empty value.
	 */
	public static final int NATIVE_LINE_LENGTH = 4;
    
    /**
     * Renders the full stack trace into a string through StringWriter and PrintWriter, so
     * exceptions go through the String overload like any other log text.
     */
    public static void appendLog(Exception text) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        text.printStackTrace(pw);
        appendLog(sw.toString());
    }

    public static void appendLog(String text) {
    }

    /**
     * If the market_link2 resource ends with '=', it is treated as a prefix and the package name
     * is appended, so "...?id=" becomes "...?id=<package>". Any other value is returned unchanged.
     */
    public static String getShareLink(Context context)
    {
    	return context.getString(R.string.market_link2).endsWith("=")? context.getString(R.string.market_link2) + context.getPackageName() : context.getString(R.string.market_link2);
       
    }
    
    /**
     * Returns the configured share link. It is null before loadConfig runs and "" when the
     * configuration had no share entry.
     */
    public static String getShareLink2(Context context)
    {
    	return shareLink;
        
    }
    
    /**
     * Prefers the configured appLink when it is non-empty; otherwise it joins the market_link
     * resource and the package name. appLink is null until loadConfig runs, and calling length()
     * on it then throws, which the routeToAppStore callers catch.
     */
    public static String getAppLink(Context context)
    {
    	return appLink.length() > 0 ? appLink : context.getString(R.string.market_link) + context.getPackageName();
    }
    
    /**
     * Opens the store page through ACTION_VIEW. Any exception, such as no activity handling the
     * URI or appLink still being null, retries with getShareLink.
     */
    public static void routeToAppStore(Activity activity)
    {
    	try
		{
			// Request code RATE_NOW lets the caller recognise the return from the store in
			// onActivityResult.
			activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(getAppLink(activity))), BravoDict.RATE_NOW);
		}
		catch (Exception exp)
		{
			activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(getShareLink(activity))), BravoDict.RATE_NOW);
		}
    }
    
    /**
     * Same fallback as routeToAppStore, but starts the activity without requesting a result.
     */
    public static void routeToAppStore2(Activity activity)
    {
    	try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getAppLink(activity))));
		}
		catch (Exception exp)
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getShareLink(activity))));
		}
    }
    
	/**
	 * Country comes from the SIM when available, then from the network except on CDMA phones,
	 * where the network country is not reliable. The default locale country is the final fallback.
	 * Empty codes, as on a device without a SIM, and codes longer than three characters are ignored.
	 */
	public static String getLocation(Context context) {
		// The default locale is the starting value, so a missing telephony service or a thrown
		// exception still yields a country, which may itself be empty.
		String place = Locale.getDefault().getCountry();
		try {
			TelephonyManager telMgr = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String simCountry = telMgr.getSimCountryIso();
			if (simCountry != null && simCountry.length() > 0 && simCountry.length() <= 3) {
				// Uppercasing with Locale.US keeps the result independent of the device language;
				// under a Turkish locale, for example, "i" would not become "I".
				place = simCountry.toUpperCase(Locale.US);
			} else if (telMgr.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
				String networkCountry = telMgr.getNetworkCountryIso();
				if (networkCountry != null && networkCountry.length() > 0 && networkCountry.length() <= 3) {
					place = networkCountry.toUpperCase(Locale.US);
				}
			}
		} catch (Exception e) {
			// The exception is swallowed, and place keeps whatever value it held when the
			// exception was thrown.
			e.printStackTrace();
		}

		return place;
	}

	/**
	 * Maps the country from getLocation to a country-specific search domain for the %6 placeholder
	 * of pronunciation URLs. The comparisons ignore case because getLocation returns uppercase
	 * codes while the literals here are lowercase, so "FR" gives google.fr.
	 */
	public static String getDomain(Context context) {
		String place = getLocation(context);

		// Fallback for any code not listed, including an empty country.
		String domain = "google.com";
		if (place.equalsIgnoreCase("ac")) {
			domain = "google.ac";
		} else if (place.equalsIgnoreCase("ad")) {
			domain = "google.ad";
		} else if (place.equalsIgnoreCase("ae")) {
			domain = "google.ae";
		} else if (place.equalsIgnoreCase("af")) {
			domain = "google.com.af";
		} else if (place.equalsIgnoreCase("ag")) {
			domain = "google.com.ag";
		} else if (place.equalsIgnoreCase("ai")) {
			domain = "google.com.ai";
		} else if (place.equalsIgnoreCase("al")) {
			domain = "google.al";
		} else if (place.equalsIgnoreCase("am")) {
			domain = "google.am";
		} else if (place.equalsIgnoreCase("ao")) {
			domain = "google.co.ao";
		} else if (place.equalsIgnoreCase("ar")) {
			domain = "google.com.ar";
		} else if (place.equalsIgnoreCase("as")) {
			domain = "google.as";
		} else if (place.equalsIgnoreCase("at")) {
			domain = "google.at";
		} else if (place.equalsIgnoreCase("au")) {
			domain = "google.com.au";
		} else if (place.equalsIgnoreCase("az")) {
			domain = "google.az";
		} else if (place.equalsIgnoreCase("ba")) {
			domain = "google.ba";
		} else if (place.equalsIgnoreCase("bd")) {
			domain = "google.com.bd";
		} else if (place.equalsIgnoreCase("be")) {
			domain = "google.be";
		} else if (place.equalsIgnoreCase("bf")) {
			domain = "google.bf";
		} else if (place.equalsIgnoreCase("bg")) {
			domain = "google.bg";
		} else if (place.equalsIgnoreCase("bh")) {
			domain = "google.com.bh";
		} else if (place.equalsIgnoreCase("bi")) {
			domain = "google.bi";
		} else if (place.equalsIgnoreCase("bj")) {
			domain = "google.bj";
		} else if (place.equalsIgnoreCase("bn")) {
			domain = "google.com.bn";
		} else if (place.equalsIgnoreCase("bo")) {
			domain = "google.com.bo";
		} else if (place.equalsIgnoreCase("br")) {
			domain = "google.com.br";
		} else if (place.equalsIgnoreCase("bs")) {
			domain = "google.bs";
		} else if (place.equalsIgnoreCase("bt")) {
			domain = "google.bt";
		} else if (place.equalsIgnoreCase("bw")) {
			domain = "google.co.bw";
		} else if (place.equalsIgnoreCase("by")) {
			domain = "google.by";
		} else if (place.equalsIgnoreCase("bz")) {
			domain = "google.com.bz";
		} else if (place.equalsIgnoreCase("ca")) {
			domain = "google.ca";
		} else if (place.equalsIgnoreCase("kh")) {
			domain = "google.com.kh";
		} else if (place.equalsIgnoreCase("cc")) {
			domain = "google.cc";
		} else if (place.equalsIgnoreCase("cd")) {
			domain = "google.cd";
		} else if (place.equalsIgnoreCase("cf")) {
			domain = "google.cf";
		} else if (place.equalsIgnoreCase("cat")) {
			domain = "google.cat";
		} else if (place.equalsIgnoreCase("cg")) {
			domain = "google.cg";
		} else if (place.equalsIgnoreCase("ch")) {
			domain = "google.ch";
		} else if (place.equalsIgnoreCase("ci")) {
			domain = "google.ci";
		} else if (place.equalsIgnoreCase("ck")) {
			domain = "google.co.ck";
		} else if (place.equalsIgnoreCase("cl")) {
			domain = "google.cl";
		} else if (place.equalsIgnoreCase("cm")) {
			domain = "google.cm";
		} else if (place.equalsIgnoreCase("cn")) {
			domain = "google.cn";
		} else if (place.equalsIgnoreCase("co")) {
			domain = "google.com.co";
		} else if (place.equalsIgnoreCase("cr")) {
			domain = "google.co.cr";
		} else if (place.equalsIgnoreCase("cu")) {
			domain = "google.com.cu";
		} else if (place.equalsIgnoreCase("cv")) {
			domain = "google.cv";
		} else if (place.equalsIgnoreCase("cy")) {
			domain = "google.com.cy";
		} else if (place.equalsIgnoreCase("cz")) {
			domain = "google.cz";
		} else if (place.equalsIgnoreCase("de")) {
			domain = "google.de";
		} else if (place.equalsIgnoreCase("dj")) {
			domain = "google.dj";
		} else if (place.equalsIgnoreCase("dk")) {
			domain = "google.dk";
		} else if (place.equalsIgnoreCase("dm")) {
			domain = "google.dm";
		} else if (place.equalsIgnoreCase("do")) {
			domain = "google.com.do";
		} else if (place.equalsIgnoreCase("dz")) {
			domain = "google.dz";
		} else if (place.equalsIgnoreCase("ec")) {
			domain = "google.com.ec";
		} else if (place.equalsIgnoreCase("ee")) {
			domain = "google.ee";
		} else if (place.equalsIgnoreCase("eg")) {
			domain = "google.com.eg";
		} else if (place.equalsIgnoreCase("es")) {
			domain = "google.es";
		} else if (place.equalsIgnoreCase("et")) {
			domain = "google.com.et";
		} else if (place.equalsIgnoreCase("fi")) {
			domain = "google.fi";
		} else if (place.equalsIgnoreCase("fj")) {
			domain = "google.com.fj";
		} else if (place.equalsIgnoreCase("fm")) {
			domain = "google.fm";
		} else if (place.equalsIgnoreCase("fr")) {
			domain = "google.fr";
		} else if (place.equalsIgnoreCase("ga")) {
			domain = "google.ga";
		} else if (place.equalsIgnoreCase("ge")) {
			domain = "google.ge";
		} else if (place.equalsIgnoreCase("gf")) {
			domain = "google.gf";
		} else if (place.equalsIgnoreCase("gg")) {
			domain = "google.gg";
		} else if (place.equalsIgnoreCase("gh")) {
			domain = "google.com.gh";
		} else if (place.equalsIgnoreCase("gi")) {
			domain = "google.com.gi";
		} else if (place.equalsIgnoreCase("gl")) {
			domain = "google.gl";
		} else if (place.equalsIgnoreCase("gm")) {
			domain = "google.gm";
		} else if (place.equalsIgnoreCase("gp")) {
			domain = "google.gp";
		} else if (place.equalsIgnoreCase("gr")) {
			domain = "google.gr";
		} else if (place.equalsIgnoreCase("gt")) {
			domain = "google.com.gt";
		} else if (place.equalsIgnoreCase("gy")) {
			domain = "google.gy";
		} else if (place.equalsIgnoreCase("hk")) {
			domain = "google.com.hk";
		} else if (place.equalsIgnoreCase("hn")) {
			domain = "google.hn";
		} else if (place.equalsIgnoreCase("hr")) {
			domain = "google.hr";
		} else if (place.equalsIgnoreCase("ht")) {
			domain = "google.ht";
		} else if (place.equalsIgnoreCase("hu")) {
			domain = "google.hu";
		} else if (place.equalsIgnoreCase("id")) {
			domain = "google.co.id";
		} else if (place.equalsIgnoreCase("iq")) {
			domain = "google.iq";
		} else if (place.equalsIgnoreCase("ie")) {
			domain = "google.ie";
		} else if (place.equalsIgnoreCase("il")) {
			domain = "google.co.il";
		} else if (place.equalsIgnoreCase("im")) {
			domain = "google.im";
		} else if (place.equalsIgnoreCase("in")) {
			domain = "google.co.in";
		} else if (place.equalsIgnoreCase("io")) {
			domain = "google.io";
		} else if (place.equalsIgnoreCase("is")) {
			domain = "google.is";
		} else if (place.equalsIgnoreCase("it")) {
			domain = "google.it";
		} else if (place.equalsIgnoreCase("je")) {
			domain = "google.je";
		} else if (place.equalsIgnoreCase("jm")) {
			domain = "google.com.jm";
		} else if (place.equalsIgnoreCase("jo")) {
			domain = "google.jo";
		} else if (place.equalsIgnoreCase("jp")) {
			domain = "google.co.jp";
		} else if (place.equalsIgnoreCase("ke")) {
			domain = "google.co.ke";
		} else if (place.equalsIgnoreCase("ki")) {
			domain = "google.ki";
		} else if (place.equalsIgnoreCase("kg")) {
			domain = "google.kg";
		} else if (place.equalsIgnoreCase("kr")) {
			domain = "google.co.kr";
		} else if (place.equalsIgnoreCase("kw")) {
			domain = "google.com.kw";
		} else if (place.equalsIgnoreCase("kz")) {
			domain = "google.kz";
		} else if (place.equalsIgnoreCase("la")) {
			domain = "google.la";
		} else if (place.equalsIgnoreCase("lb")) {
			domain = "google.com.lb";
		} else if (place.equalsIgnoreCase("lc")) {
			domain = "google.com.lc";
		} else if (place.equalsIgnoreCase("li")) {
			domain = "google.li";
		} else if (place.equalsIgnoreCase("lk")) {
			domain = "google.lk";
		} else if (place.equalsIgnoreCase("ls")) {
			domain = "google.co.ls";
		} else if (place.equalsIgnoreCase("lt")) {
			domain = "google.lt";
		} else if (place.equalsIgnoreCase("lu")) {
			domain = "google.lu";
		} else if (place.equalsIgnoreCase("lv")) {
			domain = "google.lv";
		} else if (place.equalsIgnoreCase("ly")) {
			domain = "google.com.ly";
		} else if (place.equalsIgnoreCase("ma")) {
			domain = "google.co.ma";
		} else if (place.equalsIgnoreCase("md")) {
			domain = "google.md";
		} else if (place.equalsIgnoreCase("me")) {
			domain = "google.me";
		} else if (place.equalsIgnoreCase("mg")) {
			domain = "google.mg";
		} else if (place.equalsIgnoreCase("mk")) {
			domain = "google.mk";
		} else if (place.equalsIgnoreCase("ml")) {
			domain = "google.ml";
		} else if (place.equalsIgnoreCase("mm")) {
			domain = "google.com.mm";
		} else if (place.equalsIgnoreCase("mn")) {
			domain = "google.mn";
		} else if (place.equalsIgnoreCase("ms")) {
			domain = "google.ms";
		} else if (place.equalsIgnoreCase("mt")) {
			domain = "google.com.mt";
		} else if (place.equalsIgnoreCase("mu")) {
			domain = "google.mu";
		} else if (place.equalsIgnoreCase("mv")) {
			domain = "google.mv";
		} else if (place.equalsIgnoreCase("mw")) {
			domain = "google.mw";
		} else if (place.equalsIgnoreCase("mx")) {
			domain = "google.com.mx";
		} else if (place.equalsIgnoreCase("my")) {
			domain = "google.com.my";
		} else if (place.equalsIgnoreCase("mz")) {
			domain = "google.co.mz";
		} else if (place.equalsIgnoreCase("na")) {
			domain = "google.com.na";
		} else if (place.equalsIgnoreCase("ne")) {
			domain = "google.ne";
		} else if (place.equalsIgnoreCase("nf")) {
			domain = "google.com.nf";
		} else if (place.equalsIgnoreCase("ng")) {
			domain = "google.com.ng";
		} else if (place.equalsIgnoreCase("ni")) {
			domain = "google.com.ni";
		} else if (place.equalsIgnoreCase("nl")) {
			domain = "google.nl";
		} else if (place.equalsIgnoreCase("no")) {
			domain = "google.no";
		} else if (place.equalsIgnoreCase("np")) {
			domain = "google.com.np";
		} else if (place.equalsIgnoreCase("nr")) {
			domain = "google.nr";
		} else if (place.equalsIgnoreCase("nu")) {
			domain = "google.nu";
		} else if (place.equalsIgnoreCase("nz")) {
			domain = "google.co.nz";
		} else if (place.equalsIgnoreCase("om")) {
			domain = "google.com.om";
		} else if (place.equalsIgnoreCase("pk")) {
			domain = "google.com.pk";
		} else if (place.equalsIgnoreCase("pa")) {
			domain = "google.com.pa";
		} else if (place.equalsIgnoreCase("pe")) {
			domain = "google.com.pe";
		} else if (place.equalsIgnoreCase("ph")) {
			domain = "google.com.ph";
		} else if (place.equalsIgnoreCase("pl")) {
			domain = "google.pl";
		} else if (place.equalsIgnoreCase("pg")) {
			domain = "google.com.pg";
		} else if (place.equalsIgnoreCase("pn")) {
			domain = "google.pn";
		} else if (place.equalsIgnoreCase("pr")) {
			domain = "google.com.pr";
		} else if (place.equalsIgnoreCase("ps")) {
			domain = "google.ps";
		} else if (place.equalsIgnoreCase("pt")) {
			domain = "google.pt";
		} else if (place.equalsIgnoreCase("py")) {
			domain = "google.com.py";
		} else if (place.equalsIgnoreCase("qa")) {
			domain = "google.com.qa";
		} else if (place.equalsIgnoreCase("ro")) {
			domain = "google.ro";
		} else if (place.equalsIgnoreCase("rs")) {
			domain = "google.rs";
		} else if (place.equalsIgnoreCase("ru")) {
			domain = "google.ru";
		} else if (place.equalsIgnoreCase("rw")) {
			domain = "google.rw";
		} else if (place.equalsIgnoreCase("sa")) {
			domain = "google.com.sa";
		} else if (place.equalsIgnoreCase("sb")) {
			domain = "google.com.sb";
		} else if (place.equalsIgnoreCase("sc")) {
			domain = "google.sc";
		} else if (place.equalsIgnoreCase("se")) {
			domain = "google.se";
		} else if (place.equalsIgnoreCase("sg")) {
			domain = "google.com.sg";
		} else if (place.equalsIgnoreCase("sh")) {
			domain = "google.sh";
		} else if (place.equalsIgnoreCase("si")) {
			domain = "google.si";
		} else if (place.equalsIgnoreCase("sk")) {
			domain = "google.sk";
		} else if (place.equalsIgnoreCase("sl")) {
			domain = "google.com.sl";
		} else if (place.equalsIgnoreCase("sn")) {
			domain = "google.sn";
		} else if (place.equalsIgnoreCase("sm")) {
			domain = "google.sm";
		} else if (place.equalsIgnoreCase("so")) {
			domain = "google.so";
		} else if (place.equalsIgnoreCase("st")) {
			domain = "google.st";
		} else if (place.equalsIgnoreCase("sr")) {
			domain = "google.sr";
		} else if (place.equalsIgnoreCase("sv")) {
			domain = "google.com.sv";
		} else if (place.equalsIgnoreCase("td")) {
			domain = "google.td";
		} else if (place.equalsIgnoreCase("tg")) {
			domain = "google.tg";
		} else if (place.equalsIgnoreCase("th")) {
			domain = "google.co.th";
		} else if (place.equalsIgnoreCase("tj")) {
			domain = "google.com.tj";
		} else if (place.equalsIgnoreCase("tk")) {
			domain = "google.tk";
		} else if (place.equalsIgnoreCase("tl")) {
			domain = "google.tl";
		} else if (place.equalsIgnoreCase("tm")) {
			domain = "google.tm";
		} else if (place.equalsIgnoreCase("to")) {
			domain = "google.to";
		} else if (place.equalsIgnoreCase("tn")) {
			domain = "google.tn";
		} else if (place.equalsIgnoreCase("tr")) {
			domain = "google.com.tr";
		} else if (place.equalsIgnoreCase("tt")) {
			domain = "google.tt";
		} else if (place.equalsIgnoreCase("tw")) {
			domain = "google.com.tw";
		} else if (place.equalsIgnoreCase("tz")) {
			domain = "google.co.tz";
		} else if (place.equalsIgnoreCase("ua")) {
			domain = "google.com.ua";
		} else if (place.equalsIgnoreCase("ug")) {
			domain = "google.co.ug";
		} else if (place.equalsIgnoreCase("gb")) {
			// The United Kingdom appears under its ISO code "gb", so "GB" from the SIM yields
			// google.co.uk; a code of "uk" would fall through to the default.
			domain = "google.co.uk";
		} else if (place.equalsIgnoreCase("uy")) {
			domain = "google.com.uy";
		} else if (place.equalsIgnoreCase("uz")) {
			domain = "google.co.uz";
		} else if (place.equalsIgnoreCase("vc")) {
			domain = "google.com.vc";
		} else if (place.equalsIgnoreCase("ve")) {
			domain = "google.co.ve";
		} else if (place.equalsIgnoreCase("vg")) {
			domain = "google.vg";
		} else if (place.equalsIgnoreCase("vi")) {
			domain = "google.co.vi";
		} else if (place.equalsIgnoreCase("vn")) {
			domain = "google.com.vn";
		} else if (place.equalsIgnoreCase("vu")) {
			domain = "google.vu";
		} else if (place.equalsIgnoreCase("ws")) {
			domain = "google.ws";
		} else if (place.equalsIgnoreCase("za")) {
			domain = "google.co.za";
		} else if (place.equalsIgnoreCase("zm")) {
			domain = "google.co.zm";
		} else if (place.equalsIgnoreCase("zw")) {
			domain = "google.co.zw";
		}
		return domain;
	}
    
	/**
	 * Blocking network call, so it must not run on the main thread, where Android rejects network
	 * I/O. It sends exactly one message to config_handler: what=0 with updateMap in obj after an
	 * HTTP 200; -2 when there is no connection or the status is not 200; -3 when any exception
	 * escapes.
	 */
	public static void getConfiguration(final Handler config_handler, final Activity current_activity)
	{
		// Cached configuration keys are removed and committed before downloading, so values from
		// an earlier download do not survive. loadConfig then falls back to defaults for anything
		// this run does not write.
		SharedPreferences shared_value = PreferenceManager.getDefaultSharedPreferences(current_activity);
		SharedPreferences.Editor editor = shared_value.edit();
		editor.remove(SharedClass.CONFIG_INFO);
		editor.remove(SharedClass.ONLINE_SOUND_LINK);
		editor.remove(SharedClass.ONLINE_SOUND_LINK2);
		editor.remove(SharedClass.ONLINE_SOUND_LINK3);
		editor.remove(SharedClass.ONLINE_TRANSLATE_LINK);
		editor.remove(SharedClass.DEF_LINK);
		editor.remove(SharedClass.PHRASEBOOK_LINK);
		editor.remove(SharedClass.POLICY_LINK);
		editor.remove(SharedClass.TWIT_PAGE);
		editor.remove(SharedClass.TWIT_APPPAGE);
		editor.remove(SharedClass.FB_PAGE);
		editor.remove(SharedClass.FB_APPPAGE);
		editor.remove(SharedClass.HOMEPAGE);
		editor.remove(SharedClass.SHARE_LINK);
		editor.remove(SharedClass.FEEDBACK_EMAIL);
				
		editor.remove(SharedClass.NATIVE_RANGE);
		editor.remove(SharedClass.NATIVE_LINE_LIMIT);
		editor.remove(SharedClass.NATIVE_AD_PROVIDER);
		
		editor.remove(SharedClass.SESSION_TIMEOUT);
		editor.remove(SharedClass.SOCKET_TIMEOUT);
		editor.remove(SharedClass.FULL_TRACKER);

		editor.commit();
			
		Message msg = new Message();
		Bundle b = new Bundle();
		try
		{
			// With no connected network, the -2 message is sent right away and the method returns.
			// This path skips setData and the final send below.
			boolean has_internet = checkInternetConnection(current_activity);
			if (!has_internet)
			{
				msg.what = -2;
				try
				{
					sendTrackerEvent(current_activity,
						   "Get configuration",
						   "Internet connection is required to get configuration.", current_activity.getPackageManager().getPackageInfo(current_activity.getPackageName(), 0).versionName, 1);
				}
				catch (Exception ex)
				{
					
				}
				config_handler.sendMessage(msg);
				return;
			}
			else
			{
				// The configuration address comes from a resource string, not from stored
				// preferences.
				URL url = new URL(current_activity.getString(R.string.config_link));
				HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
				// Both timeouts are the values left by the previous loadConfig, or the defaults on
				// first use.
				urlConnection.setReadTimeout(session_timeout);
				urlConnection.setConnectTimeout(socket_timeout);
				urlConnection.setRequestMethod("GET");
					
				// Builds the User-Agent from the http.agent system property, keeping the text from
				// its first '(' onward behind "Mozilla/5.0 ". For example, "Dalvik/2.1.0 (Linux;
				// U; Android 9)" becomes "Mozilla/5.0 (Linux; U; Android 9)".
				urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));
				int status;
	            status = urlConnection.getResponseCode();
	            if (status == HttpURLConnection.HTTP_OK)
	            {
	            	BufferedReader rd = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
		            StringBuilder builder = new StringBuilder();
		            ArrayList<String> config_list = new ArrayList<String>();
		            boolean verified = false;
		            String line;
		            // Lines starting with '#' and blank lines are skipped. verify= lines only set
		            // the flag, and every other line is kept for the extraction loop.
		            while ((line = rd.readLine()) != null) 
		            {
		            	if (!line.startsWith("#") && line.trim().length() != 0)
		            	{
		            		SharedClass.appendLog(line);
		            		if (line.startsWith("verify="))
		            		{
		            			// Verification needs an exact match with this app's package name.
		            			// A file for any other package stores nothing and leaves updateMap
		            			// empty, though the steps after the verified block still run.
		            			if (line.equals("verify=" + current_activity.getPackageName()))
		            			{
		            				verified = true;
		            			}
		            		}
		            		else
		            		{
			            		config_list.add(line);
		            		}
		            	}
		            }
		            rd.close();
		            HashMap<String, String> updateMap = new HashMap<String, String>();
		            if (verified)
		            {
		            	try
		    			{
		    				// This checks the isFullTracker value from before this download,
		    				// because the new value only reaches the static field in the
		    				// loadConfig call below.
		    				if (isFullTracker)
		    				{
			    				sendTrackerEvent(current_activity,
										   "Get configuration",
										   "Get configuration successfully", current_activity.getPackageManager().getPackageInfo(current_activity.getPackageName(), 0).versionName, 1);
		    				}
		    			}
		    			catch (Exception ex)
		    			{
		    				
		    			}
		            	
		            	// Each line is split at its first '='. A line with no '=' makes indexOf
		            	// return -1, and substring(0, -1) throws, which ends the whole method with
		            	// what=-3.
		            	for (String extraction : config_list)
		            	{
		            		String name = extraction.substring(0, extraction.indexOf("="));
		            		String value = extraction.substring(extraction.indexOf("=") + 1);
		            		// Update-related entries such as version, minOS, appUpdate and the
		            		// new-app keys go only into updateMap for checkUpdateInformation. They
		            		// are not written to preferences.
		            		if (extraction.startsWith("version="))
		    				{
		    					updateMap.put(name, value);
		    				}
		    				else if (extraction.startsWith("minOS="))
		    				{
		    					updateMap.put(name, value);
		    				}
		    				else if (extraction.startsWith("appUpdate="))
		    				{
		    					updateMap.put(name, value);
		    				}
		    				else if (extraction.startsWith("appLink="))
		    				{
		    					updateMap.put(name, value);
		    				}
		    				else if (extraction.startsWith("newAppUpdate="))
		    				{
		    					updateMap.put(name, value);
		    				}
		    				else if (extraction.startsWith("newAppMessage="))
		    				{
		    					updateMap.put(name, value);
		    				}
		    				else if (extraction.startsWith("verify="))
		    				{
		    					updateMap.put(name, value);
		    				}
		    				else if (extraction.startsWith("nativeAdLine="))
		    				{
		    					SharedClass.appendLog(name + " " + value);
								editor = shared_value.edit();
		    					// An empty value stores NATIVE_LINE_LENGTH. A non-numeric value
		    					// makes parseInt throw, which ends in the -3 path.
		    					if (value.length() > 0)
		    					{
		    						editor.putInt(name, Integer.parseInt(value));
		    					}
		    					else
		    					{
		    						editor.putInt(name, NATIVE_LINE_LENGTH);
		    					}
		    					editor.commit();
		    				}
		    				else if (extraction.startsWith("sessionTimeout="))
		    				{
		    					SharedClass.appendLog(name + " " + value);
								editor = shared_value.edit();
		    					if (value.length() > 0)
		    					{
		    						// The value is converted from seconds to milliseconds, so
		    						// "2.5" is stored as 2500. An empty value stores the default,
		    						// and an unparsable one throws into the -3 path.
		    						editor.putInt(name, (int)(Float.parseFloat(value) * 1000));
		    					}
		    					else
		    					{
		    						editor.putInt(name, default_session_timeout);
		    					}
		    					editor.commit();
		    				}
		    				else if (extraction.startsWith("socketTimeout="))
		    				{
		    					SharedClass.appendLog(name + " " + value);
								editor = shared_value.edit();
		    					if (value.length() > 0)
		    					{
		    						editor.putInt(name, (int)(Float.parseFloat(value) * 1000));
		    					}
		    					else
		    					{
		    						editor.putInt(name, default_socket_timeout);
		    					}
		    					editor.commit();
		    				}
		    				else if (extraction.startsWith("flurryTimeout="))
	    					{
	    						SharedClass.appendLog(name + " " + value);
								editor = shared_value.edit();
	    						if (value.length() > 0)
	    						{
	    							editor.putInt(name, (int)(Float.parseFloat(value) * 1000));
	    						}
	    						else
	    						{
	    							editor.putInt(name, default_flurry_timeout);
	    						}
	    						editor.commit();
	    					}
		    				else if (extraction.startsWith("isFullTracker="))
		    				{
		    					SharedClass.appendLog(name + " " + value);
								editor = shared_value.edit();
		    					if (value.length() > 0)
		    					{
		    						// Only "T" or "t" stores true; any other non-empty value
		    						// stores false. An empty value keeps tracking on by storing
		    						// true.
		    						if (value.equalsIgnoreCase("T"))
		    						{
		    							editor.putBoolean(name, true);
		    						}
		    						else
		    						{
		    							editor.putBoolean(name, false);
		    						}
		    					}
		    					else
		    					{
		    						editor.putBoolean(name, true);
		    					}
		    					editor.commit();
		    				}
		    				else
		    				{
		    					// Every other name is stored as a string under its own name. For
		    					// example, "ttsLink=..." is later read back as ONLINE_SOUND_LINK
		    					// by loadConfig.
		    					SharedClass.appendLog(name + " " + value);
								editor = shared_value.edit();
		    					editor.putString(name, value);
		    					editor.commit();
		    				}
		            	}
		            }
	            
		            // Fetches the voice keys into VOICE_KEY. Its return code is not checked here.
		            getKeyConfiguration(current_activity);
		            

	                // All earlier edits were already committed, so this commit writes only the
	                // completion flag.
	                editor.putBoolean(CONFIG_INFO, true);
	                editor.commit();
				
	                // Copies the new preferences into the static fields, so the new timeouts and
	                // links apply at once.
	                SharedClass.loadConfig(current_activity);
	                // The receiver of the handler message gets the update fields here and can pass
	                // them on to checkUpdateInformation.
	                msg.obj = updateMap;
	                msg.what = 0;
	            }
	            else
	            {
	            	// A non-200 status is reported with the same code as having no connection.
	            	msg.what = -2;
	            	try
	            	{
	            		sendTrackerEvent(current_activity,
	            			   "Get configuration",
	            			   "Internet connection is required to get configuration.", current_activity.getPackageManager().getPackageInfo(current_activity.getPackageName(), 0).versionName, 1);
	            	}
	            	catch (Exception ex)
	            	{
	            		
	            	}
	            }
	            urlConnection.disconnect();
			}
		}
		catch (Exception ex)
		{
			SharedClass.appendLog(ex);
			// Any exception in the download, parsing or preference writes ends here with what=-3.
			// No rollback is done, so preferences committed before the exception stay written.
			msg.what = -3;
			try
			{
				sendTrackerEvent(current_activity,
					   "Get configuration",
					   "Unable to get the configuration", current_activity.getPackageManager().getPackageInfo(current_activity.getPackageName(), 0).versionName, 1);
			}
			catch (Exception ex2)
			{
				
			}
			
			
		}
		SharedClass.appendLog("send config callback");
		msg.setData(b);
		// Sent for every path except the early no-connection return, which has already sent its
		// message.
		config_handler.sendMessage(msg);
	}
	
	/**
	 * Blocking download of the second configuration file. It returns 0 only for an HTTP 200 file
	 * containing exactly "verify=completed", and -1 for every other status, an unverified file or
	 * any exception. On success it replaces VOICE_KEY with all ttsVoiceKey values joined by '|' in
	 * file order, then updates the static voice_key.
	 */
	public static int getKeyConfiguration(Activity current_activity)
	{
		try
		{
			SharedPreferences shared_value = PreferenceManager.getDefaultSharedPreferences(current_activity);
			URL url = new URL(current_activity.getString(R.string.config_link2));
			HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
			urlConnection.setReadTimeout(session_timeout);
			urlConnection.setConnectTimeout(socket_timeout);
			urlConnection.setRequestMethod("GET");
				
			urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));
			int status;
            status = urlConnection.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK)
            {
            	BufferedReader rd = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
	            StringBuilder builder = new StringBuilder();
	            ArrayList<String> config_list = new ArrayList<String>();
	            boolean verified = false;
	            String line;
	            while ((line = rd.readLine()) != null) 
	            {
	            	if (!line.startsWith("#") && line.trim().length() != 0)
	            	{
	            		SharedClass.appendLog(line);
	            		if (line.startsWith("verify="))
	            		{
	            			// Only this exact line counts as verified. A different verify= value
	            			// is dropped and leaves the flag false.
	            			if (line.equals("verify=completed"))
	            			{
	            				verified = true;
	            			}
	            		}
	            		else
	            		{
		            		config_list.add(line);
	            		}
	            	}
	            }
	            if (verified)
	            {
	            	// The old keys are removed before appending. Without this, keys would pile up
	            	// across refreshes.
	            	SharedPreferences.Editor editor = shared_value.edit();
	            	editor.remove(VOICE_KEY);
	            	editor.commit();
	        	
	            	try
	            	{
	            		if (isFullTracker)
	            		{
		            		sendTrackerEvent(current_activity,
								   "Get configuration",
								   "Get key configuration successfully", current_activity.getPackageManager().getPackageInfo(current_activity.getPackageName(), 0).versionName, 1);
	            		}
	            	}
	            	catch (Exception ex)
	            	{
	            		
	            	}
	        	
	            	for (String extraction : config_list)
	            	{
	            		String name = extraction.substring(0, extraction.indexOf("="));
	            		String value = extraction.substring(extraction.indexOf("=") + 1);
	            		// Keys are appended in file order with '|' between them. Lines
	            		// "ttsVoiceKey=A" and "ttsVoiceKey=B" store "A" and then "A|B".
	            		if (extraction.startsWith("ttsVoiceKey="))
	            		{
	            			String key = "";
	            			key = shared_value.getString(SharedClass.VOICE_KEY, "");
				
	            			if (key.length() > 0)
	            			{
	            				key += "|";
	            			}
	            			SharedClass.appendLog(name + " " + value);
	            		
	            			editor = shared_value.edit();
	            			key += value;
	            			editor.putString(SharedClass.VOICE_KEY, key);

	            			editor.commit();
	            		}
	            	}
            			
	                rd.close();
	                urlConnection.disconnect();
	            	// The static field is refreshed directly, so getVoiceKeyList sees the new keys
	            	// without another loadConfig.
	            	voice_key = shared_value.getString(SharedClass.VOICE_KEY, "");
	            	return 0;
				}
	            else
	            {
	            	rd.close();
	            	urlConnection.disconnect();
	            	return -1;
	            }
			}
			urlConnection.disconnect();
			// Reached when the status is not 200.
			return -1;
		}
		catch (Exception ex)
		{	
			return -1;
		}
	}
	
    /**
     * Asks PackageManager for the package. NameNotFoundException means it is not installed and
     * yields false.
     */
    public static boolean isExist(String package_name, Context context)
	{
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try 
        {
            pm.getPackageInfo(package_name, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        	app_installed = false;
        }
        return app_installed;
    }
    
    /**
     * Launches the phrasebook app when it is installed, and otherwise opens its store page from
     * the market_link resource plus phrasebookID. Any exception, such as no activity handling the
     * store URI, opens homePage instead.
     */
    public static void openPhrasebook(Activity current_activity)
    {
    	try
    	{
        	if(SharedClass.isExist(phrasebookID, current_activity)){
        		SharedClass.sendTrackerEvent(current_activity,
				   "App Corner action",
				   "Launch Phrasebook App", "" + Build.VERSION.RELEASE, 1);
    			PackageManager pm = current_activity.getPackageManager();
                Intent appStartIntent = pm.getLaunchIntentForPackage(phrasebookID);
                // The launch intent is null for a package without a launcher entry; nothing opens
                // in that case.
                if (null != appStartIntent){
                	current_activity.startActivity(appStartIntent);
                }
        	} else {
        		SharedClass.sendTrackerEvent(current_activity,
						   "App Corner action",
						   "Go to App Store", "" + Build.VERSION.RELEASE, 1);
        		String url = current_activity.getString(R.string.market_link) + phrasebookID;
        		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        		current_activity.startActivity(intent);
        	}
    	}
    	catch (Exception ex)
    	{
    		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SharedClass.homePage));
    		current_activity.startActivity(intent);
    	}
    }
    
    /**
     * Records the event with tap_count as its label, then opens the store page for appLink. Any
     * exception, such as no activity handling the URI, falls back to homePage.
     */
    public static void openNewApp(Activity current_activity, String appLink)
    {
    	try
    	{
    		SharedClass.sendTrackerEvent(current_activity,
				   "Track rating",
				   "Go to App Store New App", "" + tap_count, 1);
    		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(current_activity.getString(R.string.market_link) + appLink));
			current_activity.startActivity(intent);
    	}
    	catch (Exception ex)
    	{
    		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SharedClass.homePage));
    		current_activity.startActivity(intent);
    	}
    }
	
    /**
     * Shows at most one prompt from the downloaded update fields. A new-app prompt is checked
     * first, and an update prompt is shown only when the new-app conditions fail. Level 1 gives an
     * optional dialog with a later button; level 2 gives a non-cancelable dialog whose OK finishes
     * the activity. Returns false only after a level-2 dialog was built. When checkUpdate is true
     * and nothing was shown, a current-version dialog appears.
     */
    public static boolean checkUpdateInformation(final Activity current_activity, HashMap<String, String> updateMap, boolean checkUpdate)
	{
    	int appUpdate = -1;
		int newAppUpdate = -1;
		int minOS = 0;
		boolean shown_message = false;
		boolean normal = true;
		String newApp = "";
		
		if (updateMap.containsKey("appUpdate"))
		{
			appUpdate = Integer.parseInt(updateMap.get("appUpdate"));
		}
		
		if (updateMap.containsKey("newAppUpdate"))
		{
			newAppUpdate = Integer.parseInt(updateMap.get("newAppUpdate"));
		}
		
		if (updateMap.containsKey("minOS"))
		{
			minOS = Integer.parseInt(updateMap.get("minOS"));
		}
		
		if (updateMap.containsKey("appLink"))
		{
			newApp = updateMap.get("appLink");
		}
		
		// Both prompts need minOS above zero and no higher than the device API level. minOS=16
		// passes on API 21, while a missing minOS stays 0 and skips both prompts.
		if (Build.VERSION.SDK_INT >= minOS && minOS > 0)
		{
			// The new-app prompt needs a positive level, a non-empty appLink and that package not
			// installed yet.
			if (newAppUpdate > 0 && updateMap.containsKey("appLink") && newApp.length() > 0 && !isExist(newApp, current_activity))
			{
				String upgrade_msg = updateMap.get("newAppMessage");
				final String appLink = updateMap.get("appLink");
				// Without a configured message, the resource text matches the level: the plain
				// alert for 1 and the forced alert for any other positive level.
				if (upgrade_msg == null)
				{
					if (newAppUpdate == 1)
					{
						upgrade_msg = current_activity.getString(R.string.upgrade_alert);
					}
					else
					{
						upgrade_msg = current_activity.getString(R.string.upgrade_alert_force);
					}
				}
				
				try
				{
					AlertDialog.Builder lv_Builder = new AlertDialog.Builder(current_activity);

					lv_Builder.setTitle(R.string.upgrade_title);
					// Level 2 offers only one button. It opens the new app, sets RESULT_OK with
					// close=true for the caller, and finishes this activity.
					if (newAppUpdate == 2)
					{
						DialogInterface.OnClickListener listener_yes = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								SharedClass.sendTrackerEvent(current_activity,
									   "Track rating",
									   "Tap Download New App", "2", 1);
								SharedClass.openNewApp(current_activity, appLink);
								Intent intent = new Intent();
								current_activity.setResult(Activity.RESULT_OK, intent);
								Bundle bundle = new Bundle();
								bundle.putBoolean("close", true);
								intent.putExtras(bundle);
								current_activity.finish();	
							}
						};
						lv_Builder.setMessage(upgrade_msg);
						lv_Builder.setNeutralButton(current_activity.getString(R.string.ok), listener_yes);
						// A false return tells the caller a forced prompt is pending and the
						// activity will close.
						normal = false;
					}
					else
					{
						DialogInterface.OnClickListener listener_yes = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								SharedClass.sendTrackerEvent(current_activity,
									   "Track rating",
									   "Tap Download New App", "1", 1);
								SharedClass.openNewApp(current_activity, appLink);
							}
						};
		
						DialogInterface.OnClickListener listener_no = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								SharedClass.sendTrackerEvent(current_activity,
									   "Track rating",
									   "Cancel Download New App", "1", 1);
								dialog.cancel();
							}
						};
								
						lv_Builder.setMessage(upgrade_msg);
						lv_Builder.setPositiveButton(current_activity.getString(R.string.ok), listener_yes);
						lv_Builder.setNeutralButton(current_activity.getString(R.string.download_later), listener_no);
					}
					AlertDialog alertDialog = lv_Builder.create();
					// Level-2 dialogs cannot be dismissed with back or an outside tap, so the user
					// can only leave through OK.
					if (newAppUpdate == 2)
					{
						alertDialog.setCancelable(false);
					}
					else
					{
						alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){

						public void onDismiss(DialogInterface arg0) {
							SharedClass.sendTrackerEvent(current_activity,
								   "Track rating",
								   "Cancel Download New App", "1", 1);
							
						}
						  
					  });
					}
					shown_message = true;
					alertDialog.show();
				}
				catch (Exception ex)
				{
					SharedClass.appendLog(ex);
				}
			}
			else if (appUpdate > 0 && updateMap.containsKey("appUpdate"))
			{
				// The installed versionName stays "" if it cannot be read, and that is treated
				// below as outdated.
				String ver_str = "";
				try {
					ver_str = current_activity.getPackageManager().getPackageInfo(
							current_activity.getPackageName(), 0).versionName;
				} catch (Exception e) {
					SharedClass.appendLog(e);
				}

				// Identical version strings skip all comparison and show nothing.
				if (!ver_str.equals(updateMap.get("version"))
						&& (appUpdate > 0 || checkUpdate)) {
					boolean is_latest = true;
					// With no readable installed version, is_latest is set to false and the update
					// prompt is shown.
					if (!ver_str.equals("")) {
						String[] cur_update_version = updateMap.get("version")
								.split("\\.");
						String[] cur_version = ver_str.split("\\.");
						// When the segment counts differ, segments are compared one by one and a
						// missing segment counts as 0. Remote "2.1" against installed "2.0.5"
						// compares 2=2, then 1>0, giving outdated. Installed "2.1.3" against
						// remote "2.1" ends with 0<3, giving latest.
						if (cur_update_version.length != cur_version.length) {
							for (int i = 0; i < Math.max(
									cur_update_version.length,
									cur_version.length); i++) {
								int cur_update_value = 0;
								int cur_value = 0;
								if (i < cur_update_version.length) {
									cur_update_value = Integer
											.parseInt(cur_update_version[i]);
								}

								if (i < cur_version.length) {
									cur_value = Integer.parseInt(cur_version[i]);
								}

								// The first differing segment decides, and a lower remote segment
								// stops the loop with is_latest still true.
								if (cur_update_value > cur_value) {
									is_latest = false;
									break;
								} else if (cur_update_value < cur_value) {
									break;
								}
							}
						} else {
							// With equal segment counts, only the first three segments are
							// compared, so at least three are expected. "1.2.3" against installed
							// "1.2.4" counts as latest, and a fourth segment is never examined.
							if (Integer.parseInt(cur_update_version[0]) > Integer
									.parseInt(cur_version[0])) {
								is_latest = false;
							} else if (Integer
									.parseInt(cur_update_version[0]) == Integer
									.parseInt(cur_version[0])) {
								if (Integer.parseInt(cur_update_version[1]) > Integer
										.parseInt(cur_version[1])) {
									is_latest = false;
								} else if (Integer
										.parseInt(cur_update_version[1]) == Integer
										.parseInt(cur_version[1])) {
									if (Integer
											.parseInt(cur_update_version[2]) > Integer
											.parseInt(cur_version[2])) {
										is_latest = false;
									}
								}
							}
						}
					} else {
						is_latest = false;
					}
	
					if (!is_latest) {
						// The '$' in the update_alert text is replaced with the remote version
						// number.
						String upgrade_msg = current_activity.getString(
								R.string.update_alert).replace(
								"$",
								updateMap.get("version"));
						try {
							AlertDialog.Builder lv_Builder = new AlertDialog.Builder(
									current_activity);
	
							lv_Builder.setTitle(R.string.update_title);
							// Level 2 works as in the new-app prompt: it opens the store through
							// routeToAppStore2, then finishes the activity with close=true.
							if (appUpdate == 2) {
								DialogInterface.OnClickListener listener_yes = new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										SharedClass.sendTrackerEvent(
												current_activity,
												"Track rating",
												"Tap Update App", "2", 1);
										SharedClass
												.routeToAppStore2(current_activity);
										
										Intent intent = new Intent();
										current_activity.setResult(Activity.RESULT_OK, intent);
										Bundle bundle = new Bundle();
										bundle.putBoolean("close", true);
										intent.putExtras(bundle);
										current_activity.finish();
									}
								};
								lv_Builder.setMessage(upgrade_msg);
								lv_Builder.setNeutralButton(
										current_activity.getString(R.string.ok),
										listener_yes);
								normal = false;
							} else {
								DialogInterface.OnClickListener listener_yes = new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										SharedClass.sendTrackerEvent(
												current_activity,
												"Track rating",
												"Tap Update App", "1", 1);
										SharedClass
												.routeToAppStore2(current_activity);
									}
								};
	
								DialogInterface.OnClickListener listener_no = new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										SharedClass.sendTrackerEvent(
												current_activity,
												"Track rating",
												"Cancel Update App", "1", 1);
										dialog.cancel();
									}
								};
	
								lv_Builder.setMessage(upgrade_msg);
								lv_Builder.setPositiveButton(
										current_activity.getString(R.string.ok),
										listener_yes);
								lv_Builder.setNeutralButton(
										current_activity
												.getString(R.string.remind_later),
										listener_no);
							}
							AlertDialog alertDialog = lv_Builder.create();
							if (appUpdate == 2) {
								alertDialog.setCancelable(false);
							} else {
								alertDialog
										.setOnDismissListener(new DialogInterface.OnDismissListener() {
	
											public void onDismiss(
													DialogInterface arg0) {
												SharedClass
														.sendTrackerEvent(
																current_activity,
																"Track rating",
																"Cancel Update App",
																"1", 1);
	
											}
	
										});
							}
							alertDialog.show();
							shown_message = true;
						} catch (Exception ex) {
							SharedClass.appendLog(ex);
						}
					}
				}
			}
		}
		
		// Runs for a manual check whenever no prompt was shown. That includes failing the minOS
		// test and a dialog that threw while being built, not only being up to date.
		if (!shown_message && checkUpdate)
		{
			try {
				AlertDialog.Builder lv_Builder = new AlertDialog.Builder(
						current_activity);
				lv_Builder
						.setTitle(current_activity.getString(R.string.version)
								.replace(
										"%",
										current_activity
												.getPackageManager()
												.getPackageInfo(
														current_activity
																.getPackageName(),
														0).versionName));
				DialogInterface.OnClickListener listener_yes = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}

				};
				lv_Builder.setMessage(R.string.version_latest);
				lv_Builder.setNeutralButton(
						current_activity.getString(R.string.ok),
						listener_yes);
				AlertDialog alertDialog = lv_Builder.create();
				alertDialog.show();
			} catch (Exception ex) {
				SharedClass.appendLog(ex);
			}
		}
		// Still true unless a level-2 dialog was built.
		return normal;
	}
    
    /**
     * A null tracker is skipped, and every exception is swallowed, so analytics failures never
     * reach callers.
     */
    public static void sendTrackerEvent(Tracker tracker, String category, String action, String label)
	 {
 		 try
 		 {
 	    	 if (tracker != null)
 	    	 {
 		    	 tracker.send(new HitBuilders.EventBuilder()
 		                 .setCategory(category)
 		                 .setAction(action)
 		         		 .setLabel(label)
 		                 .build());
 		    	 
 		    	 SharedClass.appendLog("sent tracker " + category + "|" + action + "|" + label);
 	    	 }
 		 }
 		 catch (Exception ex)
 		 {
 			 
 		 }
	 }
    
    public static void sendTrackerEvent(Activity current_activity, String category, String action, String label, long value)
    {
    	// The application object must be a DictApplication; otherwise this cast throws outside any
    	// try block.
    	Tracker appTracker = ((DictApplication) current_activity.getApplication()).getTracker(DictApplication.TrackerName.APP_TRACKER);
    	sendTrackerEvent(appTracker, category, action, label, value);
    	SharedClass.appendLog(current_activity.getClass().getSimpleName() + "sent tracker " + category + "|" + action + "|" + label + "|" + value);
    }
    
    /**
     * Same guard as the overload without a value, with the long value added to the event.
     */
    public static void sendTrackerEvent(Tracker tracker, String category, String action, String label, long value)
	 {
		 try
		 {
	    	 if (tracker != null)
	    	 {
		    	 tracker.send(new HitBuilders.EventBuilder()
		                 .setCategory(category)
		                 .setAction(action)
		         		 .setLabel(label)
		         		 .setValue(value)
		                 .build());
		    	 
		    	 SharedClass.appendLog("sent tracker " + category + "|" + action + "|" + label + "|" + value);
	    	 }
		 }
		 catch (Exception ex)
		 {
			 
		 }
	 }
    
    public final static String CHI_DETAIL  =  "details";

    /**
     * Copies the stored configuration into the static fields that the rest of the app reads.
     * getConfiguration calls it after storing new values, and it can also run alone to restore
     * values saved by an earlier download.
     */
    public static void loadConfig(Activity current_activity)
	{
		SharedPreferences shared_value = PreferenceManager.getDefaultSharedPreferences(current_activity);
		SharedClass.has_config_info = shared_value.getBoolean(SharedClass.CONFIG_INFO, false);
		SharedClass.onlineSoundLink = shared_value.getString(SharedClass.ONLINE_SOUND_LINK, "");
		SharedClass.onlineSoundLink2 = shared_value.getString(SharedClass.ONLINE_SOUND_LINK2, "");
		SharedClass.onlineSoundLink3 = shared_value.getString(SharedClass.ONLINE_SOUND_LINK3, "");
		SharedClass.onlineTranslateLink = shared_value.getString(SharedClass.ONLINE_TRANSLATE_LINK, "");
		SharedClass.definitionLink = shared_value.getString(SharedClass.DEF_LINK, "");
		SharedClass.phrasebookID = shared_value.getString(SharedClass.PHRASEBOOK_LINK, current_activity.getString(R.string.sell_id));
		// getString's default covers only a missing key; a key stored with an empty value returns
		// "". This check applies the resource fallback in that case too, and the same pattern
		// repeats for the other links below.
		if (phrasebookID.length() == 0)
		{
			SharedClass.phrasebookID = current_activity.getString(R.string.sell_id);
		}
		SharedClass.twitPage = shared_value.getString(SharedClass.TWIT_PAGE, current_activity.getString(R.string.twit_link));
		if (twitPage.length() == 0)
		{
			SharedClass.twitPage = current_activity.getString(R.string.twit_link);
		}
		SharedClass.twitAppPage = shared_value.getString(SharedClass.TWIT_APPPAGE, current_activity.getString(R.string.twit_link_native));
		if (twitAppPage.length() == 0)
		{
			SharedClass.twitAppPage = current_activity.getString(R.string.twit_link_native);
		}
		SharedClass.fbPage = shared_value.getString(SharedClass.FB_PAGE, current_activity.getString(R.string.fb_link));
		if (fbPage.length() == 0)
		{
			SharedClass.fbPage = current_activity.getString(R.string.fb_link);
		}
		SharedClass.fbAppPage = shared_value.getString(SharedClass.FB_APPPAGE, current_activity.getString(R.string.fb_link_native));
		if (fbAppPage.length() == 0)
		{
			SharedClass.fbAppPage = current_activity.getString(R.string.fb_link_native);
		}
		
		SharedClass.homePage = shared_value.getString(SharedClass.HOMEPAGE, current_activity.getString(R.string.bravolol_link));
		if (homePage.length() == 0)
		{
			SharedClass.homePage = current_activity.getString(R.string.bravolol_link);
		}
		// shareLink and appLink become "" when absent. That makes getAppLink use the market link
		// resource.
		SharedClass.shareLink = shared_value.getString(SharedClass.SHARE_LINK, "");
		SharedClass.feedback_email = shared_value.getString(SharedClass.FEEDBACK_EMAIL, current_activity.getString(R.string.email_bravolol));
		if (feedback_email.length() == 0)
		{
			SharedClass.feedback_email = current_activity.getString(R.string.email_bravolol);
		}
		SharedClass.appLink = shared_value.getString(SharedClass.APP_LINK, "");
		
		// A missing value keeps full tracking on.
		SharedClass.isFullTracker = shared_value.getBoolean(SharedClass.FULL_TRACKER, true);
		
		SharedClass.voice_key = shared_value.getString(VOICE_KEY, "");
    
		SharedClass.appendLog("load COnfig");
		// getInt throws ClassCastException if a key holds a different type. In that case all three
		// timeouts reset to their defaults together.
		try
		{
			SharedClass.session_timeout = shared_value.getInt(SharedClass.SESSION_TIMEOUT, default_session_timeout);
			SharedClass.appendLog("load COnfig s " + session_timeout);
			SharedClass.socket_timeout = shared_value.getInt(SharedClass.SOCKET_TIMEOUT, default_socket_timeout);
			SharedClass.flurry_timeout = shared_value.getInt(SharedClass.FLURRY_TIMEOUT, default_flurry_timeout);
			SharedClass.appendLog("load COnfig s2 " + socket_timeout);
		}
		catch (Exception ex)
		{
			SharedClass.session_timeout = default_session_timeout;
			SharedClass.socket_timeout = default_socket_timeout;
			SharedClass.flurry_timeout = default_flurry_timeout;
		}
	}
	
	/**
	 * Returns true as soon as any network reports itself connected. An empty list of networks
	 * yields false.
	 */
	public static boolean checkInternetConnection(Context context)
	{
		boolean connected = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		// Stops at the first connected network, since one is enough.
		for (NetworkInfo ni : netInfo) 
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
	 * Splits the configured keys on '|', so "A|B" gives ["A", "B"]. When none are configured, the
	 * bundled array resource is used. voice_key must already be set by loadConfig or
	 * getKeyConfiguration.
	 */
	public static String[] getVoiceKeyList(Context current_activity)
	{
		String[] key_list;
		if (SharedClass.voice_key.length() == 0)
		{
			key_list = current_activity.getResources().getStringArray(R.array.voice_key);
		}
		else
		{
			key_list = SharedClass.voice_key.split("\\|");
		}
		return key_list;
	}
	
	/**
	 * Returns the first pronunciation URL whose test request answers 200, or "" when every attempt
	 * fails. It tries the primary pattern with the country domain, then the same pattern with
	 * fixed values, then the secondary pattern once per voice key, then refreshes the keys and
	 * tries the first one again. It blocks on network calls and reads the static links set by
	 * loadConfig, and the failure paths need the context to be an Activity.
	 */
	public static String extractReadingURL(Context context, String word, String lang)
	{
		String sound_word = word;
		if (lang.startsWith("en"))
		{
			// For English, bracketed text is replaced by "()" and "-)" becomes ")". The match is
			// greedy, so "a [b] c [d]" becomes "a ()".
			sound_word = sound_word.replaceAll("\\[.*\\]", "()").replace("-)", ")");
			// Every character outside printable ASCII is replaced by a space, so "café" becomes
			// "caf ". Each replacement swaps one character for one, so the length and the loop
			// index stay valid.
			for (int i = 0; i < sound_word.length(); i++)
			{
				if ((sound_word.charAt(i) < 0x21 || sound_word.charAt(i) > 0x7E) && sound_word.charAt(i) != 0x20)
				{
					if (i < sound_word.length() - 1)
					{
						sound_word = sound_word.substring(0, i) + " " + sound_word.substring(i + 1);
					}
					else
					{
						sound_word = sound_word.substring(0, i) + " ";
					}
				}
			}
		}
		// A non-empty onlineSoundLink3 from the configuration overrides the bundled pattern.
		String url_pattern = context.getString(R.string.voice_link2);
		if (!onlineSoundLink3.equals(""))
		{
			url_pattern = onlineSoundLink3;
		}
	
		Random random = new Random();
		
		// Builds a random token from a five-digit part between 10000 and 99999 and a six-digit
		// part between 100000 and 499999, such as "53120.240781".
		String tk = (random.nextInt(90000) + 10000) + "." + (random.nextInt(400000) + 100000);
		
		String url;
		try
		{
			// In this pattern %4 is the word length, %6 is the domain from getDomain, and %7 is
			// the lowercase country plus "-ob" ("TW" gives "tw-ob"). %1 is replaced last because
			// the encoded word can contain sequences like "%2C"; an earlier replace of "%2" would
			// corrupt it.
			url = url_pattern.replace("%2", lang).replace("%3", sound_speed + "").replace("%4", sound_word.length() + "").replace("%5", tk).replace("%6", getDomain(context)).replace("%7", getLocation(context).toLowerCase() + "-ob").replace("%1", URLEncoder.encode(sound_word, "UTF-8"));
		}
		catch (Exception ex)
		{
			url = url_pattern.replace("%2", lang).replace("%3", sound_speed + "").replace("%4", sound_word.length() + "").replace("%5", tk).replace("%6", getDomain(context)).replace("%7", getLocation(context).toLowerCase() + "-ob").replace("%1", sound_word);
		}
		
		SharedClass.appendLog("test " + url);
		
		boolean work = false;
		// Any status other than 200, including -1 from a failed request, moves on to the next
		// attempt.
		if (testSoundLink(url) != 200)
		{
			try
			{
				// The second attempt keeps the same pattern but uses fixed domain and client
				// values instead of the device's country.
				url = url_pattern.replace("%2", lang).replace("%3", sound_speed + "").replace("%4", sound_word.length() + "").replace("%5", tk).replace("%6", "google.com").replace("%7", "tw-ob").replace("%1", URLEncoder.encode(sound_word, "UTF-8"));
			}
			catch (Exception ex)
			{
				url = url_pattern.replace("%2", lang).replace("%3", sound_speed + "").replace("%4", sound_word.length() + "").replace("%5", tk).replace("%6", "google.com").replace("%7", "tw-ob").replace("%1", sound_word);
			}
			
			SharedClass.appendLog("test " + url);
			
			if (testSoundLink(url) != 200)
			{
				boolean first_online_work = false;
				if (!first_online_work)
				{
					// The key list comes from the configuration, or from the bundled array when
					// none is configured.
					String[] key_list = getVoiceKeyList(context);
					// This int counter hides the static String voice_key for the rest of the
					// block.
					int voice_key = 0;
					work = false;
					// A non-empty configured onlineSoundLink2 overrides the bundled voice_link
					// pattern for the key attempts.
					url_pattern = context.getString(R.string.voice_link);
					if (!onlineSoundLink2.equals(""))
					{
						url_pattern = onlineSoundLink2;
					}
					// The loop reads key_list[0] before any check, so it expects at least one key.
					do
					{
						// Keys are substituted only when the pattern contains "appId=%4". In this
						// tier %4 means the key, not the word length. Without that marker every
						// pass builds the same URL.
						if (url_pattern.contains("appId=%4"))
						{
							try
							{
								url = url_pattern.replace("%2", lang).replace("%3", sound_speed + "").replace("%4", key_list[voice_key]).replace("%1", URLEncoder.encode(sound_word, "UTF-8"));
							}
							catch (Exception ex)
							{
								url = url_pattern.replace("%2", lang).replace("%3", sound_speed + "").replace("%4", key_list[voice_key]).replace("%1", sound_word);
							}
						}
						else
						{
							try
							{
								url = url_pattern.replace("%2", lang).replace("%3", sound_speed + "").replace("%1", URLEncoder.encode(sound_word, "UTF-8"));
							}
							catch (Exception ex)
							{
								url = url_pattern.replace("%2", lang).replace("%3", sound_speed + "").replace("%1", sound_word);
							}
						}
						SharedClass.appendLog("test " + key_list[voice_key]);
						// The first key that answers 200 stops the loop with work set.
						if (testSoundLink(url) == 200)
						{
							work = true;
							break;
						}
						voice_key++;
					} while (!work && voice_key < key_list.length);
					
					// The keys are refreshed only while still online. The cast requires an
					// Activity because getKeyConfiguration takes one.
					if (!work && checkInternetConnection(context))
					{
						if (getKeyConfiguration((Activity)context) == 0)
						{		
							SharedClass.sendTrackerEvent((Activity)(context),
									   "Read word by TTS",
									   "Load Online TTS failed and refresh all API Key", word, 1);
							key_list = getVoiceKeyList(context);
							// After a refresh, only the first new key is tried, and only once.
							if (key_list.length > 0)
							{
								voice_key = 0;
								if (url_pattern.contains("appId=%4"))
								{
									try
									{
										url = url_pattern.replace("%2", lang).replace("%3", sound_speed + "").replace("%4", key_list[voice_key]).replace("%1", URLEncoder.encode(sound_word, "UTF-8"));
									}
									catch (Exception ex)
									{
										url = url_pattern.replace("%2", lang).replace("%3", sound_speed + "").replace("%4", key_list[voice_key]).replace("%1", sound_word);
									}
								}
								else
								{
									try
									{
										url = url_pattern.replace("%2", lang).replace("%3", sound_speed + "").replace("%1", URLEncoder.encode(sound_word, "UTF-8"));
									}
									catch (Exception ex)
									{
										url = url_pattern.replace("%2", lang).replace("%3", sound_speed + "").replace("%1", sound_word);
									}
								}
								SharedClass.appendLog("test 2 " + key_list[voice_key]);
								if (testSoundLink(url) == 200)
								{
									work = true;
								}
							}
						}
					}
				}
				
				// An empty string tells the caller that no online URL worked.
				if (!work)
				{
					SharedClass.sendTrackerEvent((Activity)(context),
							   "Read word by TTS",
							   "Failed by retry with new key config, switch to offline TTS", word, 1);
					url = "";
				}
			}
		}
		return url;
	}
	
	/**
	 * Sends a GET and returns the HTTP status without reading the body. Any exception yields -1.
	 */
	public static int testSoundLink(String url)
	{
		URL url_value;
		int responseCode;
		try
		{
			url_value = new URL(url);
			// The cast requires an https URL; for an http URL it throws and the method returns -1.
			HttpsURLConnection conn = (HttpsURLConnection) url_value
					.openConnection();
			conn.setReadTimeout(SharedClass.session_timeout); // milliseconds
			conn.setConnectTimeout(SharedClass.socket_timeout); // milliseconds
			conn.addRequestProperty(
					"User-Agent",
					"Mozilla/5.0 "
							+ System.getProperty("http.agent").substring(
									System.getProperty("http.agent").indexOf(
											"(")));
			conn.setRequestMethod("GET");
			conn.connect();

			// get response code
			responseCode = conn.getResponseCode();
			conn.disconnect();
		}
		catch (Exception ex)
		{
			SharedClass.appendLog(ex);
			responseCode = -1;
		}
		return responseCode;
	}
}
