package com.drabetia.dictionary.chinese.german;

/**
 * Converts storage sizes for messages.
 */
public class AvailableSpaceHandler {
	private static final long MB = 1024L * 1024L;

	/**
	 * Whole megabytes, rounded up: 42188800 bytes give 41.
	 */
	public static long getInMB(long bytes) {
		return (bytes + MB - 1) / MB;
	}
}
