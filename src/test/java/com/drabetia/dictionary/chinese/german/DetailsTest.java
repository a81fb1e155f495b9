package com.drabetia.dictionary.chinese.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * Word details on a phone (ResultDetails), and the screens and actions started from them.
 */
public class DetailsTest extends DictTestCase {

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The sections of the details body: titles and rows, in order. */
	private static List<String> sections(DetailsFragment fragment) {
		List<String> rows = new ArrayList<String>();
		ViewGroup body = fragment.getView().findViewById(R.id.explanation_container);
		for (int i = 0; i < body.getChildCount(); i++) {
			TextView row = body.getChildAt(i).findViewById(R.id.explanation);
			rows.add((row != null ? row : (TextView) body.getChildAt(i).findViewById(R.id.explan_title)).getText().toString());
		}
		return rows;
	}

	private static View sectionRow(DetailsFragment fragment, int index) {
		return ((ViewGroup) fragment.getView().findViewById(R.id.explanation_container)).getChildAt(index);
	}

	@Test
	public void anEntryShowsItsScriptPinyinPartOfSpeechAndSections() {
		ResultDetails details = openDetails(launch(), "学生", "学生");
		View view = details.detailsFragment.getView();

		assertEquals("学生", text(view, R.id.mainWord));
		assertEquals("Simplified", text(view, R.id.subtitle));
		assertEquals("xué sheng", text(view, R.id.pinyin));
		assertEquals("noun", text(view, R.id.pos).trim());
		assertEquals(Arrays.asList("Explanations", "1. Student", "2. Schüler", "Literal meaning", "Lernender", "Figurative meaning", "Anfänger",
				"Classifiers", "1. 個|个[ge4]", "2. 名[ming2]"), sections(details.detailsFragment));
	}

	@Test
	public void theExplanationIsSplitIntoItsSections() {
		ResultDetails details = openDetails(launch(), "你", "你");
		HashMap<String, String> entry = new HashMap<String, String>();
		entry.put("id", "9");
		entry.put("cht", "跑");
		entry.put("chs", "跑");
		entry.put("pos", "v");
		entry.put("pinyin", "pao3");
		entry.put("pinyinSound", "pǎo");
		entry.put("def", "to run (fast/slow) / (lit.) to go quickly / fig. to flee / CL:個|个[ge4],位[wei4] / ");

		details.detailsFragment.updateView(entry, "st", "st");

		assertEquals(Arrays.asList("Explanation", "to run (fast/slow)", "Literal meaning", "to go quickly", "Figurative meaning", "to flee",
				"Classifiers", "1. 個|个[ge4]", "2. 位[wei4]"), sections(details.detailsFragment));
		assertEquals("verb", text(details.detailsFragment.getView(), R.id.pos).trim());
	}

	@Test
	public void tappingTheHeadwordSwitchesScripts() {
		ResultDetails details = openDetails(launch(), "学生", "学生");
		View view = details.detailsFragment.getView();

		view.findViewById(R.id.mainWord).performClick();
		assertEquals("學生", text(view, R.id.mainWord));
		assertEquals("Traditional", text(view, R.id.subtitle));
		view.findViewById(R.id.mainWord).performClick();
		assertEquals("学生", text(view, R.id.mainWord));
	}

	@Test
	public void aScriptWithoutSwitchShowsThatScriptOnly() {
		BravoDict activity = launch();
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("details", "t").putString("overview", "t").commit();
		activity.mainFragment.loadAndApplyPreferences();
		ResultDetails details = openDetails(activity, "学生", "學生");
		View view = details.detailsFragment.getView();

		assertEquals("學生", text(view, R.id.mainWord));
		assertEquals("Chinese", text(view, R.id.subtitle));
		assertFalse(view.findViewById(R.id.mainWord).hasOnClickListeners());
	}

	@Test
	public void theBookmarkButtonTogglesTheBookmark() {
		ResultDetails details = openDetails(launch(), "学生", "学生");
		View bookmark = details.detailsFragment.getView().findViewById(R.id.bookmark);
		ImageView icon = (ImageView) ((ViewGroup) bookmark).getChildAt(0);

		bookmark.performClick();
		assertTrue(MainFragment.historyDB.b_isExist(5));
		assertEquals(R.drawable.bookmarked, shadowOf(icon.getDrawable()).getCreatedFromResId());

		bookmark.performClick();
		assertFalse(MainFragment.historyDB.b_isExist(5));
		assertEquals(R.drawable.bookmark, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void copyPutsTheSenseOnTheClipboard() {
		ResultDetails details = openDetails(launch(), "学生", "学生");

		chooseFromMenu(sectionRow(details.detailsFragment, 2).findViewById(R.id.copy), "Copy \"Schüler\"");

		ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("Schüler", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Explanation 2 copied to the clipboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchingALineReturnsToTheListWhichSearchesIt() {
		BravoDict activity = launch();
		ResultDetails details = openDetails(activity, "学生", "学生");

		chooseFromMenu(sectionRow(details.detailsFragment, 4).findViewById(R.id.search), "Search \"Lernender\"");

		assertTrue(details.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
		shadowOf(activity).receiveResult(openedIntent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
		assertEquals("Lernender", activity.mainFragment.editInput.getQuery().toString());
	}

	@Test
	public void theExampleButtonListsTheSenseExamplesWithTheWordHighlighted() {
		ResultDetails details = openDetails(launch(), "学生", "学生");
		View sample = sectionRow(details.detailsFragment, 1).findViewById(R.id.sample);
		assertEquals(View.VISIBLE, sample.getVisibility());

		sample.performClick();
		Intent intent = shadowOf(details).getNextStartedActivity();
		Examples examples = Robolectric.buildActivity(Examples.class, intent).setup().get();

		LinearLayout container = examples.findViewById(R.id.examples_container);
		TextView sentence = container.getChildAt(2).findViewById(R.id.explanation);
		TextView translation = container.getChildAt(3).findViewById(R.id.explanation);
		assertEquals("他是一个学生。", sentence.getText().toString());
		assertEquals("Er ist ein Student.", translation.getText().toString());
		assertEquals("学生", highlighted(sentence));
		assertEquals("Student", highlighted(translation));
	}

	private static String highlighted(TextView view) {
		Spanned text = (Spanned) view.getText();
		ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
		return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
	}

	@Test
	public void theFlashCardShowsEachCharacterWithItsPinyinAndSearchesOne() {
		ResultDetails details = openDetails(launch(), "学生", "学生");
		details.detailsFragment.getView().findViewById(R.id.card_word).performClick();
		FlashCard card = opened(details, FlashCard.class);
		card.onWindowFocusChanged(true);
		idle(50);

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, card.getRequestedOrientation());
		assertEquals(2, card.pager.getAdapter().getCount());
		ViewGroup page = (ViewGroup) card.pager.getChildAt(0);
		assertEquals("学", ((TextView) page.getChildAt(0)).getText().toString());
		assertEquals("xué", ((TextView) page.getChildAt(1)).getText().toString());

		card.pager.setCurrentItem(1);
		ViewGroup dots = card.findViewById(R.id.indicatorHolder);
		assertEquals(R.drawable.circle_stroke, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.circle_fill, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());

		shadowOf(card).clickMenuItem(R.id.search_option);
		chooseFromLatestMenu("Search \"生\"");
		assertTrue(card.isFinishing());
		assertEquals("生", shadowOf(card).getResultIntent().getStringExtra("searchWord"));
	}

	@Test
	public void theSoundButtonFallsBackToTextToSpeech() {
		ResultDetails details = openDetails(launch(), "学生", "学生");
		ShadowTextToSpeech.addLanguageAvailability(new Locale("zh"));

		details.detailsFragment.getView().findViewById(R.id.sound).performClick();
		final ResultDetails screen = details;
		waitFor("the text-to-speech check", new Callable<Boolean>() {
			public Boolean call() {
				Intent next = shadowOf(screen).peekNextStartedActivityForResult() == null ? null
						: shadowOf(screen).peekNextStartedActivityForResult().intent;
				return next != null && TextToSpeech.Engine.ACTION_CHECK_TTS_DATA.equals(next.getAction());
			}
		});
		Intent check = shadowOf(details).getNextStartedActivityForResult().intent;
		shadowOf(details).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
		// The engine binds and reports that it is ready, as the device's engine does.
		ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);

		assertEquals("學生", engine.getLastSpokenText());
		assertEquals(new Locale("zh"), engine.getCurrentLanguage());
	}

	@Test
	public void withoutASimTheReadingLinkTakesTheNetworkCountry() {
		Context app = RuntimeEnvironment.getApplication();
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setSimCountryIso("");
		shadowOf(phone).setNetworkCountryIso("at");

		assertEquals("AT", SharedClass.getLocation(app));
		assertEquals("google.at", SharedClass.getDomain(app));
	}
}
