/*
 * Serializable drug information bean whose text fields are mapped from JSON keys by JsonField
 * annotations. The drug id has no annotation and is the only field with a setter, so it is
 * attached separately through setDrugId. Every other field is read-only through its getter.
 */
package me.garsavio.Common.Data;

import java.io.Serializable;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

public class DrugDetailInfo extends BaseBean implements Serializable {
    /**
     * Fixed so that serialized instances stay readable; changing it breaks reading data stored
     * earlier.
     */
    private static final long serialVersionUID = -2648711700315456437L;

    @JsonField(key = "alias")
    private String mAlias;

    @JsonField(key = "chemicals")
    private String mChemicals;

    @JsonField(key = "chinese_name")
    private String mChineseName;

    /**
     * The key string must match the JSON exactly as written, including its spelling.
     */
    @JsonField(key = "contrindiction")
    private String mContrindiction;
    /**
     * With no JsonField key, this stays null until setDrugId is called.
     */
    private String mDrugId;

    @JsonField(key = "effects")
    private String mEffects;

    @JsonField(key = "interaction")
    private String mInteraction;

    @JsonField(key = "pharmacology")
    private String mPharmacology;

    @JsonField(key = "precautions")
    private String mPrecautions;

    /**
     * The price is kept as text exactly as delivered, not parsed into a number.
     */
    @JsonField(key = "price")
    private String mPrice;

    @JsonField(key = "side_effect")
    private String mSideEffect;

    @JsonField(key = "storage")
    private String mStorage;

    public String getAlias() {
        return this.mAlias;
    }

    public String getChemicals() {
        return this.mChemicals;
    }

    public String getChineseName() {
        return this.mChineseName;
    }

    public String getContrindiction() {
        return this.mContrindiction;
    }

    public String getDrugId() {
        return this.mDrugId;
    }

    /**
     * Returns the effects text read from the effects key.
     */
    public String getEffecets() {
        return this.mEffects;
    }

    public String getInteraction() {
        return this.mInteraction;
    }

    public String getPharmacology() {
        return this.mPharmacology;
    }

    public String getPrecautions() {
        return this.mPrecautions;
    }

    public String getPrice() {
        return this.mPrice;
    }

    public String getSideEffect() {
        return this.mSideEffect;
    }

    public String getStorage() {
        return this.mStorage;
    }

    /**
     * The only way to set the id, since JSON mapping skips this field.
     */
    public void setDrugId(String drugId) {
        this.mDrugId = drugId;
    }
}
