/*
 * Same shape as the other list replies in this package. The data list holds DataClass entries
 * pairing SkillName with Skill_ID. The envelope strings are returned raw, and each DataClass
 * getter decodes its field through JavaCipher.decrypt on every call.
 */
package com.prinenor.beans.itgk.admission;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKGetSkillsAdmissionBean extends LiveDataBean {
    /**
     * Refers to this file's own nested DataClass. The same simple name in the sibling beans is a
     * different type.
     */
    private List<DataClass> data;
    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    public List<DataClass> getData() {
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

    public void setData(List<DataClass> data) {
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
        private String SkillName;
        private String Skill_ID;

        /**
         * Both getters return decoded Strings, so Skill_ID reaches the caller as text and any
         * numeric use needs parsing there.
         */
        public String getSkillName() {
            return JavaCipher.decrypt(this.SkillName);
        }

        public String getSkill_ID() {
            return JavaCipher.decrypt(this.Skill_ID);
        }

        /**
         * Setters keep the raw argument, and it is decoded only when read.
         */
        public void setSkillName(String SkillName) {
            this.SkillName = SkillName;
        }

        public void setSkill_ID(String Skill_ID) {
            this.Skill_ID = Skill_ID;
        }
    }
}
