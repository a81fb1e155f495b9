/*
 * Backs the search-history list view with an in-memory list of SearchResultList rows, drawing each
 * word and how often it was searched. The editable field switches rows between normal mode, where
 * a row click goes to the supplied listener, and edit mode, where a delete button and a grabber
 * appear. Deleting asks for confirmation, then removes the word from HistoryDBHelper and from the
 * list, redraws, and posts an empty Message to the supplied handler.
 */
package com.drabetia.dictionary.chinese.german;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class HistoryCursorAdapter extends ArrayAdapter<SearchResultList> {
	private ArrayList<SearchResultList> word_list;
	private LayoutInflater inflater;
	private Context mContext;
	private Typeface main_font;
	private Handler del_handler;
	private View.OnClickListener click_listener;
	private HistoryDBHelper historyDB;
	private Typeface details_font;
	// Visibility of the delete buttons; VISIBLE means the list is in edit mode
	private int editable = View.GONE;

	/**
	 * The list is kept only in word_list and is not handed to the ArrayAdapter superclass, which
	 * is why getCount and getItem are overridden to read it directly.
	 */
	public HistoryCursorAdapter(Context context,
			ArrayList<SearchResultList> list, HistoryDBHelper his,
			View.OnClickListener listener, Handler handler) {
		super(context, R.layout.history_list);
		mContext = context;
		historyDB = his;
		details_font = Typefaces.get(context, "fonts/Helvetica.mp3");

		word_list = list;
		inflater = LayoutInflater.from(context);
		this.click_listener = listener;
		this.del_handler = handler;
	}

	@Override
	public int getCount() {
		// Returns 0 while no list was supplied.
		int i = 0;
		if (word_list != null) {
			i = word_list.size();
		}
		return i;
	}

	/**
	 * Moves one row: with [A, B, C], updateList(0, 2) removes A to give [B, C], then inserts it at
	 * index 2 to give [B, C, A]. Both indices must be valid for the list at each step.
	 */
	public void updateList(int from, int to) {
		SearchResultList row = word_list.remove(from);
		word_list.add(to, row);
	}

	@Override
	public SearchResultList getItem(int position) {
		return word_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View.OnTouchListener dragTouch = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning false leaves the touch unconsumed, so it passes on to the view's other
			// handlers.
			return false;
		}
	};

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		SearchResultList r = word_list.get(position);
		if (r != null) {
			if (view == null) {
				view = inflater.inflate(R.layout.history_list, parent, false);
			}
			TextView tv = (TextView) view.findViewById(R.id.label);
			final String tvText = r.getDisplayWord();
			tv.setText(tvText);
			// The row's tag holds the shown text, while the delete button's tag holds the position
			// that the delete dialog parses back to find the row.
			view.setTag(tvText);
			TextView tv2 = (TextView) view.findViewById(R.id.count);
			// A count above 1 fills the plural string by putting the number in place of its '%'; a
			// count of 0 or 1 uses the singular string.
			if (r.getCount() > 1) {
				tv2.setText(mContext.getString(R.string.seach_counts).replace(
						"%", r.getCount()+""));
			} else {
				tv2.setText(R.string.seach_count);
			}
			if (details_font != null) {
				tv2.setTypeface(details_font);
			}

			tv.setPaintFlags(tv.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
			tv.setTextColor(mContext.getResources().getColor(
					R.color.history_word_color));
			tv2.setTextColor(mContext.getResources().getColor(
					R.color.setting_value_color));

			View del = view.findViewById(R.id.del);
			del.setVisibility(editable);
			del.setTag(position);

			// Edit mode: the row stops reacting to clicks and loses its pressed background, so
			// only the delete button acts.
			if (editable == View.VISIBLE) {
				view.setClickable(false);
				view.findViewById(R.id.bg_controller).setBackgroundDrawable(
						null);
				del.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v2) {
						final View v = v2;
						try {

							DialogInterface.OnClickListener listener_yes = new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									// The row is looked up again from the button's tag at click
									// time; its index word has single quotes doubled so it matches
									// the form HistoryDBHelper.insert stores.
									String delWord = getItem(
											Integer.parseInt(v.getTag()
													.toString())).getIndexWord();
									historyDB.delete(delWord.replaceAll("'",
											"''"));
									word_list.remove(Integer.parseInt(v.getTag()
											.toString()));
									notifyDataSetChanged();

									// The handler is told only after the row is gone from both the
									// database and the list.
									del_handler.sendMessage(new Message());
									dialog.cancel();

								}
							};
							DialogInterface.OnClickListener listener_no = new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();

								}
							};

							AlertDialog.Builder lv_Builder = new AlertDialog.Builder(
									mContext);
							LayoutInflater inflater = (LayoutInflater) mContext
									.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
							lv_Builder.setMessage(mContext.getString(R.string.delete_msg).replace("%", " \""+getItem(Integer.parseInt(v.getTag().toString())).getDisplayWord()+"\""));
							lv_Builder.setPositiveButton(mContext.getResources()
									.getString(R.string.ok), listener_yes);
							lv_Builder.setNegativeButton(mContext.getResources()
									.getString(R.string.cancel), listener_no);
							AlertDialog alertDialog = lv_Builder.create();
							alertDialog.show();

						} catch (Exception e) {

						}
					}
				});
				View grabber = view.findViewById(R.id.grabber);
				grabber.setVisibility(View.VISIBLE);
			} else {
				// Normal mode: clicks go to the supplied listener, and the delete listener is
				// cleared because a recycled view may still carry one from edit mode.
				view.setClickable(true);
				del.setOnClickListener(null);

				view.setOnClickListener(click_listener);

				XmlResourceParser xml = null;

				// Colour state lists loaded from XML replace the plain colours set above; if
				// loading fails, the plain colour stays.
				try {
					xml = mContext.getResources().getXml(
							R.xml.history_word_color);
					ColorStateList csl = ColorStateList.createFromXml(
							mContext.getResources(), xml);
					xml.close();
					tv.setTextColor(csl);
				} catch (Exception e) {
				}
				try {
					xml = mContext.getResources().getXml(
							R.xml.setting_value_color);
					ColorStateList csl = ColorStateList.createFromXml(
							mContext.getResources(), xml);
					xml.close();
					tv2.setTextColor(csl);
				} catch (Exception e) {
				}

				// Below Honeycomb and from Lollipop on, the row uses the button drawable; between
				// them it uses the theme's selectableItemBackground.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					view.findViewById(R.id.bg_controller)
							.setBackgroundResource(R.drawable.button);
				} else {
					if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
						view.findViewById(R.id.bg_controller)
						.setBackgroundResource(R.drawable.button);
					}else{
						TypedValue outValue = new TypedValue();
						mContext.getTheme().resolveAttribute(
								android.R.attr.selectableItemBackground,
								outValue, true);
						view.findViewById(R.id.bg_controller)
								.setBackgroundResource(outValue.resourceId);
					}
					
				}

				View grabber = view.findViewById(R.id.grabber);
				grabber.setVisibility(View.GONE);
			}
			Log.i("ec-dict", tvText + " " + position + " " + editable);

		}
		return view;
	}

	public void setVisible(int editable) {
		this.editable = editable;
	}

	public int getVisible() {
		return editable;
	}

}
