// Stand-in for Flurry analytics (the service is not available here): the calls run and send
// nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
	public static void setLogEnabled(boolean enabled) {
	}

	public static void init(Context context, String apiKey) {
	}

	public static void setCaptureUncaughtExceptions(boolean capture) {
	}

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}
