/*
 * Bean for one doctor entry. Each field carries a JsonField key naming its JSON counterpart, and
 * some also carry a defaultValue string. The class has no parsing code of its own, only plain
 * getters and setters over those fields, and it extends BaseBean.
 */
package me.garsavio.Common.Data;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

public class ClinicDoctor extends BaseBean {
    public static final String DOC_TYPE_ALL = "n";
    public static final String DOC_TYPE_GOOD = "g";
    public static final String DOC_TYPE_QUICK = "q";
    /**
     * The count fields have neither a defaultValue nor an initializer, so on a new instance they
     * read 0.
     */
    @JsonField(key = "assess_num")
    private int mAssessNum;
    /**
     * The is_registerable key backs canGuahao and setCanGuahao, so the Java accessor name and the
     * JSON key differ here.
     */
    @JsonField(key = "is_registerable", defaultValue = "false")
    private boolean mCanGuahao;
    @JsonField(key = "clinic_title")
    private String mClinicTitle;
    @JsonField(key = "department")
    private String mDepartment;
    /**
     * The doctor id is held as a String, not a number.
     */
    @JsonField(key = "id")
    private String mDoctorId;
    @JsonField(key = "name")
    private String mDoctorName;
    @JsonField(key = "title")
    private String mDoctorTitle;
    @JsonField(key = "favor_num")
    private int mFavorNum;
    @JsonField(key = "good_at")
    private String mGoodAt;
    @JsonField(key = "hospital")
    private String mHospital;
    @JsonField(key = "image")
    private String mImageUrl;
    /**
     * mIsGood and mIsQuick start false both through their initializer and through their
     * defaultValue, so an instance made with new already reads false.
     */
    @JsonField(key = "is_good", defaultValue = "false")
    private boolean mIsGood = false;
    @JsonField(key = "is_quick", defaultValue = "false")
    private boolean mIsQuick = false;
    @JsonField(key = "reply_num")
    private int mReplyNum;
    /**
     * The 4.5 default exists only in the annotation. The field has no initializer, so a
     * ClinicDoctor created with new and never filled returns 0.0 from getStar.
     */
    @JsonField(key = "star", defaultValue = "4.5")
    private double mStar;

    public boolean canGuahao() {
        return this.mCanGuahao;
    }

    public int getAssessNum() {
        return this.mAssessNum;
    }

    public String getClinicTitle() {
        return this.mClinicTitle;
    }

    public String getDepartment() {
        return this.mDepartment;
    }

    public String getDoctorId() {
        return this.mDoctorId;
    }

    public String getDoctorName() {
        return this.mDoctorName;
    }

    public String getDoctorTitle() {
        return this.mDoctorTitle;
    }

    public int getFavorNum() {
        return this.mFavorNum;
    }

    public String getGoodAt() {
        return this.mGoodAt;
    }

    public String getHospital() {
        return this.mHospital;
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    public int getReplyNum() {
        return this.mReplyNum;
    }

    public double getStar() {
        return this.mStar;
    }

    public boolean isGood() {
        return this.mIsGood;
    }

    public boolean isQuick() {
        return this.mIsQuick;
    }

    /**
     * Every setter stores its argument as given, with no range or null check, so a negative count
     * or a null string is kept as is.
     */
    public void setAssessNum(int assessNum) {
        this.mAssessNum = assessNum;
    }

    public void setCanGuahao(boolean canGuahao) {
        this.mCanGuahao = canGuahao;
    }

    public void setClinicTitle(String clinicTitle) {
        this.mClinicTitle = clinicTitle;
    }

    public void setDepartment(String department) {
        this.mDepartment = department;
    }

    public void setDoctorId(String doctorId) {
        this.mDoctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.mDoctorName = doctorName;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.mDoctorTitle = doctorTitle;
    }

    public void setFavorNum(int favorNum) {
        this.mFavorNum = favorNum;
    }

    public void setGoodAt(String goodAt) {
        this.mGoodAt = goodAt;
    }

    public void setHospital(String hospital) {
        this.mHospital = hospital;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void setIsGood(boolean isGood) {
        this.mIsGood = isGood;
    }

    public void setIsQuick(boolean isQuick) {
        this.mIsQuick = isQuick;
    }

    public void setReplyNum(int replyNum) {
        this.mReplyNum = replyNum;
    }

    public void setStar(double star) {
        this.mStar = star;
    }
}
