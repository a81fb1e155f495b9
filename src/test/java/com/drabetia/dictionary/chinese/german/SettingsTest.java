/*
 * Tests the Settings screen and the buy, restore, rate and store paths. Most tests launch
 * BravoDict, open Settings from the main menu, tap rows found by section id and position through
 * settingRow, then answer the dialogs those rows show. Choices are checked in the default
 * SharedPreferences and, after Settings returns, in the search list. Purchase tests read the noads
 * file in the app's files folder and use IabHelper.ownForTesting to control what counts as owned;
 * DictTestCase clears that again before each test.
 */
package com.drabetia.dictionary.chinese.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drabetia.dictionary.chinese.german.util.IabHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Settings screen, removing the ads, and the store links.
 */
public class SettingsTest extends DictTestCase {
	private Settings openSettings(BravoDict activity) {
		return openFromMenu(activity, R.id.setting_option, Settings.class);
	}

	/**
	 * A section's rows are the children of its view group in screen order, so index 0 is the
	 * section's first row.
	 */
	private static View settingRow(Settings settings, int section, int index) {
		return ((ViewGroup) settings.findViewById(section)).getChildAt(index);
	}

	/**
	 * Choice dialogs hold their options in a RadioGroup. Clicking a child picks that option, and
	 * the short idle lets the dialog's handler run.
	 */
	private static void pickRadio(int index) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		RadioGroup choices = dialog.findViewById(R.id.choice_container);
		choices.getChildAt(index).performClick();
		idle(20);
	}

	@Test
	public void theRowsWriteTheSettingsAndBackReturnsThroughTheInterstitial() {
		BravoDict activity = launch();
		final Settings settings = openSettings(activity);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);

		// Row 0 of the output section sets the script. Option 1 writes "t" to both details and
		// overview and relabels the row Traditional.
		settingRow(settings, R.id.setting_output, 0).performClick();
		pickRadio(1);
		assertEquals("t", prefs.getString("details", ""));
		assertEquals("t", prefs.getString("overview", ""));
		assertEquals("Traditional", ((TextView) settingRow(settings, R.id.setting_output, 0).findViewById(R.id.setting_item_value)).getText().toString());

		settingRow(settings, R.id.setting_output, 1).performClick();
		pickRadio(1);
		// Option 1 of the suggest row stores py, which is what the later search for s checks.
		assertEquals("py", prefs.getString("suggest", ""));

		// These rows are toggles: one tap flips the stored boolean at once, with no dialog.
		settingRow(settings, R.id.setting_output, 2).performClick();
		assertFalse(prefs.getBoolean("show_phonetic", true));
		settingRow(settings, R.id.setting_input, 0).performClick();
		assertFalse(prefs.getBoolean("show_highlight", true));

		settings.onBackPressed();
		waitFor("Settings to close", new Callable<Boolean>() {
			public Boolean call() {
				return settings.isFinishing();
			}
		});
		// Back ends Settings with RESULT_OK. The test hands that result to BravoDict itself, then
		// pauses and resumes it, and waits for the main screen to search again with the new
		// settings.
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		shadowOf(activity).receiveResult(openedIntent, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
		final View before = activity.mainFragment.resultList.getChildAt(0);
		controller.pause().resume();
		final BravoDict main = activity;
		waitFor("the list searched again on return", new Callable<Boolean>() {
			public Boolean call() {
				return main.mainFragment.resultList.getChildAt(0) != before;
			}
		});

		// With py stored, Pinyin suggestions now come before German. With t stored, simplified
		// input lists the traditional form 學生, and its definition is expected in full.
		assertEquals(Arrays.asList("Pinyin", "shàng / shang4", "shēng / sheng1", "German", "schön", "Schüler", "Sie", "Student"),
				type(activity, "s"));
		assertEquals(Arrays.asList("學生 (n.)"), type(activity, "学生"));
		assertEquals("Student / Schüler / lit. Lernender / fig. Anfänger / CL:個|个[ge4],名[ming2]",
				((TextView) row(activity.mainFragment, "學生").findViewById(R.id.def)).getText().toString());
	}

	@Test
	public void backStillClosesSettingsWhenTheMainScreenIsGone() {
		final Settings settings = openSettings(launch());
		// The main screen is destroyed and controller is cleared so that closeApp does not destroy
		// it a second time. Settings must still finish on back without it.
		controller.pause().stop().destroy();
		controller = null;

		settings.onBackPressed();
		waitFor("Settings to close", new Callable<Boolean>() {
			public Boolean call() {
				return settings.isFinishing();
			}
		});
	}

	@Test
	public void theInformationRowsStartTheirIntents() {
		Settings settings = openSettings(launch());

		// The first information row starts a feedback mail as ACTION_SENDTO, and the second opens
		// this app's store page.
		settingRow(settings, R.id.setting_information, 0).performClick();
		Intent feedback = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
		assertEquals("mailto:feedback@example.com", feedback.getDataString());

		settingRow(settings, R.id.setting_information, 1).performClick();
		assertEquals("market://details?id=com.drabetia.dictionary.chinese.german", shadowOf(settings).getNextStartedActivity().getDataString());

		// Rows 2 and 3 open menus, and chooseFromMenu picks an item by its text. Both share
		// choices start ACTION_SEND.
		chooseFromMenu(settingRow(settings, R.id.setting_information, 2), "Email");
		assertEquals(Intent.ACTION_SEND, shadowOf(settings).getNextStartedActivity().getAction());
		chooseFromMenu(settingRow(settings, R.id.setting_information, 2), "Facebook");
		Intent share = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text must end with the store details path for this package.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.drabetia.dictionary.chinese.german"));

		chooseFromMenu(settingRow(settings, R.id.setting_information, 3), "Home page");
		assertEquals("https://example.com/", shadowOf(settings).getNextStartedActivity().getDataString());

		settingRow(settings, R.id.setting_help, 1).performClick();
		Intent ack = shadowOf(settings).getNextStartedActivity();
		// The acknowledgements screen is built from the intent the help row started, to check that
		// it opens with its title and visible content.
		GeneralInfo info = Robolectric.buildActivity(GeneralInfo.class, ack).setup().get();
		assertEquals("Acknowledgements", info.getTitle().toString());
		assertTrue(info.findViewById(android.R.id.content).isShown());
	}

	/**
	 * Purchase dialogs place their choices as Buttons inside wrapper_content, so a choice is found
	 * by its label; if none matches, the helper fails with an assertion error.
	 */
	private static void pressDialogButton(String text) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		ViewGroup buttons = dialog.findViewById(R.id.wrapper_content);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			if (((Button) buttons.getChildAt(i)).getText().toString().equals(text)) {
				buttons.getChildAt(i).performClick();
				idle(20);
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	private static String latestDialogMessage() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	/**
	 * Reads the noads file as text; in these tests it reads T once the ads are removed and F
	 * otherwise.
	 */
	private static String noads(Activity activity) throws Exception {
		return new String(Files.readAllBytes(new File(activity.getFilesDir(), "noads").toPath()));
	}

	@Test
	public void buyingEndsUnpaidAndThereIsNothingToRestore() throws Exception {
		BravoDict activity = launch();
		Settings settings = openSettings(activity);
		View removeAds = settingRow(settings, R.id.setting_other, 0);
		// While unpaid, the remove-ads row shows no value.
		assertEquals(View.GONE, removeAds.findViewById(R.id.setting_item_value).getVisibility());

		removeAds.performClick();
		pressDialogButton("Buy");
		// Buying ends with the cancel message, and restoring with nothing owned reports no
		// purchase; afterwards the app is still unpaid and the file holds F.
		assertEquals("User canceled.", latestDialogMessage());

		removeAds.performClick();
		pressDialogButton("Restore purchase");
		assertEquals("There is no purchase to restore.", latestDialogMessage());
		assertFalse(MainFragment.pro);
		assertEquals("F", noads(activity));
	}

	@Test
	public void restoringAnOwnedPurchaseMakesTheAppFreeOfAds() throws Exception {
		BravoDict activity = launch();
		// Marks the product id as owned before Settings opens, so the restore finds it.
		IabHelper.ownForTesting(activity.getString(R.string.pro_id));
		Settings settings = openSettings(activity);

		settingRow(settings, R.id.setting_other, 0).performClick();
		pressDialogButton("Restore purchase");

		assertEquals("The purchase is restored.", latestDialogMessage());
		assertTrue(MainFragment.pro);
		assertEquals("T", noads(activity));
		// Once the purchase is restored, the remove-ads row itself is hidden.
		assertEquals(View.GONE, settingRow(settings, R.id.setting_other, 0).getVisibility());
	}

	@Test
	public void theDetailsMenuOffersRemovingTheAds() {
		// The details screen's menu leads to the same purchase dialog as the Settings row.
		ResultDetails details = openDetails(launch(), "你好", "你好");

		shadowOf(details).clickMenuItem(R.id.remove_ads_option);
		pressDialogButton("Restore purchase");

		assertEquals("There is no purchase to restore.", latestDialogMessage());
	}

	@Test
	public void theRatePromptAppearsWhenTheSearchCountdownEnds() {
		// With the current update_version stored and tap_count at 1, the single entry tap below is
		// expected to end the countdown, and the prompt appears on the resume that follows.
		PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
				.putInt("version", MainFragment.update_version).putInt("tap_count", 1).commit();
		BravoDict activity = launch();

		row(activity.mainFragment, "早上好").performClick();
		controller.pause().resume();

		AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please rate it in the store. It helps us a lot.", latestDialogMessage());
		// The positive button opens this app's store page and stores rated as true.
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(20);
		assertEquals("market://details?id=com.drabetia.dictionary.chinese.german", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("rated", false));
	}

	@Test
	public void thePhrasebookItemAndTheSellPanelOpenTheStore() {
		BravoDict activity = launch();

		// The phrasebook menu item and the sell panel on the main screen both open the same store
		// page.
		shadowOf(activity).clickMenuItem(R.id.phrasebook_option);
		assertEquals("market://details?id=com.example.phrasebook", shadowOf(activity).getNextStartedActivity().getDataString());

		View sellPanel = activity.mainFragment.getView().findViewById(R.id.sell_panel_click);
		assertTrue(sellPanel.isShown());
		sellPanel.performClick();
		assertEquals("market://details?id=com.example.phrasebook", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
