package com.drabetia.dictionary.chinese.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class StartTest extends DictTestCase {

	@Test
	public void firstLaunchInstallsTheDictionaryAndSearchesGutenMorgen() {
		BravoDict activity = launch();

		assertEquals(100, BravoDict.progress_bar.getProgress());
		assertTrue(activity.getSupportActionBar().isShowing());
		assertEquals("Guten Morgen", activity.mainFragment.editInput.getQuery().toString());
		assertTrue(rowTexts(activity.mainFragment).toString(), rowTexts(activity.mainFragment).get(0).startsWith("早上好"));
		assertEquals(View.GONE, BravoDict.splash.getVisibility());
	}
}
