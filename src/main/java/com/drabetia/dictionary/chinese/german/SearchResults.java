package com.drabetia.dictionary.chinese.german;

/**
 * One group of search rows. The flag is 1 for a titled dictionary group, 0 for one part of a
 * combined "a+b" search (its nature is that part), -1 for a plain result list and -2 for history.
 */
public class SearchResults {
	private int flag;
	private String nature;
	private SearchResultList[] list;

	public SearchResults(int flag, String nature, SearchResultList[] list) {
		this.flag = flag;
		this.nature = nature;
		this.list = list;
	}

	public SearchResults(SearchResultList[] list) {
		this(-1, "", list);
	}

	public int getFlag() {
		return flag;
	}

	public String getNature() {
		return nature;
	}

	public SearchResultList[] getList() {
		return list;
	}
}
