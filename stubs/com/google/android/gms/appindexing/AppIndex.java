// Stand-in for Google app indexing (not available here): the API handed to GoogleApiClient.
package com.google.android.gms.appindexing;

public final class AppIndex {
	public static final Object API = new Object();
}
