/*
 * Names a department by id and name, both strings bound to the JSON keys id and name through
 * JsonField for BaseBean, and is Serializable.
 */
package me.garsavio.Common.Data;

import java.io.Serializable;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

public class Department extends BaseBean implements Serializable {

	private static final long serialVersionUID = 4641923588067862029L;

	@JsonField(key = "id")
	private String mDepartmentId;

	@JsonField(key = "name")
	private String mDepartmentName;

	public Department() {
		super();
	}

	public String getDepartmentId() {
		return mDepartmentId;
	}

	public String getDepartmentName() {
		return mDepartmentName;
	}
	
}
