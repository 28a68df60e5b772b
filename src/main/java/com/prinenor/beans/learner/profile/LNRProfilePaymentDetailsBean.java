/*
 * Holds a response with one DataClass record of eight admission and payment strings, plus the
 * strings exp, iat, iss and nbf, which are kept and returned unchanged. The record stores each
 * value exactly as its setter received it. Its getters return the value after passing it through
 * JavaCipher.decrypt on every read, so the stored field itself is never rewritten.
 */
package com.prinenor.beans.learner.profile;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

public class LNRProfilePaymentDetailsBean extends LiveDataBean implements Serializable{
	
	/**
	 * getData and setData share this single record by reference, so there is no copy between what
	 * was set and what is read.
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
		 * Field spelling is mixed, as in Admission_Payment_confirmation and
		 * Admission_uploading_Date next to Admission_Uploading_Last_Modified. The getter and
		 * setter names copy each spelling exactly, so callers must use those exact names and a
		 * field rename changes the accessor names too.
		 */
		private String Admission_Batch;
		private String Admission_Payment_confirmation;
		private String Admission_Uploading_Last_Modified;
		private String Admission_uploading_Date;
		private String Learner_Course_Fee_Payment_Status;
		private String Learner_Data_Approval_Status;
		private String Learner_Enrolled_In_Batch;
		private String Registered_Course_By_Learner;
		
		/**
		 * Each getter reads only its own field and hands it to JavaCipher.decrypt; no getter
		 * combines or compares fields, so any link between values such as batch and enrolment is
		 * left to the caller.
		 */
		public String getAdmission_Batch() {
			return JavaCipher.decrypt(Admission_Batch);
		}
		public String getAdmission_Payment_confirmation() {
			return JavaCipher.decrypt(Admission_Payment_confirmation);
		}
		public String getAdmission_Uploading_Last_Modified() {
			return JavaCipher.decrypt(Admission_Uploading_Last_Modified);
		}
		public String getAdmission_uploading_Date() {
			return JavaCipher.decrypt(Admission_uploading_Date);
		}
		public String getLearner_Course_Fee_Payment_Status() {
			return JavaCipher.decrypt(Learner_Course_Fee_Payment_Status);
		}
		public String getLearner_Data_Approval_Status() {
			return JavaCipher.decrypt(Learner_Data_Approval_Status);
		}
		public String getLearner_Enrolled_In_Batch() {
			return JavaCipher.decrypt(Learner_Enrolled_In_Batch);
		}
		public String getRegistered_Course_By_Learner() {
			return JavaCipher.decrypt(Registered_Course_By_Learner);
		}
		/**
		 * Setters assign the argument directly with no check and no JavaCipher call. The getters
		 * later pass whatever was stored here to JavaCipher.decrypt, so values must be set in the
		 * form that call expects.
		 */
		public void setAdmission_Batch(String admission_Batch) {
			Admission_Batch = admission_Batch;
		}
		public void setAdmission_Payment_confirmation(String admission_Payment_confirmation) {
			Admission_Payment_confirmation = admission_Payment_confirmation;
		}
		public void setAdmission_Uploading_Last_Modified(String admission_Uploading_Last_Modified) {
			Admission_Uploading_Last_Modified = admission_Uploading_Last_Modified;
		}
		public void setAdmission_uploading_Date(String admission_uploading_Date) {
			Admission_uploading_Date = admission_uploading_Date;
		}
		public void setLearner_Course_Fee_Payment_Status(String learner_Course_Fee_Payment_Status) {
			Learner_Course_Fee_Payment_Status = learner_Course_Fee_Payment_Status;
		}
		public void setLearner_Data_Approval_Status(String learner_Data_Approval_Status) {
			Learner_Data_Approval_Status = learner_Data_Approval_Status;
		}
		public void setLearner_Enrolled_In_Batch(String learner_Enrolled_In_Batch) {
			Learner_Enrolled_In_Batch = learner_Enrolled_In_Batch;
		}
		public void setRegistered_Course_By_Learner(String registered_Course_By_Learner) {
			Registered_Course_By_Learner = registered_Course_By_Learner;
		}
		
	}
}
