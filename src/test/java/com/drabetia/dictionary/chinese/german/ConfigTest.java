package com.drabetia.dictionary.chinese.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The remote configuration MainFragment fetches at start, from the configuration stand-in.
 */
public class ConfigTest extends DictTestCase {
	@Before
	public void serveNothing() {
		for (File file : served.listFiles())
			file.delete();
	}

	private void serve(String file, String... lines) throws Exception {
		FileOutputStream out = new FileOutputStream(new File(served, file));
		for (String line : lines)
			out.write((line + "\n").getBytes("UTF-8"));
		out.close();
	}

	private BravoDict launchAndFetch() {
		BravoDict activity = launch();
		// The fetch runs on its own thread beside the install; give its answer time to arrive.
		idle(1000);
		return activity;
	}

	@Test
	public void verifiedValuesLandInThePreferencesAndTheStatics() throws Exception {
		serve("config.txt", "# comment", "verify=com.drabetia.dictionary.chinese.german", "homepage=https://example.org/home",
				"ttsLink2=https://127.0.0.1:18094/x?q=%1", "sessionTimeout=2.5");
		BravoDict activity = launchAndFetch();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

		assertEquals("https://example.org/home", prefs.getString("homepage", ""));
		assertEquals("https://example.org/home", SharedClass.homePage);
		assertEquals("https://127.0.0.1:18094/x?q=%1", SharedClass.onlineSoundLink2);
		assertEquals(2500, SharedClass.session_timeout);
		assertTrue(SharedClass.has_config_info);
	}

	@Test
	public void withoutTheVerifyLineNothingIsApplied() throws Exception {
		serve("config.txt", "verify=com.example.other", "homepage=https://example.org/home", "sessionTimeout=2.5");
		BravoDict activity = launchAndFetch();

		assertNull(PreferenceManager.getDefaultSharedPreferences(activity).getString("homepage", null));
		assertEquals("https://example.com/", SharedClass.homePage);
		assertEquals(SharedClass.default_session_timeout, SharedClass.session_timeout);
	}

	@Test
	public void withoutAnAnswerTheDefaultsStay() throws Exception {
		launchAndFetch();

		assertFalse(SharedClass.has_config_info);
		assertEquals("https://example.com/", SharedClass.homePage);
	}

	@Test
	public void aNewerVersionShowsTheUpdateDialog() throws Exception {
		serve("config.txt", "verify=com.drabetia.dictionary.chinese.german", "appUpdate=1", "minOS=14", "version=1.0.1");
		final BravoDict activity = launchAndFetch();
		waitFor("the update dialog", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Version 1.0.1 is available. Update now?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

		dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
		idle(20);
		assertEquals("market://details?id=com.drabetia.dictionary.chinese.german", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void verifiedVoiceKeysAreStored() throws Exception {
		serve("config.txt", "verify=com.drabetia.dictionary.chinese.german");
		serve("keys.txt", "verify=completed", "ttsVoiceKey=first", "ttsVoiceKey=second");
		BravoDict activity = launchAndFetch();

		assertEquals("first|second", PreferenceManager.getDefaultSharedPreferences(activity).getString("voice_key", ""));
		assertEquals("first|second", SharedClass.voice_key);
	}
}
