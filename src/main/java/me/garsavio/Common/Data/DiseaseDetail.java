/*
 * Builds a disease record from a JSON object and exposes each part through getters and setters.
 * fromJSONObject reads a first set of keys into string fields, a department list and optional
 * channel info. It then reads a second set of alternate keys that overwrite the earlier values
 * only when they are non-empty after trimming. When both forms are present, the alternate key
 * wins. All parsing happens in that one method, and it returns the same instance so calls can be
 * chained.
 */
package me.garsavio.Common.Data;

import android.text.TextUtils;

import java.util.ArrayList;

import me.garsavio.G7Annotation.json.JsonSerializable;

import org.json.JSONObject;

public class DiseaseDetail implements JsonSerializable {
    private String mAlias;
    private String mAttention;
    private String mChannelInfoName;
    private String mChannelInfoType;
    private ArrayList mDepartmentsList;
    private String mDescription;
    private String mDifferent;
    private String mDiseaseId;
    private String mDiseaseName;
    private String mDrugsList;
    private String mEtiology;
    private String mExamination;
    private String mFood;
    private boolean mHasChannelInfo;
    private String mLevel2DiseaseList;
    private String mPreventation;
    private String mSymptomDescription;
    private String mSyndrome;
    private String mTreatment;
    /**
     * Stays -1 unless an info_channel object is parsed, so -1 means no channel was seen; a channel
     * object without an id gives 0 instead.
     */
    private int mChannelInfoId = -1;
    public static final int DISEASE_UNIT_EXPANDABLE = 0;
    public static final int DISEASE_UNIT_LEVEL2 = 4;
    public static final int DISEASE_UNIT_CHANNEL = 5;
    public static final int DISEASE_UNIT_IMAGE = 6;
    public static final int DISEASE_UNIT_SEARCH = 7;

    @Override // me.garsavio.G7Annotation.json.JsonSerializable
    public Object fromJSONObject(JSONObject json) {
        // First pass: every key defaults to an empty string, so trim() never sees null and each
        // field ends up non-null.
        setDescription(json.optString("description", "").trim());
        setSymptomDescription(json.optString("symptom_description", "").trim());
        setFood(json.optString("food", "").trim());
        setAttention(json.optString("attention", "").trim());
        // Example: "Surgery|Cardiology" gives two entries; "Surgery Cardiology" splits to one
        // piece on '|' and is re-split on spaces into two.
        String specialty = json.optString("specialty", "").trim();
        // departments are separated by '|', or by spaces when no '|' is present
        String[] departments = TextUtils.isEmpty(specialty) ? null : specialty.split("\\|");
        if (departments != null && departments.length == 1) {
            departments = specialty.split(" ");
        }
        // An empty or missing specialty stores an empty list, not null, so getDepartmentsList is
        // non-null after parsing.
        if (departments == null) {
            setDepartmentsList(new ArrayList());
        } else {
            ArrayList departmentList = new ArrayList();
            for (String department : departments) {
                departmentList.add(department.trim());
            }
            setDepartmentsList(departmentList);
        }
        setTreatment(json.optString("cure", "").trim());
        setName(json.optString("name", "").trim());
        setEtiology(json.optString("etiology").trim());
        setExamination(json.optString("test", "").trim());
        setPreventation(json.optString("prevention", "").trim());
        setLevel2DiseaseList(json.optString("levelIIs", "").trim());
        setDrugsList(json.optString("medications", "").trim());
        // The channel fields are set only when info_channel holds a JSON object. If the key is
        // present but holds something else, optJSONObject returns null and hasChannelInfo keeps
        // its earlier value.
        if (json.has("info_channel")) {
            JSONObject channel = json.optJSONObject("info_channel");
            if (channel != null) {
                // optInt with no default yields 0 when the channel object lacks an id.
                setChannelInfoId(channel.optInt("info_channel_id"));
                setChanelInfoName(channel.optString("info_channel_name", "").trim());
                setChannelInfoType(channel.optString("info_channel_type", "").trim());
                setHasChannelInfo(true);
            }
        }
        // The id is stored only when it reads as a positive number, and it is kept in its string
        // form. Example: "id": 42 stores "42". With 0, a negative value or a non-numeric value,
        // the previous id is kept.
        if (json.optInt("id", -1) > 0) {
            setDiseaseId(json.optString("id", ""));
        }
        // Second pass: introduct replaces description, cause_detail replaces etiology,
        // symptom_desc replaces symptom description and food_desc replaces food. Each replacement
        // happens only when the new value is non-empty, so an empty alternate never wipes a value
        // from the first pass.
        String name = json.optString("name", "").trim();
        if (!TextUtils.isEmpty(name)) {
            setName(name);
        }
        String introduction = json.optString("introduct", "").trim();
        if (!TextUtils.isEmpty(introduction)) {
            setDescription(introduction);
        }
        String causeDetail = json.optString("cause_detail", "").trim();
        if (!TextUtils.isEmpty(causeDetail)) {
            setEtiology(causeDetail);
        }
        String symptomDesc = json.optString("symptom_desc", "").trim();
        if (!TextUtils.isEmpty(symptomDesc)) {
            setSymptomDescription(symptomDesc);
        }
        String foodDesc = json.optString("food_desc", "").trim();
        if (!TextUtils.isEmpty(foodDesc)) {
            setFood(foodDesc);
        }
        String prevent = json.optString("prevent", "").trim();
        if (!TextUtils.isEmpty(prevent)) {
            setPreventation(prevent);
        }
        // drug_desc goes into treatment, overriding the value read from cure; it does not touch
        // the drugs list.
        String drugDesc = json.optString("drug_desc", "").trim();
        if (!TextUtils.isEmpty(drugDesc)) {
            setTreatment(drugDesc);
        }
        // checkup_desc overrides the examination text read from the test key.
        String checkupDesc = json.optString("checkup_desc", "").trim();
        if (!TextUtils.isEmpty(checkupDesc)) {
            setExamination(checkupDesc);
        }
        // Alias, syndrome and difference are set unconditionally and become empty strings when
        // absent.
        setAlias(json.optString("alias", "").trim());
        setSyndrome(json.optString("syn_desc", "").trim());
        setDifferent(json.optString("diff_desc", "").trim());
        // A reused instance gets every text field overwritten, but it keeps its old id and channel
        // values when the new JSON lacks them.
        return this;
    }

    public String getAlias() {
        return this.mAlias;
    }

    public String getAttention() {
        return this.mAttention;
    }

    public int getChannelInfoId() {
        return this.mChannelInfoId;
    }

    public String getChannelInfoName() {
        return this.mChannelInfoName;
    }

    public String getChannelInfoType() {
        return this.mChannelInfoType;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public ArrayList getDepartmentsList() {
        return this.mDepartmentsList;
    }

    public String getDescription() {
        return this.mDescription;
    }

    public String getDifferent() {
        return this.mDifferent;
    }

    public String getDiseaseId() {
        return this.mDiseaseId;
    }

    public String getDrugsList() {
        return this.mDrugsList;
    }

    public String getEtiology() {
        return this.mEtiology;
    }

    public String getExamination() {
        return this.mExamination;
    }

    public String getFood() {
        return this.mFood;
    }

    /**
     * True only after fromJSONObject found an info_channel object, or after an explicit
     * setHasChannelInfo(true).
     */
    public boolean getHasChannelInfo() {
        return this.mHasChannelInfo;
    }

    public String getLevel2DiseaseList() {
        return this.mLevel2DiseaseList;
    }

    public String getName() {
        return this.mDiseaseName;
    }

    public String getPreventation() {
        return this.mPreventation;
    }

    public String getSymptomDescription() {
        return this.mSymptomDescription;
    }

    public String getSyndrome() {
        return this.mSyndrome;
    }

    public String getTreatment() {
        return this.mTreatment;
    }

    public void setAlias(String alias) {
        this.mAlias = alias;
    }

    public void setAttention(String attention) {
        this.mAttention = attention;
    }

    public void setChanelInfoName(String channelInfoName) {
        this.mChannelInfoName = channelInfoName;
    }

    public void setChannelInfoId(int channelInfoId) {
        this.mChannelInfoId = channelInfoId;
    }

    public void setChannelInfoType(String channelInfoType) {
        this.mChannelInfoType = channelInfoType;
    }

    public void setDepartmentsList(ArrayList departmentsList) {
        this.mDepartmentsList = departmentsList;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setDifferent(String different) {
        this.mDifferent = different;
    }

    public void setDiseaseId(String diseaseId) {
        this.mDiseaseId = diseaseId;
    }

    public void setDrugsList(String drugsList) {
        this.mDrugsList = drugsList;
    }

    public void setEtiology(String etiology) {
        this.mEtiology = etiology;
    }

    public void setExamination(String examination) {
        this.mExamination = examination;
    }

    public void setFood(String food) {
        this.mFood = food;
    }

    public void setHasChannelInfo(boolean hasChannelInfo) {
        this.mHasChannelInfo = hasChannelInfo;
    }

    public void setLevel2DiseaseList(String level2DiseaseList) {
        this.mLevel2DiseaseList = level2DiseaseList;
    }

    public void setName(String diseaseName) {
        this.mDiseaseName = diseaseName;
    }

    public void setPreventation(String preventation) {
        this.mPreventation = preventation;
    }

    public void setSymptomDescription(String symptomDescription) {
        this.mSymptomDescription = symptomDescription;
    }

    public void setSyndrome(String syndrome) {
        this.mSyndrome = syndrome;
    }

    public void setTreatment(String treatment) {
        this.mTreatment = treatment;
    }

    public JSONObject toJSONObject() {
        return null;
    }
}
