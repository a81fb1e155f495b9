package com.drabetia.dictionary.chinese.german;

import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.drabetia.dictionary.chinese.german.util.IabHelper;

import configserver.ConfigServer;

import java.io.File;
import java.net.BindException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shared set-up: the configuration stand-in, a clean app state, and a launch of BravoDict the
 * way the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DictTestCase {
	/**
	 * Null until a start in this sandbox succeeds, and it stays null in a sandbox whose start
	 * found the port already bound.
	 */
	static ConfigServer configServer;
	/** The folder the configuration stand-in serves during the tests. */
	static final File served = new File(System.getProperty("java.io.tmpdir"), "served-config");

	protected ActivityController<BravoDict> controller;

	@Before
	public void resetApp() throws Exception {
		// One server serves this folder for the whole JVM; each Robolectric sandbox has its own
		// copy of this class, so a later one finds the port taken and uses the same server.
		served.mkdirs();
		// The folder is created first because listFiles gives null for a missing folder, which
		// would make this loop throw.
		for (File file : served.listFiles())
			file.delete();
		// Files.copy without REPLACE_EXISTING throws when the target exists, so the deletion above
		// must come first.
		for (File file : new File(System.getProperty("stubs.dir", "stubs"), "config").listFiles())
			Files.copy(file.toPath(), new File(served, file.getName()).toPath());
		if (configServer == null) {
			try {
				configServer = new ConfigServer(served, ConfigServer.PORT);
				configServer.start();
			} catch (BindException e) {
				// Left null so that the next test in this sandbox tries the port again.
				configServer = null;
			}
		}
		// The app keeps its state in statics, which outlive one test in the same sandbox.
		MainFragment.dbConnect = null;
		MainFragment.historyDB = null;
		MainFragment.pro = false;
		MainFragment.biller = null;
		MainFragment.setting_overview = null;
		MainFragment.setting_details = null;
		SharedClass.pro = false;
		IabHelper.ownForTesting(null);
	}

	@After
	public void closeApp() {
		// Null when a test has already destroyed the activity itself, so the lifecycle is not run
		// twice.
		if (controller != null) {
			controller.pause().stop().destroy();
			controller = null;
		}
		// Runs main-looper work posted during destroy, and gives the app's threads 200 ms, before
		// the databases are closed.
		idle(200);
		if (MainFragment.dbConnect != null)
			MainFragment.dbConnect.close();
		if (MainFragment.historyDB != null)
			MainFragment.historyDB.close();
	}

	/** Starts BravoDict from the launcher intent and waits until the install and the first list are done. */
	protected BravoDict launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() takes the activity through create, start, resume and visible.
		controller = Robolectric.buildActivity(BravoDict.class, intent).setup();
		final BravoDict activity = controller.get();
		waitFor("the search list after the install", new Callable<Boolean>() {
			public Boolean call() {
				// splash is static and can be null before the activity sets it, so it is checked
				// first. A hidden splash with at least one list child means the install and the
				// first search are done.
				return BravoDict.splash != null && BravoDict.splash.getVisibility() == View.GONE
						&& activity.mainFragment.resultList.getChildCount() > 0;
			}
		});
		return activity;
	}

	/** Types into the search view and waits for the list to change. */
	protected static List<String> type(final BravoDict activity, String text) {
		// Each search replaces the list's only child, so a new child at index 0 marks a finished
		// search. A query that leaves the list unchanged times out after 20 s.
		final View before = activity.mainFragment.resultList.getChildAt(0);
		activity.mainFragment.editInput.setQuery(text, false);
		waitFor("the list for " + text, new Callable<Boolean>() {
			public Boolean call() {
				return activity.mainFragment.resultList.getChildAt(0) != before;
			}
		});
		return rowTexts(activity.mainFragment);
	}

	/** Searches, taps the entry row and opens ResultDetails with the intent BravoDict started. */
	protected ResultDetails openDetails(BravoDict activity, String query, String entry) {
		type(activity, query);
		row(activity.mainFragment, entry).performClick();
		return opened(activity, ResultDetails.class);
	}

	/** Picks an item of BravoDict's menu and opens the screen it started. */
	protected <T extends Activity> T openFromMenu(BravoDict activity, int item, Class<T> screen) {
		shadowOf(activity).clickMenuItem(item);
		return opened(activity, screen);
	}

	/** Opens the screen the activity started for a result, with its intent. */
	protected <T extends Activity> T opened(Activity activity, Class<T> screen) {
		// getNextStartedActivityForResult takes the intent off the queue, so a second call returns
		// the one started after it. The intent is kept so a test can pass it to receiveResult.
		openedIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
		T opened = Robolectric.buildActivity(screen, openedIntent).setup().get();
		idle(300);
		return opened;
	}

	/** The intent of the screen opened last. */
	protected Intent openedIntent;

	/** Taps a button that opens a context menu, and picks the menu item with the given text. */
	protected static void chooseFromMenu(View button, String item) {
		button.performClick();
		chooseFromLatestMenu(item);
	}

	/** Picks the item with the given text in the menu shown last. */
	protected static void chooseFromLatestMenu(String item) {
		// Lets the dialog be shown before it is read as the latest one.
		ShadowLooper.idleMainLooper();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		ListAdapter items = menu.getListView().getAdapter();
		for (int i = 0; i < items.getCount(); i++) {
			if (items.getItem(i).toString().equals(item)) {
				shadowOf(menu).clickOnItem(i);
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		// On a miss, the error lists the texts that were offered.
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < items.getCount(); i++)
			texts.add(items.getItem(i).toString());
		throw new AssertionError("no menu item " + item + " in " + texts);
	}

	/** Runs the main looper until the condition holds, while the app's own threads work. */
	protected static void waitFor(String what, Callable<Boolean> condition) {
		// The limit is wall-clock time because the app's own threads run in real time, not on the
		// paused looper.
		long end = System.currentTimeMillis() + 20000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end)
					fail("timed out waiting for " + what);
				ShadowLooper.idleMainLooper();
				Thread.sleep(10);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		// One more pass runs the work posted by the change that made the condition true.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Runs the main looper for the given wall-clock time so that background threads can post their
	 * results. An interrupt only ends one sleep early.
	 */
	protected static void idle(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
	}

	/** The rows of the search list, titles included, as the text of their first text view. */
	protected static List<String> rowTexts(MainFragment fragment) {
		List<String> texts = new ArrayList<String>();
		if (fragment.resultList.getChildCount() == 0)
			return texts;
		// The list's first child holds all rows, including titles and no-result rows.
		LinearLayout rows = (LinearLayout) fragment.resultList.getChildAt(0);
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			TextView text = row.findViewById(R.id.word);
			// A row without a word view is a section title. A word row whose search_result is
			// hidden shows its no-result message instead.
			if (text == null || row.findViewById(R.id.search_result).getVisibility() != View.VISIBLE)
				text = row.findViewById(text == null ? R.id.result_title : R.id.no_result_msg);
			texts.add(text.getText().toString());
		}
		return texts;
	}

	/** The tappable row whose word starts with the given text. */
	protected static View row(MainFragment fragment, String startOfWord) {
		// Only rows with a word view can match, and the first row whose word starts with the text
		// wins.
		ViewGroup rows = (ViewGroup) fragment.resultList.getChildAt(0);
		for (int i = 0; i < rows.getChildCount(); i++) {
			TextView text = rows.getChildAt(i).findViewById(R.id.word);
			if (text != null && text.getText().toString().startsWith(startOfWord))
				return rows.getChildAt(i);
		}
		throw new AssertionError("no row " + startOfWord + " in " + rowTexts(fragment));
	}
}
