/*
 * Holds a response with a single DataClass record plus the strings exp, iat, iss and nbf, all kept
 * exactly as set. The record's setters store their values untouched, and its getters pass the
 * stored value through JavaCipher.decrypt each time they are read. The stored value therefore
 * never changes after it is set.
 */
package com.prinenor.beans.learner.profile;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

public class LNRProfileITGKCenterDetailsBean extends LiveDataBean implements Serializable{

	/**
	 * getData returns this same record object, so a caller that changes it through its setters
	 * changes what later reads of this bean return.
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
		 * All ten fields follow one pattern: they are written raw by their setters and read
		 * through JavaCipher.decrypt by their getters. None of them is checked or altered when it
		 * is set.
		 */
		private String Center_Registration_No;
		private String Center_Renewal_Date;
		private String District_Name;
		private String Organization_Address;
		private String Organization_Name;
		private String Tehsil_Name;
		private String UserProfile_FirstName;
		private String User_EmailId;
		private String User_LoginId;
		private String User_MobileNo;

		/**
		 * Each getter calls JavaCipher.decrypt on the stored field every time and keeps no result.
		 * A caller that needs the same value more than once should hold the returned string rather
		 * than call the getter again.
		 */
		public String getCenter_Registration_No() {
			return JavaCipher.decrypt(Center_Registration_No);
		}
		public String getCenter_Renewal_Date() {
			return JavaCipher.decrypt(Center_Renewal_Date);
		}
		public String getDistrict_Name() {
			return JavaCipher.decrypt(District_Name);
		}
		public String getOrganization_Address() {
			return JavaCipher.decrypt(Organization_Address);
		}
		public String getOrganization_Name() {
			return JavaCipher.decrypt(Organization_Name);
		}
		public String getTehsil_Name() {
			return JavaCipher.decrypt(Tehsil_Name);
		}
		public String getUserProfile_FirstName() {
			return JavaCipher.decrypt(UserProfile_FirstName);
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
		/**
		 * Setters make no JavaCipher call, so the value given here must already be in the form the
		 * getters feed to JavaCipher.decrypt. A value stored in readable form would still be sent
		 * through that call when read.
		 */
		public void setCenter_Registration_No(String center_Registration_No) {
			Center_Registration_No = center_Registration_No;
		}
		public void setCenter_Renewal_Date(String center_Renewal_Date) {
			Center_Renewal_Date = center_Renewal_Date;
		}
		public void setDistrict_Name(String district_Name) {
			District_Name = district_Name;
		}
		public void setOrganization_Address(String organization_Address) {
			Organization_Address = organization_Address;
		}
		public void setOrganization_Name(String organization_Name) {
			Organization_Name = organization_Name;
		}
		public void setTehsil_Name(String tehsil_Name) {
			Tehsil_Name = tehsil_Name;
		}
		public void setUserProfile_FirstName(String userProfile_FirstName) {
			UserProfile_FirstName = userProfile_FirstName;
		}
		public void setUser_EmailId(String user_EmailId) {
			User_EmailId = user_EmailId;
		}
		public void setUser_LoginId(String user_LoginId) {
			User_LoginId = user_LoginId;
		}
		public void setUser_MobileNo(String user_MobileNo) {
			User_MobileNo = user_MobileNo;
		}
	}
}
