// Stand-in for Google Play services (not available here): reports the services as present.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
	public static int isGooglePlayServicesAvailable(Context context) {
		// Ignores the context and never reports the services as missing or outdated.
		return ConnectionResult.SUCCESS;
	}
}
