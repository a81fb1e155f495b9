/*
 * Keeps two SQLite tables in search_history.db: history, holding each searched word with a search
 * count and a textOrder rank, and bookmark, holding entry ids with their own textOrder. open()
 * must run first, since it fetches the writable database and compiles the statements the other
 * methods use. A search lifts a word to the top by deleting its row and inserting a new one ranked
 * one above the current highest textOrder, so the newest entries sort first. Reads build
 * SearchResultList objects, using the static MainFragment.dbConnect to convert history text to
 * simplified Chinese for some settings and to resolve bookmark ids.
 */
package com.drabetia.dictionary.chinese.german;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;

public class HistoryDBHelper extends SQLiteOpenHelper {

	private SQLiteDatabase db;

	private static final String DATABASE_NAME = "search_history.db";
	private static final int DATABASE_VERSION = 3;
	private static final String db_name = "history";
	private static final String b_db_name = "bookmark";
	private static final String INSERT = "insert into " + db_name
			+ " (searchedText, textOrder,search_count) values (?, ?,?)";
	/**
	 * Matches case-insensitively against a lowercased argument, and also clears any rows with
	 * empty text.
	 */
	private static final String DEL = "DELETE FROM " + db_name
			+ " WHERE lower(searchedText) = ? or searchedText = ''";
	private static final String DEL2 = "DELETE FROM " + db_name
			+ " WHERE searchedText IS NULL";
	private static final String DEL3 = "DELETE FROM " + db_name
			+ " WHERE textOrder = ?";
	private static final String DEL_ALL = "DELETE FROM " + db_name;
	/**
	 * One row per distinct non-null text, highest textOrder first; checkHistoryNum counts these
	 * rows, so its count is of distinct words.
	 */
	private static final String SELECT = "SELECT * FROM " + db_name
			+ " WHERE searchedText IS NOT NULL GROUP BY searchedText ORDER BY textOrder DESC";

	private static final String SELECT2 = "SELECT * FROM " + db_name
			+ " WHERE lower(searchedText) = ?";
	private static final String SELECT3 = "SELECT max(textOrder) as max_order FROM "
			+ db_name;
	private static final String SELECT4 = "SELECT min(textOrder) FROM " + db_name;

	private static final String b_INSERT = "insert into " + b_db_name
			+ " (stringId, textOrder) values (?, ?)";
	private static final String b_DEL = "DELETE FROM " + b_db_name
			+ " WHERE stringId = ?";
	private static final String b_DEL3 = "DELETE FROM " + b_db_name
			+ " WHERE textOrder = ?";
	private static final String b_DEL_ALL = "DELETE FROM " + b_db_name;
	private static final String b_SELECT = "SELECT * FROM " + b_db_name
			+ "  ORDER BY textOrder DESC";
	private static final String b_SELECT2 = "SELECT max(textOrder) as max_order FROM "
			+ b_db_name;
	private static final String b_SELECT3 = "SELECT * FROM " + b_db_name
			+ " WHERE stringId = ?";
	private SQLiteStatement insertStmt;
	private SQLiteStatement delStmt;
	private SQLiteStatement b_insertStmt;
	private SQLiteStatement b_delStmt;
	private SQLiteDatabase b_db;

	/**
	 * Cap on the number of history words, checked before a new word is added.
	 */
	private final int max_no = 250;

	public HistoryDBHelper(Context context, String DB_PATH) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	/**
	 * Returns false before open() has run, because the null database throws and the exception is
	 * caught.
	 */
	public boolean isOpen() {
		boolean opened = false;
		try {
			opened = db.isOpen();
		} catch (Exception e) {
		}
		return opened;
	}

	/**
	 * Each call also deletes rows whose text is null.
	 */
	public SQLiteOpenHelper open() {
		db = this.getWritableDatabase();
		insertStmt = db.compileStatement(INSERT);
		delStmt = db.compileStatement(DEL);
		SQLiteStatement delStmt2 = db.compileStatement(DEL2);
		delStmt2.execute();
		b_insertStmt = db.compileStatement(b_INSERT);
		b_delStmt = db.compileStatement(b_DEL);
		return this;
	}

	/**
	 * Parenthesised text is cut out first ("bank (river)" becomes "bank " and then "bank" once
	 * trimmed), and single quotes are doubled, the form that is stored and that query later
	 * undoes. An existing word is deleted and inserted again one above the highest textOrder with
	 * its count plus one: a word stored with count 3 returns on top with count 4. Returns the new
	 * row id, or -1 for blank input, a closed database or any error.
	 */
	public long insert(String word) {
		word = word.replaceAll("\\(.+\\)", "").replace("'", "''");
		long lastId = -1;
		try {
			if (db.isOpen() && word.trim().length() > 0) {
				int search_count = isExist(word.trim());

				if (search_count > 0) {
					this.delete(word.trim());
				}

				// A negative count is taken as its absolute value once the row is removed.
				if (search_count < 0) {
					this.delete(word.trim());
					search_count = search_count * -1;
				}

				// History is full: drop the oldest entry before adding a new word
				if ((search_count == 0)
						&& checkHistoryNum() >= max_no) {
					SQLiteStatement delStmt = db.compileStatement(DEL3);
					// Removes the row with the lowest textOrder, which is the oldest.
					delStmt.bindString(1, DatabaseUtils.longForQuery(db, SELECT4, null) + "");
					delStmt.execute();
				}
				insertStmt.bindString(1, word.trim());
				// getMaxOrder returns 0 on an empty table, so the first word gets textOrder 1.
				insertStmt.bindString(2, (getMaxOrder() + 1) + "");
				insertStmt.bindString(3, (search_count + 1) + "");
				lastId = insertStmt.executeInsert();
			}

		} catch (Exception e) {

		}

		return lastId;
	}

	/**
	 * Moves a stored word to the top with its count lowered by one, but never below 1. Traced:
	 * count 3 gives 2, count 1 is raised to 2 and so stays 1, and a word not present (count 0) is
	 * neither deleted nor inserted, returning -1. Input is cleaned and quote-escaped the same way
	 * as in insert.
	 */
	public long insert2(String word) {
		word = word.replaceAll("\\(.+\\)", "").replace("'", "''");
		long lastId = -1;
		try {
			if (db.isOpen() && word.trim().length() > 0) {
				int search_count = isExist(word.trim());

				if (search_count > 0) {
					this.delete(word.trim());
				}

				if (search_count < 0) {
					this.delete(word.trim());
					search_count = search_count * -1;
				}

				if (search_count == 1) {
					search_count = 2;
				}

				if (search_count > 0) {

					insertStmt.bindString(1, word.trim());
					insertStmt.bindString(2, (getMaxOrder() + 1) + "");
					insertStmt.bindString(3, (search_count - 1) + "");
					lastId = insertStmt.executeInsert();
				}
			}
		} catch (Exception e) {

		}
		return lastId;
	}

	/**
	 * Returns the search_count of a case-insensitive match; if several rows match, the last one
	 * read wins. Returns 0 when nothing matches or the query fails, which insert reads as a new
	 * word.
	 */
	public int isExist(String oriWord) {
		int search_count = 0;
		try {
			Cursor cursor = db.rawQuery(SELECT2,
					new String[] { oriWord.toLowerCase() });
			if (cursor.moveToFirst()) {
				do {
					String word = cursor.getString(cursor
							.getColumnIndex("searchedText"));
					if (word.equalsIgnoreCase(oriWord)) {
						search_count = cursor.getInt(cursor
								.getColumnIndex("search_count"));
					}
				} while (cursor.moveToNext());
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		} catch (Exception e) {

		}

		return search_count;

	}

	/**
	 * The word is lowercased to match the lower(searchedText) comparison in DEL; callers pass it
	 * already quote-escaped.
	 */
	public void delete(String word) {
		try {
			if (db.isOpen()) {
				delStmt.bindString(1, (word.toLowerCase()));
				delStmt.execute();
			}
		} catch (Exception e) {
		}

	}

	public void clear() {
		try {
			if (db.isOpen()) {
				db.execSQL(DEL_ALL);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Each row's stored text has its doubled quotes restored. When the dictionary database is open
	 * and setting_overview is "chs", "s" or "st", the text is also converted to simplified
	 * Chinese, and both the converted and unconverted text go into the SearchResultList with the
	 * row id and count. An error returns whatever was read so far.
	 */
	public ArrayList<SearchResultList> query() {
		ArrayList<SearchResultList> list = new ArrayList<SearchResultList>();
		try {
			String sql = SELECT;
			if (db.isOpen()) {
				Cursor cursor = db.rawQuery(sql, null);

				if (cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						do {
							String word_original = cursor.getString(cursor
									.getColumnIndex("searchedText"))
									.replace("''", "'");
							String word = word_original;
							if (MainFragment.dbConnect != null
									&& MainFragment.dbConnect.isOpen() && (MainFragment.setting_overview.equals("chs")||
											MainFragment.setting_overview.equals("s")||
											MainFragment.setting_overview.equals("st"))) {
								word = MainFragment.dbConnect
										.tradToSimpChinese(word);
							}
							list.add(new SearchResultList(
									cursor.getInt(cursor.getColumnIndex("_id")),
									word, word_original,
									cursor.getInt(cursor
											.getColumnIndex("search_count"))));
						} while (cursor.moveToNext());
					}
				}
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		} catch (Exception e) {
		}

		return list;

	}

	/**
	 * Same rows and conversion as query, returned as an array.
	 */
	public SearchResultList[] query2() {
		ArrayList<SearchResultList> list = new ArrayList<SearchResultList>();
		try {
			if (db.isOpen()) {
				Cursor cursor = db.rawQuery(SELECT, null);

				if (cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						do {
							String word_original = cursor.getString(cursor
									.getColumnIndex("searchedText"))
									.replace("''", "'");
							String word = word_original;
							Log.i("ec-dict", MainFragment.setting_overview+" before con "+word);
							if (MainFragment.dbConnect != null
									&& MainFragment.dbConnect.isOpen() && (MainFragment.setting_overview.equals("chs")||
											MainFragment.setting_overview.equals("s")||
											MainFragment.setting_overview.equals("st"))) {
								word = MainFragment.dbConnect
										.tradToSimpChinese(word);
							}
							Log.i("ec-dict", MainFragment.setting_overview+" after con "+word);
							list.add(new SearchResultList(
									cursor.getInt(cursor.getColumnIndex("_id")),
									word, word_original,
									cursor.getInt(cursor
											.getColumnIndex("search_count"))));
						} while (cursor.moveToNext());
					}
				}
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		} catch (Exception e) {
		}

		return list.toArray(new SearchResultList[list.size()]);

	}

	/**
	 * Sets textOrder to num on the row with the result's id, but only when its index word, with
	 * quotes doubled to match storage, is present with a positive count. Returns the number of
	 * rows changed, or -1 when skipped.
	 */
	public long updateHistory(SearchResultList result, int num) {
		long updatedId = -1;
		if (isExist(result.getIndexWord().replace("'", "''")) > 0) {
			ContentValues values = new ContentValues();
			values.put("textOrder", num);
			updatedId = db.update(db_name, values, "_id=?",
					new String[] { result.getId() + "" });
		}
		return updatedId;
	}

	public int checkHistoryNum() {
		try {
			if (db.isOpen()) {
				Cursor cursor = db.rawQuery(SELECT, null);
				int count = cursor.getCount();
				cursor.close();
				return count;
			}
		} catch (Exception e) {
		}
		return 0;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String DATABASE_CREATE_TABLE = "create table " + db_name
				+ " (_id INTEGER PRIMARY KEY, searchedText TEXT, search_count INTEGER,textOrder INTEGER);";
		db.execSQL(DATABASE_CREATE_TABLE);

		DATABASE_CREATE_TABLE = "create table " + b_db_name
				+ " (_id INTEGER PRIMARY KEY, stringId INTEGER,textOrder INTEGER);";
		db.execSQL(DATABASE_CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion == 1) {
			String DATABASE_DROP_TABLE = "DROP TABLE IF EXISTS " + db_name;
			db.execSQL(DATABASE_DROP_TABLE);
			onCreate(db);
		} else {
			String DATABASE_CREATE_TABLE = "create table " + b_db_name
					+ " (_id INTEGER PRIMARY KEY, stringId INTEGER,textOrder INTEGER);";
			db.execSQL(DATABASE_CREATE_TABLE);
		}

	}

	/**
	 * Returns the newest word whose lowercased first character is a Latin letter a to z. It falls
	 * back to "Dictionary" when none qualifies, when the database is closed, or when reading
	 * fails, including an empty stored text whose charAt(0) throws.
	 */
	public String getFirstWord() {
		try {
			String sql = SELECT;
			if (db.isOpen()) {
				Cursor cursor = db.rawQuery(sql, null);

				if (cursor.moveToFirst()) {
					do {
						String word = cursor.getString(
								cursor.getColumnIndex("searchedText")).replace(
								"''", "'");
						char firstChar = word.toLowerCase().charAt(0);
						Log.i("ec-dict", "History " + word);
						if (firstChar >= 'a' && firstChar <= 'z') {
							if (cursor != null && !cursor.isClosed()) {
								cursor.close();
							}

							return word;
						}
					} while (cursor.moveToNext());
				}
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "Dictionary";
	}

	/**
	 * Returns the largest history textOrder, or 0 when no non-null word exists or on error.
	 */
	private int getMaxOrder() {
		int _id = 0;
		try {
			if (db.isOpen() && checkHistoryNum() > 0) {
				Cursor cursor = db.rawQuery(SELECT3, null);

				if (cursor.moveToFirst()) {
					do {
						_id = cursor.getInt(cursor.getColumnIndex("max_order"));
					} while (cursor.moveToNext());
				}

				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return _id;

	}

	/**
	 * An id already bookmarked is skipped and -1 returned; otherwise it is ranked one above the
	 * highest bookmark textOrder, so it sorts first in b_query.
	 */
	public long b_insert(int id) {
		long lastId = -1;

		try {
			if (db.isOpen() && !b_isExist(id)) {
				b_insertStmt.bindString(1, id + "");
				b_insertStmt.bindString(2, (getBookmarkMaxOrder() + 1) + "");

				lastId = b_insertStmt.executeInsert();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return lastId;
	}

	/**
	 * Compares the stored stringId with the id in text form; returns false on no match or on
	 * error.
	 */
	public boolean b_isExist(int id) {
		boolean isExisted = false;
		try {
			Cursor cursor = db.rawQuery(b_SELECT3,
					new String[] { id + ""});
			if (cursor.moveToFirst()) {
				do {
					String word = cursor.getString(cursor
							.getColumnIndex("stringId"));
					if (word.equalsIgnoreCase(id + "")) {
						isExisted = true;
						break;
					}
				} while (cursor.moveToNext());
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		} catch (Exception e) {

		}

		return isExisted;

	}

	public void b_delete(int id) {

		try {
			if (db.isOpen()) {
				b_delStmt.bindString(1, (id + ""));
				b_delStmt.execute();
			}
		} catch (Exception e) {
		}

	}

	public void b_clear() {
		try {
			if (db.isOpen()) {
				db.execSQL(b_DEL_ALL);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Turns each bookmark, newest first, into a full SearchResultList through
	 * MainFragment.dbConnect.getResultById; rows are skipped while that connection is null or
	 * closed.
	 */
	public ArrayList<SearchResultList> b_query() {
		ArrayList<SearchResultList> list = new ArrayList<SearchResultList>();
		try {
			String sql = b_SELECT;
			if (db.isOpen()) {
				Cursor cursor = db.rawQuery(sql, null);

				if (cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						do {
							int id = cursor.getInt(cursor
									.getColumnIndex("stringId"));
							if (MainFragment.dbConnect != null
									&& MainFragment.dbConnect.isOpen()) {
								list.add(MainFragment.dbConnect
										.getResultById(id));
							}
						} while (cursor.moveToNext());
					}
				}
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;

	}

	/**
	 * Matches by entry id rather than _id; returns the rows changed, or -1 when the id is not
	 * bookmarked.
	 */
	public long updateBookmark(int id, int num) {
		long updatedId = -1;
		if (b_isExist(id)) {
			ContentValues values = new ContentValues();
			values.put("textOrder", num);
			updatedId = db.update(b_db_name, values, "stringId=?",
					new String[] { id + "" });
		}
		return updatedId;
	}

	public int checkBookmarkNum() {
		try {
			if (db.isOpen()) {
				Cursor cursor = db.rawQuery(b_SELECT, null);
				int count = cursor.getCount();
				cursor.close();
				return count;
			}
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * Returns 0 when the bookmark table is empty, so the first bookmark gets textOrder 1.
	 */
	private int getBookmarkMaxOrder() {
		int _id = 0;
		try {
			if (db.isOpen() && checkBookmarkNum() > 0) {
				Cursor cursor = db.rawQuery(b_SELECT2, null);

				if (cursor.moveToFirst()) {
					do {
						_id = cursor.getInt(cursor.getColumnIndex("max_order"));
					} while (cursor.moveToNext());
				}

				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return _id;

	}
}
