/*
 * Plain record for one drug row; getDrugs fills id and name, leaving rank and extra unset.
 */
package me.garsavio.Common.database;

public class DrugItem {

		public String drugId;
		public String drugName;
		public int rank;
	    private String extra;

		public String getExtra() {
			return extra;
		}

		public void setExtra(String extra) {
			this.extra = extra;
		}
	}
