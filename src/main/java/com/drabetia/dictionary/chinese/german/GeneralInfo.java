package com.drabetia.dictionary.chinese.german;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

/**
 * Shows a page of information, such as the tips or the acknowledgements. The layout to show comes
 * in the int extra "layout" and the title's string id in the int extra "title".
 */
public class GeneralInfo extends ActivityClass {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getIntent().getIntExtra("layout", R.layout.tips));
		setTitle(getIntent().getIntExtra("title", R.string.tips_title));

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
