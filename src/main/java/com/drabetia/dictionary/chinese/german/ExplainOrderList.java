/*
 * Plain holder that pairs a keyword id with an explanation order value; both are zero until the
 * constructor or the setters assign them.
 */
package com.drabetia.dictionary.chinese.german;

public class ExplainOrderList {
		private int keyWordId = 0;
		private int explainOrder = 0;
		
		public ExplainOrderList(int kwid, int eid){
			setKeyWordId(kwid);
			setExplainOrder(eid);
		}
		public int getKeyWordId() {
			return keyWordId;
		}
		public void setKeyWordId(int keyWordId) {
			this.keyWordId = keyWordId;
		}
		public int getExplainOrder() {
			return explainOrder;
		}
		public void setExplainOrder(int explainOrder) {
			this.explainOrder = explainOrder;
		}
		
	}
