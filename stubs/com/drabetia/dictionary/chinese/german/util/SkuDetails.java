// Stand-in for the in-app billing helper (Google Play billing is not available here): a SKU's
// store listing; the stand-in store lists none.
package com.drabetia.dictionary.chinese.german.util;

public class SkuDetails {
	private final String price;

	SkuDetails(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}
}
