/*
 * Builds SearchListAdapter rows inside a bare Activity, without BravoDict, to check what each row
 * shows. settings sets the static display flags the adapter reads. build passes the search word
 * and the language to the constructor, then calls createView on a fresh LinearLayout so that
 * getGeneratedView returns the rows.
 */
package com.drabetia.dictionary.chinese.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * How the search list builds its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchListAdapterTest {
	private Activity context;

	@Before
	public void settings() {
		context = Robolectric.buildActivity(Activity.class).setup().get();
		// These settings are statics that outlive a test, so each test starts from the same
		// values. chosen_translate stays null unless a test marks an entry as selected.
		MainFragment.setting_overview = "st";
		MainFragment.show_highlight = true;
		MainFragment.show_phonetic = true;
		MainFragment.chosen_translate = null;
	}

	private SearchListAdapter build(String word, int lang, SearchResults... groups) {
		SearchListAdapter adapter = new SearchListAdapter(context, R.layout.result_list_item, groups, context.getLayoutInflater(), null, word, lang);
		adapter.createView(new LinearLayout(context));
		return adapter;
	}

	@Test
	public void anEntryRowShowsThePinyinBeforeTheTranslationAndHighlightsTheMatchThere() {
		// chosen_translate is the entry's Chinese word followed by its translation, which makes
		// this entry the selected one, so getSelectedView returns its row.
		MainFragment.chosen_translate = "你好Hallo / Guten Tag";
		SearchResultList entry = new SearchResultList(3, "你好", "你好", "intj", "ni3 hao3", "Hallo / Guten Tag");
		SearchListAdapter adapter = build("guten", -1, new SearchResults(new SearchResultList[] { entry }));
		View row = adapter.getGeneratedView().getChildAt(0);

		TextView def = row.findViewById(R.id.def);
		// The pinyin ni3 hao3 is shown with tone marks, in brackets, before the translation. The
		// lower-case query "guten" is highlighted where "Guten" appears in the translation.
		assertEquals("[nǐ hǎo] Hallo / Guten Tag", def.getText().toString());
		Spanned text = (Spanned) def.getText();
		ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
		assertEquals("Guten", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
		assertSame(row, adapter.getSelectedView());
		// getItem exposes the row's data map, which includes the keys history_word and
		// pinyinSound.
		assertEquals("你好", adapter.getItem(0).get("history_word"));
		assertEquals("nǐ hǎo", adapter.getItem(0).get("pinyinSound"));
	}

	@Test
	public void noGroupsGiveOneNoResultRow() {
		// Even with no groups there is one row, with its no-result part shown and its result part
		// hidden.
		ViewGroup rows = build("xyzzy", -1).getGeneratedView();

		assertEquals(1, rows.getChildCount());
		assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.no_result).getVisibility());
		assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.search_result).getVisibility());
	}

	@Test
	public void aGroupWithoutAListGivesNoSingleEntry() {
		// A group built with a null list gives a null single-entry map rather than an error.
		assertNull(build("xyzzy", -1, new SearchResults((SearchResultList[]) null)).getSingleWordMap());
	}
}
