/*
 * Tests the dictionary database helper on its own. Before each test, openDictionary builds a
 * MyDBHelper on the app's files folder, opens it and loads the index and the dictionary; the file
 * is already in place at its full size when the first test looks at it. describe turns
 * searchForText's grouped results into one flat list: a flag:nature header for each group,
 * followed by that group's rows. That way a whole result fits in one assertEquals.
 */
package com.drabetia.dictionary.chinese.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dictionary database: its install and the search rules.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDBHelperTest {
	private MyDBHelper db;
	private String path;

	@Before
	public void openDictionary() {
		Context context = RuntimeEnvironment.getApplication();
		path = context.getFilesDir().getAbsolutePath() + "/";
		db = new MyDBHelper(context, path).open();
		db.loadIndex();
		db.loadDictionary();
	}

	@After
	public void closeDictionary() {
		db.close();
	}

	private static List<String> describe(SearchResults[] groups) {
		List<String> rows = new ArrayList<String>();
		for (SearchResults group : groups) {
			rows.add(group.getFlag() + ":" + group.getNature());
			// A suggestion row carries an index word and prints it. An entry row has none and
			// prints its id and simplified text instead.
			for (SearchResultList row : group.getList())
				rows.add(row.getIndexWord().length() > 0 ? row.getIndexWord() : row.getId() + " " + row.getChs());
		}
		return rows;
	}

	@Test
	public void theInstallCopiesTheFullFileAndReplacesOneOfAnotherSize() throws Exception {
		File file = new File(db.getFilePath());
		assertEquals(MyDBHelper.DATABASE_SIZE, file.length());
		assertTrue(db.checkDataBase());

		// Cutting 4096 bytes makes the size differ from DATABASE_SIZE. checkDataBase then reports
		// false and removes the file, and createDataBase copies the full size back.
		RandomAccessFile cut = new RandomAccessFile(file, "rw");
		cut.setLength(MyDBHelper.DATABASE_SIZE - 4096);
		cut.close();
		assertFalse(db.checkDataBase());
		assertFalse(file.exists());

		db.createDataBase();
		assertEquals(MyDBHelper.DATABASE_SIZE, file.length());
	}

	@Test
	public void severalWordsKeepTheEntriesThatHoldThemAll() {
		// With language -1 and several words, only the entries holding every word remain, in one
		// group with flag 1. The group's nature is German for "guten Morgen" and Mixture for 你好.
		assertEquals("[1:German, 4 早上好]", describe(db.searchForText("guten Morgen", -1, "de")).toString());
		assertEquals("[1:Mixture, 3 你好]", describe(db.searchForText("你好", -1, "de")).toString());
	}

	@Test
	public void aLanguageSearchReadsTheLinesOfTheMatchingIndexRow() {
		// With a language index of 0 or more, the result is one group with flag -1 and an empty
		// nature, holding the entries listed on the index row that matches the query. "gu" matches
		// no row, so its group is empty.
		assertEquals("[-1:, 2 好, 3 你好]", describe(db.searchForText("gut", 0, "de")).toString());
		assertEquals("[-1:, 2 好, 3 你好, 4 早上好]", describe(db.searchForText("hao", 1, "de")).toString());
		assertEquals("[-1:, 4 早上好]", describe(db.searchForText("上", 2, "de")).toString());
		assertEquals("[-1:]", describe(db.searchForText("gu", 0, "de")).toString());
	}

	@Test
	public void examplesComeByWeightAndBelongToASenseInOneScript() {
		// Entry 2 has two example sentences, and the expected order follows their weight.
		ExampleSentenceList[] examples = db.getExampleSentences(2);
		assertEquals(2, examples.length);
		assertEquals("你好，我是李明。", examples[0].getSentence());
		assertEquals("Hallo, schön, dich kennenzulernen.", examples[1].getTranslation());

		// getExplanationOrder(5, 1) yields one order row, pointing to keyword 3 at position 0.
		ExplainOrderList[] orders = db.getExplanationOrder(5, 1);
		assertEquals(1, orders.length);
		assertEquals(3, orders[0].getKeyWordId());
		assertEquals(0, orders[0].getExplainOrder());
	}

	@Test
	public void traditionalCharactersBecomeSimplified() {
		// Only Chinese characters are converted; the Latin word passes through unchanged. The
		// second check covers a character whose simplified form is written as a surrogate pair, so
		// the output has more chars than the input.
		assertEquals("学生 gut", db.tradToSimpChinese("學生 gut"));
		assertEquals("\ud86d\ude95", db.tradToSimpChinese("\u9c24"));
	}
}
