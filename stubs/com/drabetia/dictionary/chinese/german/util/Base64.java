// Stand-in for the billing helper's Base64 decoder. It is only used on a hidden key, which is
// not decoded here: decode always throws, and the callers then keep the raw string.
package com.drabetia.dictionary.chinese.german.util;

public class Base64 {
	public static byte[] decode(String s) throws Base64DecoderException {
		// The real decoder returns the bytes of valid input.
		throw new Base64DecoderException("not decoded");
	}
}
