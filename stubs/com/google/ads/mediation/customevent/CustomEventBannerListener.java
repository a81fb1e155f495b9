// Stand-in for the legacy Google ads SDK (not available here): the custom banner's callbacks.
package com.google.ads.mediation.customevent;

public interface CustomEventBannerListener {
	void onFailedToReceiveAd();
}
