/*
 * Plain option record with public code, label and rank fields, and extra kept behind a getter and
 * setter.
 */
package me.garsavio.Common.database;

public class CodedLabel {
	 /**
     * 选项值。
     */
	public String code;
	
	/**
	 * 选项名。
	 */
	public String label;
	
	/**
	 * 排序。
	 */
	public int rank;
	
    private String extra;

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
