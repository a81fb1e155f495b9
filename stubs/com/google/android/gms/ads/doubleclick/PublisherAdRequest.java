// Stand-in for Google Play services ads (not available here): an ad request; the stand-in's
// ads look the same whatever the request asks for.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

public final class PublisherAdRequest {
	public static final class Builder {
		public Builder addNetworkExtras(AdMobExtras networkExtras) {
			return this;
		}

		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
