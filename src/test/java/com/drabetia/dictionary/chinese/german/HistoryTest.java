/*
 * Drives the history through the running app. Each test launches BravoDict through DictTestCase,
 * writes words or bookmark ids straight into the static MainFragment.historyDB, then checks what
 * the main list or the History screen shows and which screen a tap starts. History is opened from
 * the main menu with openFromMenu, which also records openedIntent. Tests that need History's
 * result hand it back to BravoDict with receiveResult using that intent.
 */
package com.drabetia.dictionary.chinese.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The history on the main screen, and the History screen with its bookmarks.
 */
public class HistoryTest extends DictTestCase {

	@Test
	public void anEmptyQueryListsTheEightNewestSearchesAndAShowMoreRow() {
		final BravoDict activity = launch();
		for (String word : new String[] { "du", "Sie", "gut", "schön", "Schüler", "Student", "Tag", "Hallo", "Morgen" })
			MainFragment.historyDB.insert(word);
		// Searching "gut" again moves it to the top with count 2. Of the nine distinct words only
		// the eight newest show, so "du", the oldest, is left out.
		MainFragment.historyDB.insert("gut");

		assertEquals(Arrays.asList("gut", "Morgen", "Hallo", "Tag", "Student", "Schüler", "schön", "Sie", "Show more history"),
				type(activity, ""));
		assertEquals("Searched 2 times", ((TextView) row(activity.mainFragment, "gut").findViewById(R.id.def)).getText().toString());
		assertEquals("Searched once", ((TextView) row(activity.mainFragment, "Morgen").findViewById(R.id.def)).getText().toString());
		((ViewGroup) activity.mainFragment.resultList.getChildAt(0)).getChildAt(8).performClick();
		// The ninth row, after the eight words, is the show-more row, and tapping it starts
		// History for a result.
		assertEquals(History.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

		// Tapping a history word is expected to end at the details of 早上好, reached after a
		// background search, so the test polls until an activity has been started.
		row(activity.mainFragment, "Morgen").performClick();
		waitFor("the details of Morgen", new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(activity).peekNextStartedActivityForResult() != null;
			}
		});
		HashMap<?, ?> result = (HashMap<?, ?>) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("result");
		assertEquals("早上好", result.get("word"));
	}

	@Test
	public void aLaterLaunchShowsTheHistory() {
		launch();
		MainFragment.historyDB.insert("Tag");
		// The first activity is destroyed while the static database stays open and no reset runs,
		// so the second launch sees the stored word.
		controller.pause().stop().destroy();

		BravoDict activity = launch();
		// With an empty query, the list shows the stored history as soon as the app launches.
		assertEquals(Arrays.asList("Tag"), rowTexts(activity.mainFragment));
	}

	private History openHistory(BravoDict activity) {
		return openFromMenu(activity, R.id.history_option, History.class);
	}

	/**
	 * A Robolectric ListView has no child views until populateItems lays them out; without it,
	 * getChildAt would return null.
	 */
	private static View listRow(History history, int list, int position) {
		ListView view = history.findViewById(list);
		shadowOf(view).populateItems();
		return view.getChildAt(position);
	}

	@Test
	public void tappingAHistoryWordSearchesItAgain() {
		BravoDict activity = launch();
		MainFragment.historyDB.insert("Student");
		MainFragment.historyDB.insert("Tag");
		final History history = openHistory(activity);

		// Position 1 is "Student", because "Tag", the newest insert, is row 0.
		listRow(history, R.id.history_view, 1).performClick();
		// History does not finish within the tap itself but later, so the test polls isFinishing.
		waitFor("History to close through the ads handshake", new Callable<Boolean>() {
			public Boolean call() {
				return history.isFinishing();
			}
		});

		assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
		// Robolectric does not pass results between activities, so the result History set is
		// delivered to BravoDict by hand. BravoDict then puts the word into its search view.
		shadowOf(activity).receiveResult(openedIntent, Activity.RESULT_OK, shadowOf(history).getResultIntent());
		assertEquals("Student", activity.mainFragment.editInput.getQuery().toString());
	}

	@Test
	public void tappingABookmarkOpensItsEntry() {
		BravoDict activity = launch();
		MainFragment.historyDB.b_insert(3);
		History history = openHistory(activity);

		// Bookmark id 3, the only bookmark, is at position 0 and is expected to be 你好.
		listRow(history, R.id.bookmark_view, 0).performClick();

		Intent details = shadowOf(history).getNextStartedActivityForResult().intent;
		assertEquals(ResultDetails.class.getName(), details.getComponent().getClassName());
		// This extra tells the details screen that it was opened from a bookmark.
		assertTrue(details.getBooleanExtra("bookmark", false));
		assertEquals("你好", ((HashMap<?, ?>) details.getSerializableExtra("result")).get("word"));
	}

	@Test
	public void editModeDeletesARowAfterConfirmation() {
		BravoDict activity = launch();
		MainFragment.historyDB.insert("Student");
		MainFragment.historyDB.insert("Tag");
		History history = openHistory(activity);

		// Edit mode shows a delete button on each history row. A deletion takes effect only after
		// the confirmation dialog's positive button is pressed.
		shadowOf(history).clickMenuItem(R.id.edit_option);
		View row = listRow(history, R.id.history_view, 0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.del).getVisibility());
		row.findViewById(R.id.del).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The short idle lets the deletion and the list refresh run on the main looper before the
		// checks.
		idle(50);

		assertEquals(1, ((ListView) history.findViewById(R.id.history_view)).getAdapter().getCount());
		// Row 0 was Tag, the newest, so Tag is gone and Student stays.
		assertEquals(0, MainFragment.historyDB.isExist("Tag"));
		assertEquals(1, MainFragment.historyDB.isExist("Student"));
	}

	@Test
	public void clearingTheBookmarksEmptiesTheirList() {
		BravoDict activity = launch();
		MainFragment.historyDB.insert("Tag");
		MainFragment.historyDB.b_insert(3);
		History history = openHistory(activity);

		// Clearing the bookmarks must leave the history intact, hide the now empty bookmark list
		// and keep History open.
		shadowOf(history).clickMenuItem(R.id.clear_bookmark_option);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(50);

		assertEquals(0, MainFragment.historyDB.checkBookmarkNum());
		assertEquals(1, MainFragment.historyDB.checkHistoryNum());
		assertEquals(View.GONE, history.findViewById(R.id.bookmark_view).getVisibility());
		assertFalse(history.isFinishing());
	}
}
