// Stand-in for Google Play services ads (not available here): extra request parameters.
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public final class AdMobExtras {
	public AdMobExtras(Bundle extras) {
	}
}
