/*
 * Holds one staff-details response. It has a data block plus four plain string fields: exp, iat,
 * iss and nbf. The data block carries three lists of staff records, grouped as Coordinator,
 * Counselor and Faculty. Each record stores every field exactly as its setter received it, and
 * runs the stored value through JavaCipher.decrypt only when that field's getter is called. The
 * top-level strings and the list accessors never touch JavaCipher. Callers read a value by calling
 * getData(), then one of the three list getters, then a per-field getter, and must check each step
 * for null because nothing here fills defaults.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

/**
 * Everything declared here is plain response state with no validation, layered on whatever
 * LiveDataBean provides.
 */
public class ITGKCDHRDetails extends LiveDataBean {

	/**
	 * data: { Coordinator:[{Designation_Name:"", Staff_Dob:"", staff_Gender:"",
	 * Staff_Mobile:"", Staff_Email_Id:"", Max_Qualification:"",
	 * Other_Qualifications:"", Certification_Details:"", Counselor_name:"",
	 * Total_Work_Experience:""}], Faculty:[{Designation_Name:"", Staff_Dob:"",
	 * staff_Gender:"", Staff_Mobile:"", Staff_Email_Id:"",
	 * Max_Qualification:"", Other_Qualifications:"", Certification_Details:"",
	 * Counselor_name:"", Total_Work_Experience:""}],
	 * Counselor:[{Designation_Name:"", Staff_Dob:"", staff_Gender:"",
	 * Staff_Mobile:"", Staff_Email_Id:"", Max_Qualification:"",
	 * Other_Qualifications:"", Certification_Details:"", Counselor_name:"",
	 * Total_Work_Experience:""}] } exp: "" iat: "" iss: "" nbf: "" }
	 **/

	public static class DataClass {

		/**
		 * One staff record. CounselorClass and FacultyClass below declare the same ten fields with
		 * the same getter and setter pattern. A field added to one of the three is not visible
		 * through the other two.
		 */
		public static class CoordinatorClass {
			/**
			 * Designation_Name : Staff_Dob : staff_Gender : Staff_Mobile :
			 * Staff_Email_Id : Max_Qualification : Other_Qualifications :
			 * Certification_Details : Counselor_name : Total_Work_Experience :
			 */

			private String Designation_Name;
			/**
			 * Fields hold values as delivered, before any decryption. Their names follow the keys
			 * in the sample layout above letter for letter, including the lowercase-led
			 * staff_Gender.
			 */
			private String Staff_Dob;
			private String staff_Gender;
			private String Staff_Mobile;
			private String Staff_Email_Id;
			private String Max_Qualification;
			private String Other_Qualifications;
			private String Certification_Details;
			private String Counselor_name;
			private String Total_Work_Experience;

			/**
			 * Decrypts on every call rather than caching, so repeated reads in a loop repeat the
			 * JavaCipher work. The same holds for each getter in the three record classes.
			 */
			public String getDesignation_Name() {
				return JavaCipher.decrypt(Designation_Name);
			}

			/**
			 * Setters store the argument untouched and apply no encryption, so a value set here is
			 * later fed to JavaCipher.decrypt by its getter. Passing an already readable string
			 * therefore yields whatever decrypt returns for that input, not necessarily the string
			 * itself.
			 */
			public void setDesignation_Name(String Designation_Name) {
				this.Designation_Name = Designation_Name;
			}

			/**
			 * The date of birth comes back as decrypted text. No date parsing happens in this
			 * class, so callers that need a date must parse it themselves.
			 */
			public String getStaff_Dob() {
				return JavaCipher.decrypt(Staff_Dob);
			}

			public void setStaff_Dob(String Staff_Dob) {
				this.Staff_Dob = Staff_Dob;
			}

			/**
			 * The getter name capitalises Gender while the field staff_Gender does not; the getter
			 * still reads that lowercase field.
			 */
			public String getStaff_Gender() {
				return JavaCipher.decrypt(staff_Gender);
			}

			public void setStaff_Gender(String staff_Gender) {
				this.staff_Gender = staff_Gender;
			}

			public String getStaff_Mobile() {
				return JavaCipher.decrypt(Staff_Mobile);
			}

			public void setStaff_Mobile(String Staff_Mobile) {
				this.Staff_Mobile = Staff_Mobile;
			}

			public String getStaff_Email_Id() {
				return JavaCipher.decrypt(Staff_Email_Id);
			}

			public void setStaff_Email_Id(String Staff_Email_Id) {
				this.Staff_Email_Id = Staff_Email_Id;
			}

			public String getMax_Qualification() {
				return JavaCipher.decrypt(Max_Qualification);
			}

			public void setMax_Qualification(String Max_Qualification) {
				this.Max_Qualification = Max_Qualification;
			}

			public String getOther_Qualifications() {
				return JavaCipher.decrypt(Other_Qualifications);
			}

			public void setOther_Qualifications(String Other_Qualifications) {
				this.Other_Qualifications = Other_Qualifications;
			}

			public String getCertification_Details() {
				return JavaCipher.decrypt(Certification_Details);
			}

			public void setCertification_Details(String Certification_Details) {
				this.Certification_Details = Certification_Details;
			}

			/**
			 * Counselor_name exists in all three record types, including Coordinator and Faculty
			 * entries, not only in CounselorClass.
			 */
			public String getCounselor_name() {
				return JavaCipher.decrypt(Counselor_name);
			}

			public void setCounselor_name(String Counselor_name) {
				this.Counselor_name = Counselor_name;
			}

			/**
			 * Work experience is returned as text after decryption; nothing here converts it to a
			 * number or checks its range.
			 */
			public String getTotal_Work_Experience() {
				return JavaCipher.decrypt(Total_Work_Experience);
			}

			public void setTotal_Work_Experience(String Total_Work_Experience) {
				this.Total_Work_Experience = Total_Work_Experience;
			}
		}

		/**
		 * Same shape as CoordinatorClass, kept as its own type so the Counselor list has a
		 * distinct element class.
		 */
		public static class CounselorClass {
			/**
			 * Designation_Name : Staff_Dob : staff_Gender : Staff_Mobile :
			 * Staff_Email_Id : Max_Qualification : Other_Qualifications :
			 * Certification_Details : Counselor_name : Total_Work_Experience :
			 */

			private String Designation_Name;
			private String Staff_Dob;
			private String staff_Gender;
			private String Staff_Mobile;
			private String Staff_Email_Id;
			private String Max_Qualification;
			private String Other_Qualifications;
			private String Certification_Details;
			private String Counselor_name;
			private String Total_Work_Experience;

			/**
			 * Decrypts on each call, exactly like the matching CoordinatorClass getter.
			 */
			public String getDesignation_Name() {
				return JavaCipher.decrypt(Designation_Name);
			}

			public void setDesignation_Name(String Designation_Name) {
				this.Designation_Name = Designation_Name;
			}

			public String getStaff_Dob() {
				return JavaCipher.decrypt(Staff_Dob);
			}

			public void setStaff_Dob(String Staff_Dob) {
				this.Staff_Dob = Staff_Dob;
			}

			public String getStaff_Gender() {
				return JavaCipher.decrypt(staff_Gender);
			}

			public void setStaff_Gender(String staff_Gender) {
				this.staff_Gender = staff_Gender;
			}

			public String getStaff_Mobile() {
				return JavaCipher.decrypt(Staff_Mobile);
			}

			public void setStaff_Mobile(String Staff_Mobile) {
				this.Staff_Mobile = Staff_Mobile;
			}

			public String getStaff_Email_Id() {
				return JavaCipher.decrypt(Staff_Email_Id);
			}

			public void setStaff_Email_Id(String Staff_Email_Id) {
				this.Staff_Email_Id = Staff_Email_Id;
			}

			public String getMax_Qualification() {
				return JavaCipher.decrypt(Max_Qualification);
			}

			public void setMax_Qualification(String Max_Qualification) {
				this.Max_Qualification = Max_Qualification;
			}

			public String getOther_Qualifications() {
				return JavaCipher.decrypt(Other_Qualifications);
			}

			public void setOther_Qualifications(String Other_Qualifications) {
				this.Other_Qualifications = Other_Qualifications;
			}

			public String getCertification_Details() {
				return JavaCipher.decrypt(Certification_Details);
			}

			public void setCertification_Details(String Certification_Details) {
				this.Certification_Details = Certification_Details;
			}

			public String getCounselor_name() {
				return JavaCipher.decrypt(Counselor_name);
			}

			public void setCounselor_name(String Counselor_name) {
				this.Counselor_name = Counselor_name;
			}

			public String getTotal_Work_Experience() {
				return JavaCipher.decrypt(Total_Work_Experience);
			}

			public void setTotal_Work_Experience(String Total_Work_Experience) {
				this.Total_Work_Experience = Total_Work_Experience;
			}
		}

		/**
		 * Same shape again, used as the element type of the Faculty list.
		 */
		public static class FacultyClass {
			/**
			 * Designation_Name : Staff_Dob : staff_Gender : Staff_Mobile :
			 * Staff_Email_Id : Max_Qualification : Other_Qualifications :
			 * Certification_Details : Counselor_name : Total_Work_Experience :
			 */

			private String Designation_Name;
			private String Staff_Dob;
			private String staff_Gender;
			private String Staff_Mobile;
			private String Staff_Email_Id;
			private String Max_Qualification;
			private String Other_Qualifications;
			private String Certification_Details;
			private String Counselor_name;
			private String Total_Work_Experience;

			/**
			 * Decrypts on each call, like the other two record types.
			 */
			public String getDesignation_Name() {
				return JavaCipher.decrypt(Designation_Name);
			}

			public void setDesignation_Name(String Designation_Name) {
				this.Designation_Name = Designation_Name;
			}

			public String getStaff_Dob() {
				return JavaCipher.decrypt(Staff_Dob);
			}

			public void setStaff_Dob(String Staff_Dob) {
				this.Staff_Dob = Staff_Dob;
			}

			public String getStaff_Gender() {
				return JavaCipher.decrypt(staff_Gender);
			}

			public void setStaff_Gender(String staff_Gender) {
				this.staff_Gender = staff_Gender;
			}

			public String getStaff_Mobile() {
				return JavaCipher.decrypt(Staff_Mobile);
			}

			public void setStaff_Mobile(String Staff_Mobile) {
				this.Staff_Mobile = Staff_Mobile;
			}

			public String getStaff_Email_Id() {
				return JavaCipher.decrypt(Staff_Email_Id);
			}

			public void setStaff_Email_Id(String Staff_Email_Id) {
				this.Staff_Email_Id = Staff_Email_Id;
			}

			public String getMax_Qualification() {
				return JavaCipher.decrypt(Max_Qualification);
			}

			public void setMax_Qualification(String Max_Qualification) {
				this.Max_Qualification = Max_Qualification;
			}

			public String getOther_Qualifications() {
				return JavaCipher.decrypt(Other_Qualifications);
			}

			public void setOther_Qualifications(String Other_Qualifications) {
				this.Other_Qualifications = Other_Qualifications;
			}

			public String getCertification_Details() {
				return JavaCipher.decrypt(Certification_Details);
			}

			public void setCertification_Details(String Certification_Details) {
				this.Certification_Details = Certification_Details;
			}

			public String getCounselor_name() {
				return JavaCipher.decrypt(Counselor_name);
			}

			public void setCounselor_name(String Counselor_name) {
				this.Counselor_name = Counselor_name;
			}

			public String getTotal_Work_Experience() {
				return JavaCipher.decrypt(Total_Work_Experience);
			}

			public void setTotal_Work_Experience(String Total_Work_Experience) {
				this.Total_Work_Experience = Total_Work_Experience;
			}
		}

		/**
		 * The three lists stay null until a setter assigns them, so callers must test for null as
		 * well as for an empty list. The list getters hand back the stored list object itself, so
		 * changes a caller makes to it show up in later reads.
		 */
		private List<CoordinatorClass> Coordinator;
		private List<CounselorClass> Counselor;
		private List<FacultyClass> Faculty;

		public List<CoordinatorClass> getCoordinator() {
			return Coordinator;
		}

		public void setCoordinator(List<CoordinatorClass> Coordinator) {
			this.Coordinator = Coordinator;
		}

		/**
		 * Returns the stored Counselor list; its elements decrypt only when their own getters are
		 * called.
		 */
		public List<CounselorClass> getCounselor() {
			return Counselor;
		}

		public void setCounselor(List<CounselorClass> Counselor) {
			this.Counselor = Counselor;
		}

		public List<FacultyClass> getFaculty() {
			return Faculty;
		}

		public void setFaculty(List<FacultyClass> Faculty) {
			this.Faculty = Faculty;
		}
	}

	/**
	 * Top-level state. Only the nested records go through JavaCipher; exp, iat, iss and nbf are
	 * kept and returned as plain strings.
	 */
	private DataClass data;
	private String exp;
	private String iat;
	private String iss;
	private String nbf;

	/**
	 * Returns null until setData runs, and every staff lookup starts here.
	 */
	public DataClass getData() {
		return data;
	}

	public void setData(DataClass data) {
		this.data = data;
	}

	/**
	 * Returns exp exactly as stored, unlike the record getters, which decrypt.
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

	/**
	 * Returns iss as stored, with no decryption, like exp, iat and nbf.
	 */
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
