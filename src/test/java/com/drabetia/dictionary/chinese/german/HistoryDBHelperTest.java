/*
 * Exercises the history and bookmark store directly through a fresh HistoryDBHelper, without
 * launching any screen. openHistory opens the helper before each test and closeHistory closes it
 * after. The history is read back through query2 as word=count strings. The bookmark test first
 * opens the dictionary into the static MainFragment.dbConnect; closeHistory closes and nulls that
 * static so it does not carry over into the next test.
 */
package com.drabetia.dictionary.chinese.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The history and bookmark store.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryDBHelperTest {
	private HistoryDBHelper history;

	@Before
	public void openHistory() {
		// setting_overview is static and outlives a test, so it is set here to the value these
		// expectations assume.
		MainFragment.setting_overview = "t";
		history = new HistoryDBHelper(RuntimeEnvironment.getApplication(), "");
		history.open();
	}

	@After
	public void closeHistory() {
		history.close();
		if (MainFragment.dbConnect != null)
			MainFragment.dbConnect.close();
		MainFragment.dbConnect = null;
	}

	/**
	 * Flattens query2's rows into word=count strings in the order query2 returns them, so one
	 * assertEquals on toString checks order, display form and counts at once.
	 */
	private List<String> words() {
		List<String> words = new ArrayList<String>();
		for (SearchResultList row : history.query2())
			words.add(row.getDisplayWord() + "=" + row.getCount());
		return words;
	}

	@Test
	public void aRepeatedWordCountsUpAndMovesToTheTop() {
		history.insert("Tag");
		history.insert("Morgen");
		history.insert("tag");
		history.insert("run (verb)");
		history.insert("it's");

		// Expected: the newest word comes first. "tag" merges with the earlier "Tag" into one row
		// with count 2 instead of adding a row. "run (verb)" is listed as "run", and the
		// apostrophe in "it's" is kept. Five inserts give four rows.
		assertEquals("[it's=1, run=1, tag=2, Morgen=1]", words().toString());
		assertEquals(4, history.checkHistoryNum());
	}

	@Test
	public void deletingAndClearingRemoveWords() {
		history.insert("Tag");
		history.insert("Morgen");

		// Deleting "tag" removes the row that was inserted as "Tag".
		history.delete("tag");
		assertEquals("[Morgen=1]", words().toString());
		history.clear();
		assertEquals(0, history.checkHistoryNum());
	}

	@Test
	public void aFullHistoryDropsItsOldestWord() {
		// 250 words fill the history, so the 251st insert pushes out w1, the oldest, and the count
		// stays at 250.
		for (int i = 1; i <= 250; i++)
			history.insert("w" + i);
		history.insert("new");

		assertEquals(250, history.checkHistoryNum());
		// isExist returns a number, 0 once w1 is gone.
		assertEquals(0, history.isExist("w1"));
		assertEquals("new=1", words().get(0));
	}

	@Test
	public void bookmarksAreKeptOnceAndListedNewestFirst() {
		// The dictionary is opened into the static connection before bookmarking, since the
		// bookmark rows below carry entry text such as getCht.
		MainFragment.dbConnect = new MyDBHelper(RuntimeEnvironment.getApplication(),
				RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/").open();
		history.b_insert(5);
		history.b_insert(1);
		// Adding an id that is already bookmarked returns -1 and adds no row, so two bookmarks
		// remain.
		assertEquals(-1, history.b_insert(5));

		List<SearchResultList> bookmarks = history.b_query();
		assertEquals(2, bookmarks.size());
		// Id 1 was added last, so it is listed first.
		assertEquals("你", bookmarks.get(0).getCht());
		assertEquals("學生", bookmarks.get(1).getCht());

		history.b_delete(1);
		assertEquals(1, history.checkBookmarkNum());
		assertTrue(history.b_isExist(5));
	}
}
