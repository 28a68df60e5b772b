/*
 * Models the response returned when a re-exam payment is started. The bean carries the iss, iat,
 * exp and nbf strings and one DataClass with amount, course, batch, transaction identifiers and a
 * nested DataRazorPay object. DataRazorPay holds checkout values (amount, order id, key, name,
 * theme, description, image, transaction id) plus nested Notes and Prefill objects. Reading goes
 * top-down through getData, getData_razorpay, getNotes and getPrefill, which return stored objects
 * as they are. Each leaf string getter except getImage runs JavaCipher.decrypt on its stored value
 * every time it is called, and setters at every level store their argument unchanged.
 */
package com.prinenor.beans.learner.others;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

public class LNRInitiateReExamPaymentBean extends LiveDataBean implements Serializable {

    /**
     * Returned as stored by getData, so a null here reaches the caller before any nested getter
     * can run.
     */
    private DataClass data;
    private String iss;
    private String iat;
    private String exp;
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

    public static class DataClass implements Serializable {

        /**
         * This amount and the amount in DataRazorPay are separate fields set independently;
         * nothing in this code keeps them equal.
         */
        private String amount;
        private String course;
        private String batch;
        /**
         * Held as an object rather than a string, so its getter returns it without
         * JavaCipher.decrypt; decoding happens in DataRazorPay's own getters.
         */
        private DataRazorPay data_razorpay;
        /**
         * The setter parameter has exactly this name, so the assignment there needs this. to reach
         * the field.
         */
        private String Pay_Tran_ProdInfo;
        private String transactionId;
        /**
         * transactionId and transactionId_rkcl are two distinct stored values, each decoded by its
         * own getter; DataRazorPay carries a third one, transaction_id.
         */
        private String transactionId_rkcl;

        public String getAmount() {
            return JavaCipher.decrypt(amount);
        }

        public String getBatch() {
            return JavaCipher.decrypt(batch);
        }

        public String getCourse() {
            return JavaCipher.decrypt(course);
        }

        public DataRazorPay getData_razorpay() {
            return data_razorpay;
        }

        public String getPay_Tran_ProdInfo() {
            return JavaCipher.decrypt(Pay_Tran_ProdInfo);
        }

        public String getTransactionId() {
            return JavaCipher.decrypt(transactionId);
        }

        public String getTransactionId_rkcl() {
            return JavaCipher.decrypt(transactionId_rkcl);
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setCourse(String course) {
            this.course = course;
        }

        public void setData_razorpay(DataRazorPay data_razorpay) {
            this.data_razorpay = data_razorpay;
        }

        public void setPay_Tran_ProdInfo(String Pay_Tran_ProdInfo) {
            this.Pay_Tran_ProdInfo = Pay_Tran_ProdInfo;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionId_rkcl(String transactionId_rkcl) {
            this.transactionId_rkcl = transactionId_rkcl;
        }

        /**
         * Serializable like its enclosing classes, so the whole nested tree under a bean can be
         * serialized; Notes and Prefill follow the same rule.
         */
        public static class DataRazorPay implements Serializable {

            private String amount;
            private String image;
            private String description;
            private String order_id;
            private String key;
            private String name;
            private String theme;
            private String transaction_id;
            private Notes notes;
            private Prefill prefill;

            public String getAmount() {
                return JavaCipher.decrypt(amount);
            }

            public String getDescription() {
                return JavaCipher.decrypt(description);
            }

            // The image URL is delivered unencrypted.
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
             * Returns the stored Notes object, or null if none was set; its fields are decoded
             * only when their own getters are read.
             */
            public Notes getNotes() {
                return notes;
            }

            public String getOrder_id() {
                return JavaCipher.decrypt(order_id);
            }

            /**
             * Works like getNotes: the Prefill object is returned as stored, and decoding is left
             * to Prefill's getters.
             */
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

            /**
             * Unlike the other setters here, this value is read back unchanged because getImage
             * does not decode it, so pass the final value rather than a stored form.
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
             * Holds seven string fields, all decoded on read; course and batch repeat names used
             * in DataClass but are stored separately and can differ.
             */
            public static class Notes implements Serializable {

                private String firstname;
                private String course;
                private String batch;
                private String address;
                private String merchant_order_id;
                private String txnid;
                private String itgkcode;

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

                /**
                 * Stores the argument as given; getAddress decodes it later.
                 */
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
             * Holds three contact fields, each decoded on every read and stored unchanged by its
             * setter.
             */
            public static class Prefill implements Serializable {

                private String name;
                private String email;
                private String contact;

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
}
