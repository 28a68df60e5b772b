/*
 * Holds a response whose payload splits into two lists, Address and Name, whose rows have the same
 * five string fields. The outer class stores data plus four strings, exp, iat, iss and nbf, and
 * returns them unchanged. Every string getter on the row classes instead runs its stored value
 * through JavaCipher.decrypt on each call. Setters keep whatever they receive, so a row holds the
 * encoded form and reads back as decoded text, with no caching between reads.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

/**
 * Extends LiveDataBean and adds only the data payload and four plain string values.
 */
public class ITGKCDAddressNameUpdateDetails extends LiveDataBean {

    /**
     * A single object rather than a list, unlike several other beans in this package; it stays
     * null until setData is called.
     */
    private DataClass data;
    /**
     * Unlike the nested row fields, exp, iat, iss and nbf come back from their getters exactly as
     * stored, with no decrypt step.
     */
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
     * Groups the two lists. getAddress and getName return the stored list references themselves,
     * so changes made through them change this object.
     */
    public static class DataClass {
        private List<AddressClass> Address;
        private List<NameClass> Name;

        public List<AddressClass> getAddress() {
            return Address;
        }

        public List<NameClass> getName() {
            return Name;
        }

        public void setAddress(List<AddressClass> Address) {
            this.Address = Address;
        }

        public void setName(List<NameClass> Name) {
            this.Name = Name;
        }

        /**
         * Has the same five fields as AddressClass, but the two types are unrelated by
         * inheritance, so code that handles both must treat them separately.
         */
        public static class NameClass {
            private String ITGKPayment;
            private String ITGKRequest;
            private String RKCLAction;
            private String SPAction;
            private String Status;

            /**
             * Decrypts on every call rather than at set time. Reading several fields for many rows
             * in a loop costs one decrypt per field per read, so keep a result that is used more
             * than once.
             */
            public String getITGKPayment() {
                return JavaCipher.decrypt(ITGKPayment);
            }

            public String getITGKRequest() {
                return JavaCipher.decrypt(ITGKRequest);
            }

            public String getRKCLAction() {
                return JavaCipher.decrypt(RKCLAction);
            }

            public String getSPAction() {
                return JavaCipher.decrypt(SPAction);
            }

            public String getStatus() {
                return JavaCipher.decrypt(Status);
            }

            /**
             * Stores the value as given, with no encryption. The matching getter hands this exact
             * value to JavaCipher.decrypt, so it must already be in the form that method expects.
             */
            public void setITGKPayment(String ITGKPayment) {
                this.ITGKPayment = ITGKPayment;
            }

            public void setITGKRequest(String ITGKRequest) {
                this.ITGKRequest = ITGKRequest;
            }

            public void setRKCLAction(String RKCLAction) {
                this.RKCLAction = RKCLAction;
            }

            public void setSPAction(String SPAction) {
                this.SPAction = SPAction;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }
        }

        /**
         * Has the same fields and the same decrypt-on-read getters as NameClass; a change to one
         * row type is not mirrored in the other.
         */
        public static class AddressClass {
            private String ITGKPayment;
            private String ITGKRequest;
            private String RKCLAction;
            private String SPAction;
            private String Status;

            public String getITGKPayment() {
                return JavaCipher.decrypt(ITGKPayment);
            }

            public String getITGKRequest() {
                return JavaCipher.decrypt(ITGKRequest);
            }

            public String getRKCLAction() {
                return JavaCipher.decrypt(RKCLAction);
            }

            public String getSPAction() {
                return JavaCipher.decrypt(SPAction);
            }

            public String getStatus() {
                return JavaCipher.decrypt(Status);
            }

            public void setITGKPayment(String ITGKPayment) {
                this.ITGKPayment = ITGKPayment;
            }

            public void setITGKRequest(String ITGKRequest) {
                this.ITGKRequest = ITGKRequest;
            }

            public void setRKCLAction(String RKCLAction) {
                this.RKCLAction = RKCLAction;
            }

            public void setSPAction(String SPAction) {
                this.SPAction = SPAction;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }
        }
    }
}
