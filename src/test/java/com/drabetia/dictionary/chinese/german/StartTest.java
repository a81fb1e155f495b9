/*
 * Launches the dictionary under Robolectric with native graphics and checks that the first launch
 * finishes (progress at 100, splash gone, action bar shown) with "Guten Morgen" already searched.
 * It can then type a query passed as a system property and save the whole window as a PNG.
 */
package com.drabetia.dictionary.chinese.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starting the app, and the README's start command: with -Dquery=... the text is typed into the
 * search view, and the screen is written to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends DictTestCase {

	@Test
	public void firstLaunchInstallsTheDictionaryAndSearchesGutenMorgen() throws Exception {
		final BravoDict activity = launch();

		assertEquals(100, BravoDict.progress_bar.getProgress());
		assertEquals(View.GONE, BravoDict.splash.getVisibility());
		assertTrue(activity.getSupportActionBar().isShowing());
		assertEquals("Guten Morgen", activity.mainFragment.editInput.getQuery().toString());
		// The first row must start with 早上好; on failure, the message lists every row text.
		assertTrue(rowTexts(activity.mainFragment).toString(), rowTexts(activity.mainFragment).get(0).startsWith("早上好"));

		final String query = System.getProperty("query", "");
		if (query.length() > 0) {
			// Keeps the current first row so waitFor can poll until a different view object sits
			// at position 0, meaning the list has been refilled for the new query.
			final View before = activity.mainFragment.resultList.getChildAt(0);
			// Passing false only changes the text without submitting, so the results must come
			// from the query-change path.
			activity.mainFragment.editInput.setQuery(query, false);
			waitFor("the results of " + query, new Callable<Boolean>() {
				public Boolean call() {
					return activity.mainFragment.resultList.getChildAt(0) != before;
				}
			});
		}
		idle(300);
		View decor = activity.getWindow().getDecorView();
		// The bitmap matches the decor view's size; a width or height of 0 would make createBitmap
		// throw IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The folder comes from screenshot.dir and defaults to "target"; it must already exist, or
		// FileOutputStream throws FileNotFoundException.
		File out = new File(System.getProperty("screenshot.dir", "target"), "screen.png");
		FileOutputStream stream = new FileOutputStream(out);
		// PNG is lossless, so the quality value 100 has no effect here.
		assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
		stream.close();
		System.out.println("StartTest: wrote " + out.getAbsolutePath());
	}
}
