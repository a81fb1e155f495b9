// Stand-in for Google Play services search ads (not available here): draws a placeholder.
package com.google.android.gms.ads.search;

import android.content.Context;

import com.google.android.gms.ads.PlaceholderAdView;

public class SearchAdView extends PlaceholderAdView {
	public SearchAdView(Context context) {
		super(context);
	}

	public void loadAd(SearchAdRequest request) {
		requestAd();
	}
}
