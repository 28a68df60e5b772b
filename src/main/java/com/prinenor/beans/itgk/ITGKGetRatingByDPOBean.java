/*
 * Holds a reply whose data object wraps a list of ItgkCodes rating records, one level deeper than
 * the list beans beside it. The outer getters return their strings unchanged, and each record
 * getter passes its stored string through JavaCipher.decrypt on every call. Reaching a record
 * means getData().getItgkCodes().get(i), and either step can yield null when that part was never
 * set or bound.
 */
package com.prinenor.beans.itgk;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKGetRatingByDPOBean extends LiveDataBean{
    private String exp;
    private String iat;
    private String iss;
    private String nbf;
    private DataClass data;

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

    public static class DataClass {
        /**
         * The field shares its name with the nested type; Java keeps fields and types in separate
         * namespaces, so List<ItgkCodes> still resolves to the class.
         */
        private List<ItgkCodes> ItgkCodes;

        public List<ItgkCodes> getItgkCodes() {
            return ItgkCodes;
        }

        public void setItgkCodes(List<ItgkCodes> itgkCodes) {
            this.ItgkCodes = itgkCodes;
        }

        public static class ItgkCodes {
            private String Platform;
            private String DPO_Code;
            /**
             * The rating comes back as decrypted text, not a number, so callers parse it
             * themselves.
             */
            private String ITGK_Rating;
            private String Remark;
            /**
             * Rate_datetime is returned as decrypted text with no date parsing, so any format
             * handling belongs to the caller.
             */
            private String Rate_datetime;

            public String getDPO_Code() {
                return JavaCipher.decrypt(DPO_Code);
            }

            public String getITGK_Rating() {
                return JavaCipher.decrypt(ITGK_Rating);
            }

            public String getPlatform() {
                return JavaCipher.decrypt(Platform);
            }

            public String getRate_datetime() {
                return JavaCipher.decrypt(Rate_datetime);
            }

            public String getRemark() {
                return JavaCipher.decrypt(Remark);
            }

            public void setDPO_Code(String DPO_Code) {
                this.DPO_Code = DPO_Code;
            }

            public void setITGK_Rating(String ITGK_Rating) {
                this.ITGK_Rating = ITGK_Rating;
            }

            public void setPlatform(String platform) {
                Platform = platform;
            }

            public void setRate_datetime(String rate_datetime) {
                this.Rate_datetime = rate_datetime;
            }

            public void setRemark(String remark) {
                this.Remark = remark;
            }
        }
    }
}
