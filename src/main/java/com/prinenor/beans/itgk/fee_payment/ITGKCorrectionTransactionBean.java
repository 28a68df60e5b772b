/*
 * Holds a nested payment response in which most text fields stay in their encoded form until they
 * are read. The outer bean wraps DataClass, which carries the amount, contact values and
 * transaction ids plus a DataRazorPay block with its own Notes and Prefill objects. Each leaf
 * String getter except getImage passes its stored value through JavaCipher.decrypt on every call,
 * while every setter stores its argument unchanged, so the object holds the encoded text
 * throughout. All four classes implement Serializable, so the whole tree can go through Java
 * serialization as one object.
 */
package com.prinenor.beans.itgk.fee_payment;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

/**
 * Fields inherited from LiveDataBean are written by Java serialization only if that class is
 * itself Serializable; if it is not, it needs an accessible no-arg constructor for this bean to be
 * read back.
 */
public class ITGKCorrectionTransactionBean extends LiveDataBean implements Serializable {

    /**
     * The nested payload; reading it gives the DataClass object as stored, and that object's own
     * getters do the decrypting.
     */
    private DataClass data;
    /**
     * Unlike the payload fields, exp, iat, iss and nbf are returned exactly as stored, with no
     * call to JavaCipher.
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
     * No serialization annotations appear here, so a reflection-based mapper binds these fields by
     * their exact names, such as ITGKCODE and data_razorpay; renaming a field changes which key it
     * reads.
     */
    public static class DataClass implements Serializable {
        private String amount;
        private DataRazorPay data_razorpay;
        private String ITGKCODE;
        private String ITGKEMAIL;
        private String ITGKMOBILE;
        private String ITGK_Name;
        private String productinfo;
        private String transactionId;
        private String transactionId_rkcl;

        /**
         * Decrypts on each call and caches nothing, so repeated reads repeat the work; the amount
         * comes back as a String, and any arithmetic needs the caller to parse it first.
         */
        public String getAmount() {
            return JavaCipher.decrypt(amount);
        }

        /**
         * Returned without decryption because it is an object; its leaf getters decrypt their own
         * fields individually.
         */
        public DataRazorPay getData_razorpay() {
            return data_razorpay;
        }

        public String getITGKCODE() {
            return JavaCipher.decrypt(ITGKCODE);
        }

        public String getITGKEMAIL() {
            return JavaCipher.decrypt(ITGKEMAIL);
        }

        public String getITGKMOBILE() {
            return JavaCipher.decrypt(ITGKMOBILE);
        }

        public String getITGK_Name() {
            return JavaCipher.decrypt(ITGK_Name);
        }

        public String getProductinfo() {
            return JavaCipher.decrypt(productinfo);
        }

        public String getTransactionId() {
            return JavaCipher.decrypt(transactionId);
        }

        public String getTransactionId_rkcl() {
            return JavaCipher.decrypt(transactionId_rkcl);
        }

        /**
         * Setters store the argument unchanged and the matching getter later runs it through
         * JavaCipher.decrypt, so code that builds this object by hand has to pass the encoded
         * form, not the readable one.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setData_razorpay(DataRazorPay data_razorpay) {
            this.data_razorpay = data_razorpay;
        }

        public void setITGKCODE(String ITGKCODE) {
            this.ITGKCODE = ITGKCODE;
        }

        public void setITGKEMAIL(String ITGKEMAIL) {
            this.ITGKEMAIL = ITGKEMAIL;
        }

        public void setITGKMOBILE(String ITGKMOBILE) {
            this.ITGKMOBILE = ITGKMOBILE;
        }

        public void setITGK_Name(String ITGK_Name) {
            this.ITGK_Name = ITGK_Name;
        }

        public void setProductinfo(String productinfo) {
            this.productinfo = productinfo;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionId_rkcl(String transactionId_rkcl) {
            this.transactionId_rkcl = transactionId_rkcl;
        }

        /**
         * Groups the gateway values: every String getter here except getImage decrypts its field,
         * while notes and prefill are returned as the stored objects.
         */
        public static class DataRazorPay implements Serializable {
            private String amount;
            private String description;
            private String image;
            private String key;
            private String name;
            private Notes notes;
            private String order_id;
            private Prefill prefill;
            private String theme;
            private String transaction_id;

            /**
             * This amount is a separate field from DataClass.amount; the two are stored and
             * decrypted independently, and nothing in these classes keeps them in step.
             */
            public String getAmount() {
                return JavaCipher.decrypt(amount);
            }

            public String getDescription() {
                return JavaCipher.decrypt(description);
            }

            /**
             * image is the one String in this class returned without decryption, so it has to be
             * set in readable form; adding a decrypt call here would change what existing callers
             * receive.
             */
            public String getImage() {
                return image;
            }

            public String getKey() {
                return JavaCipher.decrypt(key);
            }

            public String getName() {
                return JavaCipher.decrypt(name);
            }

            public Notes getNotes() {
                return notes;
            }

            public String getOrder_id() {
                return JavaCipher.decrypt(order_id);
            }

            public Prefill getPrefill() {
                return prefill;
            }

            public String getTheme() {
                return JavaCipher.decrypt(theme);
            }

            public String getTransaction_id() {
                return JavaCipher.decrypt(transaction_id);
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNotes(Notes notes) {
                this.notes = notes;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setPrefill(Prefill prefill) {
                this.prefill = prefill;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            public void setTransaction_id(String transaction_id) {
                this.transaction_id = transaction_id;
            }

            /**
             * Contact, email and name values, each decrypted on read; getPrefill returns whatever
             * was set, so a caller has to check it for null before reaching these getters.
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

            /**
             * Seven encoded values grouped under notes; every getter decrypts, including txnid and
             * merchant_order_id, which are held apart from the transaction ids in DataClass and
             * DataRazorPay.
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
        }
    }
}
