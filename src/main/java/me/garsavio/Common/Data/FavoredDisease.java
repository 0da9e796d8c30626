/*
 * Saved disease entry holding an id string, a name and a type. The int constructor encodes the
 * type into the sign of the id; the string constructor stores the id unchanged.
 */
package me.garsavio.Common.Data;

public class FavoredDisease {
    public static final int DISEASE_39 = 7;
    public static final int DISEASE_LOCAL = 3;
    public static final int DISEASE_SYMPTOM = 1;
    private String mDiseaseId;
    private String mDiseaseName;
    private int mType;

    /**
     * Types 7 and 3 keep the id as it is; every other type stores the negated id. Example: id 12
     * with type 1 gives "-12", and with type 7 gives "12".
     */
    public FavoredDisease(int id, String diseaseName, int type) {
        if (type == 7) {
            this.mDiseaseId = String.valueOf(id);
        } else if (type == 3) {
            this.mDiseaseId = String.valueOf(id);
        } else {
            this.mDiseaseId = String.valueOf(0 - id);
        }
        this.mType = type;
        this.mDiseaseName = diseaseName;
    }

    /**
     * No sign change here, so the id must already be in its stored form.
     */
    public FavoredDisease(String diseaseId, String diseaseName, int type) {
        this.mDiseaseId = diseaseId;
        this.mDiseaseName = diseaseName;
        this.mType = type;
    }

    public String getDiseaseId() {
        return this.mDiseaseId;
    }

    public String getDiseaseName() {
        return this.mDiseaseName;
    }

    public int getType() {
        return this.mType;
    }

    public void setDiseaseId(String diseaseId) {
        this.mDiseaseId = diseaseId;
    }

    public void setDiseaseName(String diseaseName) {
        this.mDiseaseName = diseaseName;
    }
}
