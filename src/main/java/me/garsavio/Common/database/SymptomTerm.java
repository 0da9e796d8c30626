/*
 * Holds one symptom row: id, section id, name, note and sort order are all set by the constructor,
 * which trims the name and note text, so both must be non-null. extra is separate from note and is
 * set only through setExtra.
 */
package me.garsavio.Common.database;

/**
 * 症状条目。
 *
 */
public class SymptomTerm {

	private int termId;
	private int sectionId;
	/**
	 * 症状名称。
	 */
	private String name;
	/**
	 * 备注。
	 */
	private String note;
	/**
	 * 排序。
	 */
	private int nameOrder;
	private String extra;
	
	public SymptomTerm(int _id, int _sid, String _name, String _extra, int _nameOrder) {
	    this.termId = _id;
	    this.sectionId = _sid;
		this.name = _name.trim() ;
		this.note = _extra.trim();
	    this.nameOrder = _nameOrder;
	}
	public int getSectionId() {
	    return this.sectionId;
	}
	public void setExtra(String _extra) {
	    this.extra = _extra;
	}
	/**
	 * 症状名称。
	 * 
	 * @return 症状名称。
	 */
	public String getName() {
	    return this.name;
	}
	public int getNameOrder() {
	    return this.nameOrder;
	}
	public String getExtra() {
		return this.extra;
	}
}
