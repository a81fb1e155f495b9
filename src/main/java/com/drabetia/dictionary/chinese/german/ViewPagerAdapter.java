package com.drabetia.dictionary.chinese.german;

import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Flash card pages: one page per character in chineseArr[0], with the matching pinyin from
 * chineseArr[1] under it when there is one.
 */
public class ViewPagerAdapter extends PagerAdapter {
	private final FlashCard activity;
	private final String[][] chineseArr;
	private final Typeface kaiu;
	private final Typeface pinyin_font;

	public ViewPagerAdapter(FlashCard activity, String[][] chineseArr, ViewPager pager) {
		this.activity = activity;
		this.chineseArr = chineseArr;
		kaiu = Typefaces.get(activity, "fonts/kaiu.mp3");
		pinyin_font = Typefaces.get(activity, "fonts/pala.mp3");
	}

	@Override
	public int getCount() {
		return chineseArr[0].length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setGravity(Gravity.CENTER);

		TextView character = new TextView(activity);
		character.setGravity(Gravity.CENTER);
		character.setText(chineseArr[0][position]);
		character.setTextSize(TypedValue.COMPLEX_UNIT_SP, 120);
		character.setTextColor(activity.getResources().getColor(R.color.setting_word_color));
		if (kaiu != null)
			character.setTypeface(kaiu);
		page.addView(character, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		if (chineseArr[1] != null && position < chineseArr[1].length) {
			TextView pinyin = new TextView(activity);
			pinyin.setGravity(Gravity.CENTER);
			pinyin.setText(chineseArr[1][position]);
			pinyin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
			pinyin.setTextColor(activity.getResources().getColor(R.color.header_bg));
			if (pinyin_font != null)
				pinyin.setTypeface(pinyin_font);
			page.addView(pinyin, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
