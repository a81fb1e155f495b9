// Stand-in for Google Play services search ads (not available here): the query of a search ad;
// the styling calls are accepted and have no effect on the placeholder.
package com.google.android.gms.ads.search;

public final class SearchAdRequest {
	private final String query;

	private SearchAdRequest(String query) {
		this.query = query;
	}

	public String getQuery() {
		return query;
	}

	public static final class Builder {
		private String query = "";

		public Builder setQuery(String query) {
			this.query = query;
			return this;
		}

		public Builder setCustomChannels(String channels) {
			return this;
		}

		public Builder setBackgroundColor(int color) {
			return this;
		}

		public Builder setBorderColor(int color) {
			return this;
		}

		public Builder setBorderThickness(int thickness) {
			return this;
		}

		public Builder setBorderType(int type) {
			return this;
		}

		public Builder setAnchorTextColor(int color) {
			return this;
		}

		public Builder setHeaderTextSize(int size) {
			return this;
		}

		public Builder setHeaderTextColor(int color) {
			return this;
		}

		public Builder setDescriptionTextColor(int color) {
			return this;
		}

		public SearchAdRequest build() {
			return new SearchAdRequest(query);
		}
	}
}
