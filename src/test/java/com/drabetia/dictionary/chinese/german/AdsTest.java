package com.drabetia.dictionary.chinese.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The placeholder ads of the ads stand-in: shown to users who have not removed them, and to
 * nobody else.
 */
public class AdsTest extends DictTestCase {

	private static boolean showsAd(View slot) {
		return slot.isShown() && ((ViewGroup) slot).getChildCount() == 1 && ((ViewGroup) slot).getChildAt(0) instanceof PublisherAdView
				&& ((ViewGroup) slot).getChildAt(0).isShown();
	}

	private Examples openExamples(ResultDetails details) {
		((ViewGroup) details.detailsFragment.getView().findViewById(R.id.explanation_container)).getChildAt(1).findViewById(R.id.sample)
				.performClick();
		Examples examples = Robolectric.buildActivity(Examples.class, shadowOf(details).getNextStartedActivity()).setup().get();
		idle(50);
		return examples;
	}

	/** Reports a failed load to the listener the app set on the ad view. */
	private static void failToLoad(View ad, int errorCode) {
		((AdListener) ReflectionHelpers.getField(ad, "adListener")).onAdFailedToLoad(errorCode);
		idle(50);
	}

	@Test
	public void theScreensShowPlaceholderAds() {
		BravoDict activity = launch();
		assertTrue(showsAd(activity.mainFragment.getView().findViewById(R.id.adView)));

		ResultDetails details = openDetails(activity, "你好", "你好");
		View sponsored = details.findViewById(R.id.ads_wrapper1);
		assertTrue(showsAd(sponsored));

		assertTrue(showsAd(openExamples(details).findViewById(R.id.adView)));
	}

	@Test
	public void usersWithoutAdsSeeNone() throws Exception {
		FileOutputStream noads = RuntimeEnvironment.getApplication().openFileOutput("noads", 0);
		noads.write("T".getBytes());
		noads.close();
		BravoDict activity = launch();
		assertTrue(MainFragment.pro);
		assertEquals(0, ((ViewGroup) activity.mainFragment.getView().findViewById(R.id.adView)).getChildCount());

		ResultDetails details = openDetails(activity, "你好", "你好");
		assertEquals(null, details.findViewById(R.id.ads_wrapper1));
		assertEquals(0, ((ViewGroup) details.detailsFragment.getView().findViewById(R.id.adView)).getChildCount());

		assertEquals(0, ((ViewGroup) openExamples(details).findViewById(R.id.adView)).getChildCount());
	}

	@Test
	public void aFailedBannerFallsBackToTheSecondUnitWhateverTheErrorCode() {
		Examples examples = openExamples(openDetails(launch(), "你好", "你好"));
		// A newer SDK's code lies beyond the four codes of the legacy SDK.
		failToLoad(examples.adView, 9);
		assertTrue(showsAd(examples.adView_wrapper));
		assertSame(examples.adView_admob, examples.adView_wrapper.getChildAt(0));

		failToLoad(examples.adView_admob, 9);
		assertFalse(examples.adView_wrapper.isShown());
	}

	@Test
	public void aLoadedFallbackAdShowsAgainAfterTheAdsWereHidden() {
		ResultDetails details = openDetails(launch(), "你好", "你好");
		DetailsFragment fragment = details.detailsFragment;
		failToLoad(fragment.adView1, 3);
		View sponsored = details.findViewById(R.id.ads_wrapper1);
		assertSame(fragment.adView1_admob, ((ViewGroup) sponsored).getChildAt(0));
		assertTrue(showsAd(sponsored));

		fragment.hideAds();
		fragment.showAds();
		assertTrue(showsAd(sponsored));
	}
}
