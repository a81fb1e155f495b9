// Stand-in for Google Play services search ads (not available here): a search ad request; the
// query and styling calls are accepted and have no effect on the placeholder.
package com.google.android.gms.ads.search;

public final class SearchAdRequest {
	public static final class Builder {
		public Builder setQuery(String query) {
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
			return new SearchAdRequest();
		}
	}
}
