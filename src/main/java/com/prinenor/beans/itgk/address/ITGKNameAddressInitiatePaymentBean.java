/*
 * Holds the response to a payment-initiation request: four header strings and a list of records
 * that pair each organization detail with its *_old value, together with amount, payment purpose,
 * payment status, a reference id and a nested transaction result. The header fields and the nested
 * result pass through unchanged. Every String getter in the record decrypts its stored value with
 * JavaCipher.decrypt on each call, while its setter stores the raw argument.
 */
package com.prinenor.beans.itgk.address;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

/**
 * The header getters and setters store and return their values with no decryption. The data list
 * is held by reference and stays null until setData is called.
 */
public class ITGKNameAddressInitiatePaymentBean extends LiveDataBean {

    private String iss;
    private String iat;
    private String exp;
    private String nbf;

    private List<DataClass> data;

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public String getIat() {
        return iat;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    public List<DataClass> getData() {
        return data;
    }

    public void setData(List<DataClass> data) {
        this.data = data;
    }

    /**
     * Each of the twenty-four String getters returns JavaCipher.decrypt of the stored field, and
     * each setter stores its argument untouched. For example, setAmount(s) followed by getAmount()
     * yields decrypt(s), not s. The only field not decrypted is txnid, which is an object rather
     * than a string.
     */
    public static class DataClass implements Serializable {

        private String address;
        private String addressold;
        private String amount;
        private String areatype;
        private String areatypeold;
        private String gram;
        private String gramold;
        private String mtype;
        private String mtypeold;
        private String municipal;
        private String municipalold;
        private String orgname;
        private String orgnameold;
        private String orgtype;
        private String orgtypeold;
        private String panchayat;
        private String panchayatold;
        private String payfor;
        private String paymentstatus;
        private String refid;
        /**
         * Typed as a nested object, so this entry must arrive as a structured value with its own
         * fields, not as a single string. It is held and returned by reference and stays null
         * until it is set.
         */
        private InitiateTransactionDetails txnid;
        private String village;
        private String villageold;
        private String wardnum;
        private String wardnumold;

        public String getAddress() {
            return JavaCipher.decrypt(address);
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressold() {
            return JavaCipher.decrypt(addressold);
        }

        public void setAddressold(String addressold) {
            this.addressold = addressold;
        }

        /**
         * Comes back as a decrypted String with no numeric conversion. Parsing it, and handling a
         * value that does not parse, is left to the caller.
         */
        public String getAmount() {
            return JavaCipher.decrypt(amount);
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAreatype() {
            return JavaCipher.decrypt(areatype);
        }

        public void setAreatype(String areatype) {
            this.areatype = areatype;
        }

        public String getAreatypeold() {
            return JavaCipher.decrypt(areatypeold);
        }

        public void setAreatypeold(String areatypeold) {
            this.areatypeold = areatypeold;
        }

        public String getGram() {
            return JavaCipher.decrypt(gram);
        }

        public void setGram(String gram) {
            this.gram = gram;
        }

        public String getGramold() {
            return JavaCipher.decrypt(gramold);
        }

        public void setGramold(String gramold) {
            this.gramold = gramold;
        }

        public String getMtype() {
            return JavaCipher.decrypt(mtype);
        }

        public void setMtype(String mtype) {
            this.mtype = mtype;
        }

        public String getMtypeold() {
            return JavaCipher.decrypt(mtypeold);
        }

        public void setMtypeold(String mtypeold) {
            this.mtypeold = mtypeold;
        }

        public String getMunicipal() {
            return JavaCipher.decrypt(municipal);
        }

        public void setMunicipal(String municipal) {
            this.municipal = municipal;
        }

        public String getMunicipalold() {
            return JavaCipher.decrypt(municipalold);
        }

        public void setMunicipalold(String municipalold) {
            this.municipalold = municipalold;
        }

        public String getOrgname() {
            return JavaCipher.decrypt(orgname);
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getOrgnameold() {
            return JavaCipher.decrypt(orgnameold);
        }

        public void setOrgnameold(String orgnameold) {
            this.orgnameold = orgnameold;
        }

        public String getOrgtype() {
            return JavaCipher.decrypt(orgtype);
        }

        public void setOrgtype(String orgtype) {
            this.orgtype = orgtype;
        }

        public String getOrgtypeold() {
            return JavaCipher.decrypt(orgtypeold);
        }

        public void setOrgtypeold(String orgtypeold) {
            this.orgtypeold = orgtypeold;
        }

        public String getPanchayat() {
            return JavaCipher.decrypt(panchayat);
        }

        public void setPanchayat(String panchayat) {
            this.panchayat = panchayat;
        }

        public String getPanchayatold() {
            return JavaCipher.decrypt(panchayatold);
        }

        public void setPanchayatold(String panchayatold) {
            this.panchayatold = panchayatold;
        }

        /**
         * payfor and paymentstatus are decrypted text. Any branching on their values happens in
         * calling code, because this class never reads them.
         */
        public String getPayfor() {
            return JavaCipher.decrypt(payfor);
        }

        public void setPayfor(String payfor) {
            this.payfor = payfor;
        }

        public String getPaymentstatus() {
            return JavaCipher.decrypt(paymentstatus);
        }

        public void setPaymentstatus(String paymentstatus) {
            this.paymentstatus = paymentstatus;
        }

        public String getRefid() {
            return JavaCipher.decrypt(refid);
        }

        public void setRefid(String refid) {
            this.refid = refid;
        }

        /**
         * Returns the same nested object that was stored, with no copy and no decryption of its
         * fields.
         */
        public InitiateTransactionDetails getTxnid() {
            return txnid;
        }

        public void setTxnid(InitiateTransactionDetails txnid) {
            this.txnid = txnid;
        }

        public String getVillage() {
            return JavaCipher.decrypt(village);
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public String getVillageold() {
            return JavaCipher.decrypt(villageold);
        }

        public void setVillageold(String villageold) {
            this.villageold = villageold;
        }

        public String getWardnum() {
            return JavaCipher.decrypt(wardnum);
        }

        public void setWardnum(String wardnum) {
            this.wardnum = wardnum;
        }

        public String getWardnumold() {
            return JavaCipher.decrypt(wardnumold);
        }

        public void setWardnumold(String wardnumold) {
            this.wardnumold = wardnumold;
        }

        /**
         * None of the fields in this nested result are decrypted. Because error and status are
         * primitives, a response that omits them leaves Java's defaults of false and 0, which look
         * the same as explicit false and 0 values.
         */
        public static class InitiateTransactionDetails implements Serializable {

            private boolean error;
            private String message;
            /**
             * Two separate transaction identifiers are kept: rkcltxnsid and txnsid. Nothing here
             * links, checks or compares them.
             */
            private String rkcltxnsid;
            private int status;
            private String txnsid;

            public boolean isError() {
                return error;
            }

            public void setError(boolean error) {
                this.error = error;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getRkcltxnsid() {
                return rkcltxnsid;
            }

            public void setRkcltxnsid(String rkcltxnsid) {
                this.rkcltxnsid = rkcltxnsid;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTxnsid() {
                return txnsid;
            }

            public void setTxnsid(String txnsid) {
                this.txnsid = txnsid;
            }
        }
    }
}
