/*
 * Holds a list of course-registration records, each with a code, a course name and four date
 * fields. Setters store the strings as given, and getters return JavaCipher.decrypt of them on
 * each call. The outer exp, iat, iss and nbf strings are returned unchanged.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKCDRegisteredCourseDetails extends LiveDataBean {

	/**
	 * data: [{ Courseitgk_Code:"", Courseitgk_Course:"", EOI_StartDate:"",
	 * User_CreatedDate:"", CourseITGK_UserFinalApprovalDate:"",
	 * CourseITGK_ExpireDate:"" }], exp: "", iat: "", iss: "", nbf: "" }
	 **/

	public static class DataClass {
		/**
		 * Courseitgk_Code : Courseitgk_Course : EOI_StartDate :
		 * User_CreatedDate : CourseITGK_UserFinalApprovalDate :
		 * CourseITGK_ExpireDate :
		 */

		private String Courseitgk_Code;
		/**
		 * All six fields are Strings, including the four dates. No getter parses a date or
		 * compares one date with another.
		 */
		private String Courseitgk_Course;
		private String EOI_StartDate;
		private String User_CreatedDate;
		private String CourseITGK_UserFinalApprovalDate;
		private String CourseITGK_ExpireDate;

		/**
		 * Casing differs between Courseitgk_ and CourseITGK_ names. Each setter and getter matches
		 * its own field's casing exactly, so callers must use the per-field case.
		 */
		public void setCourseITGK_ExpireDate(String CourseITGK_ExpireDate) {
			this.CourseITGK_ExpireDate = CourseITGK_ExpireDate;
		}

		public void setCourseitgk_Code(String Courseitgk_Code) {
			this.Courseitgk_Code = Courseitgk_Code;
		}

		public void setCourseitgk_Course(String Courseitgk_Course) {
			this.Courseitgk_Course = Courseitgk_Course;
		}

		public void setCourseITGK_UserFinalApprovalDate(String CourseITGK_UserFinalApprovalDate) {
			this.CourseITGK_UserFinalApprovalDate = CourseITGK_UserFinalApprovalDate;
		}

		public void setEOI_StartDate(String EOI_StartDate) {
			this.EOI_StartDate = EOI_StartDate;
		}

		public void setUser_CreatedDate(String User_CreatedDate) {
			this.User_CreatedDate = User_CreatedDate;
		}

		/**
		 * Decryption runs on each call, and the expiry date comes back as text. Comparing it with
		 * another date needs parsing by the caller.
		 */
		public String getCourseITGK_ExpireDate() {
			return JavaCipher.decrypt(CourseITGK_ExpireDate);
		}

		public String getCourseITGK_UserFinalApprovalDate() {
			return JavaCipher.decrypt(CourseITGK_UserFinalApprovalDate);
		}

		public String getCourseitgk_Code() {
			return JavaCipher.decrypt(Courseitgk_Code);
		}

		public String getCourseitgk_Course() {
			return JavaCipher.decrypt(Courseitgk_Course);
		}

		public String getEOI_StartDate() {
			return JavaCipher.decrypt(EOI_StartDate);
		}

		public String getUser_CreatedDate() {
			return JavaCipher.decrypt(User_CreatedDate);
		}
	}

	/**
	 * Null until setData runs; check it before reading elements.
	 */
	private List<DataClass> data;
	private String exp;
	private String iat;
	private String iss;
	private String nbf;

	public List<DataClass> getData() {
		return data;
	}

	public void setData(List<DataClass> data) {
		this.data = data;
	}

	/**
	 * exp is returned as stored, outside JavaCipher, like iat, iss and nbf.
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
