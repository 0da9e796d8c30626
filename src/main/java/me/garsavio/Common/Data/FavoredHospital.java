/*
 * Mutable saved-hospital holder with an id, a name, a grade and a flag for whether a registration
 * phone exists, all set through setters.
 */
package me.garsavio.Common.Data;

public class FavoredHospital {
    private String mGrade;
    /**
     * False until setHasRegPhone(true) is called; hasRegPhone reads this flag.
     */
    private boolean mHasRegPhone;
    private String mHospitalId;
    private String mHospitalName;

    public String getGrade() {
        return this.mGrade;
    }

    public String getHospitalId() {
        return this.mHospitalId;
    }

    public String getHospitalName() {
        return this.mHospitalName;
    }

    public boolean hasRegPhone() {
        return this.mHasRegPhone;
    }

    public void setGrade(String grade) {
        this.mGrade = grade;
    }

    public void setHasRegPhone(boolean hasRegPhone) {
        this.mHasRegPhone = hasRegPhone;
    }

    public void setHospitalId(String hospitalId) {
        this.mHospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.mHospitalName = hospitalName;
    }
}
