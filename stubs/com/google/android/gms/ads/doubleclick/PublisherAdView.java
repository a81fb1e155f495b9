// Stand-in for Google Play services ads (not available here): a banner that draws a placeholder.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.PlaceholderAdView;

public class PublisherAdView extends PlaceholderAdView {
	public PublisherAdView(Context context) {
		super(context);
	}

	public void loadAd(PublisherAdRequest request) {
		requestAd();
	}
}
