/*
 * Holds one center-details response whose data block carries six contact and organisation fields.
 * Each setter stores its argument unchanged, and each getter passes the stored value through
 * JavaCipher.decrypt at read time. The outer exp, iat, iss and nbf fields are kept and returned as
 * plain strings.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

public class ITGKCDITGKDetails extends LiveDataBean {

	/**
	 * data: { User_MobileNo:"", User_EmailId:"", Center_Renewal_Date:"",
	 * User_LoginId:"", Organization_Name:"", Organization_Address:"" }, exp: "",
	 * iat: "", iss: "", nbf: "" }
	 **/

	public static class DataClass {
		/**
		 * User_MobileNo : User_EmailId : Center_Renewal_Date : User_LoginId :
		 * Organization_Name : Organization_Address :
		 */

		private String User_MobileNo;
		private String User_EmailId;
		private String Center_Renewal_Date;
		private String User_LoginId;
		private String Organization_Name;
		private String Organization_Address;

		/**
		 * Setters are declared before the getters and in a different order from the fields, but
		 * every field has exactly one of each. No setter transforms its input.
		 */
		public void setOrganization_Address(String Organization_Address) {
			this.Organization_Address = Organization_Address;
		}

		public void setOrganization_Name(String Organization_Name) {
			this.Organization_Name = Organization_Name;
		}

		public void setUser_EmailId(String User_EmailId) {
			this.User_EmailId = User_EmailId;
		}

		public void setUser_LoginId(String User_LoginId) {
			this.User_LoginId = User_LoginId;
		}

		public void setUser_MobileNo(String User_MobileNo) {
			this.User_MobileNo = User_MobileNo;
		}

		/**
		 * The renewal date comes back as decrypted text with no date parsing, so comparing it with
		 * another date requires the caller to parse it first.
		 */
		public String getCenter_Renewal_Date() {
			return JavaCipher.decrypt(Center_Renewal_Date);
		}

		public String getOrganization_Address() {
			return JavaCipher.decrypt(Organization_Address);
		}

		public String getOrganization_Name() {
			return JavaCipher.decrypt(Organization_Name);
		}

		public String getUser_EmailId() {
			return JavaCipher.decrypt(User_EmailId);
		}

		public String getUser_LoginId() {
			return JavaCipher.decrypt(User_LoginId);
		}

		public String getUser_MobileNo() {
			return JavaCipher.decrypt(User_MobileNo);
		}
	}

	private DataClass data;
	private String exp;
	private String iat;
	private String iss;
	private String nbf;

	/**
	 * Returns null until setData runs; check it before reading the contact fields.
	 */
	public DataClass getData() {
		return data;
	}

	public void setData(DataClass data) {
		this.data = data;
	}

	/**
	 * Returned as stored; only the nested fields go through JavaCipher.
	 */
	public String getExp() {
		return exp;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}

	public String getIat() {
		return iat;
	}

	public void setIat(String iat) {
		this.iat = iat;
	}

	public String getIss() {
		return iss;
	}

	public void setIss(String iss) {
		this.iss = iss;
	}

	public String getNbf() {
		return nbf;
	}

	public void setNbf(String nbf) {
		this.nbf = nbf;
	}
}
