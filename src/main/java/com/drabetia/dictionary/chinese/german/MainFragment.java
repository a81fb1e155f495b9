/*
 * Runs the dictionary's main search screen: it reads the search box in the action bar, runs
 * lookups against the shared dictionary database on background threads, and shows the results,
 * suggestions or history as a list that opens entries in a details pane or in a separate activity.
 * Worker threads never touch the list directly; they build a SearchListAdapter and post it, tagged
 * with a message code, to MyHandler on the main thread, which builds the list, shows error dialogs
 * or unlocks searching. The static allowSearch and the auto_run field together decide whether text
 * changes in the search box start a search, so programmatic setQuery calls switch allowSearch off
 * around them. On startup the database-opening thread reports to MyHandler, and that report starts
 * readyHandler through a zero-delay Timer; readyHandler then reveals the UI and runs the first
 * search. Statics such as dbConnect, historyDB, pro and the loaded settings outlive any one
 * fragment instance and are read by other classes.
 */
package com.drabetia.dictionary.chinese.german;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields such as parent_view, isLarge, isLarge2, pause, pausing, get_ads and adView_wrapper, and
 * calls such as generateAds, stopAds and destroyAds, are inherited from AdsFragment, so their
 * state is shared with the ad logic there.
 */
public class MainFragment extends AdsFragment {
    public static final String platform = "";
    public static final boolean close_action = false;
    public static String setting_overview;
    public static String setting_details;
    public static String SUGGEST;
    /**
     * Set from the "show_phonetic" preference in loadAndApplyPreferences, defaulting to true;
     * being static, it stays readable by other classes after this fragment is gone.
     */
    public static boolean show_phonetic;
    /**
     * Cleared in onCreate, then reloaded from the "show_highlight" preference (default true) in
     * loadAndApplyPreferences, so it only holds the stored value once onActivityCreated has run.
     */
    public static boolean show_highlight;
    public static final int splash_time = 0;
    public static File dir;
    /**
     * When true, the ad view stays hidden in MyHandler's -1 and -4 cases, controlAds hides ads,
     * generateAds is skipped in onActivityCreated and the "hide_app" preference is honoured.
     */
    public static boolean pro = false;
    /**
     * Cleared in every onCreate; when something else sets it before readyHandler runs,
     * readyHandler searches the fixed greeting instead of restoring the last keyword.
     */
    public static boolean first_load = false;
    public static BillingController biller;
    public static boolean hide = false;
    /**
     * Compared with the stored "version" preference; any stored value below this resets the rating
     * state and tap counter, and any mismatch rewrites the stored value to this one.
     */
    public static final int update_version = 6;
    public static final int normal_reload_time = 25;
    public static final int hotmob_reload_time = 25;
    public static final int interstitial_timeout = 15;
    public static String public_key = "";
    public static String package_name = "";
    public static String pro_id = "";
    public static String chosen_translate;
    public final static String NOADS_FILE = "noads";
    /**
     * The order matters: resultListListener maps a group row's key to a search language by index,
     * so entry 0 searches with lang 2, entry 1 with lang 1 and entry 2 with lang 0.
     */
    public static final String[] DICT_TYPE = {"Chinese", "Pinyin", "German"};
    /**
     * Gates both loader threads in onActivityCreated and the tail of configHandler; with it false
     * no database is opened, so allowSearch is never set true by MyHandler.
     */
    public static boolean start_db = true;
    /**
     * Master switch for typed searches: onQueryTextChange acts only while it is true, and code
     * that sets the query programmatically turns it off first so its own text change is ignored.
     * It becomes true only in MyHandler case 0, after both databases open.
     */
    private static boolean allowSearch = false;
    public static HistoryDBHelper historyDB;
    public static Activity currentActivity;
    /**
     * Static so a working connection survives fragment recreation; onActivityCreated drops and
     * rebuilds it only when checkDataBase fails.
     */
    static MyDBHelper dbConnect;
    public static String DB_PATH;
    ImageButton btnHistoryOrClear;
    /**
     * Volatile because loadDbThread2 spins on it from a worker thread until onCreateOptionsMenu
     * assigns it on the main thread; without it the loop might never see the assignment.
     */
    volatile SearchView editInput;
    ImageView learnChinese, chineseflashcard, chinaBusiness, finance;
    LinearLayout resultList;
    MenuItem search_item;
    Context appContext;
    private SearchListAdapter resultListAdapter;
    /**
     * Drawn from Random in each onCreate, so every fragment instance gets its own value.
     */
    int token;
    private int start_time;
    private int search_count;
    /**
     * Countdown to the rating dialog: loaded from "tap_count" (default 50, or 100 on large
     * screens), decremented each time an entry is opened, saved in onPause, and set to -2 once the
     * dialog has shown.
     */
    private int search_criteria;
    /**
     * Marks a search that the code itself started (restoring state, re-running a keyword). While
     * set, onQueryTextChange ignores text changes, performSearch always starts its thread, no
     * history rows are written and a returned single entry is listed instead of opened.
     * createResultList and createSuggestionList clear it once the result is drawn.
     */
    private boolean auto_run = false;
    private boolean find_db;
    private Animation animate_show;
    private Animation animate_hide;
    /**
     * Mirrors whether this class last showed or hid the soft keyboard; only hideKeyboard,
     * showKeyboard and openKeyboard change it.
     */
    private boolean keyboard = true;
    /**
     * True until an outside search runs; readyHandler uses it to decide whether to restore the
     * last keyword or history on first display.
     */
    private boolean search_last = true;
    /**
     * When true, onResume re-runs the saved keyword with auto_run set; it is set before opening
     * Settings or by setClearWord and cleared after each onResume.
     */
    private boolean clear_word = true;
    private boolean setting_autoComplete;
    /**
     * The query the list currently reflects: null or "" means the history list is shown, and it is
     * saved and restored under "keyword" across recreation.
     */
    private String keyword;
    private String keyword2;
    /**
     * Language code of the last search (-2 history, -1 free text, 0 to 2 dictionary groups); saved
     * as "lang" and reused with keyword on restore.
     */
    private int use_lang;
    /**
     * One-shot flag: focusing a non-empty search box clears it so the next result tap leaves the
     * keyboard up; resultListListener then sets it back to true.
     */
    private boolean hide_keyboard = true;
    private View sell_panel;
    private View bottom_spacing;
    MyHandler handler = new MyHandler();
    ClearSelectHandler clearSelectHandler = new ClearSelectHandler();
    /**
     * Created on the main thread, so although Timer threads post to it, handleMessage always runs
     * on the UI thread. It finishes startup: hides the splash, shows the action bar and either
     * runs the first search or locks the search box.
     */
    Handler readyHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The splash lives on BravoDict as a static and may already be null when the activity
            // was rebuilt without one.
            if (BravoDict.splash != null) {
                BravoDict.splash.setVisibility(View.GONE);
            }
            if (getActivity() == null) {
                return;
            }

            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            if (search_item != null) {
                search_item.expandActionView();
            }
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay()
                    .getMetrics(displaymetrics);

            int width = displaymetrics.widthPixels;
            int height = displaymetrics.heightPixels;
            if (allowSearch) {
                // Order of choice on first display: a fresh first load searches the greeting;
                // otherwise a saved keyword is re-run with its language; failing that, stored
                // history is shown, and with no history the greeting is searched.
                if (first_load) {
                    performSearchOutside("Guten Morgen", -1);
                } else if (search_last) {
                    Log.i("ec-dict", "check keyword");
                    if (keyword != null && !keyword.equals("")) {
                        auto_run = true;
                        performSearchOutside(keyword, use_lang);
                    } else {
                        Log.i("ec-dict", "null keyword");
                        // Example: no saved keyword and three history rows gives the history list;
                        // zero rows falls through to the greeting search.
                        if (historyDB.checkHistoryNum() > 0) {
                            auto_run = true;
                            showHistory(true);
                        } else {
                            performSearchOutside("Guten Morgen", -1);
                        }

                    }
                }
                // The search box was hidden in onCreateOptionsMenu while searching was not
                // allowed, so it is only made visible and expanded here.
                editInput.setVisibility(View.VISIBLE);
                editInput.setIconifiedByDefault(false);
                // Pokes forceSearchHandler so the floating button can be clicked automatically
                // once the screen is ready.
                if (forceSearchHandler != null) {
                    forceSearchHandler.sendMessage(new Message());
                }
            } else {
                // Without a usable database any pending BravoDict task is cancelled and the box
                // disabled so no search can start against a missing connection.
                if (BravoDict.task != null && !BravoDict.task.isCancelled()) {
                    BravoDict.task.cancel(true);
                }
                editInput.setEnabled(false);
            }
            super.handleMessage(msg);
        }
    };

    private final int max_history = 8;

    /**
     * Uses bottom_spacing's visibility as the shown/hidden state, so the animation starts only
     * when the scroll crosses between the top (scrollY 0) and anywhere below it, not on every
     * scroll event.
     */
    ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            try {
                // Hide the sell panel while scrolled down, show it again at the top
                if (!isLarge && !(hide)) {
                    if (((ScrollView) parent_view.findViewById(R.id.scroll_view)).getScrollY() > 0) {
                        if (bottom_spacing.getVisibility() == View.VISIBLE) {
                            sell_panel.startAnimation(animate_hide);
                            bottom_spacing.setVisibility(View.GONE);
                        }
                    } else {
                        if (bottom_spacing.getVisibility() == View.GONE) {
                            sell_panel.startAnimation(animate_show);
                            bottom_spacing.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Resets the per-instance search state and the statics it shares with other classes, because
     * statics keep their last values across fragment instances; then restores keyword, keyword2,
     * translation and language from a saved state when one is given.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Random random = new Random();
        token = random.nextInt();
        keyword = null;
        chosen_translate = null;
        hide_keyboard = true;
        // Cleared on every creation, so first_load can only be true if something sets it after
        // onCreate and before readyHandler runs.
        first_load = false;
        clear_word = false;
        search_last = true;
        auto_run = false;
        allowSearch = false;
        show_highlight = false;
        use_lang = -1;
        find_db = false;
        has_search_ads = false;
        pause = false;
        pausing = false;
        get_ads = true;
        keyword2 = "";
        // Keys match those written in onSaveInstanceState; a missing "lang" falls back to -1, the
        // free-text language.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString("keyword");
            keyword2 = savedInstanceState.getString("keyword2");
            chosen_translate = savedInstanceState.getString("translate");
            use_lang = savedInstanceState.getInt("lang", -1);
            if (keyword != null) {
                Log.i("ec-dict", "get keyword " + keyword);
            }
            if (chosen_translate != null) {
                Log.i("ec-dict", "get translate " + chosen_translate);
            }

            Log.i("ec-dict", "get lang " + use_lang);

        }
    }

    /**
     * Inflates the main layout into the inherited parent_view, wires the sell panel to
     * bravoAppListener and makes touches on the scroll area or the root hide the keyboard.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        parent_view = (RelativeLayout) inflater.inflate(R.layout.main,
                container, false);
        Log.i("ec-dict", "create view");
        resultList = (LinearLayout) parent_view.findViewById(R.id.resultList);
        View sell_product = parent_view.findViewById(R.id.sell_panel_click);
        sell_panel = parent_view.findViewById(R.id.sell_panel);

        // The sell panel's package id is kept in its tag because bravoAppListener reads the
        // package to launch from the clicked view's tag.
        if (sell_product != null) {
            sell_product.setTag(getString(R.string.sell_id));
            sell_product.setOnClickListener(bravoAppListener);
        }

        ((ScrollView) parent_view.findViewById(R.id.scroll_view)).setFadingEdgeLength(0);
        // Returning false lets the ScrollView still handle the touch, so scrolling keeps working
        // while the keyboard is dismissed.
        parent_view.findViewById(R.id.scroll_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        parent_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });

        bottom_spacing = (ViewGroup) parent_view.findViewById(R.id.bottom_spacing);
        adView_wrapper = (ViewGroup) parent_view.findViewById(R.id.adView);
        // Ads start hidden; MyHandler's -1 and -4 cases make the ad view visible later for non-pro
        // users.
        adView_wrapper.setVisibility(View.GONE);
        return parent_view;
    }

    /**
     * Startup order: preferences are loaded before the superclass runs (so it sees current flags),
     * the database helpers are created, then one thread fetches configuration and another opens
     * the databases and reports to MyHandler.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // Runs before super.onActivityCreated so settings such as hide and search_criteria are set
        // before any inherited setup reads them.
        loadAndApplyPreferences();
        super.onActivityCreated(savedInstanceState);
        // Returns before any database work when the activity is already closing, so no threads are
        // started for a dying screen.
        if (getActivity().isFinishing())
            return;
        animate_show = AnimationUtils.loadAnimation(getActivity(),
                R.anim.show);
        animate_hide = AnimationUtils.loadAnimation(getActivity(), R.anim.hide);
        // The sell panel's visibility is changed only when the animation ends, so it stays on
        // screen while sliding out and appears only once sliding in completes.
        animate_show.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationEnd(Animation animation) {
                try {


                    sell_panel.setVisibility(View.VISIBLE);
                    parent_view.findViewById(R.id.sell_panel_click).setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

        });
        animate_hide.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationEnd(Animation animation) {
                try {
                    sell_panel.setVisibility(View.GONE);
                    parent_view.findViewById(R.id.sell_panel_click).setVisibility(View.GONE);

                } catch (Exception e) {

                }
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

        });

        appContext = getActivity().getApplicationContext();

        // A connection kept from a previous instance is only reused if its database still checks
        // out; otherwise it is closed and rebuilt below.
        if (dbConnect != null && start_db && !dbConnect.checkDataBase()) {
            dbConnect.close();
            dbConnect = null;
        }
        // Typefaces.setDB reports whether a database was found; only then is a helper created, and
        // if that helper's check fails BravoDict is told to show its progress UI.
        if (dbConnect == null && start_db) {
            find_db = Typefaces.setDB(getActivity());
            if (find_db) {
                Log.i("ec-dict", " create db " + DB_PATH);
                dbConnect = new MyDBHelper(appContext, DB_PATH);
                if (!dbConnect.checkDataBase()) {
                    if (BravoDict.show_progress_handler != null) {
                        BravoDict.show_progress_handler.sendMessage(new Message());
                    }
                }
            }
        } else {
            // Reached when a checked connection already exists or start_db is false; in both cases
            // find_db reads as found.
            find_db = true;
        }
        // On recreation an existing history helper is kept; on a fresh start it is always replaced
        // with one built on the current DB_PATH.
        if (savedInstanceState != null) {
            if (historyDB == null) {
                historyDB = new HistoryDBHelper(appContext, DB_PATH);
            }
        } else {
            historyDB = new HistoryDBHelper(appContext, DB_PATH);
        }

        // Fetches remote configuration; configHandler expects a HashMap in msg.obj with a
        // non-negative what.
        Thread loadDbThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Message message = new Message();
                boolean checkStart = true;
                // checkStart is fixed at true, so the configuration request is the branch taken.
                if (checkStart) {
                    SharedClass.getConfiguration(configHandler, getActivity());
                } else {
                    message.what = -1;
                    configHandler.sendMessage(message);
                }
            }
        };
        if (start_db)
            loadDbThread.start();

        // Opens the dictionary (with its index and word data) and the history database off the
        // main thread, then reports what 0 on success or -1 with the exception message under
        // "error".
        Thread loadDbThread2 = new Thread() {
            @Override
            public void run() {
                super.run();
                // The fragment can be detached before this thread runs; getActivity() then returns
                // null, so it stops early.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                Message message = new Message();
                try {
                    // A connection already open from a previous instance skips the slow open and
                    // index load.
                    if (!dbConnect.isOpen()) {
                        dbConnect.open();
                        dbConnect.loadIndex();
                        dbConnect.loadDictionary();
                    }

                    if (!historyDB.isOpen())
                        historyDB.open();

                    message.what = 0;
                } catch (Exception e) {
                    message.what = -1;
                    Bundle data = new Bundle();

                    data.putString("error", e.getMessage());
                    message.setData(data);
                }
                // Wait until the search view has been created
                while (editInput == null) {
                }
                // Checked again after the wait because the fragment may have been removed while
                // the databases were opening.
                if (getActivity() == null || getActivity().isFinishing() || isRemoving()) {
                    return;
                }
                handler.sendMessage(message);
            }
        };
        if (start_db)
            loadDbThread2.start();
        // checkScreenWidth2 sets isLarge2, which the padding step below reads.
        checkScreenWidth2();
        if (!pro) {

            generateAds();
        }
        // On smaller layouts the result list gets bottom padding equal to the fab_size dimension,
        // or fab_size2 below Lollipop.
        if (!isLarge2) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                resultList.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.fab_size2));
            } else {
                resultList.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.fab_size));
            }
        }
    }

    @Override
    public void onStop() {
        Log.i("ec-dict", "on stop ");
        super.onStop();
    }

    @Override
    public void onStart() {
        Log.i("ec-dict", "on start ");
        pausing = false;
        super.onStart();
    }

    /**
     * Coming back to the screen: if clear_word was set (e.g. after Settings), the saved keyword is
     * searched again with auto_run so the list is rebuilt without opening an entry; with no
     * keyword the history list is shown. It then restores the sell panel and may trigger the
     * floating button.
     */
    @Override
    public void onResume() {
        Log.i("ec-dict", "on resume");
        super.onResume();
        pausing = false;
        if (editInput != null) {
            // Needs editInput, because performSearchOutside only queues the keyword when the
            // search box does not exist yet.
            if (clear_word) {
                if (keyword != null && !keyword.equals("")) {
                    auto_run = true;
                    performSearchOutside(keyword, use_lang);
                }

            }

            Log.i("ec-dict", "on start " + keyword);
            if (keyword == null || keyword.equals("")) {
                showHistory(true);
            }
        }
        // Checked on each resume so a counter that reached 0 elsewhere still gets its dialog.
        showRateDialog();
        try {
            if (sell_panel != null) {
                if (hide) {
                    sell_panel.setVisibility(View.GONE);
                    bottom_spacing.setVisibility(View.GONE);
                } else {
                    if (isLarge) {
                        sell_panel.setVisibility(View.VISIBLE);
                        bottom_spacing.setVisibility(View.VISIBLE);
                    } else {
                        // On small screens a paused state leaves the sell panel as it was, so a
                        // panel hidden by scrolling is not forced back.
                        if (isLarge || pause)
                            ;
                        else {
                            sell_panel.setVisibility(View.VISIBLE);
                            bottom_spacing.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // The forced click only happens when the splash is gone, i.e. startup has already passed
        // through readyHandler.
        if (BravoDict.splash != null && BravoDict.splash.getVisibility() != View.VISIBLE) {
            if (forceSearchHandler != null)
                forceSearchHandler.sendMessage(new Message());
        }
        // clear_word is one-shot per resume, and pause is reset so later resumes show the sell
        // panel again.
        clear_word = false;
        pause = false;
    }


    /**
     * Receives the configuration fetched by SharedClass.getConfiguration; a non-negative what with
     * a map runs the update check, and the map is cleared afterwards. The result only changes
     * which line is logged.
     */
    private Handler configHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            boolean normalStart = true;
            // A negative what, or a missing map, skips the update check and leaves normalStart
            // true.
            if (msg.what >= 0 && msg.obj != null) {
                HashMap<String, String> updateMap = (HashMap<String, String>) msg.obj;
                SharedClass.appendLog("checkUpdateInformation");
                normalStart = SharedClass.checkUpdateInformation(getActivity(), updateMap, false);
                updateMap.clear();
            }

            // Returns early when no database should be started, so nothing is logged for that
            // case.
            if (!start_db)
                return;
            if (normalStart) {
                SharedClass.appendLog("normalStart");
            } else {
                SharedClass.appendLog("X normalStart");
            }
        }
    };


    /**
     * Loads display and suggestion settings into the statics read by search and details code,
     * keeps the rating countdown in step with update_version, and records the app's major version
     * once. Does nothing if the fragment has no activity.
     */
    protected void loadAndApplyPreferences() {
        if (getActivity() != null) {
            SharedPreferences sharedPrefs = PreferenceManager
                    .getDefaultSharedPreferences(getActivity());
            // load the setting
            setting_overview = sharedPrefs.getString("overview", getActivity().getString(
                    R.string.default_details));
            setting_details = sharedPrefs.getString("details", getActivity().getString(
                    R.string.default_details));
            SUGGEST = sharedPrefs.getString("suggest", getActivity().getString(
                    R.string.default_suggest));

            show_highlight = sharedPrefs.getBoolean("show_highlight", true);
            show_phonetic = sharedPrefs.getBoolean("show_phonetic", true);
            // Only pro users may hide the sell panel; for everyone else hide is forced false
            // whatever is stored.
            if (pro) hide = sharedPrefs.getBoolean("hide_app", true);
            else hide = false;
            int current_version = sharedPrefs.getInt("version", 0);
            // A version upgrade restarts the rating countdown. Example: stored version 5 on a
            // phone sets search_criteria to 50, rated to false and tap_count to 50.
            if (current_version < update_version) {
                if (!isLarge) {
                    search_criteria = 50;
                } else {
                    search_criteria = 100;
                }
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putBoolean("rated", false);
                editor.putInt("tap_count", search_criteria);
                editor.commit();

            } else {
                // -1 means no counter was stored, so the screen-size default applies; any stored
                // value, including -2 after rating, is kept as is.
                search_criteria = sharedPrefs.getInt("tap_count", -1);
                if (search_criteria == -1) {
                    if (!isLarge) {
                        search_criteria = 50;
                    } else {
                        search_criteria = 100;
                    }
                }
            }
            // Stored separately from the reset above so a stored version newer than update_version
            // is also rewritten to update_version.
            if (current_version != update_version) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putInt("version", update_version);
                editor.commit();
            }
            // Written only while the stored value is 0. Example: versionName "3.2.1" splits on
            // dots to "3", so 3 is stored; a versionName whose first part is not a number hits
            // NumberFormatException and nothing is stored.
            int version = sharedPrefs.getInt("version_major", 0);
            if (version == 0) {
                try {
                    SharedPreferences.Editor editor = sharedPrefs.edit();
                    editor.putInt("version_major", Integer.valueOf(getActivity().getPackageManager()
                            .getPackageInfo(getActivity().getPackageName(), 0).versionName.split("\\.")[0]));
                    editor.commit();
                    Log.i("ec-dict", "version=" + Integer.valueOf(getActivity().getPackageManager()
                            .getPackageInfo(getActivity().getPackageName(), 0).versionName.split("\\.")[0]));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // SharedClass reads its own configuration only after the preferences above are set.
            SharedClass.loadConfig(getActivity());
        }
    }

    /**
     * Handles MyHandler case 2 (a search with a chosen language). When the adapter holds a
     * single-word map and auto_go is set outside an automatic run, it records the word in history
     * and opens it straight away, in the details pane if shown or in a ResultDetails activity.
     * Otherwise it puts the word in the search box and replaces the list with the adapter's view.
     */
    private void createResultList(SearchListAdapter adapter, String word,
                                  boolean auto_go, Integer lang) {
        if (getActivity() == null || getActivity().isFinishing() || isRemoving()) {
            return;
        }
        final int cur_lang = lang;
        Log.i("ec-dict", "create result " + word);
        HashMap<String, String> result = adapter.getSingleWordMap();
        // auto_go is only set by performSearch when lang is not -1, so a plain text search never
        // opens an entry directly.
        if (result != null && auto_go && !auto_run) {
            use_lang = -1;
            // A hit from the history language (-2) clears keyword so a later resume shows the
            // history list again rather than repeating the search.
            if (lang == -2) {
                keyword = "";
            }

            // Each directly opened entry moves the rating countdown one step closer to 0.
            search_criteria--;
            String rawWord = result.get("history_word");
            // Rows with an empty history_word are shown but not recorded in history.
            if (!rawWord.equals(""))
                // insert into history table
                {
                    final String hWord2 = rawWord;
                    Thread DBThread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Log.i("ec-dict", "insert word2 " + hWord2);
                            historyDB.insert(hWord2);
                            // For history-language searches, historyHandler redraws the history
                            // list after the insert so the just-opened word appears in it.
                            if (cur_lang == -2) {
                                historyHandler.sendMessage(new Message());
                            }
                        }

                    };
                    DBThread.start();
                }
            DetailsFragment detailsFragment = (DetailsFragment) getActivity()
                    .getSupportFragmentManager().findFragmentById(R.id.details_fragment);
            // On large screens ads are refreshed each time an entry is opened.
            if (isLarge) {
                generateAds();
            }
            // Two-pane layout: the entry is shown in the embedded DetailsFragment; single-pane
            // layout: a ResultDetails activity is started with the same map and display settings.
            if (detailsFragment != null && detailsFragment.isInLayout()) {

                detailsFragment.updateView(result, setting_details, setting_overview);
                showRateDialog();
            } else {
                // Cleared so returning from ResultDetails does not re-run the search in onResume.
                clear_word = false;
                Intent intent = new Intent(appContext,
                        ResultDetails.class);
                intent.putExtra("result", result);
                intent.putExtra("setting_details", setting_details);
                intent.putExtra("setting_overview",
                        setting_overview);
                getActivity().startActivityForResult(intent, BravoDict.READ_HISTORY);
            }


        } else {

            // allowSearch is off while the query is set so onQueryTextChange does not start a
            // second suggestion search for this text.
            allowSearch = false;
            editInput.setQuery(word, false);
            allowSearch = true;
            // set the adapter
            Typefaces.unbindDrawables(resultList);
            // The previous adapter is cleared and replaced, and the scroll reset, so the new list
            // starts at its top.
            if (resultListAdapter != null) {
                resultListAdapter.clear();
            }
            resultListAdapter = adapter;
            ((ScrollView) resultList.getParent()).scrollTo(0, 0);
            // A new list brings the sell panel back if scrolling had hidden it on a small screen.
            if (!isLarge && !(hide)
                    && bottom_spacing.getVisibility() == View.GONE) {
                sell_panel.startAnimation(animate_show);
                bottom_spacing.setVisibility(View.VISIBLE);
            }
            resultList.addView(adapter.getGeneratedView(),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            // On an automatic run in two-pane mode the adapter's selected row is scrolled into
            // view and clicked, so the details pane shows it without user input.
            View v = adapter.getSelectedView();
            if (v != null && auto_run) {
                DetailsFragment detailsFragment = (DetailsFragment) getActivity()
                        .getSupportFragmentManager().findFragmentById(R.id.details_fragment);
                if (detailsFragment != null && detailsFragment.isInLayout()) {
                    ((ScrollView) resultList.getParent()).scrollTo(0, v.getTop());
                    if (!v.isSelected())
                        v.performClick();
                }
            }
            // keyword only changes on this list branch; a directly opened entry keeps the earlier
            // value.
            keyword = word;
        }

        // Reset on both branches, so auto_run covers exactly one result.
        auto_run = false;


    }

    /**
     * Handles MyHandler case 3: replaces the list with the adapter's suggestions or history rows
     * and, on an automatic run in two-pane mode, selects the adapter's chosen row so its details
     * load.
     */
    private void createSuggestionList(SearchListAdapter adapter, String word,
                                      int lang) {
        if (getActivity() == null || getActivity().isFinishing() || isRemoving()) {
            return;
        }
        Log.i("ec-dict", "create suggest " + word);

        // set the adapter
        Typefaces.unbindDrawables(resultList);
        if (resultListAdapter != null) {
            resultListAdapter.clear();
        }
        resultListAdapter = adapter;
        ((ScrollView) resultList.getParent()).scrollTo(0, 0);
        if (!isLarge && !(hide)
                && bottom_spacing.getVisibility() == View.GONE) {
            sell_panel.startAnimation(animate_show);
            bottom_spacing.setVisibility(View.VISIBLE);
        }
        resultList.addView(adapter.getGeneratedView(),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        // auto_run is cleared only inside this branch, so a suggestion list drawn while it is
        // false leaves it untouched.
        if (resultList.getChildCount() > 0 && auto_run) {
            View v = resultListAdapter.getSelectedView();
            if (v != null && auto_run) {
                Log.i("ec-dict", lang + " find word");
                DetailsFragment detailsFragment = (DetailsFragment) getActivity()
                        .getSupportFragmentManager().findFragmentById(R.id.details_fragment);

                if (detailsFragment != null && detailsFragment.isInLayout()) {
                    ((ScrollView) resultList.getParent()).scrollTo(0, v.getTop());
                    // A history list (lang -2) clicks its row even if already selected, so the
                    // details pane reloads; other lists click only an unselected row, which avoids
                    // toggling it off.
                    if (lang != -2) {
                        if (!v.isSelected())
                            v.performClick();
                    } else {
                        v.performClick();
                    }
                }
            }
            auto_run = false;
        }
    }

    public boolean getKeyboard() {
        return keyboard;
    }

    /**
     * Reads the box directly, so it must run on the UI thread after onCreateOptionsMenu has set
     * editInput.
     */
    public String getInputText() {
        return editInput.getQuery().toString().trim();
    }

    /**
     * Also shows the floating button and disables the search view, which stops it taking focus
     * again until focusSearch or the focus listener re-enables input.
     */
    public void hideKeyboard() {
        try {
            BravoDict.showFAB();
        } catch (Exception e) {

        }
        if (editInput != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((android.widget.AutoCompleteTextView) editInput
                    .findViewById(R.id.search_src_text)).getWindowToken(), 0);
            ((android.widget.AutoCompleteTextView) editInput
                    .findViewById(R.id.search_src_text)).clearFocus();
            imm.hideSoftInputFromWindow(editInput.getWindowToken(), 0);
            // Disabled and unfocusable after hiding, so touches elsewhere cannot bring the
            // keyboard back by accident.
            editInput.setEnabled(false);
            editInput.setFocusable(false);
            editInput.clearFocus();
            keyboard = false;
        }
    }

    /**
     * Hides the floating button while the keyboard is forced up; any failure there is ignored so
     * the keyboard still shows.
     */
    private void showKeyboard() {
        try {
            BravoDict.fab.setVisibility(View.GONE);
        } catch (Exception e) {

        }
        if (editInput != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(
                    ((android.widget.AutoCompleteTextView) editInput
                            .findViewById(R.id.search_src_text)),
                    InputMethodManager.SHOW_FORCED);
            keyboard = true;
        }
    }

    /**
     * Forgets the current query and translation and empties the list; with allowSearch true the
     * empty query also reaches onQueryTextChange, which then shows history.
     */
    public void resetSearch() {
        keyword = null;
        chosen_translate = null;
        editInput.setQuery("", false);
        resultList.removeAllViews();
    }

    /**
     * Re-setting the query text makes onQueryTextChange run again for the current text, so
     * focusing the box refreshes the suggestion list.
     */
    public void focusSearch() {
        showKeyboard();
        String word = editInput.getQuery().toString().trim();
        // Clearing happens only while searching is allowed, and with the switch briefly off so the
        // empty text does not trigger the history list.
        if (allowSearch) {
            allowSearch = false;

            editInput.setQuery("", false);
            allowSearch = true;
        }
        // Setting the word back while allowSearch is on starts a fresh suggestion search for it.
        editInput.setQuery(word, false);
        try {
            BravoDict.fab.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * Clears then requests focus on the inner text field so the keyboard request applies to a
     * freshly focused view.
     */
    public void openKeyboard() {
        if (editInput != null) {
            ((android.widget.AutoCompleteTextView) editInput
                    .findViewById(R.id.search_src_text)).clearFocus();
            ((android.widget.AutoCompleteTextView) editInput
                    .findViewById(R.id.search_src_text)).requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(
                    ((android.widget.AutoCompleteTextView) editInput
                            .findViewById(R.id.search_src_text)),
                    InputMethodManager.SHOW_FORCED);
            keyboard = true;
        }
    }


    /**
     * Searches whatever the box holds as free text; performSearch only starts its thread if
     * auto_run is set or searching is not yet allowed.
     */
    public void performSearchOutside() {
        if (editInput != null) {
            String rawWord = editInput.getQuery().toString();
            performSearch(rawWord);
        }
    }

    /**
     * Entry point for searches started elsewhere with a known language. Before the search view
     * exists it only stores the keyword and language for readyHandler to pick up; afterwards it
     * puts the word in the box and searches it.
     */
    public void performSearchOutside(String rawWord, int lang) {
        if (editInput == null) {
            use_lang = lang;
            keyword = rawWord;
        } else {
            search_last = false;
            keyword = rawWord;
            resultList.removeAllViews();
            // Clearing the box first, with allowSearch off, keeps onQueryTextChange from treating
            // the intermediate empty text as a request to show history.
            if (allowSearch) {
                allowSearch = false;

                editInput.setQuery("", false);
                allowSearch = true;
            }
            editInput.setQuery(rawWord, false);
            // With lang not -1 this always starts the search thread and ends in MyHandler case 2.
            performSearch(rawWord, lang);
        }
    }

    /**
     * word2 is not read; the search runs as free text. Unlike the other overloads it needs
     * editInput to exist.
     */
    public void performSearchOutside(String rawWord, String word2) {
        search_last = false;
        keyword = rawWord;
        resultList.removeAllViews();
        if (allowSearch) {
            allowSearch = false;

            editInput.setQuery("", false);
            allowSearch = true;
        }
        editInput.setQuery(rawWord, false);
        performSearch(rawWord, -1);

    }

    /**
     * search true routes through the single-argument overload; false puts the word in the box
     * directly and searches it as free text.
     */
    public void performSearchOutside(String rawWord, boolean search) {
        if (editInput == null) {
            use_lang = -1;
            keyword = rawWord;
        } else {
            search_last = false;
            keyword = rawWord;
            resultList.removeAllViews();
            if (search) {
                performSearchOutside(rawWord);
            } else {
                if (allowSearch) {
                    allowSearch = false;

                    editInput.setQuery("", false);
                    allowSearch = true;
                }
                editInput.setQuery(rawWord, false);
                performSearch(rawWord, -1);
            }
        }
    }

    /**
     * Free-text version of the outside search; before the search view exists it only stores the
     * keyword with language -1.
     */
    public void performSearchOutside(String rawWord) {
        if (editInput == null) {
            use_lang = -1;
            keyword = rawWord;
        } else {
            search_last = false;
            keyword = rawWord;
            resultList.removeAllViews();
            if (allowSearch) {
                allowSearch = false;
                editInput.setQuery("", false);
                allowSearch = true;
            }
            editInput.setQuery(rawWord, false);
            performSearch(rawWord);
        }
    }

    public void performSearch(final String hWord) {
        performSearch(hWord, -1);
    }

    /**
     * Looks hWord up in the dictionary on a worker thread and posts the outcome to MyHandler: case
     * 2 with auto_go for a chosen language, case 3 for free text, -3 for no result or an
     * unexpected error, and -2 for a database error. The list view is built on the worker, and
     * MyHandler only attaches it.
     */
    public void performSearch(final String hWord, final int lang) {

        Thread loadResultThread = new Thread() {

            @Override
            public void run() {
                super.run();
                Message message;
                try {

                    // SUGGEST is the suggestion setting loaded from preferences; lang selects
                    // which dictionary column is searched.
                    SearchResults[] searchResultMap = MainFragment.dbConnect.searchForText(hWord, lang, SUGGEST);

                    if (searchResultMap == null) {
                        message = new Message();
                        message.what = -3;
                        handler.sendMessage(message);
                    } else {
                        Log.i("ec-dict", "search size " + searchResultMap.length);
                        String show_word = null;
                        show_word = editInput.getQuery().toString();

                        // For free text the adapter highlights what is in the box; with a chosen
                        // language, or an empty box, it highlights hWord itself.
                        if (show_word == null || show_word.trim().length() == 0 || lang != -1) {
                            show_word = hWord;
                        }
                        SearchListAdapter adapter = new SearchListAdapter(
                                getActivity(), R.layout.result_list_item,
                                searchResultMap,
                                (LayoutInflater) getActivity().getSystemService(
                                        Context.LAYOUT_INFLATER_SERVICE),
                                resultListListener, show_word);
                        adapter.createView(resultList);
                        message = new Message();
                        Bundle data = new Bundle();
                        data.putString("word", hWord);
                        data.putInt("lang", lang);
                        // Example: a group row with lang 2 gives what 2 with auto_go true; a
                        // free-text lookup gives what 3, which MyHandler only draws if the word
                        // still matches the box.
                        if (lang != -1) {
                            message.what = 2;
                            data.putBoolean("auto_go", true);
                        } else {
                            message.what = 3;
                        }
                        message.setData(data);
                        message.obj = adapter;
                        handler.sendMessage(message);
                    }

                } catch (SQLiteException e) {
                    // A database error becomes what -2, which shows the "database not found"
                    // dialog.
                    e.printStackTrace();
                    message = new Message();
                    message.what = -2;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    message = new Message();
                    message.what = -3;
                    handler.sendMessage(message);
                    e.printStackTrace();
                }
            }
        };

        // Example: performSearch("haus", -1) while allowSearch is true and auto_run false starts
        // nothing, since typed text is searched by onQueryTextChange's own thread; with lang 2, or
        // during an automatic run, the thread starts.
        if (lang != -1 || auto_run || !allowSearch) {
            loadResultThread.start();
        }
    }

    /**
     * Hides the keyboard and searches the box's text as free text.
     */
    private void performSearch() {
        hideKeyboard();
        String rawWord = editInput.getQuery().toString();
        performSearch(rawWord);
    }

    /**
     * Persists the rating countdown so the count carries over between sessions; ads are stopped on
     * every pause and destroyed only when the activity is finishing.
     */
    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences sharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("tap_count", search_criteria);
        editor.commit();
        Log.i("ec-dict", "on pause " + getActivity().isFinishing());
        stopAds();
        if (getActivity().isFinishing()) {
            destroyAds();
        }
    }

    /**
     * Lets a worker thread redraw the history on the UI thread after inserting into the history
     * table.
     */
    Handler historyHandler = new Handler() {

        public void handleMessage(Message msg) {
            showHistory(true);
        }
    };


    private void showHistory() {
        showHistory(false);
    }

    /**
     * Builds a one-group list titled "History" from historyDB.query2 and posts it as MyHandler
     * case 3 with lang -2. Nothing happens unless the history database is open.
     */
    private void showHistory(boolean highlight) {
        if (historyDB != null && historyDB.isOpen()) {
            Typefaces.unbindDrawables(resultList);
            ((ScrollView) resultList.getParent()).scrollTo(0, 0);
            SearchResultList[] list = historyDB.query2();
            SearchResults result = new SearchResults(-2, "History", list);
            SearchResults[] result_list = {result};

            // The trailing -2 marks the adapter as a history list, and "" means no word is
            // highlighted.
            SearchListAdapter adapter = new SearchListAdapter(getActivity(),
                    R.layout.result_list_item, result_list,
                    (LayoutInflater) getActivity().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE), resultListListener,
                    "", -2);
            adapter.createView(resultList);
            Message message = new Message();
            Bundle data = new Bundle();
            data.putString("word", "");
            data.putInt("lang", -2);
            message.what = 3;
            // In two-pane mode the adapter's selected row is pre-selected so it appears
            // highlighted alongside the details pane.
            if (highlight && adapter.getSelectedView() != null) {
                DetailsFragment detailsFragment = (DetailsFragment) getActivity()
                        .getSupportFragmentManager().findFragmentById(R.id.details_fragment);
                if (detailsFragment != null && detailsFragment.isInLayout()) {
                    adapter.getSelectedView().setSelected(true);
                }
            }
            message.setData(data);
            message.obj = adapter;

            // Sent instead of attached directly so the view is added by the same MyHandler path
            // used for searches, where lang -2 bypasses the box-text check.
            handler.sendMessage(message);
        }
    }


    /**
     * Selects one row of the current list and deselects the rest. msg.what is a position counted
     * only over children that carry a tag, so untagged children such as headers are skipped.
     * Example: children [header, row, row] with what 1 selects the second row; what -1 matches
     * nothing and clears all.
     */
    class ClearSelectHandler extends Handler {
        public void handleMessage(Message msg) {
            Log.i("ec-dict", "ClearSelectHandler " + msg.what + " ");
            if (resultList != null) {
                if (resultList.getChildCount() > 0) {
                    int index = 0;
                    Log.i("ec-dict", "select " + msg.what + " " + ((ViewGroup) resultList.getChildAt(0)).getChildCount());
                    // Select the tagged row at position msg.what, deselect the others
                    for (int i = 0; i < ((ViewGroup) resultList.getChildAt(0)).getChildCount(); i++) {
                        View v = ((ViewGroup) resultList.getChildAt(0)).getChildAt(i);
                        if (v.getTag() != null) {

                            if (index == msg.what) {
                                v.setSelected(true);
                            } else {
                                v.setSelected(false);
                            }
                            index++;
                        }
                    }
                }
                super.handleMessage(msg);
            }
        }
    }

    /**
     * Main-thread dispatcher for every worker result. Codes: 0 databases opened, -1 open failed,
     * -4 failed with the no-space message, -2 database error, -3 empty result, 2 result for a
     * chosen language, 3 suggestions or history.
     */
    class MyHandler extends Handler {
        public void handleMessage(Message msg) {
            // Results that arrive after the fragment has left its activity are dropped, since
            // every case touches views or the activity.
            if (getActivity() == null || getActivity().isFinishing() || isRemoving()) {
                return;
            }
            Bundle data = msg.getData();

            switch (msg.what) {
                // Treated like -1 (searching stays off and readyHandler still runs) but with the
                // no-space dialog instead of the error text.
                case -4: {
                    allowSearch = false;
                    try {
                        final Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            public void run() {
                                readyHandler.sendMessage(new Message());
                                // Its one task is done, so the Timer's thread ends.
                                timer.cancel();
                            }
                        };

                        // Zero delay, so readyHandler runs almost at once; the Timer thread only
                        // posts the message.
                        timer.schedule(task, 0);
                    } catch (Exception e) {

                    }
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay()
                            .getMetrics(displaymetrics);

                    int width = displaymetrics.widthPixels;
                    int height = displaymetrics.heightPixels;

                    // Large screens are allowed to rotate freely even after a failed start.
                    if (isLarge) {
                        getActivity().setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                    // The error string is read but not shown; the dialog uses the no-space
                    // message.
                    data.getString("error");
                    if (currentActivity != null && !currentActivity.isFinishing() && !isRemoving()) {
                        try {
                            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            AlertDialog.Builder rate_dialog = new AlertDialog.Builder(
                                    getActivity());
                            rate_dialog.setTitle(R.string.sorry);
                            // Every "%" in the message is replaced by the value
                            // AvailableSpaceHandler.getInMB returns for the fixed constant.
                            rate_dialog.setMessage(getActivity().getResources().getString(R.string.db_no_space)
                                    .replaceAll("%", "" + AvailableSpaceHandler.getInMB(42188800L)));
                            rate_dialog.setNeutralButton(getActivity().getResources().getString(R.string.close),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog alertDialog = rate_dialog.create();
                            alertDialog.show();
                        } catch (Exception e) {

                        }
                    }
                    // Even without a database, ad visibility follows pro.
                    if (pro) {
                        parent_view.findViewById(R.id.adView).setVisibility(View.GONE);
                    } else {
                        parent_view.findViewById(R.id.adView).setVisibility(View.VISIBLE);
                    }
                    break;
                }
                // No result: an adapter over an empty array is attached, giving the list's
                // empty-state view; the click listener is null because there is nothing to click.
                case -3:
                    if (getActivity() != null && !getActivity().isFinishing() && !isRemoving()) {
                        SearchResults[] map = new SearchResults[0];
                        SearchListAdapter adapter = new SearchListAdapter(
                                getActivity(), R.layout.result_list_item, map,
                                (LayoutInflater) getActivity().getSystemService(
                                        Context.LAYOUT_INFLATER_SERVICE), null, "");
                        adapter.createView(resultList);
                        Typefaces.unbindDrawables(resultList);
                        resultList.addView(adapter.getGeneratedView(),
                                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                    break;
                // Shown for SQLiteException from performSearch or the typing search.
                case -2:
                    if (getActivity() != null && !getActivity().isFinishing() && !isRemoving()) {
                        try {
                            AlertDialog.Builder rate_dialog = new AlertDialog.Builder(
                                    getActivity());
                            rate_dialog.setTitle(R.string.sorry);
                            rate_dialog.setMessage(R.string.db_notfound);
                            rate_dialog.setNeutralButton(getActivity().getResources().getString(R.string.close),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog alertDialog = rate_dialog.create();
                            alertDialog.show();
                        } catch (Exception e) {

                        }
                    }
                    break;
                // Opening the databases failed: searching stays off (so readyHandler disables the
                // box), and the exception text is shown.
                case -1: {
                    allowSearch = false;
                    try {
                        final Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            public void run() {
                                readyHandler.sendMessage(new Message());
                                // Its one task is done, so the Timer's thread ends.
                                timer.cancel();
                            }
                        };

                        timer.schedule(task, 0);
                    } catch (Exception e) {

                    }
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay()
                            .getMetrics(displaymetrics);

                    int width = displaymetrics.widthPixels;
                    int height = displaymetrics.heightPixels;

                    if (isLarge) {
                        getActivity().setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                    if (data != null && data.getString("error") != null) {
                        String show_msg = data.getString("error");
                        // The extra db_error hint is added only when a database path has been set.
                        if (!DB_PATH.trim().equals("")) {
                            show_msg += "\r\n" + getActivity().getResources().getString(
                                    R.string.db_error);
                        }
                        if (currentActivity != null && !currentActivity.isFinishing() && !isRemoving()) {
                            try {
                                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                AlertDialog.Builder rate_dialog = new AlertDialog.Builder(
                                        getActivity());
                                rate_dialog.setTitle(R.string.sorry);
                                rate_dialog.setMessage(show_msg);
                                rate_dialog.setNeutralButton(getActivity().getResources().getString(R.string.close),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                AlertDialog alertDialog = rate_dialog.create();
                                alertDialog.show();
                            } catch (Exception e) {

                            }
                        }
                    }
                    if (pro) {
                        parent_view.findViewById(R.id.adView).setVisibility(View.GONE);
                    } else {
                        parent_view.findViewById(R.id.adView).setVisibility(View.VISIBLE);
                    }
                    break;
                }
                // Both databases are open: searching is enabled before readyHandler runs, so it
                // restores the last search or shows history.
                case 0: {
                    allowSearch = true;
                    Log.i("ec-dict", "allow search");
                    try {
                        final Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            public void run() {
                                readyHandler.sendMessage(new Message());
                                // Its one task is done, so the Timer's thread ends.
                                timer.cancel();
                            }
                        };

                        timer.schedule(task, 0);
                    } catch (Exception e) {

                    }
                    if (getActivity() != null) {
                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay()
                                .getMetrics(displaymetrics);

                        int width = displaymetrics.widthPixels;
                        int height = displaymetrics.heightPixels;

                        // Small screens are locked to portrait once the database is ready; large
                        // screens follow the user's setting.
                        if (isLarge) {
                            getActivity().setRequestedOrientation(
                                    ActivityInfo.SCREEN_ORIENTATION_USER);
                        } else {
                            getActivity().setRequestedOrientation(
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                    break;
                }
                // The word and adapter both have to be present; auto_go is missing for free text
                // and then reads as false.
                case 2:
                    // search now
                    if (msg.obj != null && data.get("word") != null) {

                        createResultList((SearchListAdapter) msg.obj, data
                                .get("word").toString(), data
                                .getBoolean("auto_go"), data.getInt("lang"));
                    }
                    break;
                // History lists are always drawn; free-text suggestions are drawn only if the box
                // still holds the same word, so a reply for an older keystroke is dropped.
                case 3:
                    // build suggest list
                    if (data.getInt("lang") == -2 && msg.obj != null && data.get("word") != null) {
                        createSuggestionList((SearchListAdapter) msg.obj, data
                                .get("word").toString(), data.getInt("lang"));
                    } else if (msg.obj != null && data.get("word") != null && data.get("word").equals(editInput.getQuery().toString())) {
                        createSuggestionList((SearchListAdapter) msg.obj, data
                                .get("word").toString(), data.getInt("lang"));
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Removes the scroll listener and drops view, adapter and handler references held by this
     * instance; the static helpers such as dbConnect and historyDB are left open for the next
     * instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The listener is removed from this tree; failures, such as a view that no longer
            // exists, are ignored.
            ViewTreeObserver observer = parent_view.findViewById(R.id.scroll_view).getViewTreeObserver();
            observer.removeOnScrollChangedListener(onScrollChangedListener);
        } catch (Exception e) {

        }
        appContext = null;
        editInput = null;
        resultList = null;
        btnHistoryOrClear = null;
        animate_hide = null;
        animate_show = null;
        search_item = null;
        if (resultListAdapter != null) {
            resultListAdapter.clear();
        }
        resultListAdapter = null;
        get_ads = true;
        historyHandler = null;
        System.gc();
        Runtime.getRuntime().gc();
    }

    /**
     * Lets the activity ask for the saved keyword to be searched again on the next onResume.
     */
    public void setClearWord(boolean clear) {
        clear_word = clear;
    }

    /**
     * Builds the search box once: the SearchView comes from the action bar's custom view, gets its
     * colours, icons and text size, and is wired to the focus and text listeners that drive
     * searching. Later calls reuse it, and it stays hidden until searching is allowed.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_options, menu);
        // Setup runs only while editInput is null, so rebuilding the menu does not attach a second
        // set of listeners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO && editInput == null) {
            if (editInput == null) {
                Log.i("ec-dict", "null editInput");
            }
            // Assigning editInput here releases loadDbThread2's wait and lets readyHandler use the
            // box.
            editInput = (SearchView) ((AppCompatActivity) getActivity()).getSupportActionBar().
                    getCustomView().findViewById(R.id.search_view);
            editInput.setQueryHint(getString(R.string.search_hint));
            editInput.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    try {
                        BravoDict.showFAB();
                    } catch (Exception e) {

                    }
                    // Returning true consumes the close, so the SearchView is not collapsed; only
                    // the floating button comes back.
                    return true;
                }
            });

            AutoCompleteTextView searchText = (AutoCompleteTextView) editInput
                    .findViewById(R.id.search_src_text);
            searchText.setHintTextColor(getResources().getColor(R.color.searchhint_fontcolor));
            searchText.setTextColor(getResources().getColor(R.color.search_fontcolor));
            // 16sp normally and 18sp on large screens.
            searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            if (isLarge) {
                searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
            ((ImageView) editInput.findViewById(R.id.search_close_btn)).setImageResource(R.drawable.search_clear);
            ((ImageView) editInput.findViewById(R.id.search_mag_icon)).setImageResource(R.drawable.menu_search);
            editInput.findViewById(R.id.search_plate).setBackgroundResource(R.drawable.abc_textfield_search_default_mtrl_alpha);
            // Losing focus hides the keyboard; gaining focus re-enables input through focusSearch
            // and, when the box already holds text, lets the next result tap keep the keyboard up.
            editInput
                    .setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            Log.i("ec-dict", "onFocusChange " + hasFocus);
                            if (!hasFocus) {
                                hideKeyboard();
                            } else {

                                AutoCompleteTextView searchText = (AutoCompleteTextView) editInput
                                        .findViewById(R.id.search_src_text);
                                searchText.setHintTextColor(getResources().getColor(R.color.searchhint_fontcolor));
                                if (editInput.getQuery().toString().trim().length() > 0) {
                                    hide_keyboard = false;
                                }
                                focusSearch();
                            }
                        }
                    });
            // Submitting does not search anything extra: results come from typing, so submit only
            // hides the keyboard and returns true to stop the SearchView's default submit
            // handling.
            editInput.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    if (query.trim().length() > 0) {
                        hideKeyboard();
                    }

                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Text set by code while allowSearch is off, or during an automatic run, is
                    // ignored here.
                    if (allowSearch && !auto_run) {
                        // An emptied box resets the current query and translation, raises the
                        // keyboard and switches the list to history.
                        if (newText.equals("")) {
                            Log.i("ec-dict", "query null");
                            keyword = null;
                            chosen_translate = null;
                            showKeyboard();

                            showHistory();
                        } else if (newText.equalsIgnoreCase(getString(R.string.pro_key))) {
                            if (!pro) {
                                try {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        // Mode 0 means private, overwrite; a file error only
                                        // prints a stack trace, and pro is still set after it.
                                        FileOutputStream fos = getActivity().openFileOutput(NOADS_FILE, 0);
                                        fos.write("T".getBytes());
                                        fos.close();
                                        Log.i("ec-dict", "CS written");
                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                pro = true;
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean("hide_app", true);
                                editor.commit();
                                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                AlertDialog.Builder rate_dialog = new AlertDialog.Builder(
                                        getActivity());
                                rate_dialog.setTitle(R.string.thanks);
                                rate_dialog.setMessage(R.string.purchase_result_success);
                                rate_dialog.setNeutralButton(getActivity().getResources().getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                AlertDialog alertDialog = rate_dialog.create();
                                alertDialog.show();
                            }
                        } else {
                            // Any other text starts a suggestion search on its own thread; the
                            // typed word is captured in a final local so the thread sees the text
                            // from this keystroke only.
                            final String word = newText;
                            Log.i("ec-dict", "bar " + word);
                            if (keyword != null) Log.i("ec-dict", "keyword " + keyword);
                            if (!word.equals("") && !auto_run) {
                                use_lang = -1;

                                if (chosen_translate != null) {
                                    Log.i("ec-dict", "text watcher translate 1 " + chosen_translate);
                                }
                                // If the user has typed away from the last keyword, the keyword
                                // and chosen translation are dropped so they are not saved or
                                // restored with the new text.
                                if (keyword != null) {
                                    if (!word.equals(keyword)) {
                                        keyword = null;
                                        chosen_translate = null;
                                    }
                                    if (chosen_translate != null) {
                                        Log.i("ec-dict", "text watcher before search translate " + chosen_translate);
                                    }
                                }
                                Thread searchThread = new Thread() {
                                    public void run() {
                                        super.run();
                                        SearchResults[] possibleResult = null;

                                        try {
                                            // Each single quote is doubled before the search.
                                            // Example: "o'clock" becomes "o''clock", the usual
                                            // escape inside an SQL string literal.
                                            possibleResult = dbConnect.searchForText(
                                                    word.replace("'", "''"), -1, SUGGEST);

                                        } catch (SQLiteException e) {
                                            Message message = new Message();
                                            message.what = -2;
                                            handler.sendMessage(message);
                                        } catch (Exception e) {
                                        }
                                        // editInput is null after onDestroy, so a reply arriving
                                        // later is discarded.
                                        if (editInput != null) {
                                            try {
                                                if (possibleResult != null) {
                                                    // Only a reply for the text still in the box is
                                                    // used. Example: typing "ha" then "hau" leaves the
                                                    // "ha" reply unused because the box now reads "hau".
                                                    if (word.equals(editInput.getQuery().toString())) {
                                                        if (!word.equals(keyword)) keyword = word;
                                                        // Results are posted as MyHandler case 3; the box is
                                                        // checked once more just before posting, since
                                                        // building the adapter takes time.
                                                        if (possibleResult.length > 0) {
                                                            Message message = new Message();
                                                            Bundle data = new Bundle();
                                                            data.putString("word", word);
                                                            data.putInt("lang", -1);
                                                            SearchListAdapter adapter = new SearchListAdapter(
                                                                    getActivity(), R.layout.result_list_item,
                                                                    possibleResult,
                                                                    (LayoutInflater) getActivity()
                                                                            .getSystemService(
                                                                                    Context.LAYOUT_INFLATER_SERVICE),
                                                                    resultListListener, word);
                                                            adapter.createView(resultList);
                                                            message.what = 3;
                                                            message.obj = adapter;
                                                            message.setData(data);
                                                            if (word.equals(editInput.getQuery().toString())) {
                                                                handler.sendMessage(message);
                                                            }
                                                        } else if (resultList.getChildCount() == 0) {
                                                            Message message = new Message();
                                                            message.what = -3;
                                                            handler.sendMessage(message);

                                                        }
                                                    }
                                                } else {
                                                    // A null result, whether from no match or a
                                                    // swallowed exception, still adopts the word as
                                                    // keyword and shows the empty view.
                                                    if (word.equals(editInput.getQuery().toString())) {
                                                        if (!word.equals(keyword)) keyword = word;
                                                    }
                                                    Message message = new Message();
                                                    message.what = -3;
                                                    handler.sendMessage(message);
                                                }
                                            } catch (Exception e) {

                                            }
                                        }
                                    }
                                };
                                searchThread.start();
                            }
                        }
                    }
                    return true;

                }
            });
        }
        Log.i("ec-dict", "onCreateOptions");
        // The box stays hidden until readyHandler makes it visible after the databases open.
        if (!allowSearch) {
            editInput.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    }

    /**
     * Menu handling: home goes back, settings opens Settings (and re-runs the search on return),
     * phrasebook launches the installed app or its store page, history opens the History screen or
     * explains that nothing is stored.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.setting_option:
                hideKeyboard();
                // Set so onResume repeats the current search with any settings changed in
                // Settings.
                clear_word = true;
                Intent intent = new Intent(getActivity(), Settings.class);
                getActivity().startActivityForResult(intent, BravoDict.SETTING);
                break;
            case R.id.phrasebook_option:
                try {
                    // Launches the installed phrasebook, or opens its store page via market_link;
                    // any failure falls back to the home page.
                    if (isExist(SharedClass.phrasebookID)) {
                        hideKeyboard();
                        PackageManager pm = appContext.getPackageManager();
                        Intent appStartIntent = pm
                                .getLaunchIntentForPackage(SharedClass.phrasebookID);
                        if (null != appStartIntent) {
                            getActivity().startActivity(appStartIntent);

                        }

                    } else {
                        String url = getActivity().getString(R.string.market_link) + SharedClass.phrasebookID;
                        Intent intent1 = new Intent(
                                "android.intent.action.VIEW", Uri.parse(url));
                        getActivity().startActivity(intent1);
                    }
                } catch (Exception e) {
                    String url = SharedClass.homePage;
                    Intent intent1 = new Intent(
                            "android.intent.action.VIEW", Uri.parse(url));
                    getActivity().startActivity(intent1);
                }
                break;
            case R.id.history_option:
                hideKeyboard();
                if (historyDB != null) {
                    // Both history and bookmarks must be empty for the dialog to show instead of
                    // the History screen.
                    if (historyDB.checkHistoryNum() <= 0
                            && historyDB.checkBookmarkNum() <= 0) {
                        try {
                            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            AlertDialog.Builder rate_dialog = new AlertDialog.Builder(
                                    getActivity());
                            rate_dialog.setTitle(R.string.no_history_title);
                            rate_dialog.setMessage(R.string.no_history);
                            rate_dialog.setNeutralButton(getActivity().getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog alertDialog = rate_dialog.create();
                            alertDialog.show();
                        } catch (Exception e) {

                        }
                    } else {
                        clear_word = false;
                        Intent intent2 = new Intent(getActivity(),
                                History.class);
                        // CLEAR_TOP reuses an existing History activity in the task instead of
                        // stacking another on top.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivityForResult(intent2, BravoDict.READ_HISTORY);
                    }
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Click handler for every result row. The tag is "history" for the link to the full history
     * screen, or the row's index in the current adapter. Rows with a definition open that entry;
     * rows without one are group headers that select themselves and search their keyword in the
     * matching language.
     */
    public View.OnClickListener resultListListener = new View.OnClickListener() {
        public void onClick(View view) {
            // During an automatic run the keyboard is left as is, because the click came from code
            // rather than the user.
            if (!auto_run)
                hideKeyboard();

            if (view.getTag().toString().equals("history")) {
                clear_word = false;
                Intent intent = new Intent(getActivity(), History.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivityForResult(intent, BravoDict.READ_HISTORY);
            } else {
                // The tag must parse as an int here; only the "history" row carries a non-numeric
                // tag.
                HashMap<String, String> result = resultListAdapter.getItem(Integer.parseInt(view.getTag().toString()));
                if (result != null) {
                    // A non-empty "def" marks a full entry; its word plus definition becomes the
                    // translation saved with the fragment's state.
                    if (!result.get("def").equals("")) {
                        chosen_translate = result.get("word") + result.get("def");
                        Log.i("ec-dict", "set translate " + chosen_translate);
                        if (hide_keyboard) {
                            hideKeyboard();
                        } else {
                            hide_keyboard = true;
                        }
                        String rawWord = result.get("history_word");
                        // History is written on its own thread for user clicks only, and only for
                        // rows with a history word.
                        if (!rawWord.equals("") && !auto_run)
                            // insert into history table
                        {
                            final String hWord = rawWord;
                            Thread DBThread = new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    historyDB.insert(hWord);
                                }

                            };
                            DBThread.start();
                        }
                        DetailsFragment detailsFragment = (DetailsFragment) getActivity()
                                .getSupportFragmentManager().findFragmentById(R.id.details_fragment);
                        if (isLarge) {
                            generateAds();
                        }
                        // Counts toward the rating dialog, checked by showRateDialog just below in
                        // two-pane mode or on the next resume otherwise.
                        search_criteria--;
                        if (detailsFragment != null && detailsFragment.isInLayout()) {

                            // Clicking an unselected row selects it and loads its details;
                            // clicking the selected row again only refreshes the pane's ads.
                            if (!view.isSelected()) {
                                Message msg = new Message();
                                msg.what = Integer.parseInt(view.getTag().toString());
                                clearSelectHandler.sendMessage(msg);
                                detailsFragment.updateView(result, setting_details, setting_overview);
                            } else {
                                detailsFragment.generateAdsWrapper();
                            }
                            showRateDialog();
                        } else {
                            clear_word = false;
                            Intent intent = new Intent(getActivity(), ResultDetails.class);
                            intent.putExtra("result", result);
                            intent.putExtra("setting_details", setting_details);
                            intent.putExtra("setting_overview", setting_overview);
                            getActivity().startActivityForResult(intent, BravoDict.RESULT_DETAILS);
                        }
                    } else {
                        // Header rows have an empty "def"; their "key" names the group, such as
                        // the entries of DICT_TYPE or "History".
                        String key = result.get("key");
                        DetailsFragment detailsFragment = (DetailsFragment) getActivity()
                                .getSupportFragmentManager().findFragmentById(R.id.details_fragment);
                        // Captured before the select message is handled, so the search below runs
                        // only for a header that was not already selected.
                        boolean selected = view.isSelected();
                        if (detailsFragment != null && detailsFragment.isInLayout()) {
                            if (!view.isSelected()) {
                                Message msg = new Message();
                                msg.what = Integer.parseInt(view.getTag().toString());
                                clearSelectHandler.sendMessage(msg);
                            } else {
                                detailsFragment.generateAdsWrapper();
                            }
                        }


                        // Headers in the history group are not written back into history, nor is
                        // anything during automatic runs.
                        if (!key.equals("History") && !auto_run) {
                            final String hWord = result.get("history_word");
                            Thread DBThread = new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    Log.i("ec-dict", "insert word " + hWord);
                                    historyDB.insert(hWord);
                                }

                            };
                            DBThread.start();
                        }
                        chosen_translate = result.get("word");
                        Log.i("ec-dict", "set translate " + chosen_translate);
                        // Example: an unselected "Pinyin" header searches its lowercased keyword
                        // with lang 1 and records use_lang 1 so the same search is restored later.
                        if (!selected) {
                            if (key.equals(DICT_TYPE[0])) {
                                performSearch(result.get("keyword").toLowerCase(), 2);
                                use_lang = 2;
                            } else if (key.equals(DICT_TYPE[1])) {
                                performSearch(result.get("keyword").toLowerCase(), 1);
                                use_lang = 1;
                            } else if (key.equals(DICT_TYPE[2])) {
                                performSearch(result.get("keyword").toLowerCase(), 0);
                                use_lang = 0;
                            } else if (key.equals("History")) {
                                // History keywords are searched as stored, without lowercasing.
                                performSearch(result.get("keyword"), -2);
                                use_lang = -2;
                            } else {
                                performSearch(result.get("keyword").toLowerCase(), -1);
                                use_lang = -1;
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Saves the same keys that onCreate reads back, so the current query, language and chosen
     * translation survive rotation or process restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (clear_word) {

        }
        outState.putString("keyword", keyword);
        outState.putInt("lang", use_lang);
        if (keyword != null) Log.i("ec-dict", "save keyword " + keyword);
        outState.putString("translate", chosen_translate);
        if (chosen_translate != null)
            Log.i("ec-dict", "save translate " + chosen_translate);
        Log.i("ec-dict", "save lang " + use_lang);
        super.onSaveInstanceState(outState);
    }


    /**
     * Opens the app named by the clicked view's tag: launches it when installed, otherwise opens
     * its store page; any failure is ignored.
     */
    public View.OnClickListener bravoAppListener = new View.OnClickListener() {
        public void onClick(View view) {
            try {
                if (isExist((String) view.getTag())) {

                    hideKeyboard();
                    PackageManager pm = appContext.getPackageManager();
                    Intent appStartIntent = pm
                            .getLaunchIntentForPackage((String) view.getTag());
                    if (null != appStartIntent)
                        getActivity().startActivity(appStartIntent);
                } else {
                    String url = getActivity().getString(R.string.market_link) + view.getTag();
                    Intent intent = new Intent(
                            "android.intent.action.VIEW", Uri.parse(url));
                    getActivity().startActivity(intent);
                }
            } catch (Exception e) {

            }
        }
    };
    /**
     * Searches the picked item's text as free text; like any lang -1 search it only runs while
     * auto_run is set or searching is not yet allowed.
     */
    public AdapterView.OnItemClickListener autoCompleteListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (parent.getAdapter().getCount() > 0) {
                performSearch(parent.getAdapter().getItem(position).toString());
            }
        }
    };

    /**
     * Result codes indexed by position; their order gives the int each one maps from.
     */
    public enum ResponseCode {
        RESULT_OK,
        RESULT_USER_CANCELED,
        RESULT_SERVICE_UNAVAILABLE,
        RESULT_BILLING_UNAVAILABLE,
        RESULT_ITEM_UNAVAILABLE,
        RESULT_DEVELOPER_ERROR,
        RESULT_ERROR;

        /**
         * Overloads the built-in name lookup with an index lookup. Example: 0 gives RESULT_OK, and
         * 7 or -1 gives RESULT_ERROR instead of throwing.
         */
        public static ResponseCode valueOf(int index) {
            ResponseCode[] values = ResponseCode.values();
            return (index < 0 || index >= values.length) ? RESULT_ERROR : values[index];
        }
    }

    /**
     * Indexed purchase states; the order fixes the int mapping.
     */
    public enum PurchaseState {
        PURCHASED, CANCELED, REFUNDED;

        /**
         * Out-of-range input maps to CANCELED. Example: 2 gives REFUNDED, while 5 gives CANCELED.
         */
        public static PurchaseState valueOf(int index) {
            PurchaseState[] values = PurchaseState.values();
            return (index < 0 || index >= values.length) ? CANCELED : values[index];
        }
    }

    /**
     * Only acts when the box has text; clearing it with allowSearch on lets onQueryTextChange show
     * the history list.
     */
    public View.OnClickListener historyOrClearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!editInput.getQuery().toString().equals("")) {
                keyword = null;
                chosen_translate = null;
                editInput.setQuery("", false);
                showKeyboard();
            }
        }
    };

    /**
     * Returning true consumes the editor action, so pressing search only hides the keyboard.
     */
    public TextView.OnEditorActionListener searchPressedListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {
            hideKeyboard();
            return true;
        }
    };

    /**
     * Clicks the floating button automatically when the fragment, its views and the button all
     * exist and BravoDict.fab_do allows it.
     */
    Handler forceSearchHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (isAdded() && getActivity() != null && !getActivity().isFinishing()
                    && parent_view != null && editInput != null
                    && BravoDict.fab != null && BravoDict.fab_do) {
                BravoDict.fab.performClick();
            }
        }
    };

    /**
     * Ads follow the pro flag: hidden for pro, shown otherwise.
     */
    public void controlAds() {
        if (pro) {
            hideAds();
        } else {
            showAds();
        }
    }


    /**
     * Shows the non-cancellable rating prompt once the countdown reaches exactly 0 and no rating
     * was recorded. "Rate" opens the store page for this package, falling back to share_link if
     * that fails; both buttons mark the prompt as done.
     */
    private void showRateDialog() {
        SharedPreferences sharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        boolean rated = sharedPrefs.getBoolean("rated", false);
        // Example: a countdown starting at 50 reaches 0 after 50 opened entries; after the prompt
        // it is -2 and keeps falling, so it returns to 0 only if loadAndApplyPreferences resets it
        // after a version bump.
        if (!rated && search_criteria == 0) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            AlertDialog.Builder rate_dialog = new AlertDialog.Builder(getActivity());
            // The user must pick a button, so there is no way to dismiss the prompt without
            // answering it.
            rate_dialog.setCancelable(false);
            rate_dialog.setTitle(getActivity().getResources().getString(
                    R.string.rate_title));
            rate_dialog.setMessage(R.string.rate_msg);
            rate_dialog.setNeutralButton(getActivity().getResources().getString(R.string.remind_later),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            String rate = getActivity().getResources().getString(
                    R.string.rating);
            rate += "!";
            rate_dialog.setPositiveButton(rate, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        getActivity().startActivity(
                                new Intent("android.intent.action.VIEW", Uri
                                        .parse(getActivity().getString(R.string.market_link) + getActivity().getPackageName())));
                    } catch (Exception e) {
                        getActivity().startActivity(
                                new Intent("android.intent.action.VIEW", Uri
                                        .parse(getActivity().getString(
                                                R.string.share_link))));
                    }
                }
            });

            AlertDialog alertDialog = rate_dialog.create();
            alertDialog.show();
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putBoolean("rated", true);
            // -2 is stored as well, so a restart with an unchanged version reloads -2 rather than
            // the default.
            editor.putInt("tap_count", -2);
            editor.commit();
            search_criteria = -2;
        }
    }


    /**
     * Position -1 matches no tagged row in ClearSelectHandler, so every row is deselected;
     * chosen_translate becomes "" rather than null, so the saved state still carries an empty
     * translation.
     */
    public void clearselect() {
        Log.i("ec-dict", "clearselect");
        chosen_translate = "";
        Message msg = new Message();
        msg.what = -1;
        clearSelectHandler.sendMessage(msg);
    }

}
