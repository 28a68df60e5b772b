/*
 * Holds a response whose data is a list of DataClass rows, plus the strings exp, iat, iss and nbf,
 * which are stored and returned unchanged. Each row keeps its strings exactly as its setters
 * received them. It runs a string through JavaCipher.decrypt only when that string is read, so
 * every getter call repeats that call.
 */
package com.prinenor.beans.learner.profile;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class LNRProfileFinalExamMarksDetailsSecondBean extends LiveDataBean implements Serializable{

	/**
	 * The list is the same object that setData received and getData returns, so a change made
	 * through either reference shows in both; order and size are whatever the caller set.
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

	public static class DataClass implements Serializable {
		/**
		 * Setters store the incoming string as given. Getters never write the JavaCipher.decrypt
		 * result back, so the fields, and anything serialized from them, keep the values as set.
		 */
		private String Certificate_No;
		private String Exam_Date;
		private String Grade;
		private String Marks_Percentage;
		private String Remaining_Exam_Attempt;
		private String Result;
		public String getCertificate_No() {
			return JavaCipher.decrypt(Certificate_No);
		}
		public String getExam_Date() {
			return JavaCipher.decrypt(Exam_Date);
		}
		public String getGrade() {
			return JavaCipher.decrypt(Grade);
		}
		public String getMarks_Percentage() {
			return JavaCipher.decrypt(Marks_Percentage);
		}
		public String getRemaining_Exam_Attempt() {
			return JavaCipher.decrypt(Remaining_Exam_Attempt);
		}
		public String getResult() {
			return JavaCipher.decrypt(Result);
		}
		public void setCertificate_No(String certificate_No) {
			Certificate_No = certificate_No;
		}
		public void setExam_Date(String exam_Date) {
			Exam_Date = exam_Date;
		}
		public void setGrade(String grade) {
			Grade = grade;
		}
		public void setMarks_Percentage(String marks_Percentage) {
			Marks_Percentage = marks_Percentage;
		}
		public void setRemaining_Exam_Attempt(String remaining_Exam_Attempt) {
			Remaining_Exam_Attempt = remaining_Exam_Attempt;
		}
		public void setResult(String result) {
			Result = result;
		}		
	}
}
