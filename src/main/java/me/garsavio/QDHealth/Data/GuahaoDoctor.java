/*
 * Describes one expert doctor from a registration listing: id, avatar URL, name, title and
 * specialty. There are no setters, so the fields are set only through BaseBean's parsing of the
 * annotated keys.
 */
package me.garsavio.QDHealth.Data;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

/**
 * 挂号医生详情
 */
public class GuahaoDoctor extends BaseBean {
	// 医生id
	@JsonField(key = "ys_id")
	private String mDoctorId;
	// 头像
	@JsonField(key = "avatar_url")
	private String mDoctorImage;
	// 医生姓名
	@JsonField(key = "ys_name")
	private String mDoctorName;
	// 职称
	@JsonField(key = "ys_zhichen")
	private String mDoctorTitle;
	// 擅长
	@JsonField(key = "ys_goodat")
	private String mDoctorGoodAt;

	public String getDoctorGoodAt() {
		return mDoctorGoodAt;
	}

	public String getDoctorId() {
		return mDoctorId;
	}

	public String getDoctorImage() {
		return mDoctorImage;
	}

	public String getDoctorName() {
		return mDoctorName;
	}

	public String getDoctorTitle() {
		return mDoctorTitle;
	}
}
