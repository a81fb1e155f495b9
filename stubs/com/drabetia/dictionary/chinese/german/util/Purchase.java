// Stand-in for the in-app billing helper (Google Play billing is not available here): one
// purchase of a SKU.
package com.drabetia.dictionary.chinese.german.util;

public class Purchase {
	public static final int PURCHASED = 0;

	private final String sku;
	private final int purchaseState;

	Purchase(String sku, int purchaseState) {
		this.sku = sku;
		this.purchaseState = purchaseState;
	}

	public String getSku() {
		return sku;
	}

	public int getPurchaseState() {
		return purchaseState;
	}
}
