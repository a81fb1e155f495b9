/*
 * Immutable pair of an index word and the integer id of its index list, set once in the
 * constructor.
 */
package com.drabetia.dictionary.chinese.german;

public class TermIndexList {
	private String indexWord;
	private int indexListId;
	
	public TermIndexList(String indexWord, int indexListId) {
		this.indexWord = indexWord;
		this.indexListId = indexListId;
	}

	public String getIndexWord() {
		return indexWord;
	}

	public int getIndexListId() {
		return indexListId;
	}	
	
}
