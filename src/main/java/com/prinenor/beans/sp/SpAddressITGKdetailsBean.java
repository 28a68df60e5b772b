/*
 * Models an ITGK address-details response in three levels: header strings (exp, iat, iss, nbf), a
 * DataNum body, and inside it a list of SpITGKAreaCriteriumBean plus one ITGKContactDetails. The
 * @SerializedName keys bind JSON keys to fields, so a field can be renamed freely but its key must
 * match the payload. Header values are returned as stored, while every ITGKContactDetails getter
 * passes its field through JavaCipher.decrypt on each call. Setters store their argument
 * unchanged, so a value given to a setter is treated as cipher text when read back.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpAddressITGKdetailsBean {

    /**
     * Unlike the int header fields of the admission summary bean, these four are kept as String
     * and are never decrypted.
     */
    @SerializedName("exp")
    @Expose
    private String exp;
    @SerializedName("iat")
    @Expose
    private String iat;
    @SerializedName("iss")
    @Expose
    private String iss;
    @SerializedName("nbf")
    @Expose
    private String nbf;
    /**
     * A single object under the data key, not a list.
     */
    @SerializedName("data")
    @Expose
    private DataNum data;

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getIat() {
        return iat;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    /**
     * Returns the stored DataNum itself, so changes made through it show in this bean.
     */
    public DataNum getData() {
        return data;
    }

    public void setData(DataNum data) {
        this.data = data;
    }

    /**
     * Inner (non-static) class, so code outside this bean must create it through an enclosing
     * instance, as outer.new DataNum().
     */
    public class DataNum {

        @SerializedName("ITGK_Area_Criteria")
        @Expose
        private List<SpITGKAreaCriteriumBean> iTGKAreaCriteria = null;
        @SerializedName("ITGK_Contact_Details")
        @Expose
        private ITGKContactDetails iTGKContactDetails;

        /**
         * Returns the stored list itself; no decryption happens at this level.
         */
        public List<SpITGKAreaCriteriumBean> getiTGKAreaCriteria() {
            return iTGKAreaCriteria;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through
         * getiTGKAreaCriteria.
         */
        public void setiTGKAreaCriteria(List<SpITGKAreaCriteriumBean> iTGKAreaCriteria) {
            this.iTGKAreaCriteria = iTGKAreaCriteria;
        }

        public ITGKContactDetails getiTGKContactDetails() {
            return iTGKContactDetails;
        }

        public void setiTGKContactDetails(ITGKContactDetails iTGKContactDetails) {
            this.iTGKContactDetails = iTGKContactDetails;
        }
    }

    /**
     * Also an inner class, so the outer.new ITGKContactDetails() form applies. Many of its fields
     * are paired with an _old counterpart read from a separate key.
     */
    public class ITGKContactDetails {

        /**
         * Each key below maps to one String field, and the field names drop the underscores from
         * the keys. For example, at1_RMunicipalityType_RPanchayat becomes
         * at1RMunicipalityTypeRPanchayat, so search by key when matching the payload.
         */
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Paired with address, but the two are decrypted separately, and nothing here compares or
         * syncs the current and _old values.
         */
        @SerializedName("address_old")
        @Expose
        private String addressOld;
        @SerializedName("areatype")
        @Expose
        private String areatype;
        @SerializedName("areatype_old")
        @Expose
        private String areatypeOld;
        /**
         * The at1 to at3 and atc1 to atc3 fields come in current/_old pairs, six pairs in all, and
         * each field is read by its own getter.
         */
        @SerializedName("at1_RMunicipalityType_RPanchayat")
        @Expose
        private String at1RMunicipalityTypeRPanchayat;
        @SerializedName("at1_RMunicipalityType_RPanchayat_old")
        @Expose
        private String at1RMunicipalityTypeRPanchayatOld;
        @SerializedName("at2_RMunicipalityName_RGramPanchayat")
        @Expose
        private String at2RMunicipalityNameRGramPanchayat;
        @SerializedName("at2_RMunicipalityName_RGramPanchayat_old")
        @Expose
        private String at2RMunicipalityNameRGramPanchayatOld;
        @SerializedName("at3_RWardno_RVillage")
        @Expose
        private String at3RWardnoRVillage;
        @SerializedName("at3_RWardno_RVillage_old")
        @Expose
        private String at3RWardnoRVillageOld;
        @SerializedName("atc1_CMunicipalityType_CPanchayat")
        @Expose
        private String atc1CMunicipalityTypeCPanchayat;
        @SerializedName("atc1_CMunicipalityType_CPanchayat_old")
        @Expose
        private String atc1CMunicipalityTypeCPanchayatOld;
        @SerializedName("atc2_CMunicipalityName_CGramPanchayat")
        @Expose
        private String atc2CMunicipalityNameCGramPanchayat;
        @SerializedName("atc2_CMunicipalityName_CGramPanchayat_old")
        @Expose
        private String atc2CMunicipalityNameCGramPanchayatOld;
        @SerializedName("atc3_CWardno_CVillage")
        @Expose
        private String atc3CWardnoCVillage;
        @SerializedName("atc3_CWardno_CVillage_old")
        @Expose
        private String atc3CWardnoCVillageOld;
        /**
         * Of the fields from country on, only orgTypeName and tehsil have an _old counterpart.
         */
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("district")
        @Expose
        private String district;
        @SerializedName("itgkcode")
        @Expose
        private String itgkcode;
        @SerializedName("itgkname")
        @Expose
        private String itgkname;
        /**
         * Key Org_Type_Name starts with capitals, unlike most keys here; the field name lowers
         * only its first letter, so the key must stay exact.
         */
        @SerializedName("Org_Type_Name")
        @Expose
        private String orgTypeName;
        @SerializedName("Org_Type_Name_old")
        @Expose
        private String orgTypeNameOld;
        @SerializedName("spname")
        @Expose
        private String spname;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("tehsil")
        @Expose
        private String tehsil;
        /**
         * The old tehsil value comes from key Tehsil_Name_old, which does not follow the plain key
         * plus _old pattern used by the other pairs.
         */
        @SerializedName("Tehsil_Name_old")
        @Expose
        private String tehsilNameOld;
        @SerializedName("tehsilcode")
        @Expose
        private String tehsilcode;
        @SerializedName("txtvisitid")
        @Expose
        private String txtvisitid;

        /**
         * Decrypts on every call and caches nothing, so read the value once into a local variable
         * when it is needed several times.
         */
        public String getAddress() {
            return JavaCipher.decrypt(address);
        }

        /**
         * Stores the argument unchanged, and a later getAddress decrypts it, so pass cipher text
         * here, not plain text.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Follows the same pattern as getAddress for the _old key, as does every getter in this
         * class.
         */
        public String getAddressOld() {
            return JavaCipher.decrypt(addressOld);
        }

        public void setAddressOld(String addressOld) {
            this.addressOld = addressOld;
        }

        public String getAreatype() {
            return JavaCipher.decrypt(areatype);
        }

        public void setAreatype(String areatype) {
            this.areatype = areatype;
        }

        public String getAreatypeOld() {
            return JavaCipher.decrypt(areatypeOld);
        }

        public void setAreatypeOld(String areatypeOld) {
            this.areatypeOld = areatypeOld;
        }

        public String getAt1RMunicipalityTypeRPanchayat() {
            return JavaCipher.decrypt(at1RMunicipalityTypeRPanchayat);
        }

        public void setAt1RMunicipalityTypeRPanchayat(String at1RMunicipalityTypeRPanchayat) {
            this.at1RMunicipalityTypeRPanchayat = at1RMunicipalityTypeRPanchayat;
        }

        public String getAt1RMunicipalityTypeRPanchayatOld() {
            return JavaCipher.decrypt(at1RMunicipalityTypeRPanchayatOld);
        }

        public void setAt1RMunicipalityTypeRPanchayatOld(String at1RMunicipalityTypeRPanchayatOld) {
            this.at1RMunicipalityTypeRPanchayatOld = at1RMunicipalityTypeRPanchayatOld;
        }

        public String getAt2RMunicipalityNameRGramPanchayat() {
            return JavaCipher.decrypt(at2RMunicipalityNameRGramPanchayat);
        }

        public void setAt2RMunicipalityNameRGramPanchayat(String at2RMunicipalityNameRGramPanchayat) {
            this.at2RMunicipalityNameRGramPanchayat = at2RMunicipalityNameRGramPanchayat;
        }

        public String getAt2RMunicipalityNameRGramPanchayatOld() {
            return JavaCipher.decrypt(at2RMunicipalityNameRGramPanchayatOld);
        }

        public void setAt2RMunicipalityNameRGramPanchayatOld(String at2RMunicipalityNameRGramPanchayatOld) {
            this.at2RMunicipalityNameRGramPanchayatOld = at2RMunicipalityNameRGramPanchayatOld;
        }

        public String getAt3RWardnoRVillage() {
            return JavaCipher.decrypt(at3RWardnoRVillage);
        }

        public void setAt3RWardnoRVillage(String at3RWardnoRVillage) {
            this.at3RWardnoRVillage = at3RWardnoRVillage;
        }

        public String getAt3RWardnoRVillageOld() {
            return JavaCipher.decrypt(at3RWardnoRVillageOld);
        }

        public void setAt3RWardnoRVillageOld(String at3RWardnoRVillageOld) {
            this.at3RWardnoRVillageOld = at3RWardnoRVillageOld;
        }

        /**
         * The atc getters mirror the at getters one for one, each decrypting only its own field.
         */
        public String getAtc1CMunicipalityTypeCPanchayat() {
            return JavaCipher.decrypt(atc1CMunicipalityTypeCPanchayat);
        }

        public void setAtc1CMunicipalityTypeCPanchayat(String atc1CMunicipalityTypeCPanchayat) {
            this.atc1CMunicipalityTypeCPanchayat = atc1CMunicipalityTypeCPanchayat;
        }

        public String getAtc1CMunicipalityTypeCPanchayatOld() {
            return JavaCipher.decrypt(atc1CMunicipalityTypeCPanchayatOld);
        }

        public void setAtc1CMunicipalityTypeCPanchayatOld(String atc1CMunicipalityTypeCPanchayatOld) {
            this.atc1CMunicipalityTypeCPanchayatOld = atc1CMunicipalityTypeCPanchayatOld;
        }

        public String getAtc2CMunicipalityNameCGramPanchayat() {
            return JavaCipher.decrypt(atc2CMunicipalityNameCGramPanchayat);
        }

        public void setAtc2CMunicipalityNameCGramPanchayat(String atc2CMunicipalityNameCGramPanchayat) {
            this.atc2CMunicipalityNameCGramPanchayat = atc2CMunicipalityNameCGramPanchayat;
        }

        public String getAtc2CMunicipalityNameCGramPanchayatOld() {
            return JavaCipher.decrypt(atc2CMunicipalityNameCGramPanchayatOld);
        }

        public void setAtc2CMunicipalityNameCGramPanchayatOld(String atc2CMunicipalityNameCGramPanchayatOld) {
            this.atc2CMunicipalityNameCGramPanchayatOld = atc2CMunicipalityNameCGramPanchayatOld;
        }

        public String getAtc3CWardnoCVillage() {
            return JavaCipher.decrypt(atc3CWardnoCVillage);
        }

        public void setAtc3CWardnoCVillage(String atc3CWardnoCVillage) {
            this.atc3CWardnoCVillage = atc3CWardnoCVillage;
        }

        public String getAtc3CWardnoCVillageOld() {
            return JavaCipher.decrypt(atc3CWardnoCVillageOld);
        }

        public void setAtc3CWardnoCVillageOld(String atc3CWardnoCVillageOld) {
            this.atc3CWardnoCVillageOld = atc3CWardnoCVillageOld;
        }

        /**
         * country is carried in this record even though SpCountryBean lists countries separately;
         * the code does not link the two.
         */
        public String getCountry() {
            return JavaCipher.decrypt(country);
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getDistrict() {
            return JavaCipher.decrypt(district);
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        /**
         * itgkcode is returned decrypted like the rest, so compare codes using this getter's
         * result, not the raw field.
         */
        public String getItgkcode() {
            return JavaCipher.decrypt(itgkcode);
        }

        public void setItgkcode(String itgkcode) {
            this.itgkcode = itgkcode;
        }

        /**
         * itgkname is decrypted on read in the same way as the address fields.
         */
        public String getItgkname() {
            return JavaCipher.decrypt(itgkname);
        }

        public void setItgkname(String itgkname) {
            this.itgkname = itgkname;
        }

        public String getOrgTypeName() {
            return JavaCipher.decrypt(orgTypeName);
        }

        public void setOrgTypeName(String orgTypeName) {
            this.orgTypeName = orgTypeName;
        }

        public String getOrgTypeNameOld() {
            return JavaCipher.decrypt(orgTypeNameOld);
        }

        public void setOrgTypeNameOld(String orgTypeNameOld) {
            this.orgTypeNameOld = orgTypeNameOld;
        }

        public String getSpname() {
            return JavaCipher.decrypt(spname);
        }

        public void setSpname(String spname) {
            this.spname = spname;
        }

        /**
         * state decrypts as well; none of the contact getters return the raw field.
         */
        public String getState() {
            return JavaCipher.decrypt(state);
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTehsil() {
            return JavaCipher.decrypt(tehsil);
        }

        public void setTehsil(String tehsil) {
            this.tehsil = tehsil;
        }

        public String getTehsilNameOld() {
            return JavaCipher.decrypt(tehsilNameOld);
        }

        public void setTehsilNameOld(String tehsilNameOld) {
            this.tehsilNameOld = tehsilNameOld;
        }

        /**
         * tehsilcode is separate from tehsil, and the two are decrypted independently.
         */
        public String getTehsilcode() {
            return JavaCipher.decrypt(tehsilcode);
        }

        public void setTehsilcode(String tehsilcode) {
            this.tehsilcode = tehsilcode;
        }

        /**
         * Last field of the record; like every getter here, it returns JavaCipher.decrypt of the
         * stored string.
         */
        public String getTxtvisitid() {
            return JavaCipher.decrypt(txtvisitid);
        }

        /**
         * Stores the raw value, matching every other setter in the class.
         */
        public void setTxtvisitid(String txtvisitid) {
            this.txtvisitid = txtvisitid;
        }

    }


}
