/*
 * Tests search through the running BravoDict. Each test launches it and types into the search view
 * with type, which waits until the list's first child is replaced, then compares the row texts.
 * Suggestion rows show index words, under German and Pinyin titles when both match. Entry rows
 * show the Chinese word with its part of speech. Taps go through row, and the details screen is
 * checked through the intent BravoDict starts.
 */
package com.drabetia.dictionary.chinese.german;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * Search as you type, tapping suggestions and entries, and the combined "a+b" search, through
 * BravoDict's search view.
 */
public class SearchTest extends DictTestCase {

	@Test
	public void typingGermanListsTheIndexWordsWithTheMatchHighlighted() {
		BravoDict activity = launch();

		assertEquals(Arrays.asList("gut", "guten"), type(activity, "gut"));

		// Exactly one span is expected, over characters 0 to 3: the "gut" at the start of "guten".
		TextView word = row(activity.mainFragment, "guten").findViewById(R.id.word);
		ForegroundColorSpan[] spans = ((Spanned) word.getText()).getSpans(0, word.length(), ForegroundColorSpan.class);
		assertEquals(1, spans.length);
		assertEquals(0, ((Spanned) word.getText()).getSpanStart(spans[0]));
		assertEquals(3, ((Spanned) word.getText()).getSpanEnd(spans[0]));
	}

	@Test
	public void typingALetterGroupsGermanAndPinyinSuggestions() {
		BravoDict activity = launch();

		assertEquals(Arrays.asList("German", "schön", "Schüler", "Sie", "Student", "Pinyin", "shàng / shang4", "shēng / sheng1"),
				type(activity, "s"));
	}

	@Test
	public void typingPinyinChineseOrBothListsTheEntries() {
		BravoDict activity = launch();

		assertEquals(Arrays.asList("你 (pron.)", "你好 (intj.)"), type(activity, "ni"));
		assertEquals(Arrays.asList("好 (adj.)", "你好 (intj.)", "早上好 (intj.)"), type(activity, "好"));
		// A query that mixes Chinese and pinyin keeps only the entries matching both parts.
		assertEquals(Arrays.asList("你好 (intj.)"), type(activity, "你 hao"));
		// Traditional input is matched as its simplified form.
		assertEquals(Arrays.asList("学生 (n.)"), type(activity, "學生"));
	}

	@Test
	public void tappingASuggestionListsItsEntriesAndTappingAnEntryOpensItsDetails() {
		BravoDict activity = launch();
		type(activity, "gut");

		// Tapping a suggestion replaces the list in the background, so the old first child is kept
		// to detect when the new list arrives.
		final View before = activity.mainFragment.resultList.getChildAt(0);
		row(activity.mainFragment, "gut").performClick();
		waitFor("the entries of gut", new Callable<Boolean>() {
			public Boolean call() {
				return activity().mainFragment.resultList.getChildAt(0) != before;
			}
		});
		assertEquals(Arrays.asList("好 (adj.)", "你好 (intj.)"), rowTexts(activity.mainFragment));

		row(activity.mainFragment, "你好").performClick();
		Intent details = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ResultDetails.class.getName(), details.getComponent().getClassName());
		HashMap<?, ?> result = (HashMap<?, ?>) details.getSerializableExtra("result");
		// The details intent carries the entry as a serializable map with string values, so the id
		// is compared as "3".
		assertEquals("3", result.get("id"));
		assertEquals("Hallo / Guten Tag / lit. du gut", result.get("def"));
	}

	@Test
	public void aCombinedSearchHasOneTitledSectionPerPart() {
		BravoDict activity = launch();

		// Each part of "a+b+c" gets a title row and then its own results. A part without matches,
		// "xyzzy", keeps its title and gets a No result row instead of being dropped.
		assertEquals(Arrays.asList("tag", "你好 (intj.)", "xyzzy", "No result", "morgen", "早上好 (intj.)"),
				type(activity, "tag+xyzzy+morgen"));
	}

	/**
	 * Returns the same activity as the test's local, read through the controller so that the
	 * anonymous Callable can reach it.
	 */
	private BravoDict activity() {
		return controller.get();
	}
}
