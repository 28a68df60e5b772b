/*
 * Holds a response whose data is one object of twelve string fields: bank account details, branch,
 * IFSC and MICR codes, and PAN details with their documents. Each of the twelve getters returns
 * JavaCipher.decrypt of its field, and each setter stores its argument untouched. The object
 * therefore keeps the encoded values, and plain text exists only in what the getters return. The
 * outer exp, iat, iss and nbf are plain pass-through strings.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

public class ITGKCDBankDetails extends LiveDataBean {

    /**
     * A single object, not a list; expect null when setData has not been called.
     */
    private DataClass data;
    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    public DataClass getData() {
        return data;
    }

    public String getExp() {
        return exp;
    }

    public String getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public String getNbf() {
        return nbf;
    }

    public void setData(DataClass data) {
        this.data = data;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    /**
     * Both document fields, Bank_Document and Pan_Document, are plain Strings. Their getters
     * return decoded text only, and this class fetches nothing they may refer to.
     */
    public static class DataClass {
        private String Bank_Account_Name;
        private String Bank_Account_Number;
        private String Bank_Account_Type;
        private String Bank_Branch_Name;
        private String Bank_Document;
        private String Bank_Id_Proof;
        private String Bank_Ifsc_code;
        private String Bank_Micr_Code;
        private String Bank_Name;
        private String Pan_Document;
        private String Pan_Name;
        private String Pan_No;

        /**
         * Decrypt runs on every call, so reading the same field twice decodes it twice. Store the
         * result when it is shown in more than one place.
         */
        public String getBank_Account_Name() {
            return JavaCipher.decrypt(Bank_Account_Name);
        }

        /**
         * Account and PAN numbers are kept as String, so leading zeros survive the decrypt;
         * converting them to a numeric type would drop those zeros.
         */
        public String getBank_Account_Number() {
            return JavaCipher.decrypt(Bank_Account_Number);
        }

        public String getBank_Account_Type() {
            return JavaCipher.decrypt(Bank_Account_Type);
        }

        public String getBank_Branch_Name() {
            return JavaCipher.decrypt(Bank_Branch_Name);
        }

        public String getBank_Document() {
            return JavaCipher.decrypt(Bank_Document);
        }

        public String getBank_Id_Proof() {
            return JavaCipher.decrypt(Bank_Id_Proof);
        }

        public String getBank_Ifsc_code() {
            return JavaCipher.decrypt(Bank_Ifsc_code);
        }

        public String getBank_Micr_Code() {
            return JavaCipher.decrypt(Bank_Micr_Code);
        }

        public String getBank_Name() {
            return JavaCipher.decrypt(Bank_Name);
        }

        public String getPan_Document() {
            return JavaCipher.decrypt(Pan_Document);
        }

        public String getPan_Name() {
            return JavaCipher.decrypt(Pan_Name);
        }

        public String getPan_No() {
            return JavaCipher.decrypt(Pan_No);
        }

        /**
         * Stores the argument unchanged. The getter passes exactly this value to
         * JavaCipher.decrypt, so it has to be in the encoded form that method expects.
         */
        public void setBank_Account_Name(String Bank_Account_Name) {
            this.Bank_Account_Name = Bank_Account_Name;
        }

        public void setBank_Account_Number(String Bank_Account_Number) {
            this.Bank_Account_Number = Bank_Account_Number;
        }

        public void setBank_Account_Type(String Bank_Account_Type) {
            this.Bank_Account_Type = Bank_Account_Type;
        }

        public void setBank_Branch_Name(String Bank_Branch_Name) {
            this.Bank_Branch_Name = Bank_Branch_Name;
        }

        public void setBank_Document(String Bank_Document) {
            this.Bank_Document = Bank_Document;
        }

        public void setBank_Id_Proof(String Bank_Id_Proof) {
            this.Bank_Id_Proof = Bank_Id_Proof;
        }

        public void setBank_Ifsc_code(String Bank_Ifsc_code) {
            this.Bank_Ifsc_code = Bank_Ifsc_code;
        }

        public void setBank_Micr_Code(String Bank_Micr_Code) {
            this.Bank_Micr_Code = Bank_Micr_Code;
        }

        public void setBank_Name(String Bank_Name) {
            this.Bank_Name = Bank_Name;
        }

        public void setPan_Document(String Pan_Document) {
            this.Pan_Document = Pan_Document;
        }

        public void setPan_Name(String Pan_Name) {
            this.Pan_Name = Pan_Name;
        }

        public void setPan_No(String Pan_No) {
            this.Pan_No = Pan_No;
        }
    }
}
