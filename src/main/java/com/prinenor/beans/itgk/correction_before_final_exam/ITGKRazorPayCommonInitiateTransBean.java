/*
 * Describes a payment request. The outer bean holds exp, iat, iss, nbf and one DataClass, which
 * carries checkout values plus nested Notes and Prefill records. Every class here implements
 * Serializable, and each field of the nested classes is a String or another of these nested types,
 * which Java serialization requires for them to be written along with the outer bean. Text getters
 * at each level decode through JavaCipher.decrypt on read, while setters store raw values.
 * getImage and the two nested-object getters are the exceptions: they return what is stored.
 */
package com.prinenor.beans.itgk.correction_before_final_exam;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

public class ITGKRazorPayCommonInitiateTransBean extends LiveDataBean implements Serializable {
    /**
     * Null until setData runs; getData returns this reference, not a copy.
     */
    private ITGKRazorPayCommonInitiateTransBean.DataClass data;

    public String getExp() {
        return exp;
    }

    private String exp;

    public String getIat() {
        return iat;
    }

    private String iat;

    public String getIss() {
        return iss;
    }

    private String iss;

    public String getNbf() {
        return nbf;
    }

    private String nbf;

    public ITGKRazorPayCommonInitiateTransBean.DataClass getData() {
        return data;
    }

    public void setData(ITGKRazorPayCommonInitiateTransBean.DataClass data) {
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

    public static class DataClass implements Serializable {
        /**
         * Null until setPrefill is called; getPrefill returns it undecoded, and decoding happens
         * only when its own getters are read.
         */
        private ITGKRazorPayCommonInitiateTransBean.DataClass.Prefill prefill;
        private String amount;
        private String description;
        /**
         * The only String in this class whose getter does not call decrypt, so whatever setImage
         * stores is exactly what getImage returns.
         */
        private String image;
        private String key;
        private String name;
        private ITGKRazorPayCommonInitiateTransBean.DataClass.Notes notes;
        private String order_id;
        private String theme;
        /**
         * Kept separate from order_id and from the txnid and merchant_order_id inside Notes;
         * nothing here checks that these identifiers agree.
         */
        private String transactionId_rkcl;
        private String useremail;
        private String usermobile;

        /**
         * Returns decoded text; any conversion to a numeric unit is left to the caller.
         */
        public String getAmount() {
            return JavaCipher.decrypt(amount);
        }

        public String getDescription() {
            return JavaCipher.decrypt(description);
        }

        public String getImage() {
            return image;
        }

        public String getKey() {
            return JavaCipher.decrypt(key);
        }

        public String getName() {
            return JavaCipher.decrypt(name);
        }

        /**
         * Returns the Notes object itself, possibly null, without decoding; each Notes getter
         * decodes its own field.
         */
        public DataClass.Notes getNotes() {
            return notes;
        }

        public String getOrder_id() {
            return JavaCipher.decrypt(order_id);
        }

        public DataClass.Prefill getPrefill() {
            return prefill;
        }

        public String getTheme() {
            return JavaCipher.decrypt(theme);
        }

        public String getTransactionId_rkcl() {
            return JavaCipher.decrypt(transactionId_rkcl);
        }

        public String getUseremail() {
            return JavaCipher.decrypt(useremail);
        }

        public String getUsermobile() {
            return JavaCipher.decrypt(usermobile);
        }


        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Stores the image value exactly as given, and because getImage skips decrypt, a caller
         * reads it back in that same form.
         */
        public void setImage(String image) {
            this.image = image;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotes(DataClass.Notes notes) {
            this.notes = notes;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPrefill(DataClass.Prefill prefill) {
            this.prefill = prefill;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public void setTransactionId_rkcl(String transactionId_rkcl) {
            this.transactionId_rkcl = transactionId_rkcl;
        }

        public void setUseremail(String useremail) {
            this.useremail = useremail;
        }

        public void setUsermobile(String usermobile) {
            this.usermobile = usermobile;
        }


        /**
         * Seven encoded text fields whose getters decode on every call and whose setters store
         * values unchanged.
         */
        public static class Notes implements Serializable {
            private String address;
            private String batch;
            private String course;
            private String firstname;
            private String itgkcode;
            private String merchant_order_id;
            private String txnid;

            public String getAddress() {
                return JavaCipher.decrypt(address);
            }

            public String getBatch() {
                return JavaCipher.decrypt(batch);
            }

            public String getCourse() {
                return JavaCipher.decrypt(course);
            }

            public String getFirstname() {
                return JavaCipher.decrypt(firstname);
            }

            public String getItgkcode() {
                return JavaCipher.decrypt(itgkcode);
            }

            public String getMerchant_order_id() {
                return JavaCipher.decrypt(merchant_order_id);
            }

            public String getTxnid() {
                return JavaCipher.decrypt(txnid);
            }


            public void setAddress(String address) {
                this.address = address;
            }

            public void setBatch(String batch) {
                this.batch = batch;
            }

            public void setCourse(String course) {
                this.course = course;
            }

            public void setFirstname(String firstname) {
                this.firstname = firstname;
            }

            public void setItgkcode(String itgkcode) {
                this.itgkcode = itgkcode;
            }

            public void setMerchant_order_id(String merchant_order_id) {
                this.merchant_order_id = merchant_order_id;
            }

            public void setTxnid(String txnid) {
                this.txnid = txnid;
            }
        }
        /**
         * Contact, email and name are decoded on each read, so plain text given to a setter is
         * passed through decrypt when read back.
         */
        public static class Prefill implements Serializable {
            private String contact;
            private String email;
            private String name;

            public String getContact() {
                return JavaCipher.decrypt(contact);
            }

            public String getEmail() {
                return JavaCipher.decrypt(email);
            }

            public String getName() {
                return JavaCipher.decrypt(name);
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }
}
