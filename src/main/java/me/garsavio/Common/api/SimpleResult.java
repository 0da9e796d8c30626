/*
 * Generic reply bean: the success and error_msg keys are mapped onto public fields via JsonField.
 */
package me.garsavio.Common.api;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

public class SimpleResult extends BaseBean {

	@JsonField(key = "success")
	public boolean success;

	@JsonField(key = "error_msg")
	public String errorMsg;
}
