package com.drabetia.dictionary.chinese.german;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.io.File;
import java.util.Hashtable;

/**
 * Static helpers shared by the screens: cached asset fonts, view clean-up, the database folder and
 * a few screen checks.
 */
public class Typefaces {
	private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

	/**
	 * Loads a font from the assets once and keeps it. Returns null when it cannot be loaded.
	 */
	public static Typeface get(Context c, String assetPath) {
		synchronized (cache) {
			if (!cache.containsKey(assetPath)) {
				try {
					cache.put(assetPath, Typeface.createFromAsset(c.getAssets(), assetPath));
				} catch (Exception e) {
					Log.e("ec-dict", "Could not get typeface '" + assetPath + "' because " + e.getMessage());
					return null;
				}
			}
			return cache.get(assetPath);
		}
	}

	/**
	 * Releases the drawables and callbacks of a view tree and empties its view groups, so the
	 * caller can fill them again. A null view is ignored.
	 */
	public static void unbindDrawables(View view) {
		if (view == null)
			return;
		if (view.getBackground() != null)
			view.getBackground().setCallback(null);
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				unbindDrawables(group.getChildAt(i));
			group.removeAllViews();
		}
	}

	/**
	 * Picks the folder for the dictionary file: the app's external files folder, else its internal
	 * one, whichever already holds the whole file or has room for it. MainFragment.DB_PATH is set
	 * to the folder with a trailing "/", or to "" when neither fits.
	 */
	public static boolean setDB(Context context) {
		File[] candidates = { context.getExternalFilesDir(null), context.getFilesDir() };
		for (File dir : candidates) {
			if (dir == null)
				continue;
			dir.mkdirs();
			File db = new File(dir, MyDBHelper.DB_NAME);
			if (db.length() == MyDBHelper.DATABASE_SIZE || dir.getUsableSpace() > MyDBHelper.DATABASE_SIZE) {
				MainFragment.DB_PATH = dir.getAbsolutePath() + "/";
				return true;
			}
		}
		MainFragment.DB_PATH = "";
		return false;
	}

	public static String getAdsId(Context context) {
		return context.getString(R.string.admob_id);
	}

	public static boolean isLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static boolean isLargeScreen(Activity activity) {
		int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * The app icon as a resource Uri, for attaching to share intents.
	 */
	public static Uri getIconFile(Context context) {
		return Uri.parse("android.resource://" + context.getPackageName() + "/" + R.drawable.brand);
	}
}
