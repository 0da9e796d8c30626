/*
 * Bean filled from JSON by key, mapping "success" to success and "failure_msg" to failureMsg; only
 * success has a getter.
 */
package me.garsavio.QDHealth.guahao;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

public class VerifyIdentityResult extends BaseBean {

	@JsonField(key="success")
	private int success;
	@JsonField(key="failure_msg")
	private String failureMsg;
	public int getSuccess(){
		return success;
	}
}
