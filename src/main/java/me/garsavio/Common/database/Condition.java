/*
 * Holds one condition row: id, name, alias, category, description and flag are set only through
 * the full constructor, and extra only through setExtra. SymptomDatabase.getConditions creates
 * these with category 7 and flag 0.
 */
package me.garsavio.Common.database;

/**
 * 疾病。
 */
public class Condition {
    
	private int id;
	/**
	 * 疾病名称。
	 */
	private String name;
	/**
	 * 疾病别名。
	 */
	private String alias;
	private int category;
	/**
	 * 疾病描述。
	 */
	private String description;
	private int flag;
	private String extra;
	
	public Condition () {
		
	}
	public Condition(int _id, String _name, String _alias, int _category, String _description, int _flag) {
	    this.id = _id;
		// Name and description are trimmed, so both must be non-null; alias is stored as given.
		this.name = _name.trim() ;
		this.description = _description.trim();
	    this.category = _category;
	    this.alias = _alias;
	    this.flag = _flag;
	}
	
	public int getId()
	{
		return this.id;
	}
	public void setExtra(String _extra) {
	    this.extra = _extra;
	}
	
	/**
	 * 得到疾病名称。
	 * 
	 * @return 疾病名称。
	 */
	public String getName() {
	    return this.name;
	}
	public int getFlag() {
		return this.flag;
	}
	public String getExtra() {
		return this.extra;
	}
}
