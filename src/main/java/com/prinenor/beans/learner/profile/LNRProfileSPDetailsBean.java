/*
 * Holds a response with one DataClass record of seven strings, plus the strings exp, iat, iss and
 * nbf, which are kept and returned unchanged. The record's setters store values raw, and its
 * getters return each value through JavaCipher.decrypt on every read, so the stored field never
 * changes after it is set.
 */
package com.prinenor.beans.learner.profile;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

public class LNRProfileSPDetailsBean extends LiveDataBean implements Serializable{

	/**
	 * Shared by reference between setData and getData; no copy is made.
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

	public static class DataClass implements Serializable {
		/**
		 * Names mix capitalised fields such as Addresp and District_Name with lower-case ones such
		 * as spemail. Accessor names follow each spelling as it stands, so callers must use
		 * getAddresp and getSpemail exactly.
		 */
		private String Addresp;
		private String District_Name;
		private String Organization_Name;
		private String spemail;
		private String spexpdate;
		private String spmobile;
		private String UserProfile_FirstName;

		/**
		 * Each getter hands its own stored field to JavaCipher.decrypt on every call and keeps no
		 * result, so repeated reads repeat the call.
		 */
		public String getAddresp() {
			return JavaCipher.decrypt(Addresp);
		}
		public String getDistrict_Name() {
			return JavaCipher.decrypt(District_Name);
		}
		public String getOrganization_Name() {
			return JavaCipher.decrypt(Organization_Name);
		}
		public String getSpemail() {
			return JavaCipher.decrypt(spemail);
		}
		public String getSpexpdate() {
			return JavaCipher.decrypt(spexpdate);
		}
		public String getSpmobile() {
			return JavaCipher.decrypt(spmobile);
		}
		public String getUserProfile_FirstName() {
			return JavaCipher.decrypt(UserProfile_FirstName);
		}
		/**
		 * For capitalised fields the parameter name differs in case from the field, so the bare
		 * assignment reaches the field without this.
		 */
		public void setAddresp(String addresp) {
			Addresp = addresp;
		}
		public void setDistrict_Name(String district_Name) {
			District_Name = district_Name;
		}
		public void setOrganization_Name(String organization_Name) {
			Organization_Name = organization_Name;
		}
		/**
		 * Here the parameter has the same name as the field, so this is required. Written as a
		 * bare assignment, the parameter would be assigned to itself and the field would stay
		 * unset. The same holds for setSpexpdate and setSpmobile.
		 */
		public void setSpemail(String spemail) {
			this.spemail = spemail;
		}
		public void setSpexpdate(String spexpdate) {
			this.spexpdate = spexpdate;
		}
		public void setSpmobile(String spmobile) {
			this.spmobile = spmobile;
		}
		public void setUserProfile_FirstName(String userProfile_FirstName) {
			UserProfile_FirstName = userProfile_FirstName;
		}
	}
}
