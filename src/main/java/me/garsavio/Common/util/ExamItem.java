/*
 * Serializable data holder for one exam entry. Each annotated field carries, through JsonField,
 * the JSON key it is tied to, and the getters expose the fields read-only. category has no JSON
 * key and is set only through setCategory.
 */
package me.garsavio.Common.util;

import java.io.Serializable;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

public class ExamItem extends BaseBean implements Serializable {

	/**
	 * The key strings, not the field names, tie these fields to the JSON, so a field can be
	 * renamed but its key must stay exact.
	 */
	@JsonField(key = "alias")
	private String mAlias;
	@JsonField(key = "clinic_guide")
	private String mClinicGuide;
	@JsonField(key = "introduct")
	private String mIntroduction;
	@JsonField(key = "name")
	private String mName;
	@JsonField(key = "normal_value")
	private String mNormalValue;
	@JsonField(key = "notice")
	private String mNotice;
	@JsonField(key = "price")
	private String mPrice;
	@JsonField(key = "process")
	private String mProcess;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getClinicGuide() {
		return this.mClinicGuide;
	}

	public String getNotice() {
		return this.mNotice;
	}

	public String getName() {
		return this.mName;
	}

	public String getAlias() {
		return this.mAlias;
	}

	public String getProcess() {
		return this.mProcess;
	}

	public String getNormalValue() {
		return this.mNormalValue;
	}

	public String getIntroduction() {
		return this.mIntroduction;
	}

	/** The introduction, under the name the term popups read. */
	public String getDescription() {
		return this.mIntroduction;
	}

	public String getPrice() {
		return this.mPrice;
	}
	
	/**
	 * Not bound to JSON; it stays null until setCategory is called.
	 */
	private String category;


}
