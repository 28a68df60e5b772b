/*
 * Carries an app-version response: three integer header values, one string, and a single
 * VersionData holding the current version code, version name and app URL. The outer bean extends
 * LiveDataBean and keeps its values as set. VersionData keeps what its setters receive and returns
 * JavaCipher.decrypt of it on each getter call.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

public class CommonApplicationVersionBean extends LiveDataBean
{
    private int exp;
    private int iat;
    private String iss;
    private int nbf;
    private VersionData data;

    public VersionData getData() {
        return data;
    }

    public int getExp() {
        return exp;
    }

    public int getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public int getNbf() {
        return nbf;
    }

    public void setData(VersionData data) {
        this.data = data;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }

    /**
     * Implements Serializable, so it can be written by Java serialization on its own. What gets
     * written is the stored form, and reads after deserialization still go through decrypt.
     */
    public static class VersionData implements Serializable
    {
        private String current_version_code;
        private String current_version_name;
        private String current_app_url;

        public String getCurrent_app_url() {
            return JavaCipher.decrypt(current_app_url);
        }

        public String getCurrent_version_code() {
            return JavaCipher.decrypt(current_version_code);
        }

        public String getCurrent_version_name() {
            return JavaCipher.decrypt(current_version_name);
        }

        public void setCurrent_app_url(String current_app_url) {
            this.current_app_url = current_app_url;
        }

        public void setCurrent_version_code(String current_version_code) {
            this.current_version_code = current_version_code;
        }

        public void setCurrent_version_name(String current_version_name) {
            this.current_version_name = current_version_name;
        }
    }
}
