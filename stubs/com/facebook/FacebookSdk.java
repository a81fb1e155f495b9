// Stand-in for the Facebook SDK (the service is not available here): initialising does nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	public static void sdkInitialize(Context context) {
	}
}
