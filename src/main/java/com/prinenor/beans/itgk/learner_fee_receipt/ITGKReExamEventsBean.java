/*
 * Holds the re-exam events as rows kept encrypted; getData returns them, and each DataClass getter
 * decrypts its field anew on every call.
 */
package com.prinenor.beans.itgk.learner_fee_receipt;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

/**
 * The re-exam events; Event_ID is what the receipt and letter requests ask for. Getters decrypt.
 */
public class ITGKReExamEventsBean extends LiveDataBean implements Serializable {

    private List<DataClass> data;

    public List<DataClass> getData() {
        return data;
    }

    public void setData(List<DataClass> data) {
        this.data = data;
    }

    public static class DataClass implements Serializable {

        /**
         * Encrypted as received; a caller that needs the id for several requests can decrypt it
         * once and keep the result.
         */
        private String Event_ID;
        private String Event_Name;

        public String getEvent_ID() {
            return JavaCipher.decrypt(Event_ID);
        }

        public String getEvent_Name() {
            return JavaCipher.decrypt(Event_Name);
        }
    }
}
