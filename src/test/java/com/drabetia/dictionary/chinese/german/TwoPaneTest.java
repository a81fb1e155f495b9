/*
 * Runs the main activity with large and extra-large screen qualifiers, where the layout puts a
 * details fragment beside the result list. Tapping a row or choosing a bookmark in History must
 * fill that pane instead of starting another activity, and the extra-large portrait layout must
 * show a banner under both panes.
 */
package com.drabetia.dictionary.chinese.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Large screens: the details pane beside the list.
 */
public class TwoPaneTest extends DictTestCase {

	/**
	 * findFragmentById gives null when the chosen layout has no details fragment, as on normal
	 * screens.
	 */
	private static DetailsFragment detailsPane(BravoDict activity) {
		return (DetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details_fragment);
	}

	@Test
	@Config(qualifiers = "large")
	public void tappingAnEntryFillsTheDetailsPane() {
		BravoDict activity = launch();
		DetailsFragment pane = detailsPane(activity);
		// isInLayout is true only for a fragment inflated from layout XML, which proves the large
		// layout was picked.
		assertTrue(pane.isInLayout());

		row(activity.mainFragment, "早上好").performClick();
		idle(100);

		assertEquals("早上好", ((TextView) pane.getView().findViewById(R.id.mainWord)).getText().toString());
		assertEquals(View.VISIBLE, pane.getView().findViewById(R.id.wrapper).getVisibility());
		// No next started activity means the details were shown in place, not on a separate
		// screen.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "large")
	public void aBookmarkFromHistoryOpensInThePane() {
		BravoDict activity = launch();
		// Seeds one bookmark before History opens, so its list has a row, which the last assertion
		// expects to be 学生.
		MainFragment.historyDB.b_insert(5);
		History history = openFromMenu(activity, R.id.history_option, History.class);
		ListView bookmarks = history.findViewById(R.id.bookmark_view);
		// Robolectric does not lay out list items by itself; populateItems creates the child views
		// so getChildAt(0) is not null.
		shadowOf(bookmarks).populateItems();

		bookmarks.getChildAt(0).performClick();
		idle(100);
		// Robolectric does not route activity results by itself, so History's result intent is
		// handed back to the main activity here.
		shadowOf(activity).receiveResult(openedIntent, Activity.RESULT_OK, shadowOf(history).getResultIntent());
		idle(100);

		assertEquals("学生", ((TextView) detailsPane(activity).getView().findViewById(R.id.mainWord)).getText().toString());
	}

	@Test
	@Config(qualifiers = "xlarge-port")
	public void extraLargeScreensShowTheBannerUnderBothPanes() {
		BravoDict activity = launch();
		ViewGroup banner = activity.findViewById(R.id.adView_main);

		assertTrue(banner.isShown());
		// The banner's first child must be the ad view itself.
		assertTrue(banner.getChildAt(0) instanceof PublisherAdView);
	}
}
