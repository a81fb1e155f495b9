/*
 * Binds bookmarked words to list rows and has an edit mode, set through setVisible, in which each
 * row shows a delete button and a grabber instead of taking clicks. A row shows the getCht text,
 * or the getChs text when that is non-empty and MainFragment.setting_overview is "chs", "s" or
 * "st", with getPos appended in parentheses. Deleting asks for confirmation, then removes the
 * bookmark through HistoryDBHelper.b_delete, drops it from the list, refreshes the view and sends
 * an empty Message to del_handler. updateList reorders entries in memory only.
 */
package com.drabetia.dictionary.chinese.german;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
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

public class BookmarkCursorAdapter extends ArrayAdapter<SearchResultList>{

    private LayoutInflater inflater;
    private HistoryDBHelper historyDB;
    private Typeface main_font,details_font;
    /**
     * The caller's list is held directly; updateList and delete change it in place, and all counts
     * and items come from it rather than from ArrayAdapter's own storage.
     */
    private ArrayList<SearchResultList> word_list;
    private Context mContext;
    private View.OnClickListener click_listener;
    /**
     * Holds a View visibility constant that is applied to each delete button. View.VISIBLE
     * switches rows into edit mode.
     */
    private int editable=View.GONE;
    private Handler del_handler;



    public BookmarkCursorAdapter(Context context, ArrayList<SearchResultList> word_list, HistoryDBHelper historyDB, View.OnClickListener click_listener, Handler del_handler) {
        super(context, R.layout.history_list);
        this.mContext = context;
        this.historyDB=historyDB;
        this.details_font = Typefaces.get(context, "fonts/Helvetica.mp3");
        this.word_list = word_list;
        this.inflater = LayoutInflater.from(context);
        this.click_listener = click_listener;
        this.del_handler = del_handler;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return word_list != null ? word_list.size() : 0;
    }

    /**
     * The target index applies after the removal. For example, with [A,B,C], moving 0 to 2 removes
     * A to give [B,C], then inserts it at index 2, giving [B,C,A]. The database and the view are
     * not updated here.
     */
    public void updateList(int from,int to) {
         SearchResultList result = word_list.remove(from);
         word_list.add(to, result);
    }
    @Override
    public SearchResultList getItem(int position) {
        return word_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift after any reorder or delete.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent_view) {
        View item = convertView;
        SearchResultList r;
        // A null entry returns convertView unchanged, which may be null.
        r = word_list.get(position);
        if (r != null) {
            if (item == null) {
                item = inflater.inflate(R.layout.history_list, parent_view, false);
            }
            TextView tv = (TextView) item.findViewById(R.id.label);
            String tvText = r.getCht();
            if ((r.getChs().length() > 0) && ((MainFragment.setting_overview.equals("chs")) ||(MainFragment.setting_overview.equals("s"))||(MainFragment.setting_overview.equals("st")))) {
                tvText = r.getChs();

            }
            if (r.getPos().length() > 0) {
                tvText += (" (" + r.getPos() + ".)");
            }
            tv.setText(tvText);
            // The row tag is the position as a String and the delete button tag is an Integer. The
            // delete code parses either through toString.
            item.setTag(""+position);
            TextView tv2 = (TextView) item.findViewById(R.id.count);
            tv2.setVisibility(View.GONE);
            tv.setTextColor(mContext.getResources().getColor(R.color.history_word_color));

            View del = item.findViewById(R.id.del);
            del.setVisibility(editable);
            del.setTag(position);

            // In edit mode the row does not take clicks and loses its pressed background.
            if (editable==View.VISIBLE) {
                // clear item bg
                item.setClickable(false);
                item.findViewById(R.id.bg_controller).setBackgroundDrawable(null);
                // set del
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v_org) {
                        final View v = v_org;
                        try {

                            DialogInterface.OnClickListener listener_yes =new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int id) {
                            // The position is read from the tag again when the user confirms. The
                            // bookmark is deleted by its item id first, then removed from the list
                            // at that position.
                            BookmarkCursorAdapter.this.historyDB.b_delete(getItem(Integer.parseInt(v.getTag().toString())).getId());
                            BookmarkCursorAdapter.this.word_list.remove(Integer.parseInt(v.getTag().toString()));
                            BookmarkCursorAdapter.this.notifyDataSetChanged();

                            //trigger delbutton to change
                            BookmarkCursorAdapter.this.del_handler.sendMessage(new Message());
                            dialog.cancel();
                        }
                            };

                            DialogInterface.OnClickListener listener_no = new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                }
                            } ;
                            AlertDialog.Builder lv_Builder = new AlertDialog.Builder(mContext);
                            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);


                            SearchResultList r = (SearchResultList)getItem(Integer.parseInt(v.getTag().toString()));
                            String tvText = r.getCht();
                            if ((r.getChs().length() > 0) && ((MainFragment.setting_overview.equals("chs") )||(MainFragment.setting_overview.equals("s"))||(MainFragment.setting_overview.equals("st")))) {
                                tvText = r.getChs();
                            }

                            // Each "%" in the delete_msg string is replaced by the quoted word.
                            lv_Builder.setMessage(mContext.getString(R.string.delete_msg).replace("%", " \"" + tvText + "\"") );
                            lv_Builder.setPositiveButton(mContext.getResources().getString(R.string.ok), listener_yes);
                            lv_Builder.setNegativeButton(mContext.getResources().getString(R.string.cancel), listener_no);
                            AlertDialog alertDialog = lv_Builder.create();
                            alertDialog.show();
                        } catch (Exception e) {
                        }
                    }
                });
                item.findViewById(R.id.grabber).setVisibility(View.VISIBLE);
            } else {
                //non-editable
                item.setClickable(true);
                del.setOnClickListener(null);
                item.setOnClickListener(click_listener);
                //set color
                try {
                    // If a color state list fails to load, the plain color set earlier stays in
                    // place.
                    XmlResourceParser xpp =mContext.getResources().getXml(R.xml.history_word_color);
                    ColorStateList color_list = ColorStateList.createFromXml(mContext.getResources(), xpp);
                    xpp.close();
                    tv.setTextColor(color_list);
                } catch (Exception e) {

                }
                try {
                    XmlResourceParser xpp =mContext.getResources().getXml(R.xml.setting_value_color);
                    ColorStateList color_list = ColorStateList.createFromXml(mContext.getResources(), xpp);
                    xpp.close();
                    tv2.setTextColor(color_list);
                } catch (Exception e) {

                }


                //inject selectable
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    item.findViewById(R.id.bg_controller).setBackgroundResource(R.drawable.button);
                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    item.findViewById(R.id.bg_controller).setBackgroundResource(R.drawable.button);
                }else {
                    TypedValue typedValue = new TypedValue();
                    mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                    item.findViewById(R.id.bg_controller).setBackgroundResource(typedValue.resourceId);
                }
                item.findViewById(R.id.grabber).setVisibility(View.GONE);
            }
            Log.i("ec-dict", tvText+ " " + position+" "+editable);
        }
        return item;
    }
    /**
     * Takes a View visibility constant. It only affects rows bound after the call, so the caller
     * has to refresh the list.
     */
    public void setVisible(int editable) {
        this.editable=editable;
    }

    public int getVisible() {
        return this.editable;
    }
    /**
     * Returns false so the touch is not consumed and normal handling goes on.
     */
    public View.OnTouchListener dragTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };

}
