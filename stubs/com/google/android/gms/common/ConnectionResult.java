// Stand-in for Google Play services (not available here): the status codes the app compares.
package com.google.android.gms.common;

public final class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
	public static final int SERVICE_DISABLED = 3;
	public static final int SERVICE_INVALID = 9;
}
