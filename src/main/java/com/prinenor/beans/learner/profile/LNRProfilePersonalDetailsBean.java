/*
 * Holds a response with one DataClass record of eighteen learner detail strings, plus the strings
 * exp, iat, iss and nbf, which are kept and returned unchanged. Every record field is written raw
 * by its setter and returned through JavaCipher.decrypt by its getter, on each read. Values that
 * exist in two forms, such as Name and Name_after_Correction, are stored as separate fields. No
 * method picks between the two forms.
 */
package com.prinenor.beans.learner.profile;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

public class LNRProfilePersonalDetailsBean extends LiveDataBean implements Serializable{
	
	/**
	 * The record is held by reference, so setData followed by changes to the same DataClass object
	 * are visible through getData.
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
		 * Fields stand alone: nothing here ties a value to another, so the current and corrected
		 * forms of a name, a parent name or a photo can differ or be null independently.
		 */
		private String Address;
		/**
		 * The photo and sign fields are plain strings like the rest and go through the same
		 * JavaCipher.decrypt path on read; nothing here checks their format.
		 */
		private String Admission_Photo;
		private String Admission_Sign;
		private String Batch_Name;
		private String Course_Name;
		private String Date_of_Birth;
		private String Email;
		private String Father_Husband_Name_on_Certificate;
		private String Father_Husband_mother_Name;
		private String Father_Husband_mother_after_Correction;
		private String Gender;
		private String Learner_Code;
		private String Learner_Name_on_Certificate;
		private String Medium;
		private String Mobile;
		private String Name;
		private String Name_after_Correction;
		private String Photo_after_Correction;
		
		/**
		 * Getters pass the stored field to JavaCipher.decrypt on every call and cache nothing, so
		 * reading all eighteen fields makes eighteen such calls each time.
		 */
		public String getAddress() {
			return JavaCipher.decrypt(Address);
		}
		public String getAdmission_Photo() {
			return JavaCipher.decrypt(Admission_Photo);
		}
		public String getAdmission_Sign() {
			return JavaCipher.decrypt(Admission_Sign);
		}
		public String getBatch_Name() {
			return JavaCipher.decrypt(Batch_Name);
		}
		public String getCourse_Name() {
			return JavaCipher.decrypt(Course_Name);
		}
		public String getDate_of_Birth() {
			return JavaCipher.decrypt(Date_of_Birth);
		}
		public String getEmail() {
			return JavaCipher.decrypt(Email);
		}
		public String getFather_Husband_Name_on_Certificate() {
			return JavaCipher.decrypt(Father_Husband_Name_on_Certificate);
		}
		public String getFather_Husband_mother_Name() {
			return JavaCipher.decrypt(Father_Husband_mother_Name);
		}
		/**
		 * Returns only the corrected field. A caller wanting the value to show must choose between
		 * this and getFather_Husband_mother_Name itself, because no getter falls back from one to
		 * the other.
		 */
		public String getFather_Husband_mother_after_Correction() {
			return JavaCipher.decrypt(Father_Husband_mother_after_Correction);
		}
		public String getGender() {
			return JavaCipher.decrypt(Gender);
		}
		public String getLearner_Code() {
			return JavaCipher.decrypt(Learner_Code);
		}
		public String getLearner_Name_on_Certificate() {
			return JavaCipher.decrypt(Learner_Name_on_Certificate);
		}
		public String getMedium() {
			return JavaCipher.decrypt(Medium);
		}
		public String getMobile() {
			return JavaCipher.decrypt(Mobile);
		}
		public String getName() {
			return JavaCipher.decrypt(Name);
		}
		/**
		 * As with the parent name, this returns only the corrected name field and never falls back
		 * to getName when it is empty or null.
		 */
		public String getName_after_Correction() {
			return JavaCipher.decrypt(Name_after_Correction);
		}
		public String getPhoto_after_Correction() {
			return JavaCipher.decrypt(Photo_after_Correction);
		}
		/**
		 * Setters store the argument directly, with no JavaCipher call and no check for null or
		 * empty. The getters later feed that same stored value to JavaCipher.decrypt.
		 */
		public void setAddress(String address) {
			Address = address;
		}
		public void setAdmission_Photo(String admission_Photo) {
			Admission_Photo = admission_Photo;
		}
		public void setAdmission_Sign(String admission_Sign) {
			Admission_Sign = admission_Sign;
		}
		public void setBatch_Name(String batch_Name) {
			Batch_Name = batch_Name;
		}
		public void setCourse_Name(String course_Name) {
			Course_Name = course_Name;
		}
		public void setDate_of_Birth(String date_of_Birth) {
			Date_of_Birth = date_of_Birth;
		}
		public void setEmail(String email) {
			Email = email;
		}
		public void setFather_Husband_Name_on_Certificate(String father_Husband_Name_on_Certificate) {
			Father_Husband_Name_on_Certificate = father_Husband_Name_on_Certificate;
		}
		public void setFather_Husband_mother_Name(String father_Husband_mother_Name) {
			Father_Husband_mother_Name = father_Husband_mother_Name;
		}
		public void setFather_Husband_mother_after_Correction(String father_Husband_mother_after_Correction) {
			Father_Husband_mother_after_Correction = father_Husband_mother_after_Correction;
		}
		public void setGender(String gender) {
			Gender = gender;
		}
		public void setLearner_Code(String learner_Code) {
			Learner_Code = learner_Code;
		}
		public void setLearner_Name_on_Certificate(String learner_Name_on_Certificate) {
			Learner_Name_on_Certificate = learner_Name_on_Certificate;
		}
		public void setMedium(String medium) {
			Medium = medium;
		}
		public void setMobile(String mobile) {
			Mobile = mobile;
		}
		public void setName(String name) {
			Name = name;
		}
		/**
		 * Setting a corrected value leaves the matching original field untouched, so both stay
		 * readable through their own getters.
		 */
		public void setName_after_Correction(String name_after_Correction) {
			Name_after_Correction = name_after_Correction;
		}
		public void setPhoto_after_Correction(String photo_after_Correction) {
			Photo_after_Correction = photo_after_Correction;
		}
	}
}
