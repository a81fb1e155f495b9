/*
 * Shows one dictionary entry and lets the user hear, copy and search its parts. updateView splits
 * the entry's definition into senses, literal, figurative and classifier items, and builds a row
 * for each with copy and search buttons, plus a sound button for texts under 100 characters. Each
 * sound button maps to one MediaPlayer slot in the order headword, senses, literal, figurative,
 * classifiers, and progressBars, prepared, playerTaskList, playerTimerList and soundWordList all
 * share that index. A slot's first tap starts a PrepareSoundTask that downloads speech audio and
 * prepares the player; a timeout timer, an error retry and the device TextToSpeech engine are the
 * fallbacks. Copy and search buttons open a context menu built from the tapped view's String[]
 * tag, and the chosen item either copies text or hands a search to MainFragment or back to the
 * calling activity.
 */
package com.drabetia.dictionary.chinese.german;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.text.ClipboardManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

public class DetailsFragment extends AdsFragment2 {

	public static Bundle fb_params;

	/**
	 * Receives purchase or restore results from MainFragment.biller as a Bundle with an "action"
	 * and a "message" string. "paid" stores hide_app=true in the default preferences and hides the
	 * ads. "refunded" and any other action keep the ads showing. In every case the message is
	 * shown in a dialog, but only while the activity is alive and not finishing.
	 */
	Handler purchaseresult_timeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle data = msg.getData();
			boolean show = false;
			String title = getActivity().getResources().getString(R.string.purchase_result);
			// Only "paid" switches the dialog title to the thanks string; every other action keeps
			// the purchase-result title.
			if (data.getString("action").equals("paid")) {
				show = false;
				title = getActivity().getResources().getString(R.string.thanks);
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("hide_app", true);
				editor.commit();
			} else if (data.getString("action").equals("refunded")) {
				show = true;
			} else {
				show = true;
			}

			// The dialog work sits in its own try block, so a failure to show it still lets the
			// show/hide ads branch below run.
			try {
				if (getActivity() != null && !getActivity().isFinishing()) {
					LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
					String msg_show = data.getString("message");
					AlertDialog.Builder rate_dialog = new AlertDialog.Builder(getActivity());
					rate_dialog.setTitle(title);
					rate_dialog.setMessage(msg_show);
					rate_dialog.setNeutralButton(getActivity().getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					AlertDialog alertDialog = rate_dialog.create();
					alertDialog.show();
					// Rebuilding the options menu makes onPrepareOptionsMenu run again, and it
					// reads MainFragment.pro to show or hide the remove-ads item.
					getActivity().supportInvalidateOptionsMenu();
				}
			} catch (Exception e) {
			}

			if (show) {
				showAds();
			} else {
				hideAds();
			}
		}
	};

	ScrollView contentView;
	View wrapper;
	View wrapper2;
	View back_btn;
	private String[] def;
	/**
	 * Database id of the shown entry, parsed from the result map's "id"; the bookmark toggle and
	 * the example lookup in updateExample both key on it.
	 */
	private int id;
	private String pos;
	private String translate, chs, cht, pinyin, pinyinSound;
	/**
	 * One MediaPlayer per sound slot in the order headword, senses, literal, figurative,
	 * classifiers; the createMediaPlayers worker replaces the whole list at once.
	 */
	private ArrayList<MediaPlayer> mediaPlayers = null;
	/**
	 * Loading spinners indexed like mediaPlayers: updateView adds the headword spinner first, and
	 * the row builders then append one per row in slot order.
	 */
	private ArrayList<ProgressBar> progressBars = null;
	/**
	 * One inflated row per sense, in display order; updateExample walks this list to show or hide
	 * each row's example button.
	 */
	private ArrayList<View> translate_views = null;

	/**
	 * Literal, figurative and classifier texts taken out of the definition. Their sizes are the
	 * offsets that litClick, figClick and clClick add to a row index to reach the right player
	 * slot.
	 */
	private ArrayList<String> classifiers, lit_list, fig_list;
	/**
	 * Millisecond timestamp naming this entry's audio files as voice_<pageId>_<slot>.mp3.
	 * old_pageId holds the previous entry's stamp so its files can be deleted.
	 */
	private String pageId = "";
	private String old_pageId = "";
	/**
	 * App files directory, set in onActivityCreated; all audio goes to its "sound" subfolder.
	 */
	private String soundPath = "";

	/**
	 * share_translate is the first definition piece, used in the share text. The two settings hold
	 * the "details" and "overview" preference values that pick simplified or traditional forms.
	 */
	private String share_translate, search_word, setting_overview, setting_details;
	/**
	 * pos_map turns part-of-speech codes into display text and is filled in onCreate. word_map is
	 * the last shown result; onSaveInstanceState saves it and onResume redraws it.
	 */
	private HashMap<String, String> pos_map, word_map;
	private View bottom_spacing, sell_panel;
	/**
	 * Set when onActivityCreated restores a saved map, so that the next onResume redraws it once.
	 */
	private boolean show_last;
	AudioManager audioManager;

	private View sound;
	/**
	 * Hand-off fields: createMediaPlayers copies the current players, tasks and timers here, and a
	 * cleanup thread takes them to release the previous entry's resources.
	 */
	ArrayList<MediaPlayer> mediaPlayers_clear;
	ArrayList<Timer> playerTimerList;
	ArrayList<Timer> old_playTimerList;
	ArrayList<PrepareSoundTask> playerTaskList;
	ArrayList<PrepareSoundTask> old_playerTaskList;
	/**
	 * Text to speak for each slot, with the same index as mediaPlayers. speakString reads it when
	 * a slot is not prepared yet.
	 */
	ArrayList<String> soundWordList;

	private Typeface title_font, kaiu, pinyin_font;

	/**
	 * Options-menu item, null until onCreateOptionsMenu runs, so every visibility update checks it
	 * first.
	 */
	private MenuItem remove_ads;

	/**
	 * Created on the first speakString call. Later calls abandon it and request focus again with
	 * the same listener.
	 */
	OnAudioFocus onAudioFocus;
	Context appContext;

	/**
	 * One flag per slot, set true by PreparedListener once that slot's player is prepared;
	 * speakString starts a prepared player directly.
	 */
	private Boolean[] prepared;

	/**
	 * Tag of the view whose context menu was built last, which onContextItemSelected reads back.
	 * Index 0 is the kind, index 1 the text, and for senses index 2 is the 1-based sense number,
	 * or "0" when there is only one sense.
	 */
	private String[] tagArr;

	/**
	 * Device text-to-speech engine. It is created only in setTTS, after the activity reports the
	 * result of the TTS data check.
	 */
	private TextToSpeech mTts;

	/**
	 * Resets the per-instance flags and builds pos_map by position: pos_values[i] maps to
	 * pos_str[i], so both string arrays must list their entries in the same order. Extra pos_str
	 * entries are ignored, and a shorter pos_str makes the loop throw.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		word_map = null;
		show_last = false;
		update_id = 0;

		get_ads = true;

		setHasOptionsMenu(true);

		tts_ready = false;

		has_search_ads = false;

		pause = false;
		pausing = false;

		setHandler();

		show_banner = true;

		pos_map = new HashMap<String, String>();
		String[] pos_values = getResources().getStringArray(R.array.pos_values);
		String[] pos_str = getResources().getStringArray(R.array.pos_str);
		for (int i = 0; i < pos_values.length; i++) {
			pos_map.put(pos_values[i], pos_str[i]);
		}

	}

	@Override
	public void onStart() {
		Log.i("ec-dict", "on start ");
		super.onStart();
		pausing = false;
	}

	/**
	 * Closes the keyboard only when the search fragment is part of this layout (two-pane). A
	 * failed lookup or cast is logged and ignored.
	 */
	public void hideKeyboard() {
		try {
			MainFragment mainFragment = (MainFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.search_fragment);
			if (mainFragment != null && mainFragment.isInLayout()) {
				mainFragment.hideKeyboard();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the remove-ads item in step with MainFragment.pro, redraws a restored entry once, and
	 * shows or hides the sell panel from MainFragment.hide.
	 */
	@Override
	public void onResume() {
		super.onResume();

		pausing = false;

		if (wrapper.getVisibility() == View.VISIBLE) {

		}

		if (MainFragment.pro) {
			if (remove_ads != null)
				remove_ads.setVisible(false);
		} else {
			if (remove_ads != null)
				remove_ads.setVisible(true);
		}

		if (word_map == null) {
			Log.i("ec-dict", "on resume null word map ");
		}
		// The saved map is redrawn only after a restore. show_last is cleared below, so later
		// resumes keep the current views instead of rebuilding them.
		if (show_last && word_map != null) {
			updateView(word_map);
		}

		// sell_panel and bottom_spacing are looked up only on large layouts. The try block keeps a
		// missing bottom_spacing from stopping the rest of onResume.
		try {
			if (sell_panel != null)
				if (MainFragment.hide) {
					sell_panel.setVisibility(View.GONE);
					bottom_spacing.setVisibility(View.GONE);
				} else {
					sell_panel.setVisibility(View.VISIBLE);
					bottom_spacing.setVisibility(View.VISIBLE);
				}
		} catch (Exception e) {
		}

		show_last = false;

		pause = false;
	}

	/**
	 * Runs after onCreateView, so parent_view, contentView and back_btn are the views that
	 * onCreateView set up.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		soundPath = getActivity().getFilesDir().toString();

		audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

		appContext = getActivity().getApplicationContext();

		// Fonts are loaded through Typefaces.get by asset path. Every later use checks for null
		// and keeps the default font when a font is missing.
		title_font = Typefaces.get(getActivity(), "fonts/translate.mp3");
		kaiu = Typefaces.get(getActivity(), "fonts/kaiu.mp3");
		pinyin_font = Typefaces.get(getActivity(), "fonts/pala.mp3");

		if (parent_view.findViewById(R.id.name_wrapper) != null) {
			Typeface font = Typefaces.get(getActivity(), "fonts/georgia.mp3");
			if (font != null)
				((TextView) ((ViewGroup) parent_view.findViewById(R.id.name_wrapper)).getChildAt(0)).setTypeface(font);
		}

		if (savedInstanceState != null) {
			// The saved map is restored only when inflating R.layout.large succeeds. If the
			// inflate throws, the exception is caught and word_map stays null, so nothing is
			// redrawn.
			try {
				if (((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.large, null) != null) {
					word_map = (HashMap<String, String>) savedInstanceState.getSerializable("map");
					show_last = true;
				}
			} catch (Exception e) {
			}
		}

		checkScreenWidth();

		// Non-pro users get ads: landscape calls generateAds, portrait builds the in-page
		// rectangle block through generateAdsWrapper.
		if (!MainFragment.pro) {
			if (isLandscape()) {
				generateAds();
			} else {
				generateAdsWrapper();
			}
		}

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		setting_details = sharedPrefs.getString("details", getActivity().getString(R.string.default_details));
		setting_overview = sharedPrefs.getString("overview", getActivity().getString(R.string.default_overview));

		if (back_btn != null) {

			back_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (getActivity() != null) {
							getActivity().onBackPressed();
						}
					} catch (Exception e) {
					}
				}

			});

			// The back button is hidden when the search fragment shares this layout, and shown
			// otherwise, including when the lookup throws.
			try {
				MainFragment mainFragment = (MainFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.search_fragment);
				if (mainFragment != null && mainFragment.isInLayout()) {
					back_btn.setVisibility(View.GONE);
				} else {
					back_btn.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				back_btn.setVisibility(View.VISIBLE);
			}
		}

		// On large screens any touch on the page closes the search keyboard. Returning false lets
		// the touch go on to the touched view.
		if (isLarge) {

			parent_view.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					hideKeyboard();
					return false;
				}
			});

		}

		// Adds 15 dp of bottom padding to the scroll content; at density 2.0 that is 30 px.
		if (contentView.getChildCount() > 0) {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			contentView.getChildAt(0).setPadding(0, 0, 0, (int) (15 * displaymetrics.density));
		}

		// Shrinks the pinyin text to 90 % of its layout size on large screens, so 20 px becomes 18
		// px.
		if (isLarge) {
			((TextView) parent_view.findViewById(R.id.pinyin)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) parent_view.findViewById(R.id.pinyin)).getTextSize()
					* (float) 0.9);

			final View sell_product = parent_view.findViewById(R.id.sell_panel_click);
			sell_panel = parent_view.findViewById(R.id.sell_panel);
			bottom_spacing = ((ViewGroup) parent_view.findViewById(R.id.bottom_spacing));
			// The sell panel's tag is a package name. A click launches that app when it is
			// installed, and otherwise opens the market link with the package name appended.
			if (sell_product != null) {
				sell_product.setTag(getString(R.string.sell_id));

				sell_product.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							if (isExist((String) v.getTag())) {
								hideKeyboard();
								final PackageManager pm = getActivity().getPackageManager();
								Intent appStartIntent = pm.getLaunchIntentForPackage((String) v.getTag());
								if (appStartIntent != null) {
									getActivity().startActivity(appStartIntent);
								}
							} else {
								String url = getString(R.string.market_link) + v.getTag();
								Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								getActivity().startActivity(i);
							}
						} catch (Exception e3) {
						}
					}

				});

			}

		}

		if (isLarge2) {
		}

		// Leaves room at the bottom of the scroll container for the floating button; before
		// Lollipop the fab_size2 dimension is used instead.
		if (isLarge2) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
				((ViewGroup) parent_view.findViewById(R.id.scroll_container)).setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.fab_size2));
			else
				((ViewGroup) parent_view.findViewById(R.id.scroll_container)).setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.fab_size));
		}
	}

	/**
	 * Inflates the page and keeps both wrappers invisible until updateView fills them. It also
	 * wires the share, flash-card and bookmark buttons, and blocks focus for the scroll
	 * container's children so none of them can take focus.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		parent_view = inflater.inflate(R.layout.details, container, false);

		contentView = (ScrollView) parent_view.findViewById(R.id.scrollView);
		contentView.setFadingEdgeLength(0);

		wrapper = parent_view.findViewById(R.id.wrapper);
		wrapper2 = parent_view.findViewById(R.id.translate_wrapper);
		registerForContextMenu(contentView);

		wrapper.setVisibility(View.INVISIBLE);
		wrapper2.setVisibility(View.INVISIBLE);

		adView_wrapper = (ViewGroup) parent_view.findViewById(R.id.adView);

		adView_wrapper.setVisibility(View.GONE);

		// Searches the ACTION_SEND text/plain handlers for the package named by R.string.twit_name
		// and sends only to the first match; if no handler has that package, nothing happens.
		parent_view.findViewById(R.id.twit_word).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideKeyboard();

				if (getActivity() != null && !getActivity().isFinishing() && !isRemoving()) {
					final PackageManager pm = getActivity().getPackageManager();
					final Intent intent2 = new Intent(Intent.ACTION_SEND, null);
					intent2.setType("text/plain");
					final List<ResolveInfo> launchables = pm.queryIntentActivities(intent2, 0);
					for (ResolveInfo app : launchables) {
						String package_name = app.activityInfo.packageName;
						if (package_name.equals(getString(R.string.twit_name))) {
							final ComponentName name2 = new ComponentName(package_name, app.activityInfo.name);
							final Intent i = new Intent(Intent.ACTION_SEND);

							i.setComponent(name2);

							String share_word = getActivity().getString(R.string.shareword_twitter_word);

							// Chinese and German locales put the translation first and the
							// headword with its pinyin after it; other locales use the reverse
							// order.
							if (Locale.getDefault().getLanguage().equals("zh") || Locale.getDefault().getLanguage().equals("de")) {
								share_word = share_word.replace("%", share_translate);
								share_word = share_word + "/ ";
								share_word = share_word + parent_view.findViewById(R.id.card_word).getTag().toString();
								share_word = share_word + " [" + pinyinSound + "]";
							} else {
								share_word = share_word.replace("%", parent_view.findViewById(R.id.card_word).getTag().toString() + " [" + pinyinSound
										+ "]");
								share_word = share_word + "/ ";
								share_word = share_word + share_translate;

							}

							// Text over 93 characters is cut to its first 90 plus "...", so a
							// 120-character text becomes 93 characters before the link is added.
							if (share_word.length() > 93)
								share_word = share_word.substring(0, 90) + "...";

							share_word = share_word + " " + getShareLink();

							i.setType("*/*");
							i.putExtra(Intent.EXTRA_TEXT, share_word);
							i.putExtra(Intent.EXTRA_STREAM, Typefaces.getIconFile(getActivity()));
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getActivity().startActivity(i);

							break;
						}
					}
				}

			}
		});

		// Opens FlashCard with the headword form stored in this view's tag by updateView or
		// wordClick, plus pinyinSound, using request code 1.
		parent_view.findViewById(R.id.card_word).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideKeyboard();

				if (getActivity() != null && !getActivity().isFinishing() && !isRemoving()) {
					final Intent intent = new Intent(getActivity(), FlashCard.class);

					intent.putExtra("word", (String) v.getTag());

					intent.putExtra("pinyinSound", pinyinSound);

					getActivity().startActivityForResult(intent, 1);
				}

			}
		});

		parent_view.findViewById(R.id.fb_word).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				hideKeyboard();

				if (getActivity() != null && !getActivity().isFinishing() && !isRemoving()) {
				}
			}
		});

		// Toggles the bookmark for the entry id in the history database and swaps the icon in the
		// button's first child. Nothing happens while the database is closed.
		parent_view.findViewById(R.id.bookmark).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideKeyboard();
				if (MainFragment.historyDB != null && MainFragment.historyDB.isOpen()) {
					if (MainFragment.historyDB.b_isExist(id)) {
						MainFragment.historyDB.b_delete(id);
						((ImageView) ((ViewGroup) parent_view.findViewById(R.id.bookmark)).getChildAt(0)).setImageResource(R.drawable.bookmark);
					} else {
						MainFragment.historyDB.b_insert(id);
						((ImageView) ((ViewGroup) parent_view.findViewById(R.id.bookmark)).getChildAt(0)).setImageResource(R.drawable.bookmarked);
					}
				}
			}
		});

		((ViewGroup) parent_view.findViewById(R.id.scroll_container)).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

		return parent_view;
	}

	/**
	 * Builds the menu from the tapped view's String[] tag: kinds ending in "Search" offer find
	 * items, and the others offer copy items. Each item id is the key that onContextItemSelected
	 * switches on, and tagArr keeps the tag for that call. Id -1 is Cancel and goes to the
	 * superclass.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		if (getActivity() != null && !getActivity().isFinishing() && !isRemoving()) {
			if (v.getTag() != null && ((String[]) v.getTag()).length != 0) {
				tagArr = (String[]) v.getTag();
				String word = "";

				if (tagArr[0].equals("translateLayout")) {
					if (tagArr.length > 1)
						word = extractWord(tagArr[1], true);

					String[] words = word.split(" ");

					word = extractWord(tagArr[1], false);
					menu.add(Menu.NONE, 1, 0, getActivity().getResources().getString(R.string.copy).replaceAll("%", "\"" + word + "\""));

					menu.add(Menu.NONE, -1, 0, getActivity().getResources().getString(R.string.cancel));

				} else if (tagArr[0].equals("translateLayoutSearch")) {
					if (tagArr.length > 1)
						word = extractWord(tagArr[1], true);

					String[] words = word.split(" ");
					// More than one space-separated word gives item 7, whose handler joins the
					// words with '+'; a single word gives item 0. For example, "to eat" is shown
					// as Find "to", "eat".
					if (words.length > 1)
						menu.add(Menu.NONE, 7, 0, getActivity().getResources().getString(R.string.find) + "\"" + word.replaceAll(" ", "\", \"") + "\"");
					else
						menu.add(Menu.NONE, 0, 0, getActivity().getResources().getString(R.string.find) + "\"" + word + "\"");

					menu.add(Menu.NONE, -1, 0, getActivity().getResources().getString(R.string.cancel));

				} else if (tagArr[0].equals("pinyinView")) {
					if (tagArr.length > 1)
						word = extractWord(tagArr[1], false);

					// The headword copy (20) is always added. Copies of pinyinSound (3) and pinyin
					// (4) are added only when the entry has a simplified form.
					menu.add(Menu.NONE, 20, 0,
							getActivity().getResources().getString(R.string.copy).replaceAll("%", "\"" + parent_view.findViewById(R.id.card_word).getTag().toString() + "\""));

					if (chs != null && chs.length() > 0) {
						menu.add(Menu.NONE, 3, 0, getActivity().getResources().getString(R.string.copy).replaceAll("%", "\"" + pinyinSound + "\""));
						menu.add(Menu.NONE, 4, 0, getActivity().getResources().getString(R.string.copy).replaceAll("%", "\"" + pinyin + "\""));
					}

					menu.add(Menu.NONE, -1, 0, getActivity().getResources().getString(R.string.cancel));

				} else if (tagArr[0].equals("pinyinViewSearch")) {
					// With a simplified form, item 19 shows the headword with a separator at each
					// \B regex position, and item 8 searches the pinyin with its spaces turned
					// into '+'. Entries without a simplified form get item 21 instead, which
					// splits the headword on whitespace.
					if (chs != null && chs.length() > 0) {
						menu.add(
								Menu.NONE,
								19,
								0,
								getActivity().getResources().getString(R.string.find)
										+ "\""
										+ parent_view.findViewById(R.id.card_word).getTag().toString()
												.replaceAll("\\B", "\", \"") + "\"");

						if (tagArr.length > 1)
							word = extractWord(tagArr[1], true);

						menu.add(Menu.NONE, 8, 0, getActivity().getResources().getString(R.string.find) + "\"" + pinyin.replaceAll(" ", "\", \"") + "\"");
					} else
						menu.add(
								Menu.NONE,
								21,
								0,
								getActivity().getResources().getString(R.string.find)
										+ "\""
										+ parent_view.findViewById(R.id.card_word).getTag().toString()
												.replaceAll("\\s", "\", \"") + "\"");

					// A pinyinSound with several syllables also offers item 2, a search for the
					// whole pinyin string.
					String[] pinyins = pinyinSound.split(" ");
					if (pinyins.length > 1)
						menu.add(Menu.NONE, 2, 0, getActivity().getResources().getString(R.string.find) + "\"" + pinyin + "\"");

					menu.add(Menu.NONE, -1, 0, getActivity().getResources().getString(R.string.cancel));

				} else if (tagArr[0].equals("classifierLayout")) {
					// A classifier tag reads "trad|simp[pinyin]" or "form[pinyin]". "AB|CD[ge4]"
					// gives t_cl AB, s_cl CD and pinyin ge4, while "AB[ge4]" gives AB for both
					// forms. The text must contain '[' and ']', or substring throws.
					String t_cl, s_cl;
					if (tagArr[1].contains("|")) {
						t_cl = tagArr[1].substring(0, tagArr[1].indexOf("|"));
						s_cl = tagArr[1].substring(tagArr[1].indexOf("|") + 1, tagArr[1].indexOf("["));
					} else {
						t_cl = tagArr[1].substring(0, tagArr[1].indexOf("["));
						s_cl = t_cl;
					}
					String pinyin_cl = tagArr[1].substring(tagArr[1].indexOf("[") + 1, tagArr[1].indexOf("]"));

					// The form that matches the current headword display comes first as item 6.
					// The other form (16) is added only when it differs.
					if (isTraditional()) {
						menu.add(Menu.NONE, 6, 0, getActivity().getResources().getString(R.string.copy).replaceAll("%", "\"" + t_cl + "\""));
						if (!s_cl.equals(t_cl))
							menu.add(Menu.NONE, 16, 0, getActivity().getResources().getString(R.string.copy).replaceAll("%", "\"" + s_cl + "\""));
					} else {
						menu.add(Menu.NONE, 6, 0, getActivity().getResources().getString(R.string.copy).replaceAll("%", "\"" + s_cl + "\""));
						if (!s_cl.equals(t_cl))
							menu.add(Menu.NONE, 16, 0, getActivity().getResources().getString(R.string.copy).replaceAll("%", "\"" + t_cl + "\""));
					}
					menu.add(Menu.NONE, 17, 0, getActivity().getResources().getString(R.string.copy).replaceAll("%", "\"" + pinyin_cl + "\""));
					menu.add(Menu.NONE, -1, 0, getActivity().getResources().getString(R.string.cancel));

				} else if (tagArr[0].equals("classifierLayoutSearch")) {
					String t_cl, s_cl;
					if (tagArr[1].contains("|")) {
						t_cl = tagArr[1].substring(0, tagArr[1].indexOf("|"));
						s_cl = tagArr[1].substring(tagArr[1].indexOf("|") + 1, tagArr[1].indexOf("["));
					} else {
						t_cl = tagArr[1].substring(0, tagArr[1].indexOf("["));
						s_cl = t_cl;
					}
					String pinyin_cl = tagArr[1].substring(tagArr[1].indexOf("[") + 1, tagArr[1].indexOf("]"));

					// Same ordering for searches: item 5 is the displayed form, 18 is the other
					// form when it differs, and 9 searches the classifier's pinyin.
					if (isTraditional()) {
						menu.add(Menu.NONE, 5, 0, getActivity().getResources().getString(R.string.find) + "\"" + t_cl + "\"");
						if (!s_cl.equals(t_cl))
							menu.add(Menu.NONE, 18, 0, getActivity().getResources().getString(R.string.find) + "\"" + s_cl + "\"");
					} else {
						menu.add(Menu.NONE, 5, 0, getActivity().getResources().getString(R.string.find) + "\"" + s_cl + "\"");
						if (!s_cl.equals(t_cl))
							menu.add(Menu.NONE, 18, 0, getActivity().getResources().getString(R.string.find) + "\"" + t_cl + "\"");
					}
					menu.add(Menu.NONE, 9, 0, getActivity().getResources().getString(R.string.find) + "\"" + pinyin_cl + "\"");
					menu.add(Menu.NONE, -1, 0, getActivity().getResources().getString(R.string.cancel));
				} else if (tagArr[0].equals("literalLayout")) {
					if (tagArr.length > 1)
						word = extractWord(tagArr[1], true);

					String[] words = word.split(" ");

					word = extractWord(tagArr[1], false);
					menu.add(Menu.NONE, 11, 0, getActivity().getResources().getString(R.string.copy).replaceAll("%", "\"" + word + "\""));

					menu.add(Menu.NONE, -1, 0, getActivity().getResources().getString(R.string.cancel));
				} else if (tagArr[0].equals("literalLayoutSearch")) {
					if (tagArr.length > 1)
						word = extractWord(tagArr[1], true);

					String[] words = word.split(" ");
					if (words.length > 1)
						menu.add(Menu.NONE, 12, 0, getActivity().getResources().getString(R.string.find) + "\"" + word.replaceAll(" ", "\", \"") + "\"");
					else
						menu.add(Menu.NONE, 10, 0, getActivity().getResources().getString(R.string.find) + "\"" + word + "\"");

					menu.add(Menu.NONE, -1, 0, getActivity().getResources().getString(R.string.cancel));
				} else if (tagArr[0].equals("figurativeLayout")) {
					if (tagArr.length > 1)
						word = extractWord(tagArr[1], true);

					String[] words = word.split(" ");

					word = extractWord(tagArr[1], false);
					menu.add(Menu.NONE, 14, 0, getActivity().getResources().getString(R.string.copy).replaceAll("%", "\"" + word + "\""));

					menu.add(Menu.NONE, -1, 0, getActivity().getResources().getString(R.string.cancel));
				} else if (tagArr[0].equals("figurativeLayoutSearch")) {
					if (tagArr.length > 1)
						word = extractWord(tagArr[1], true);

					String[] words = word.split(" ");
					if (words.length > 1)
						menu.add(Menu.NONE, 15, 0, getActivity().getResources().getString(R.string.find) + "\"" + word.replaceAll(" ", "\", \"") + "\"");
					else
						menu.add(Menu.NONE, 13, 0, getActivity().getResources().getString(R.string.find) + "\"" + word + "\"");

					menu.add(Menu.NONE, -1, 0, getActivity().getResources().getString(R.string.cancel));
				}
			}

		}
	}

	/**
	 * Carries out the item picked from the menu that onCreateContextMenu built, using the tagArr
	 * saved there. Copy items go to the clipboard and find items go to returnResult.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		String word = "";
		String t_cl = "", s_cl = "", pinyin_cl = "";

		if (tagArr.length > 1) {
			// Only the classifier items (5, 6, 9, 16, 17, 18) re-parse tagArr[1] the same way the
			// menu builder did; every other id leaves t_cl, s_cl and pinyin_cl empty.
			if (item.getItemId() == 5 || item.getItemId() == 9 || item.getItemId() == 6 || item.getItemId() == 16 || item.getItemId() == 17 || item.getItemId() == 18) {

				if (tagArr[1].contains("|")) {
					t_cl = tagArr[1].substring(0, tagArr[1].indexOf("|"));
					s_cl = tagArr[1].substring(tagArr[1].indexOf("|") + 1, tagArr[1].indexOf("["));

				} else {
					t_cl = tagArr[1].substring(0, tagArr[1].indexOf("["));
					s_cl = t_cl;

				}
				pinyin_cl = tagArr[1].substring(tagArr[1].indexOf("[") + 1, tagArr[1].indexOf("]"));

			}
		}

		switch (item.getItemId()) {
		case 0:
			if (tagArr.length > 1)
				word = extractWord(tagArr[1], true);
			returnResult(word);
			break;
		case 1:
			if (tagArr.length > 1)
				word = extractWord(tagArr[1], false);
			// In a Chinese locale the text is copied with an empty toast name. Other locales name
			// it "<explanation> n" using tagArr[2], with the number left off for "0", the
			// single-sense case. Only tags that have a third element are copied there, and every
			// translateLayout tag does.
			if (Locale.getDefault().getLanguage().equals("zh"))
				copyClipboard(word, "");
			else if (tagArr.length > 2) {
				int index = Integer.parseInt(tagArr[2]);
				String title = getActivity().getResources().getString(R.string.details_explanation);
				if (index > 0)
					title += " " + index;
				copyClipboard(word, title);
			}
			break;

		case 2:
			returnResult(pinyin);
			break;
		case 3:
			copyClipboard(pinyinSound);
			break;
		case 4:
			copyClipboard(pinyin);
			break;
		case 5:
			if (isTraditional())
				returnResult(t_cl);
			else
				returnResult(s_cl);
			break;
		case 6:
			if (isTraditional())
				copyClipboard(t_cl);
			else
				copyClipboard(s_cl);
			break;
		case 7:
			if (tagArr.length > 1)
				word = extractWord(tagArr[1], true);
			// Multi-word find items (7, 12, 15) join the words with '+', so "to eat" is searched
			// as "to+eat".
			returnResult(word.replace(" ", "+"));
			break;
		case 8:
			returnResult(pinyin.replace(" ", "+"));
			break;
		case 9:
			returnResult(pinyin_cl);
			break;
		case 10:
			if (tagArr.length > 1)
				word = extractWord(tagArr[1], true);
			returnResult(word);
			break;
		case 11:
			if (tagArr.length > 1)
				word = extractWord(tagArr[1], false);
			if (Locale.getDefault().getLanguage().equals("zh"))
				copyClipboard(word, "");
			else
				copyClipboard(word, getActivity().getString(R.string.details_literal));
			break;
		case 12:
			if (tagArr.length > 1)
				word = extractWord(tagArr[1], true);
			returnResult(word.replace(" ", "+"));
			break;
		case 13:
			if (tagArr.length > 1)
				word = extractWord(tagArr[1], true);
			returnResult(word);
			break;
		case 14:
			if (tagArr.length > 1)
				word = extractWord(tagArr[1], false);
			if (Locale.getDefault().getLanguage().equals("zh"))
				copyClipboard(word, "");
			else
				copyClipboard(word, getActivity().getString(R.string.details_figurative));
			break;
		case 15:
			if (tagArr.length > 1)
				word = extractWord(tagArr[1], true);
			returnResult(word.replace(" ", "+"));
			break;
		case 16:
			if (isTraditional())
				copyClipboard(s_cl);
			else
				copyClipboard(t_cl);
			break;
		case 17:
			copyClipboard(pinyin_cl);
			break;
		case 18:
			if (isTraditional())
				returnResult(s_cl);
			else
				returnResult(t_cl);
			break;
		case 19:
			// Replaces each \B position of the headword with '+', the search that matches item
			// 19's label.
			returnResult(parent_view.findViewById(R.id.card_word).getTag().toString().replaceAll("\\B", "+"));
			break;
		case 20:
			copyClipboard(parent_view.findViewById(R.id.card_word).getTag().toString());
			break;
		case 21:
			returnResult(parent_view.findViewById(R.id.card_word).getTag().toString().replaceAll(" ", "+"));
			break;
		case -1:
		default:
			return super.onContextItemSelected(item);
		}
		return true;
	}

	/**
	 * In a two-pane layout the word goes straight to MainFragment's search. Otherwise it goes back
	 * as "searchWord" in a RESULT_OK intent and this activity finishes.
	 */
	private void returnResult(String searchWord) {
		if (getActivity() != null && !getActivity().isFinishing() && !isRemoving()) {
			MainFragment mainFragment = (MainFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.search_fragment);
			if (mainFragment != null) {
				mainFragment.performSearchOutside(searchWord);
			} else {
				Intent i = new Intent();
				Bundle b = new Bundle();
				b.putString("searchWord", searchWord);
				i.putExtras(b);
				getActivity().setResult(getActivity().RESULT_OK, i);
				getActivity().finish();
			}
		}
	}

	/**
	 * Uses the quoted text itself as the name shown in the toast.
	 */
	private void copyClipboard(String text) {
		copyClipboard(text, "\"" + text + "\"");
	}

	@SuppressWarnings("deprecation")
	private void copyClipboard(String text, String name) {
		// appContext, the application context, is set in onActivityCreated. It is
		// null after onDestroy.
		ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(text);

		// The toast text is R.string.clipboard with '%' replaced by the name.
		Toast.makeText(appContext, getActivity().getResources().getString(R.string.clipboard).replace("%", name), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Redraws only the headword area from the current preferences without rebuilding rows or
	 * players, for example after the detail or overview setting changed.
	 */
	@SuppressWarnings("deprecation")
	public void updateView() {
		Log.i("ec-dict", "load update view");
		try {
			if (getActivity() != null && !getActivity().isFinishing() && !isRemoving()) {
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

				setting_details = sharedPrefs.getString("details", getActivity().getString(R.string.default_details));
				setting_overview = sharedPrefs.getString("overview", getActivity().getString(R.string.default_overview));

				DisplayMetrics displaymetrics = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

				if (chs != null && chs.length() > 0) {
					// The values chs, st, s and s+t show the simplified form first; cht, ts, t and
					// t+s show the traditional form first. Any other value leaves the headword
					// text as it was.
					if (setting_details.equals("chs") || setting_details.equals("st") || setting_details.equals("s") || setting_details.equals("s+t")) {
						((TextView) parent_view.findViewById(R.id.mainWord)).setText(chs);
						parent_view.findViewById(R.id.card_word).setTag(chs);
						((TextView) parent_view.findViewById(R.id.subtitle)).setText(R.string.simplified);

						((TextView) parent_view.findViewById(R.id.subtitle)).post(new TitleRunnable(parent_view.findViewById(R.id.wordLayout),
								getActivity().getString(R.string.simplified)));
					} else if (setting_details.equals("cht") || setting_details.equals("ts") || setting_details.equals("t") || setting_details.equals("t+s")) {
						((TextView) parent_view.findViewById(R.id.mainWord)).setText(cht);
						parent_view.findViewById(R.id.card_word).setTag(cht);
						((TextView) parent_view.findViewById(R.id.subtitle)).setText(R.string.traditional);

						((TextView) parent_view.findViewById(R.id.subtitle)).post(new TitleRunnable(parent_view.findViewById(R.id.wordLayout),
								getActivity().getString(R.string.traditional)));
					}

					// The two-form values (st, ts, s+t, t+s) make the headword a wordClick toggle,
					// with a rounded background and 5 dp padding on every side. Single-form values
					// remove the click and set the subtitle to details_tran.
					if (setting_details.equals("st") || setting_details.equals("ts") || setting_details.equals("t+s") || setting_details.equals("s+t")) {
						((TextView) parent_view.findViewById(R.id.mainWord)).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.bg_round_tran));
						((TextView) parent_view.findViewById(R.id.mainWord)).setOnClickListener(wordClick);
						((TextView) parent_view.findViewById(R.id.mainWord)).setPadding((int) (5 * displaymetrics.density), (int) (5 * displaymetrics.density),
								(int) (5 * displaymetrics.density), (int) (5 * displaymetrics.density));
					} else {
						((TextView) parent_view.findViewById(R.id.mainWord)).setBackgroundDrawable(null);
						((TextView) parent_view.findViewById(R.id.mainWord)).setOnClickListener(null);

						((TextView) parent_view.findViewById(R.id.subtitle)).setText(R.string.details_tran);
						((TextView) parent_view.findViewById(R.id.mainWord)).setPadding((int) (0 * displaymetrics.density), (int) (5 * displaymetrics.density),
								(int) (0 * displaymetrics.density), (int) (5 * displaymetrics.density));

						((TextView) parent_view.findViewById(R.id.subtitle)).post(new TitleRunnable(parent_view.findViewById(R.id.wordLayout),
								getActivity().getString(R.string.details_tran)));
					}

					if (kaiu != null)
						((TextView) parent_view.findViewById(R.id.mainWord)).setTypeface(kaiu);

					parent_view.findViewById(R.id.card_word).setVisibility(View.VISIBLE);
				} else {
					parent_view.findViewById(R.id.card_word).setTag(cht);
					((TextView) parent_view.findViewById(R.id.subtitle)).setText(R.string.details_eng);
					parent_view.findViewById(R.id.card_word).setVisibility(View.GONE);

					((TextView) parent_view.findViewById(R.id.subtitle)).post(new TitleRunnable(parent_view.findViewById(R.id.wordLayout),
							getActivity().getString(R.string.details_eng)));

					((TextView) parent_view.findViewById(R.id.mainWord)).setBackgroundDrawable(null);
					((TextView) parent_view.findViewById(R.id.mainWord)).setOnClickListener(null);
					((TextView) parent_view.findViewById(R.id.mainWord)).setPadding((int) (0 * displaymetrics.density), (int) (5 * displaymetrics.density),
							(int) (0 * displaymetrics.density), (int) (5 * displaymetrics.density));

					((TextView) parent_view.findViewById(R.id.mainWord)).setText(cht);

				}

				// Example buttons depend on isTraditional, which follows the subtitle that was
				// just set, so they are refreshed here.
				updateExample();

				if (MainFragment.pro) {
					if (remove_ads != null)
						remove_ads.setVisible(false);
				} else {
					if (remove_ads != null)
						remove_ads.setVisible(true);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Reuses the stored detail and overview settings.
	 */
	public void updateView(HashMap<String, String> result) {
		updateView(result, setting_details, setting_overview);
	}

	/**
	 * A sense row's sound tag holds its sense index, and its slot is index + 1 because slot 0 is
	 * the headword; the third sense (tag 2) plays slot 3. The button is hidden and the spinner
	 * shown until speakString or a listener restores them.
	 */
	public View.OnClickListener translateClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (mediaPlayers != null && translate_list != null) {
				hideKeyboard();

				int id = (Integer) view.getTag();

				view.setVisibility(View.INVISIBLE);
				progressBars.get(id + 1).setVisibility(View.VISIBLE);

				try {
					speakString(id + 1);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * The slot offset is 1 plus the number of senses, so with 3 senses literal row 0 plays slot 4.
	 */
	public View.OnClickListener litClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			hideKeyboard();

			view.setVisibility(View.INVISIBLE);
			int id = (Integer) view.getTag();
			progressBars.get(id + 1 + translate_list.size()).setVisibility(View.VISIBLE);

			try {
				speakString(id + 1 + translate_list.size());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * The slot offset is 1 plus the sense and literal counts, so with 3 senses and 1 literal,
	 * figurative row 0 plays slot 5.
	 */
	public View.OnClickListener figClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			try {
				hideKeyboard();

				view.setVisibility(View.INVISIBLE);
				int id = (Integer) view.getTag();

				progressBars.get(id + 1 + translate_list.size() + lit_list.size()).setVisibility(View.VISIBLE);
				speakString(id + 1 + lit_list.size() + translate_list.size());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * The slot offset also adds the figurative count; with 3 senses, 1 literal and 1 figurative,
	 * classifier row 0 plays slot 6.
	 */
	public View.OnClickListener clClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			try {
				hideKeyboard();

				view.setVisibility(View.INVISIBLE);
				int id = (Integer) view.getTag();

				progressBars.get(id + 1 + translate_list.size() + lit_list.size() + fig_list.size()).setVisibility(View.VISIBLE);

				speakString(id + 1 + lit_list.size() + translate_list.size() + fig_list.size());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * The header sound button plays slot 0, the headword, and is ignored until a player list
	 * exists.
	 */
	private View.OnClickListener soundClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			if (mediaPlayers != null)
				try {

					hideKeyboard();

					view.setVisibility(View.INVISIBLE);
					progressBars.get(0).setVisibility(View.VISIBLE);
					speakString(0);

				} catch (Exception e) {
					e.printStackTrace();
				}

		}
	};

	/**
	 * Swaps the headword between its simplified and traditional forms by reading the subtitle, and
	 * keeps the flash-card tag in step. A subtitle showing details_tran matches neither branch and
	 * changes nothing. Example buttons are refreshed because isTraditional follows the subtitle.
	 */
	private View.OnClickListener wordClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			hideKeyboard();
			try {
				if (((TextView) parent_view.findViewById(R.id.subtitle)).getText().equals(getActivity().getString(R.string.traditional))) {
					((TextView) parent_view.findViewById(R.id.mainWord)).setText(chs);
					parent_view.findViewById(R.id.card_word).setTag(chs);
					((TextView) parent_view.findViewById(R.id.subtitle)).setText(R.string.simplified);

				} else if (((TextView) parent_view.findViewById(R.id.subtitle)).getText().equals(getActivity().getString(R.string.simplified))) {
					((TextView) parent_view.findViewById(R.id.mainWord)).setText(cht);
					parent_view.findViewById(R.id.card_word).setTag(cht);
					((TextView) parent_view.findViewById(R.id.subtitle)).setText(R.string.traditional);
				}

				if (kaiu != null)
					((TextView) parent_view.findViewById(R.id.mainWord)).setTypeface(kaiu);

				updateExample();
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Takes words from PrepareSoundTask and from SoundTimerTask, which runs on a Timer thread, and
	 * speaks them with speakTTS on the thread this fragment was created on. Messages that arrive
	 * after the fragment is detached or the activity is finishing are dropped.
	 */
	Handler ttsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (isAdded() && parent_view != null && getActivity() != null && !getActivity().isFinishing()) {
				SharedClass.appendLog("ttsHandler");

				Bundle data = msg.getData();
				speakTTS(data.getString("word"));

				super.handleMessage(msg);
			}
		}
	};

	/**
	 * Opens a context menu on a normal tap by registering the view only for this one call, so the
	 * view does not stay registered afterwards.
	 */
	public void onButtonClickEvent(View sender) {
		Log.i("onButtonClickEvent", sender + "");
		hideKeyboard();
		registerForContextMenu(sender);
		getActivity().openContextMenu(sender);
		unregisterForContextMenu(sender);
	}

	/**
	 * Adds a title and then one row per sense. Each row's spinner is appended to progressBars in
	 * sense order, which keeps spinner index equal to player slot.
	 */
	private void createTranslateLayoutItem(ViewGroup translateLayout) {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

		String exp_title = getActivity().getString(R.string.details_explanation);

		View layout = inflater.inflate(R.layout.word_list_title, null);
		// In a Chinese locale the title keeps the layout's own text; other locales use
		// details_explanation, with "s" added when there is more than one sense.
		if (Locale.getDefault().getLanguage().equals("zh"))
			;
		else if (translate_list.size() == 1)
			((TextView) layout.findViewById(R.id.explan_title)).setText(exp_title);
		else
			((TextView) layout.findViewById(R.id.explan_title)).setText(exp_title + "s");

		if (translateLayout != null)
			translateLayout.addView(layout);
		((TextView) layout.findViewById(R.id.explan_title)).post(new TitleRunnable(layout, exp_title));

		for (int i = 0; i < translate_list.size(); i++) {

			layout = inflater.inflate(R.layout.word_list_item, null);

			if (isLarge) {

				layout.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						hideKeyboard();
						return false;
					}
				});

			}

			String word = translate_list.get(i);
			TextView wordView = (TextView) layout.findViewById(R.id.explanation);

			if (translate_list.size() > 1)
				wordView.setText((i + 1) + ". " + word);
			else
				wordView.setText(word);

			wordView.setTag(word);

			progressBars.add((ProgressBar) layout.findViewById(R.id.soundLoading));

			View sound = layout.findViewById(R.id.sound);
			// Senses of 100 characters or more get no sound button, but their spinner was still
			// added above, so the slot indexes of the rows after them stay aligned.
			if (word.length() < 100) {
				sound.setOnClickListener(translateClick);
				sound.setTag(i);
			} else {
				sound.setVisibility(View.GONE);
			}

			// The tag's third element is the 1-based sense number, or "0" when there is only one
			// sense; onContextItemSelected uses it to title the copied text.
			if (translate_list.size() > 1) {
				layout.findViewById(R.id.copy).setTag(new String[] { "translateLayout", word, "" + (i + 1) });
				layout.findViewById(R.id.search).setTag(new String[] { "translateLayoutSearch", word, "" + (i + 1) });
			} else {
				layout.findViewById(R.id.copy).setTag(new String[] { "translateLayout", word, "0" });
				layout.findViewById(R.id.search).setTag(new String[] { "translateLayoutSearch", word, "0" });
			}

			layout.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onButtonClickEvent(v);
				}
			});

			layout.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onButtonClickEvent(v);
				}
			});

			// updateExample sets the tag to "sense text|keyword id". The Examples screen gets that
			// id and a word pair ordered headword|sense for Chinese entries and sense|headword
			// otherwise.
			layout.findViewById(R.id.sample).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					hideKeyboard();

					if (getActivity() != null && !getActivity().isFinishing() && !isRemoving()) {
						Intent intent = new Intent(getActivity(), Examples.class);

						String[] values = ((String) v.getTag()).split("\\|");
						Log.i("ec-dict", values[0] + " example tag " + values[1]);

						intent.putExtra("id", Integer.parseInt(values[1]));
						if (chs != null && chs.length() > 0)
							intent.putExtra("word", parent_view.findViewById(R.id.card_word).getTag().toString() + "|" + values[0]);
						else
							intent.putExtra("word", values[0] + "|" + parent_view.findViewById(R.id.card_word).getTag().toString());
						getActivity().startActivity(intent);
					}
				}
			});

			translate_views.add(layout);

			if (translateLayout != null)
				translateLayout.addView(layout);
		}
	}

	/**
	 * Builds the title and rows for literal, figurative or classifier items; the rows pass their
	 * index to sound_listener, which works out the player slot.
	 */
	private void createLayoutItem(final ViewGroup parent, String layout_type, ArrayList<String> word_list, int title_id, boolean show_sound, View.OnClickListener sound_listener) {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

		String exp_title = getActivity().getString(title_id);

		View layout = inflater.inflate(R.layout.word_list_title, null);
		// Chinese locales set the title as it is. Other locales add "s" when there is more than
		// one item.
		if (Locale.getDefault().getLanguage().equals("zh"))
			((TextView) layout.findViewById(R.id.explan_title)).setText(exp_title);
		else if (word_list.size() == 1)
			((TextView) layout.findViewById(R.id.explan_title)).setText(exp_title);
		else
			((TextView) layout.findViewById(R.id.explan_title)).setText(exp_title + "s");

		if (parent != null)
			parent.addView(layout);

		((TextView) layout.findViewById(R.id.explan_title)).post(new TitleRunnable(layout, exp_title));

		for (int i = 0; i < word_list.size(); i++) {

			String word = word_list.get(i);
			layout = inflater.inflate(R.layout.word_list_item, null);

			if (isLarge) {

				layout.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						hideKeyboard();
						return false;
					}
				});

			}

			TextView wordView = (TextView) layout.findViewById(R.id.explanation);

			if (word_list.size() > 1)
				wordView.setText((i + 1) + ". " + word);
			else
				wordView.setText(word);

			progressBars.add((ProgressBar) layout.findViewById(R.id.soundLoading));

			View sound = layout.findViewById(R.id.sound);
			if (word.length() < 100) {
				sound.setOnClickListener(sound_listener);
				sound.setTag(i);
			} else {
				sound.setVisibility(View.GONE);
			}

			// layout_type becomes tag[0] for the copy button, and the same kind with "Search"
			// appended is used for the search button, matching the kinds handled in
			// onCreateContextMenu.
			layout.findViewById(R.id.copy).setTag(new String[] { layout_type, word });
			layout.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onButtonClickEvent(v);
				}
			});

			layout.findViewById(R.id.search).setTag(new String[] { layout_type + "Search", word });
			layout.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onButtonClickEvent(v);
				}
			});

			if (parent != null)
				parent.addView(layout);
		}
	}

	// Player order: headword, translations, literal, figurative, classifiers
	private void createMediaPlayers(final String word, final ArrayList<String> translates, final ArrayList<String> lits, final ArrayList<String> figs,
			final ArrayList<String> cls) {

		// Builds the new slot lists on a worker thread, tagged with the update_id that was current
		// when it started. The lists replace the fields only if no newer entry was shown since
		// then, so a slow build for an older entry is thrown away.
		class createRunnable implements Runnable {
			int id = -1;
			String word;
			ArrayList<String> lits, figs, translates, cls;

			public createRunnable(final int id, String word, ArrayList<String> translates, ArrayList<String> lits, ArrayList<String> figs, ArrayList<String> cls) {
				this.id = id;
				this.word = word;
				this.lits = lits;
				this.figs = figs;
				this.translates = translates;
				this.cls = cls;
			}

			public void run() {
				try {
					ArrayList<MediaPlayer> player_list = new ArrayList<MediaPlayer>();
					ArrayList<PrepareSoundTask> playertaskList = new ArrayList<PrepareSoundTask>();
					ArrayList<Timer> playertimerList = new ArrayList<Timer>();
					ArrayList<String> word_list = new ArrayList<String>();

					// Slot 0 is the headword, and its first task uses lang2.
					playertaskList.add(new PrepareSoundTask(word, 0, getString(R.string.lang2)));
					playertimerList.add(new Timer());

					MediaPlayer mediaPlayer = new MediaPlayer();
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mediaPlayer.setOnPreparedListener(new PreparedListener(word));
					player_list.add(mediaPlayer);
					word_list.add(word);

					for (String translate : translates) {
						String s = extractSoundWord(translate);
						// Item slots use lang1 when isEnglish sees a first letter a-z in the
						// cleaned text, and lang2 otherwise. Each slot gets its own task, timer
						// and player at the same index.
						if (isEnglish(s))
							playertaskList.add(new PrepareSoundTask(s, player_list.size(), getString(R.string.lang1)));
						else
							playertaskList.add(new PrepareSoundTask(s, player_list.size(), getString(R.string.lang2)));

						playertimerList.add(new Timer());

						MediaPlayer mediaPlayer1 = new MediaPlayer();
						mediaPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);
						mediaPlayer1.setOnPreparedListener(new PreparedListener(s));
						player_list.add(mediaPlayer1);
						word_list.add(extractSoundWord(translate));
					}

					for (String lit : lits) {
						String s = extractSoundWord(lit);
						if (isEnglish(s))
							playertaskList.add(new PrepareSoundTask(s, player_list.size(), getString(R.string.lang1)));
						else
							playertaskList.add(new PrepareSoundTask(s, player_list.size(), getString(R.string.lang2)));

						playertimerList.add(new Timer());

						MediaPlayer mediaPlayer1 = new MediaPlayer();
						mediaPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);
						mediaPlayer1.setOnPreparedListener(new PreparedListener(s));
						player_list.add(mediaPlayer1);
						word_list.add(extractSoundWord(lit));
					}

					for (String fig : figs) {
						String s = extractSoundWord(fig);
						if (isEnglish(s))
							playertaskList.add(new PrepareSoundTask(s, player_list.size(), getString(R.string.lang1)));
						else
							playertaskList.add(new PrepareSoundTask(s, player_list.size(), getString(R.string.lang2)));

						playertimerList.add(new Timer());

						MediaPlayer mediaPlayer1 = new MediaPlayer();
						mediaPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);
						mediaPlayer1.setOnPreparedListener(new PreparedListener(s));
						player_list.add(mediaPlayer1);
						word_list.add(extractSoundWord(fig));
					}

					for (String cl : cls) {
						Log.i("ec-dict", "cls player " + cl);

						// Classifiers are always read in lang2, using only the form picked by
						// extractClassifier.
						String s = extractClassifier(cl);
						// The slot index is the current player count, so the task's id matches the
						// position where its player is added next.
						playertaskList.add(new PrepareSoundTask(s, player_list.size(), getString(R.string.lang2)));

						playertimerList.add(new Timer());

						MediaPlayer mediaPlayer1 = new MediaPlayer();
						mediaPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);
						mediaPlayer1.setOnPreparedListener(new PreparedListener(s));
						player_list.add(mediaPlayer1);
						word_list.add(extractClassifier(cl));
					}

					if (id == update_id) {

						// Deletes the previous entry's voice_<old stamp>_* files on a separate
						// thread. The thread copies old_pageId when it is created, so a later
						// entry cannot change which files it removes.
						if (pageId.length() > 0) {
							old_pageId = pageId;
							new Thread() {
								String old_pageId = DetailsFragment.this.old_pageId;

								public void run() {
									super.run();
									try {
										File directory = new File(soundPath + File.separator + "sound" + File.separator);

										if (directory.exists()) {
											File[] directoryListing = directory.listFiles();

											if (directoryListing != null)
												for (File child : directoryListing) {
													if (child.getName().startsWith("voice_" + old_pageId))
														child.delete();
												}
										}
									} catch (Exception e) {
										SharedClass.appendLog(e);
									}
								}
							}.start();
						}

						Date currentDate = new Date(System.currentTimeMillis());

						SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");

						// A new 17-digit stamp down to milliseconds names this entry's files.
						pageId = sdf.format(currentDate);

						// One flag per slot; 3 senses, 1 literal, no figurative and 2 classifiers
						// give 1 + 3 + 1 + 0 + 2 = 7 flags, all false.
						prepared = new Boolean[translates.size() + 1 + lits.size() + figs.size() + cls.size()];

						for (int i = 0; i < prepared.length; i++)
							prepared[i] = false;

						// Moves the current players, tasks and timers into the hand-off fields for
						// the cleanup thread started below.
						mediaPlayers_clear = mediaPlayers;
						old_playerTaskList = playerTaskList;
						old_playTimerList = playerTimerList;

						new Thread() {
							// The thread keeps its own copies, so a later entry's hand-off cannot
							// change what this one releases.
							ArrayList<MediaPlayer> mediaPlayers_clear = DetailsFragment.this.mediaPlayers_clear;
							ArrayList<PrepareSoundTask> old_playerTaskList = DetailsFragment.this.old_playerTaskList;
							ArrayList<Timer> old_playTimerList = DetailsFragment.this.old_playTimerList;

							public void run() {
								super.run();
								try {

									if (mediaPlayers_clear != null) {

										for (MediaPlayer mediaPlayer : mediaPlayers_clear)
											mediaPlayer.release();
										mediaPlayers_clear.clear();
									}
								} catch (Exception e) {
								}
								mediaPlayers_clear = null;
								try {
									if (old_playerTaskList != null) {
										for (PrepareSoundTask task : old_playerTaskList)
											if (!task.isCancelled() || task.getStatus() != AsyncTask.Status.FINISHED)
												task.cancel(true);
										old_playerTaskList.clear();
									}
								} catch (Exception e) {
								}

								old_playerTaskList = null;

								try {
									if (old_playTimerList != null) {
										for (Timer timer : old_playTimerList)
											timer.cancel();
										old_playTimerList.clear();
									}
								} catch (Exception e) {
								}

								old_playTimerList = null;

							}
						}.start();

						// The new lists replace the fields only after the old ones have been
						// handed to the cleanup thread; taps before this point still use the old
						// lists.
						mediaPlayers = player_list;
						playerTaskList = playertaskList;
						playerTimerList = playertimerList;
						soundWordList = word_list;

					}

				} catch (Exception ex) {
				}
			}
		}

		Thread thread = new Thread(new createRunnable(update_id, word, translates, lits, figs, cls));
		thread.start();
	}

	/**
	 * Builds a text-to-speech request URL. For lang1, bracketed text and hyphens are removed,
	 * printable ASCII (33..126) is kept and every other character, space included, becomes a
	 * space; for example "well-known [x]" becomes "wellknown ". Text for other languages passes
	 * unchanged. The result is UTF-8 URL-encoded, with speed 0.6 and tl set to the language.
	 */
	private String extractReadingURL(String s, String lang) throws UnsupportedEncodingException {
		String word = s;
		String sound_word = "";
		if (lang.equals(getString(R.string.lang1))) {
			// The pattern is greedy, so "a [b] c [d]" loses everything from the first '[' to the
			// last ']'.
			word = word.replaceAll("\\[.*\\]", "").replace("-", "");

			try {
				for (int i = 0; i < word.length(); i++) {
					char c = word.charAt(i);
					if (c >= 33 && c <= 126)
						sound_word += c;
					else
						sound_word = sound_word + " ";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else
			sound_word = word;

		Log.i("ec-dict", sound_word + " url word " + URLEncoder.encode(sound_word, "UTF-8"));

		return "http://translate.google.com/translate_tts?q=" + URLEncoder.encode(sound_word, "UTF-8") + "&client=t&ie=UTF-8&ttsspeed=0.6&tl=" + lang;
	}

	/**
	 * Plays one slot. A prepared slot is replayed from the start. An unprepared slot starts or
	 * restarts its download task when online, and otherwise falls back to the device engine. Ids
	 * beyond the player list are ignored.
	 */
	public void speakString(int playerId) throws IOException {
		if (mediaPlayers != null && playerId < mediaPlayers.size()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
				// The focus listener is created once. Each later call abandons the old request
				// before asking again for full focus on the music stream.
				if (onAudioFocus != null)
					audioManager.abandonAudioFocus(onAudioFocus);
				else
					onAudioFocus = new OnAudioFocus(this);

				audioManager.requestAudioFocus(onAudioFocus, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
			}

			MediaPlayer mediaPlayer = mediaPlayers.get(playerId);
			// A player that is already playing is paused and rewound, so start replays it from the
			// beginning.
			if (prepared[playerId]) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					mediaPlayer.seekTo(0);
				}

				mediaPlayer.start();
				ProgressBar progressBar = progressBars.get(playerId);
				progressBar.setVisibility(View.GONE);

				if (playerId == 0)
					sound.setVisibility(View.VISIBLE);
				else
					((View) progressBar.getParent()).findViewById(R.id.sound).setVisibility(View.VISIBLE);
			} else {
				// The language is chosen again from the stored slot text, with the same test
				// createMediaPlayers used.
				String use_word = soundWordList.get(playerId);
				String use_lang = getString(R.string.lang2);
				if (isEnglish(use_word))
					use_lang = getString(R.string.lang1);

				try {
					// An AsyncTask can run only once, so a task in any state other than PENDING is
					// replaced by a fresh one before execute. A RUNNING task is left alone and the
					// tap waits for it.
					if (checkInternetConnection() && playerTaskList.get(playerId).getStatus() != AsyncTask.Status.RUNNING) {

						if (playerTaskList.get(playerId).getStatus() != AsyncTask.Status.PENDING)
							playerTaskList.set(playerId, new PrepareSoundTask(use_word, playerId, use_lang));
						playerTaskList.get(playerId).execute();
						return;
					} else {
						if (playerTaskList.get(playerId).getStatus() == AsyncTask.Status.RUNNING)
							return;
						else {
							// Offline with no running task: log the event, restore the button
							// below, and speak the word with the device engine.
							sendTrackerEvent("Read word by TTS", "Internet connection is required for reading word, switch to offline TTS", use_word, 1);
						}
					}
				} catch (Exception e) {
					sendTrackerEvent("Read word by TTS", "No readable word found, switch to offline TTS", use_word, 1);
					SharedClass.appendLog(e);
				}

				// The button must come back here too, because no player listener will run for this
				// slot.
				try {
					ProgressBar progressBar = progressBars.get(playerId);
					progressBar.setVisibility(View.GONE);

					if (playerId == 0)
						sound.setVisibility(View.VISIBLE);
					else
						((View) progressBar.getParent()).findViewById(R.id.sound).setVisibility(View.VISIBLE);
				} catch (Exception e) {
					SharedClass.appendLog(e);
				}

				speakTTS(soundWordList.get(playerId));
			}
		}
	}

	/**
	 * Stops ads and the device engine, and rewinds every playing player on a separate thread. The
	 * players are kept so the page can play again after it resumes.
	 */
	@Override
	public void onPause() {
		super.onPause();
		Log.i("ec-dict", "details on pause " + getActivity().isFinishing());
		stopAds();

		if (getActivity().isFinishing()) {
		}

		Thread stopThread = new Thread() {
			public void run() {
				super.run();
				if (mediaPlayers != null)
					for (MediaPlayer mediaPlayer : mediaPlayers)
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.pause();
							mediaPlayer.seekTo(0);
						}
			}
		};

		stopThread.start();

		if (mTts != null)
			mTts.stop();

	}

	@Override
	public void onStop() {
		Log.i("ec-dict", "details on stop ");
		super.onStop();
	}

	@Override
	public void onDestroy() {
		Log.i("ec-dict", "detail destroy");

		super.onDestroy();

		// Releases all players, cancels the tasks and timers, and deletes this entry's audio files
		// and temp.mp3 on a background thread. The view and list references are dropped on the
		// calling thread.
		Thread destroyThread = new Thread() {
			public void run() {
				super.run();
				if (mediaPlayers != null) {
					for (MediaPlayer mediaPlayer : mediaPlayers)
						mediaPlayer.release();
					mediaPlayers.clear();
				}
				mediaPlayers = null;

				try {
					if (playerTaskList != null) {
						for (PrepareSoundTask task : playerTaskList)
							if (!task.isCancelled() || task.getStatus() != AsyncTask.Status.FINISHED)
								task.cancel(true);
						playerTaskList.clear();
					}
				} catch (Exception e) {
				}
				try {
					if (playerTimerList != null) {
						for (Timer timer : playerTimerList)
							timer.cancel();
						playerTimerList.clear();
					}
				} catch (Exception e) {
				}

				playerTaskList = null;

				playerTimerList = null;

				try {

					File directory = new File(soundPath + File.separator + "sound" + File.separator);

					if (directory.exists()) {
						File[] directoryListing = directory.listFiles();

						if (directoryListing != null)
							for (File child : directoryListing) {
								// Only files with this entry's stamp, plus temp.mp3, are removed;
								// the previous entry's files were deleted when this entry was
								// shown.
								if (child.getName().startsWith("voice_" + pageId) || child.getName().equals("temp.mp3")) {
									child.delete();
								}
							}
					}

				} catch (Exception e) {
					SharedClass.appendLog(e);
				}

			}
		};

		destroyThread.start();

		appContext = null;
		wrapper = null;
		wrapper2 = null;
		contentView = null;
		bottom_spacing = null;
		sell_panel = null;
		word_map = null;
		title_font = null;
		kaiu = null;
		pinyin_font = null;

		def = null;

		if (pos_map != null)
			pos_map.clear();
		pos_map = null;
		if (translate_list != null)
			translate_list.clear();
		translate_list = null;
		if (classifiers != null)
			classifiers.clear();
		classifiers = null;
		if (fig_list != null)
			fig_list.clear();
		fig_list = null;
		if (lit_list != null)
			lit_list.clear();
		lit_list = null;
		if (progressBars != null)
			progressBars.clear();
		progressBars = null;
		if (translate_views != null)
			translate_views.clear();
		translate_views = null;

		prepared = null;

		tagArr = null;

		remove_ads = null;

		back_btn = null;
		// Gives up audio focus with the same listener that speakString used for its requests.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
			audioManager.abandonAudioFocus(onAudioFocus);

		audioManager = null;

		onAudioFocus = null;

		get_ads = true;

		sound = null;

		if (mTts != null)
			mTts.shutdown();

		if (soundWordList != null)
			soundWordList.clear();
		soundWordList = null;
	}

	/**
	 * Lowercases the text, removes every parenthesis character and then runs extractWord. Because
	 * the parentheses are gone first, bracketed words are kept: "(coll.) to eat" becomes "coll. to
	 * eat".
	 */
	private String extractSoundWord(String s) {
		String word = s.toLowerCase().replace("(", "").replace(")", "");
		Log.i("ec-dict", "Before extatct  " + word);

		word = extractWord(word, false);
		return word;
	}

	/**
	 * Cleans the text the same way extractSoundWord does, so the test looks at the first character
	 * that would be spoken.
	 */
	private boolean isEnglish(String s) {
		String word = s.toLowerCase().replace("(", "").replace(")", "");
		Log.i("ec-dict", "Before extatct  " + word);

		word = extractWord(word, false);
		// Only a first character in 'a'..'z' counts as English. Letters are lowercased first, so
		// capitals count too. An empty word is not English.
		if (word.length() == 0)
			return false;
		char c = word.charAt(0);
		if (c >= 97 && c <= 122) {
			return true;
		} else
			return false;
	}

	/**
	 * Picks lang1 when the cleaned word starts with a-z and lang2 otherwise, then returns the
	 * request URL. An empty word makes charAt throw, which is caught and returns an empty URL.
	 */
	private String extractSoundWordWithURL(String s) throws UnsupportedEncodingException {
		String word = s.toLowerCase().replace("(", "").replace(")", "");
		Log.i("ec-dict", "Before extatct  " + word);

		word = extractWord(word, false);
		Log.i("ec-dict", "After " + word);

		String URL = "";
		try {
			char c = word.charAt(0);
			if (c >= 97 && c <= 122) {
				URL = extractReadingURL(word, getString(R.string.lang1));
			} else {
				URL = extractReadingURL(word, getString(R.string.lang2));
			}
		} catch (Exception e) {
		}

		return URL;
	}

	// Drops bracketed parts and reference prefixes ("see also", "variant of", ...);
	// for search, punctuation is turned into spaces
	private String extractWord(String s, boolean forSearch) {

		// Runs in three steps: remove parenthesised parts, cut to the span after a known reference
		// prefix, and for search turn punctuation into spaces.
		int i = 0;
		String word = s;

		boolean copy = true;
		String extracted_word = "";

		// Text wrapped in exactly one pair of parentheses loses only its leading '(', so the
		// content survives; the loop then skips the closing ')'. "(to eat)" becomes "to eat".
		if (word.startsWith("(") && word.endsWith(")") && word.lastIndexOf("(") == word.indexOf("(") && word.lastIndexOf(")") == word.indexOf(")"))
			word = word.substring(1, word.length());

		// Characters from '(' up to ')' are dropped, and the character right after each ')' is
		// skipped too, which removes the space that usually follows. "eat (food) well" becomes
		// "eat well".
		while (i < word.length()) {
			char c = word.charAt(i);
			if (c == '(')
				copy = false;
			else if (c == ')') {
				copy = true;
				++i;
			} else {
				if (copy)
					extracted_word += c;
			}
			++i;
		}
		extracted_word = extracted_word.trim().replace("\n", "");

		// Each prefix is tried in turn. extractPattern returns "start end" with start "0" when the
		// prefix is absent, so the next prefix is tried only while the result still begins with
		// "0".
		String pos_map = extractPattern(extracted_word, "see also ");
		if (pos_map.startsWith("0")) {
			pos_map = extractPattern(extracted_word, "see ");
			// Text that is exactly "see also" misses "see also " (which has a trailing space) but
			// matches "see ". It is reset to the whole span "0 8" so both words are kept. "also
			// written as" is handled the same way below.
			if (!pos_map.startsWith("0") && extracted_word.equals("see also"))
				pos_map = "0 " + extracted_word.length();
		}
		if (pos_map.startsWith("0"))
			pos_map = extractPattern(extracted_word, "variant of ");
		if (pos_map.startsWith("0"))
			pos_map = extractPattern(extracted_word, "same as ");
		if (pos_map.startsWith("0"))
			pos_map = extractPattern(extracted_word, "abbr. for ");
		if (pos_map.startsWith("0"))
			pos_map = extractPattern(extracted_word, "abbr. to ");
		if (pos_map.startsWith("0")) {
			pos_map = extractPattern(extracted_word, "also written ");
			if (!pos_map.startsWith("0") && extracted_word.equals("also written as"))
				pos_map = "0 " + extracted_word.length();
		}
		if (pos_map.startsWith("0"))
			pos_map = extractPattern(extracted_word, "also called ");
		if (pos_map.startsWith("0"))
			pos_map = extractPattern(extracted_word, "also pr. with light tone ");
		if (pos_map.startsWith("0"))
			pos_map = extractPattern(extracted_word, "also pr. ");

		// For example, "see also ABC[abc]" without '|' gives start 9 and end 12 at the '[',
		// leaving "ABC".
		String[] indexs = pos_map.split(" ");

		int start = Integer.parseInt(indexs[0]);
		int end = Integer.parseInt(indexs[1]);

		Log.i("ec-dict", "return " + extracted_word + " " + pos_map);

		// The span is used only when it is non-empty and ends inside the text; otherwise the whole
		// cleaned text is kept.
		if (end > start && end <= extracted_word.length())
			extracted_word = extracted_word.substring(start, end);

		Log.i("ec-dict", "return " + extracted_word);

		// For search, ASCII punctuation becomes spaces and runs of whitespace shrink to one space:
		// "to eat, drink" becomes "to eat drink".
		if (forSearch) {
			i = 0;
			while (i < extracted_word.length()) {
				char c = extracted_word.charAt(i);

				// The ranges leave out 39 (apostrophe) and 45 (hyphen), so words such as "don't"
				// and "well-known" stay whole.
				if (c >= 33 && c <= 38 || c >= 40 && c <= 44 || c >= 46 && c <= 47 || c >= 58 && c <= 64 || c >= 91 && c <= 96 || c >= 123 && c <= 126)
					extracted_word = extracted_word.replace(c, ' ');

				++i;
			}
			extracted_word = extracted_word.replaceAll("\\s+", " ");
		}

		return extracted_word.trim();

	}

	/**
	 * Returns "start end" for the text after pattern. If the text contains '|', traditional
	 * display takes the text from after the pattern to the '|', and simplified display takes the
	 * text after the '|' up to the next '[' or ','. Without '|', the span ends at the first '[' or
	 * ',' after the pattern, or at the end of the text. "variant of AB|CD[x]" gives AB (11..13) or
	 * CD (14..16). A missing pattern gives "0 <length>".
	 */
	private String extractPattern(String s, String pattern) {
		int start = 0, end = s.length();

		int index = s.indexOf(pattern);
		if (index >= 0) {
			start = index + pattern.length();
			// The '|' is searched from the start of the whole text, not from the end of the
			// pattern.
			index = s.indexOf("|");

			if (index >= 0) {
				if (isTraditional())
					end = index;
				else {
					start = index + 1;
					end = extractWordEndPos(s, start, end);
				}
			} else {
				end = extractWordEndPos(s, start, end);
			}
		}
		return start + " " + end;
	}

	/**
	 * Ends at the first '[' after start. Only when there is none, or it sits exactly at start, is
	 * the first ',' after start used. If neither is found, end is returned unchanged.
	 */
	private int extractWordEndPos(String s, int start, int end) {
		int index = s.indexOf("[", start);
		if (index >= 0 && index > start)
			end = index;
		else {
			index = s.indexOf(",", start);
			if (index >= 0 && index > start)
				end = index;
		}
		return end;
	}

	/**
	 * Splits like extractPattern but follows the overview setting: "cht" takes the text before
	 * '|', and any other value takes the text after it up to '[' or ','. "AB|CD[ge4]" gives AB
	 * under cht and CD otherwise, and "AB[ge4]" gives AB.
	 */
	private String extractClassifier(String s) {
		int start = 0, end = s.length();

		int index = s.indexOf("|");
		if (index >= 0) {
			if (setting_overview.equals("cht"))
				end = index;
			else {
				start = index + 1;
				end = extractWordEndPos(s, start, end);
			}
		} else {
			end = extractWordEndPos(s, start, end);
		}

		// A leading '|' under cht gives end 0, and then the whole string is returned instead of an
		// empty one.
		if (end > 0)
			return s.substring(start, end);
		else
			return s;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Log.i("ec-dict", "save detail");
		// Saves the raw result map; onActivityCreated reads it back under the same "map" key.
		if (word_map != null) {
			outState.putSerializable("map", word_map);
			Log.i("ec-dict", "saved detail");
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Senses left after classifier, literal and figurative pieces were taken out; slots 1..size
	 * belong to them.
	 */
	private ArrayList<String> translate_list;

	/**
	 * Incremented by each full updateView; the createMediaPlayers worker compares its captured
	 * value against it to drop stale lists.
	 */
	private int update_id;

	/**
	 * Word waiting for the engine to start; setTTS's init callback speaks it.
	 */
	private String speak_string;

	private boolean tts_ready;

	private String speak_lang;

	/**
	 * Parses the entry, replaces the per-entry lists, starts building the players on a worker
	 * thread, and rebuilds every row, adding spinners in the same order as the player slots. The
	 * wrappers stay invisible until the end so a half-built page is never shown.
	 */
	public void updateView(HashMap<String, String> result, String setting_details, String overview) {
		Log.i("ec-dict", "details updateview");

		if (getActivity() != null && !getActivity().isFinishing() && !isRemoving()) {

			if (parent_view.findViewById(R.id.name_wrapper) != null)
				parent_view.findViewById(R.id.name_wrapper).setVisibility(View.GONE);

			++update_id;

			final int this_id = update_id;

			this.setting_details = setting_details;
			this.setting_overview = overview;

			wrapper.setVisibility(View.INVISIBLE);
			wrapper2.setVisibility(View.INVISIBLE);

			String local_translate = result.get("def");

			ArrayList<ProgressBar> local_progressBars = new ArrayList<ProgressBar>();
			ArrayList<String> local_translate_list = new ArrayList<String>();
			final ArrayList<String> local_lit_list = new ArrayList<String>();
			final ArrayList<String> local_fig_list = new ArrayList<String>();
			final ArrayList<String> local_classifiers = new ArrayList<String>();

			// Splits the "def" text on '/' outside parentheses, so "to eat/food (a/b)/meal" gives
			// "to eat", "food (a/b)" and "meal". Empty pieces between two slashes are kept; only
			// an empty last piece is dropped.
			int countBrackets = 0;
			int startChar = 0;
			for (int i = 0; i < local_translate.length(); i++) {
				char c = local_translate.charAt(i);
				if (c == '(') {
					countBrackets++;
				} else if (c == ')')
					countBrackets--;

				else if (countBrackets == 0) {
					if (c == '/') {
						String s = local_translate.substring(startChar, i).trim().replace("\n", "");
						local_translate_list.add(s);

						startChar = i + 1;
					}
				}
			}
			if (startChar < local_translate.length()) {
				String s = local_translate.substring(startChar, local_translate.length()).trim().replace("\n", "");
				if (s.length() > 0) {
					local_translate_list.add(s);
				}
			}

			// Taken before the marked pieces are removed, so it can be a classifier, literal or
			// figurative piece. The definition must produce at least one piece, or get(0) throws.
			final String local_share_translate = local_translate_list.get(0);

			for (int i = 0; i < local_translate_list.size(); i++) {
				String s = local_translate_list.get(i);
				// "CL:" starts a classifier list. "(lit.)" is looked for before "lit.", and
				// "(fig.)" before "fig.", so the bracketed form is the one that gets cut out.
				String cl_pattern = "CL:";
				int cl_index = s.indexOf(cl_pattern);

				String lit_pattern = "(lit.)";
				int lit_index = s.indexOf(lit_pattern);
				if (lit_index == -1) {
					lit_pattern = "lit.";
					lit_index = s.indexOf(lit_pattern);
				}

				String fig_pattern = "(fig.)";
				int fig_index = s.indexOf(fig_pattern);
				if (fig_index == -1) {
					fig_pattern = "fig.";
					fig_index = s.indexOf(fig_pattern);
				}

				if (cl_index != -1) {
					// Everything after "CL:" is split on ',', so "CL:AB[ge4],CD[zhi1]" gives two
					// classifiers.
					String cl_str = s.substring(cl_pattern.length() + cl_index);
					String[] cl = cl_str.split(",");

					for (int j = 0; j < cl.length; j++) {
						local_classifiers.add(cl[j]);
					}
				}

				if (lit_index != -1) {
					// Keeps the text after the marker, with further markers removed and the result
					// trimmed: "lit. big dog" becomes "big dog".
					String lit_str = s.substring(lit_pattern.length() + lit_index).replace(lit_pattern, "").trim().replace("\n", "");
					local_lit_list.add(lit_str);
				}

				if (fig_index != -1) {
					String fig_str = s.substring(fig_pattern.length() + fig_index).replace(fig_pattern, "").trim().replace("\n", "");
					local_fig_list.add(fig_str);
				}

				// A piece that held any marker leaves the sense list, and i steps back so the next
				// piece, which is now at the same index, is not skipped.
				if (cl_index != -1 || lit_index != -1 || fig_index != -1) {
					local_translate_list.remove(i);
					--i;
				}
			}

			if (update_id != this_id)
				return;

			chs = result.get("chs");
			cht = result.get("cht");

			pos = result.get("pos");

			id = Integer.parseInt(result.get("id"));

			pinyin = result.get("pinyin");

			pinyinSound = result.get("pinyinSound");

			translate = result.get("def");

			// The old lists are cleared before the new ones replace them.
			if (progressBars != null)
				progressBars.clear();
			progressBars = local_progressBars;

			if (translate_list != null)
				translate_list.clear();
			translate_list = local_translate_list;

			if (translate_views != null)
				translate_views.clear();
			translate_views = new ArrayList<View>();

			if (lit_list != null)
				lit_list.clear();
			lit_list = local_lit_list;

			if (fig_list != null)
				fig_list.clear();
			fig_list = local_fig_list;

			if (classifiers != null)
				classifiers.clear();

			if (soundWordList != null)
				soundWordList.clear();
			classifiers = local_classifiers;

			share_translate = local_share_translate;

			word_map = result;

			if (chs != null && chs.length() > 0)
				search_word = share_translate;
			else
				search_word = cht;

			LinearLayout body = (LinearLayout) parent_view.findViewById(R.id.explanation_container);
			if (body.getChildCount() > 0)
				body.removeAllViews();

			// Runs with the lists just assigned; the players are built in the background while the
			// rows are built below.
			createMediaPlayers(cht, translate_list, lit_list, fig_list, classifiers);

			MainFragment mainFragment = (MainFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.search_fragment);
			if (back_btn != null) {
				if (mainFragment != null && mainFragment.isInLayout()) {
					back_btn.setVisibility(View.GONE);
				} else {
					back_btn.setVisibility(View.VISIBLE);
				}
			}

			// Pro users get no ads. Others get the in-page block on large screens in portrait or
			// the landscape ad through generateAds, and large-screen single-pane layouts get the
			// in-page block.
			if (MainFragment.pro) {
				hideAds();
			} else {
				showAds();

				if (isLarge2) {
					BravoDict.generateAds2();

					if (isLandscape()) {
						generateAds();
					} else {
						generateAdsWrapper();
					}
				} else if (isLarge) {
					generateAdsWrapper();
				}

			}

			DisplayMetrics displaymetrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

			// Same headword rules as the no-argument updateView, but using the settings passed in.
			if (chs != null && chs.length() > 0) {
				if (setting_details.equals("chs") || setting_details.equals("st") || setting_details.equals("s") || setting_details.equals("s+t")) {
					((TextView) parent_view.findViewById(R.id.mainWord)).setText(chs);
					parent_view.findViewById(R.id.card_word).setTag(chs);
					((TextView) parent_view.findViewById(R.id.subtitle)).setText(R.string.simplified);

					((TextView) parent_view.findViewById(R.id.subtitle)).post(new TitleRunnable(parent_view.findViewById(R.id.wordLayout),
							getActivity().getString(R.string.simplified)));
				} else if (setting_details.equals("cht") || setting_details.equals("ts") || setting_details.equals("t") || setting_details.equals("t+s")) {
					((TextView) parent_view.findViewById(R.id.mainWord)).setText(cht);
					parent_view.findViewById(R.id.card_word).setTag(cht);
					((TextView) parent_view.findViewById(R.id.subtitle)).setText(R.string.traditional);

					((TextView) parent_view.findViewById(R.id.subtitle)).post(new TitleRunnable(parent_view.findViewById(R.id.wordLayout),
							getActivity().getString(R.string.traditional)));
				}

				if (setting_details.equals("st") || setting_details.equals("ts") || setting_details.equals("t+s") || setting_details.equals("s+t")) {
					((TextView) parent_view.findViewById(R.id.mainWord)).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.bg_round_tran));
					((TextView) parent_view.findViewById(R.id.mainWord)).setOnClickListener(wordClick);
					((TextView) parent_view.findViewById(R.id.mainWord)).setPadding((int) (5 * displaymetrics.density), (int) (5 * displaymetrics.density),
							(int) (5 * displaymetrics.density), (int) (5 * displaymetrics.density));
				} else {
					((TextView) parent_view.findViewById(R.id.mainWord)).setBackgroundDrawable(null);
					((TextView) parent_view.findViewById(R.id.mainWord)).setOnClickListener(null);
					((TextView) parent_view.findViewById(R.id.subtitle)).setText(R.string.details_tran);

					((TextView) parent_view.findViewById(R.id.mainWord)).setPadding((int) (0 * displaymetrics.density), (int) (5 * displaymetrics.density),
							(int) (0 * displaymetrics.density), (int) (5 * displaymetrics.density));

					((TextView) parent_view.findViewById(R.id.subtitle)).post(new TitleRunnable(parent_view.findViewById(R.id.wordLayout),
							getActivity().getString(R.string.details_tran)));

				}

				if (kaiu != null)
					((TextView) parent_view.findViewById(R.id.mainWord)).setTypeface(kaiu);

				parent_view.findViewById(R.id.card_word).setVisibility(View.VISIBLE);
			} else {
				parent_view.findViewById(R.id.card_word).setTag(cht);
				((TextView) parent_view.findViewById(R.id.subtitle)).setText(R.string.details_eng);
				parent_view.findViewById(R.id.card_word).setVisibility(View.GONE);

				((TextView) parent_view.findViewById(R.id.subtitle)).post(new TitleRunnable(parent_view.findViewById(R.id.wordLayout),
						getActivity().getString(R.string.details_eng)));

				((TextView) parent_view.findViewById(R.id.mainWord)).setBackgroundDrawable(null);
				((TextView) parent_view.findViewById(R.id.mainWord)).setOnClickListener(null);
				((TextView) parent_view.findViewById(R.id.mainWord)).setPadding((int) (0 * displaymetrics.density), (int) (0 * displaymetrics.density),
						(int) (0 * displaymetrics.density), (int) (0 * displaymetrics.density));

				((TextView) parent_view.findViewById(R.id.mainWord)).setText(cht);
				// The translation font is used only for entries without a simplified form.
				if (title_font != null)
					((TextView) parent_view.findViewById(R.id.mainWord)).setTypeface(title_font);

			}
			((TextView) parent_view.findViewById(R.id.mainWord)).setPaintFlags(((TextView) parent_view.findViewById(R.id.mainWord)).getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

			sound = parent_view.findViewById(R.id.sound);
			sound.setOnClickListener(soundClick);
			sound.setVisibility(View.VISIBLE);

			ProgressBar soundLoading = (ProgressBar) parent_view.findViewById(R.id.soundLoading);
			soundLoading.setVisibility(View.GONE);
			// Added before any row is built, so the headword spinner is index 0, matching player
			// slot 0.
			progressBars.add(soundLoading);

			// An empty part of speech hides the label; otherwise the pos_map text is shown in
			// italics.
			if (pos.length() == 0)
				parent_view.findViewById(R.id.pos).setVisibility(View.GONE);
			else {
				parent_view.findViewById(R.id.pos).setVisibility(View.VISIBLE);
				((TextView) parent_view.findViewById(R.id.pos)).setText(Html.fromHtml(" <i>" + pos_map.get(pos) + "</i> "));
			}

			TextView wordView = (TextView) parent_view.findViewById(R.id.pinyin);
			if (pinyinSound != null && pinyinSound.length() > 0) {
				wordView.setVisibility(View.VISIBLE);
				wordView.setText(pinyinSound);
				if (chs == null || chs.length() <= 0) {
					if (pinyin_font != null)
						wordView.setTypeface(pinyin_font);
				}
				wordView.setPaintFlags(wordView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
			} else {
				wordView.setVisibility(View.GONE);
			}
			// The header copy and search tags carry only the kind, because the menu builder reads
			// the headword and pinyin from the fields.
			parent_view.findViewById(R.id.copy_word).setTag(new String[] { "pinyinView" });
			parent_view.findViewById(R.id.copy_word).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onButtonClickEvent(v);
				}
			});
			parent_view.findViewById(R.id.search_word).setTag(new String[] { "pinyinViewSearch" });
			parent_view.findViewById(R.id.search_word).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onButtonClickEvent(v);
				}
			});

			// The builders must run in slot order (senses, literal, figurative, classifiers) so
			// each spinner index matches its player slot.
			if (translate_list.size() > 0) {
				createTranslateLayoutItem(body);
			}

			if (lit_list.size() > 0)
				createLayoutItem(body, "literalLayout", lit_list, R.string.details_literal, true, litClick);
			if (fig_list.size() > 0)
				createLayoutItem(body, "figurativeLayout", fig_list, R.string.details_figurative, true, figClick);
			if (classifiers != null && classifiers.size() > 0)
				createLayoutItem(body, "classifierLayout", classifiers, R.string.details_classifier, true, clClick);

			parent_view.findViewById(R.id.twit_word).setVisibility(View.GONE);
		}

		updateExample();

		// Scrolls back to the top before revealing the page, so a new entry never opens partway
		// down.
		contentView.scrollTo(0, 0);
		wrapper.setVisibility(View.VISIBLE);
		wrapper2.setVisibility(View.VISIBLE);

		if (MainFragment.pro) {
			if (remove_ads != null)
				remove_ads.setVisible(false);
		} else {
			if (remove_ads != null)
				remove_ads.setVisible(true);
		}
		((ImageView) ((ViewGroup) parent_view.findViewById(R.id.bookmark)).getChildAt(0)).setImageResource(R.drawable.bookmark);

		// The icon is reset to the plain bookmark first, then marked when the history database
		// holds this id.
		if (MainFragment.historyDB != null && MainFragment.historyDB.isOpen() && MainFragment.historyDB.b_isExist(id))
			((ImageView) ((ViewGroup) parent_view.findViewById(R.id.bookmark)).getChildAt(0)).setImageResource(R.drawable.bookmarked);
	}

	/**
	 * Downloads one slot's speech audio to sound/voice_<pageId>_<slot>.mp3 under the files
	 * directory and sets it as that player's data source. The result is 1 when the player got a
	 * source, 0 when no audio could be fetched, and -1 when the page is gone or the task was
	 * cancelled.
	 */
	class PrepareSoundTask extends AsyncTask<Void, Integer, Integer> {
		int id = -1;
		boolean folder_exist = false;
		boolean temp = false;

		String sound_word;
		String lang;
		String url;

		public PrepareSoundTask(String word, int id, String lang) {
			this.id = id;
			sound_word = word;
			this.lang = lang;
		}

		/**
		 * Runs on the UI thread before the download and creates the sound folder if needed; the
		 * background step returns 0 when the folder is still missing.
		 */
		protected void onPreExecute() {
			try {
				File directory = new File(soundPath + File.separator + "sound" + File.separator);
				if (!directory.exists()) {
					directory.mkdirs();
				}

				if (directory.exists())
					folder_exist = true;
			} catch (Exception e) {
			}
		}

		@Override
		protected Integer doInBackground(Void... params) {
			// The page-state checks come first, so a task that outlived its page returns -1 and
			// onPostExecute does nothing.
			Integer result = 0;
			if (mediaPlayers == null)
				return -1;
			if (mediaPlayers.size() <= id)
				return -1;

			if (!isAdded())
				return -1;
			if (parent_view == null)
				return -1;
			if (getActivity() == null)
				return -1;
			if (getActivity().isFinishing())
				return -1;

			if (!folder_exist)
				return 0;

			// An empty URL skips the download and the result stays 0, which sends the word to the
			// device engine.
			url = SharedClass.extractReadingURL(getActivity(), sound_word, lang);

			try {
				if (url.length() > 0) {

					if (isCancelled())
						return -1;

					URL url_value = new URL(url);
					HttpsURLConnection conn = (HttpsURLConnection) url_value.openConnection();
					conn.setReadTimeout(SharedClass.session_timeout);
					conn.setConnectTimeout(SharedClass.socket_timeout);
					// The User-Agent is "Mozilla/5.0 " followed by the system http.agent from its
					// first '(' onward.
					conn.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));
					conn.setRequestMethod("GET");
					conn.connect();

					int responseCode = conn.getResponseCode();
					// Any status other than 200 is logged and the result stays 0.
					if (responseCode == HttpsURLConnection.HTTP_OK) {
						if (isCancelled())
							return -1;
						// pageId is read when the download finishes. When temp is set, the shared
						// temp.mp3 is used instead, which onDestroy also deletes.
						String filePath = soundPath + File.separator + "sound" + File.separator + "voice_" + pageId + "_" + id + ".mp3";
						if (temp)
							filePath = soundPath + File.separator + "sound" + File.separator + "temp.mp3";
						File file = new File(filePath);
						// A file left by an earlier try for the same slot is removed before
						// writing.
						if (file.exists())
							file.delete();

						BufferedInputStream bis = new BufferedInputStream(conn.getInputStream(), 50 * 1024);
						FileOutputStream fos = new FileOutputStream(file);
						int current = 0;
						byte[] buffer = new byte[50 * 1024];

						// Cancellation is checked between 50 KB chunks, so cancel(true) stops a
						// long download before the data source is set. The streams and the
						// connection are closed however the copy ends.
						try {
							while ((current = bis.read(buffer)) != -1) {
								if (isCancelled())
									return -1;
								fos.write(buffer, 0, current);
							}
							fos.flush();
						} finally {
							fos.close();
							bis.close();
							conn.disconnect();
						}

						if (isCancelled())
							return -1;
						// Also adds an error listener that carries the URL, so a failed prepare
						// can retry by streaming it directly.
						mediaPlayers.get(id).setDataSource(filePath);
						mediaPlayers.get(id).setOnErrorListener(new ErrorListener(lang, sound_word, url));

						return 1;

					} else {
						SharedClass.appendLog("HTTP " + responseCode);
					}
				}
			} catch (Exception e) {
				SharedClass.appendLog(e);
			}

			if (isCancelled())
				return -1;
			return result;
		}

		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
		}

		/**
		 * Runs on the UI thread. Result 1 starts a timeout and prepareAsync. Result 0 restores the
		 * button, cancels the slot's timer and sends the word to ttsHandler. Result -1 does
		 * nothing.
		 */
		protected void onPostExecute(Integer result) {
			if (mediaPlayers == null)
				return;
			if (mediaPlayers.size() <= id)
				return;

			if (!isAdded())
				return;
			if (parent_view == null)
				return;
			if (getActivity() == null)
				return;
			if (getActivity().isFinishing())
				return;

			if (result > 0) {
				SoundTimerTask timertask = new SoundTimerTask(sound_word, id, lang, url);
				Timer timer = new Timer();

				// The timeout is twice the sum of the two connection timeouts; with 10000 and 5000
				// ms it fires after 30000 ms.
				timer.schedule(timertask, 2 * (SharedClass.session_timeout + SharedClass.socket_timeout));

				// The timer is stored in this slot so that PreparedListener or ErrorListener can
				// cancel it when preparation ends. The slot's previous timer is cancelled first.
				if (playerTimerList.get(id) != null)
					playerTimerList.get(id).cancel();
				playerTimerList.set(id, timer);

				MediaPlayer player = mediaPlayers.get(id);

				player.prepareAsync();
			} else if (result == 0) {

				// No audio could be fetched: the button comes back and the word goes to the device
				// engine.
				sendTrackerEvent("Read word by TTS", "No readable word found, switch to offline TTS", url, 1);

				ProgressBar progressBar = progressBars.get(id);
				progressBar.setVisibility(View.GONE);

				if (id == 0)
					sound.setVisibility(View.VISIBLE);
				else {
					View layout = (View) progressBar.getParent();
					if (layout != null && layout.findViewById(R.id.sound) != null)
						layout.findViewById(R.id.sound).setVisibility(View.VISIBLE);
				}

				try {
					playerTimerList.get(id).cancel();
				} catch (Exception e) {
				}

				if (ttsHandler != null) {
					Message msg = new Message();
					Bundle data = new Bundle();
					data.putString("word", sound_word);
					data.putString("lang", lang);
					msg.setData(data);

					ttsHandler.sendMessage(msg);
				}
			}

			super.onPostExecute(result);
		}

	}

	/**
	 * Fires on the Timer's thread when a slot has not finished preparing in time. It clears the
	 * slot's timer, restores the button on the UI thread and sends the word to ttsHandler for the
	 * device engine.
	 */
	private class SoundTimerTask extends TimerTask {
		int id = -1;
		boolean temp = false;
		String sound_word;
		String lang;
		String url;

		public SoundTimerTask(String word, int id, String lang, String url) {
			this.id = id;
			sound_word = word;
			this.lang = lang;
			this.url = url;
			SharedClass.appendLog("SoundTimerTask " + lang + " " + id);
		}

		@Override
		public void run() {
			// Does nothing once the slot lists are gone or shorter than this id, for example after
			// onDestroy or a new entry.
			if (playerTaskList != null && playerTaskList.size() > id && playerTimerList != null && playerTimerList.size() > id) {
				if (!isAdded())
					return;
				if (parent_view == null)
					return;
				if (getActivity() == null)
					return;
				if (getActivity().isFinishing())
					return;

				SharedClass.appendLog("SoundTimerTask timeout");

				sendTrackerEvent("Read word by TTS", "No readable word found, switch to offline TTS", url, 1);

				// With a null timer, PreparedListener stops right after its start call and leaves
				// prepared false, and ErrorListener returns at once.
				playerTimerList.set(id, null);

				// The views are changed on the UI thread, not on this Timer thread.
				final ProgressBar progressBar = progressBars.get(id);
				getActivity().runOnUiThread(new Runnable() {
					public void run() {
						progressBar.setVisibility(View.GONE);

						if (id == 0)
							sound.setVisibility(View.VISIBLE);
						else {
							View layout = (View) progressBar.getParent();
							if (layout != null && layout.findViewById(R.id.sound) != null)
								layout.findViewById(R.id.sound).setVisibility(View.VISIBLE);
						}
					}
				});

				// The word goes through ttsHandler so speakTTS runs on the fragment's thread, not
				// on this Timer thread.
				if (ttsHandler != null) {
					Message msg = new Message();
					Bundle data = new Bundle();
					data.putString("word", sound_word);
					data.putString("lang", lang);
					msg.setData(data);

					SharedClass.appendLog("send ttsHandler " + lang);
					ttsHandler.sendMessage(msg);
				}
			}
		}
	}

	/**
	 * On any focus loss, whether transient, duckable or permanent, a new thread rewinds every
	 * playing player and stops the device engine. Focus gains do nothing.
	 */
	class OnAudioFocus implements AudioManager.OnAudioFocusChangeListener {

		DetailsFragment df;

		public OnAudioFocus(DetailsFragment f) {
			df = f;
		}

		@Override
		public void onAudioFocusChange(int focusChange) {
			Thread stopThread = new Thread() {
				public void run() {
					super.run();
					try {
						if (df.mediaPlayers != null)
							for (MediaPlayer mediaPlayer : df.mediaPlayers)
								if (mediaPlayer.isPlaying()) {
									mediaPlayer.pause();
									mediaPlayer.seekTo(0);
								}

						if (df.mTts != null)
							df.mTts.stop();
					} catch (Exception e) {
					}
				}
			};

			switch (focusChange) {
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				stopThread.start();
				break;

			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				stopThread.start();
				break;

			case AudioManager.AUDIOFOCUS_LOSS:
				stopThread.start();
				break;

			}

		}
	}

	/**
	 * Starts playback as soon as preparation ends unless the fragment is paused. It then finds the
	 * slot by the player's position in mediaPlayers, cancels its timeout, restores the button,
	 * marks the slot prepared and records tracker events.
	 */
	class PreparedListener implements MediaPlayer.OnPreparedListener {

		String word;

		public PreparedListener() {
		}

		public PreparedListener(String word) {
			this.word = word;
		}

		@Override
		public void onPrepared(MediaPlayer mediaPlayer) {

			try {
				// Playback starts before any checks, so a player whose slot timed out or was
				// replaced still plays once it is prepared.
				if (!pause)
					mediaPlayer.start();

				if (mediaPlayers == null)
					return;
				if (mediaPlayer == null)
					return;
				// A player from a replaced list is not found, so only the start above happens for
				// it.
				int playerId = mediaPlayers.indexOf(mediaPlayer);
				if (playerId == -1)
					return;
				// A null timer means SoundTimerTask already handed this slot to the device engine,
				// so the slot is not marked prepared.
				if (playerTimerList == null || playerTimerList.get(playerId) == null)
					return;

				try {
					if (playerTimerList.get(playerId) != null)
						playerTimerList.get(playerId).cancel();
				} catch (Exception e) {
				}

				ProgressBar progressBar = progressBars.get(playerId);
				progressBar.setVisibility(View.GONE);

				if (playerId == 0)
					sound.setVisibility(View.VISIBLE);
				else {
					View layout = (View) progressBar.getParent();
					if (layout != null && layout.findViewById(R.id.sound) != null)
						layout.findViewById(R.id.sound).setVisibility(View.VISIBLE);
				}

				// Later taps on this slot replay the prepared player directly instead of
				// downloading again.
				prepared[playerId] = true;
				sendTrackerEvent("Read word by TTS", "Word read by online TTS", word, 1);
				// The second event's value is the spoken word's length in characters.
				sendTrackerEvent("Read word by TTS", "Number of Word spoken", "Online TTS", word.length());
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Handles a player error for one slot. It cancels the slot's timeout, resets the player and
	 * restores its button. The first error retries by streaming the URL directly; the second
	 * error, or a failure to set the URL, speaks the word with the device engine.
	 */
	class ErrorListener implements MediaPlayer.OnErrorListener {
		String url;
		/**
		 * False for the first error; set to true once the direct-URL retry has started.
		 */
		boolean tried = false;
		String lang;
		String sound_word;

		public ErrorListener(String lang, String word, String url) {
			this.url = url;
			this.sound_word = word;
			this.lang = lang;

			tried = false;
		}

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {

			if (getActivity() == null || getActivity().isFinishing() || isRemoving())
				return false;
			if (mediaPlayers == null || mp == null)
				return false;
			int playerId = mediaPlayers.indexOf(mp);
			if (playerId == -1)
				return false;
			// A slot without a timer was already handled by the timeout, so the error is left
			// alone.
			if (playerTimerList == null || playerTimerList.get(playerId) == null)
				return false;

			try {
				if (playerTimerList.get(playerId) != null)
					playerTimerList.get(playerId).cancel();
			} catch (Exception e) {
			}

			// reset returns the player to idle so a new data source can be set; the prepared
			// listener is set again for the retry.
			mp.reset();
			mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mp.setOnPreparedListener(new PreparedListener(sound_word));

			ProgressBar progressBar = progressBars.get(playerId);
			progressBar.setVisibility(View.GONE);

			if (playerId == 0)
				sound.setVisibility(View.VISIBLE);
			else {
				View layout = (View) progressBar.getParent();
				if (layout != null && layout.findViewById(R.id.sound) != null)
					layout.findViewById(R.id.sound).setVisibility(View.VISIBLE);
			}

			// Before the retry, a cancelled task means the slot was dropped. The retry's own error
			// finds the task cancelled by the first error and goes on to device TTS.
			if (!tried && playerTaskList.get(playerId).isCancelled())
				return false;
			else {
				// Cancelling the download task means a later tap sees a non-PENDING task and
				// builds a fresh one in speakString.
				playerTaskList.get(playerId).cancel(true);
			}

			if (!tried) {
				try {
					mp.setDataSource(url);

					sendTrackerEvent("Read word by TTS", "use direct URL", url, 1);

					// Sets this same listener again, so the retry's failure comes back here with
					// tried already true.
					mp.setOnErrorListener(this);
					mp.prepareAsync();
					tried = true;
				} catch (Exception e) {
					sendTrackerEvent("Read word by TTS", "No readable word found, switch to offline TTS", url, 1);

					speakTTS(sound_word);
				}
			} else {
				sendTrackerEvent("Read word by TTS", "No readable word found, switch to offline TTS", url, 1);

				speakTTS(sound_word);
			}

			// Returning false means the error is not marked as handled, so MediaPlayer goes on to
			// its completion callback.
			return false;
		}
	}

	private boolean isTraditional() {
		// The subtitle decides first: traditional text gives true and simplified text gives false.
		// When details_tran or details_eng is shown, the setting decides, and cht, ts, t and t+s
		// count as traditional.
		return ((TextView) parent_view.findViewById(R.id.subtitle)).getText().equals(getActivity().getString(R.string.traditional)) ? true : ((TextView) parent_view
				.findViewById(R.id.subtitle)).getText().equals(getActivity().getString(R.string.simplified)) ? false : setting_details.equals("cht")
				|| setting_details.equals("ts") || setting_details.equals("t") || setting_details.equals("t+s");
	}

	private void updateExample() {
		if (translate_views != null && MainFragment.dbConnect != null && MainFragment.dbConnect.isOpen()) {
			int chineseType;
			// The database code is 1 for traditional and 2 for simplified.
			if (isTraditional())
				chineseType = 1;
			else
				chineseType = 2;

			ExplainOrderList orderList[] = null;
			try {
				orderList = MainFragment.dbConnect.getExplanationOrder(id, chineseType);
			} catch (Exception e) {
			}

			int order_index = 0;

			for (int i = 0; i < translate_views.size(); i++) {
				View v = translate_views.get(i);

				// Walks the rows against the order numbers, which must be ascending: row i shows
				// its example button when i equals the next order number. Orders [0, 2] over 3
				// rows show rows 0 and 2 and hide row 1.
				if (orderList != null) {
					if (order_index < orderList.length) {
						ExplainOrderList explainOrder = orderList[order_index];
						// An order number at or beyond the row count ends the walk, and the
						// remaining rows keep their previous visibility.
						if (explainOrder.getExplainOrder() >= translate_views.size())
							return;

						// The tag is the cleaned sense text and the keyword id joined by '|',
						// which the sample click splits again.
						if (i == explainOrder.getExplainOrder()) {
							v.findViewById(R.id.sample).setTag(extractWord(v.findViewById(R.id.explanation).getTag().toString(), false) + "|"
									+ explainOrder.getKeyWordId());
							v.findViewById(R.id.sample).setVisibility(View.VISIBLE);
							++order_index;
						} else {
							v.findViewById(R.id.sample).setVisibility(View.GONE);
						}
					} else {
						v.findViewById(R.id.sample).setVisibility(View.GONE);
					}
				} else
					v.findViewById(R.id.sample).setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Posted so it runs after layout, when the container has a width. It measures str with the
	 * title's paint and, when the text is wider than the container, shrinks it to fit.
	 */
	class TitleRunnable implements Runnable {

		View view;

		TextView tv;

		String str;

		public TitleRunnable(View v, String s) {
			view = v;
			str = s;
			// Uses explan_title when the view has one and subtitle otherwise; if it has neither,
			// tv stays null and run's exception is caught.
			if (((TextView) view.findViewById(R.id.explan_title)) != null)
				tv = ((TextView) view.findViewById(R.id.explan_title));
			else if (((TextView) view.findViewById(R.id.subtitle)) != null)
				tv = ((TextView) view.findViewById(R.id.subtitle));
		}

		@Override
		public void run() {
			try {
				Paint paint = tv.getPaint();
				Rect rect = new Rect();

				paint.getTextBounds(str, 0, str.length(), rect);
				float cur_width = rect.width();
				float max_width = view.getWidth();

				Log.i("ec-dict", str + " title size " + max_width);

				if (cur_width > max_width) {
					// Text is wider than the view: scale the size down so it fits
					tv.setTypeface(Typeface.DEFAULT);
					tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5.0f);
					paint.getTextBounds(str, 0, str.length(), rect);

					// Measured at 5 dip, the new size is the container width divided by that
					// width, times 5; a 300 px container and a 60 px measurement give 25 dip.
					int unit_width = rect.width();
					tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, max_width / unit_width * 5.0f);

					tv.setGravity(Gravity.CENTER_VERTICAL);
				}
			} catch (Exception e) {
				Log.i("ec-dict", str + " title ex " + e.getMessage());
				e.printStackTrace();
			}
		}

	}

	/**
	 * Picks lang1 for text that starts with a-z and lang2 otherwise. When the engine is ready, it
	 * stops any current speech, sets rate 0.7 and the language, and queues the word. A language
	 * with missing data shows a dialog naming the default engine, and an unsupported language
	 * shows a toast.
	 */
	public void speakTTS(String word) {
		speak_lang = getString(R.string.lang2);
		if (isEnglish(word))
			speak_lang = getString(R.string.lang1);

		if (speak_lang != null && getActivity() != null) {
			if (tts_ready) {
				if (mTts.isSpeaking())
					mTts.stop();

				mTts.setSpeechRate(0.7f);
				Log.i("ec-dict", "TTS INITed");

				int result = mTts.setLanguage(new Locale(speak_lang));
				if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
					Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
				} else if (result == TextToSpeech.LANG_MISSING_DATA) {
					AlertDialog.Builder tts_dialog = new AlertDialog.Builder(getActivity());
					tts_dialog.setCancelable(true);
					tts_dialog.setMessage(getString(R.string.tts_miss_lang).replace("[]", getEngineName()));
					tts_dialog.setNeutralButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					AlertDialog alertDialog = tts_dialog.create();
					alertDialog.show();
				} else if (word != null && word.length() > 0) {
					// QUEUE_ADD follows the stop above, so the new word is the only one queued.
					mTts.speak(word, TextToSpeech.QUEUE_ADD, null);
				}
			} else {
				// Engine not ready yet: keep the word and ask the activity to check the TTS data
				speak_string = word;
				// The activity runs the TTS data check with request code REQ_TTS_STATUS_CHECK, and
				// setTTS's init callback then speaks the stored word.
				Intent checkIntent = new Intent();
				checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
				try {
					Log.i("ec-dict", "START TTS CHECK");
					if (getActivity() != null)
						getActivity().startActivityForResult(checkIntent, BravoDict.REQ_TTS_STATUS_CHECK);
				} catch (Exception e) {
					Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Receives the TTS data check outcome. True creates a new engine whose successful init marks
	 * it ready and speaks the stored word; false shows the error toast. tts_ready is cleared
	 * first, so speakTTS goes back to the check path until the new engine is up.
	 */
	public void setTTS(boolean ready) {
		tts_ready = false;
		if (ready) {
			if (getActivity() != null) {
				mTts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						if (status == TextToSpeech.SUCCESS) {
							tts_ready = true;
							speakTTS(speak_string);
						}
					}
				});
			}
		} else {
			Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.details_options, menu);
		// Kept so onResume and updateView can change the item's visibility without a menu rebuild.
		remove_ads = menu.findItem(R.id.remove_ads_option);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		if (MainFragment.pro)
			menu.findItem(R.id.remove_ads_option).setVisible(false);
		else
			menu.findItem(R.id.remove_ads_option).setVisible(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().onBackPressed();
			return true;
		case R.id.remove_ads_option: {
			hideKeyboard();

			// The user counts as online when any network reports itself connected. Offline, only
			// the error toast is shown.
			boolean connected = false;
			ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			for (NetworkInfo ni : netInfo) {
				if (ni.isConnected()) {
					connected = true;
					break;
				}
			}

			// The dialog offers check price, restore and no thanks. Each button dismisses it, and
			// the first two start billing with purchaseresult_timeHandler as the callback.
			if (connected) {
				try {
					LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
					View dialoglayout = inflater.inflate(R.layout.center_dialog, null);

					AlertDialog.Builder rate_dialog = new AlertDialog.Builder(getActivity());
					rate_dialog.setView(dialoglayout);
					rate_dialog.setCancelable(false);
					rate_dialog.setTitle(R.string.remove_ads);
					rate_dialog.setMessage(R.string.remove_ads_desc);

					final AlertDialog alertDialog = rate_dialog.create();
					alertDialog.setCanceledOnTouchOutside(true);

					ViewGroup wrapper = (ViewGroup) dialoglayout.findViewById(R.id.wrapper_content);

					Button btn = (Button) inflater.inflate(R.layout.btn, null, false);
					btn.setText(R.string.check_price);
					btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							alertDialog.dismiss();
							if (MainFragment.biller != null)
								MainFragment.biller.startPurchase(purchaseresult_timeHandler);
						}
					});
					wrapper.addView(btn);

					Button btn1 = (Button) inflater.inflate(R.layout.btn, null, false);
					btn1.setText(R.string.purchase_restore);
					btn1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							alertDialog.dismiss();
							if (MainFragment.biller != null)
								MainFragment.biller.startRestore(purchaseresult_timeHandler);
						}
					});
					wrapper.addView(btn1);

					Button btn2 = (Button) inflater.inflate(R.layout.btn, null, false);
					btn2.setText(R.string.no_thanks);
					btn2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							alertDialog.dismiss();
						}
					});
					wrapper.addView(btn2);

					alertDialog.show();
				} catch (Exception e) {
				}
			} else {
				Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
			}
			return true;
		}
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Clears isLarge2 only for the generateAds call, then sets it to true whatever its value was
	 * before.
	 */
	public void forceGenerateAds() {
		isLarge2 = false;
		generateAds();
		isLarge2 = true;
	}

	/**
	 * Portrait, non-pro only. The first call adds a hidden block to the end of the scroll
	 * container, holding a "sponsored" title and the rectangle ad layout. It stays in
	 * adView_wrapper2, so later calls reuse it before calling generateRectAds.
	 */
	public void generateAdsWrapper() {
		if (!MainFragment.pro && !isLandscape()) {
			try {

				if (adView_wrapper2 == null) {

					LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

					LinearLayout wrapper = new LinearLayout(getActivity());
					wrapper.setOrientation(LinearLayout.VERTICAL);

					View layout = inflater.inflate(R.layout.word_list_title, null);
					((TextView) layout.findViewById(R.id.explan_title)).setText(R.string.sponsored);
					wrapper.addView(layout);

					View ads_layout = inflater.inflate(R.layout.rectangle_ads, null);
					wrapper.addView(ads_layout);
					wrapper.setVisibility(View.GONE);

					((ViewGroup) parent_view.findViewById(R.id.scroll_container)).addView(wrapper);

					adView_wrapper2 = wrapper;

				}

				generateRectAds();

				if (isLarge)
					contentView.scrollTo(0, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Searches the activities in the default engine's package and returns the label of the first
	 * one whose package name matches that engine name as a regex. It returns an empty string when
	 * nothing matches or a lookup throws.
	 */
	public String getEngineName() {
		try {

			Intent ttsIntent = new Intent();

			final PackageManager pm = getActivity().getPackageManager();
			ttsIntent.setPackage(mTts.getDefaultEngine());

			List<ResolveInfo> list = pm.queryIntentActivities(ttsIntent, PackageManager.GET_META_DATA);

			for (ResolveInfo appInfo : list) {
				if (appInfo.activityInfo.applicationInfo.packageName.matches(mTts.getDefaultEngine())) {
					return (String) appInfo.activityInfo.applicationInfo.loadLabel(pm);
				}
			}
		} catch (Exception e) {
		}

		return "";
	}
}
