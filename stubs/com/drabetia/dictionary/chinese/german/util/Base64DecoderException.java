// Stand-in for the billing helper's Base64 decoder: the error decode reports.
package com.drabetia.dictionary.chinese.german.util;

public class Base64DecoderException extends Exception {
	public Base64DecoderException(String message) {
		super(message);
	}
}
