/*
 * Mutable holder for a saved doctor's profile and counters, filled only through its setters since
 * it has no parsing or constructor arguments. Strings stay null and numbers stay 0 until they are
 * set. Nothing is checked or derived; each getter returns what the matching setter stored.
 */
package me.garsavio.Common.Data;

public class FavoredDoctor {
    /**
     * The assessment count defaults to 0, so an unset count cannot be told apart from a real zero.
     */
    private int mAssessNum;
    private String mDepartment;
    private String mDoctorId;
    private String mDoctorName;
    private String mDoctorTitle;
    /**
     * The favor count has the same 0 default and no range check; negative values are stored as
     * given.
     */
    private int mFavorNum;
    /**
     * Free-text specialty, stored unparsed.
     */
    private String mGoodAt;
    private String mHospital;
    /**
     * Stored as a plain string, without checking that it is a valid URL.
     */
    private String mImageUrl;
    /**
     * The reply count defaults to 0 until setReplyNum is called.
     */
    private int mReplyNum;
    /**
     * Held as a whole number, so a fractional rating such as 4.5 cannot be stored; the caller
     * chooses how to convert it before calling setStar.
     */
    private int mStar;

    public int getAssessNum() {
        return this.mAssessNum;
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

    public int getStar() {
        return this.mStar;
    }

    public void setAssessNum(int assessNum) {
        this.mAssessNum = assessNum;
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

    public void setReplyNum(int replyNum) {
        this.mReplyNum = replyNum;
    }

    public void setStar(int star) {
        this.mStar = star;
    }
}
