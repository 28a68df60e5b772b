/*
 * Holds a premises response whose data is a list of records. Each record has sixteen fields
 * covering reception, seating, pantry, toilet, staff room, library, parking, ownership and area.
 * Each setter keeps its string as given, and each getter returns JavaCipher.decrypt of the stored
 * value at call time, so nothing is decrypted until it is read. The outer exp, iat, iss and nbf
 * fields are plain strings read back unchanged. Callers go through getData(), iterate the list and
 * read fields per element; the list is null until setData runs.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

/**
 * Unlike ITGKCDLocationDetails, where data is a single object, data here is a list of records,
 * matching the square brackets in the sample layout below.
 */
public class ITGKCDPremisesDetails extends LiveDataBean {

	/**
	 * data: [{
	 * Premises_details:"",Premises_Receptiontype:"",Premises_seatingcapacity:"",
	 * Premises_panatry:"",Premises_panatry_capacity:"",Premises_toiletavailable:"",
	 * Premises_toilet_type:"",Premises_Staff_available:"",Premises_Staff_capacity:"",
	 * Premises_library_available:"",Premises_library_capacity:"",Premises_parkingfacility:"",Premises_parkingfor:"",Premises_ownership:"",Premises_ownershiptoilet:"",
	 * Premises_area:"" }], exp: "", iat: "", iss: "", nbf: "" }
	 **/

	public static class DataClass {
		/**
		 * Premises_details : Premises_Receptiontype : Premises_seatingcapacity :
		 * Premises_panatry : Premises_panatry_capacity :
		 * Premises_toiletavailable : Premises_toilet_type :
		 * Premises_Staff_available : Premises_Staff_capacity :
		 * Premises_library_available : Premises_library_capacity :
		 * Premises_parkingfacility : Premises_parkingfor : Premises_ownership :
		 * Premises_ownershiptoilet : Premises_area :
		 */

		private String Premises_details;
		/**
		 * Every field is a String, including those named for capacities and area, so no numeric
		 * type or unit is enforced. Values keep whatever text the payload held, and spellings such
		 * as Premises_panatry are used as they stand.
		 */
		private String Premises_Receptiontype;
		private String Premises_seatingcapacity;
		private String Premises_panatry;
		private String Premises_panatry_capacity;
		private String Premises_toiletavailable;
		private String Premises_toilet_type;
		private String Premises_Staff_available;
		private String Premises_Staff_capacity;
		private String Premises_library_available;
		private String Premises_library_capacity;
		private String Premises_parkingfacility;
		private String Premises_parkingfor;
		private String Premises_ownership;
		private String Premises_ownershiptoilet;
		private String Premises_area;

		/**
		 * Setters store their arguments unchanged and appear in a different order from the fields.
		 * Each of the sixteen fields still has exactly one setter and one getter.
		 */
		public void setPremises_Receptiontype(String Premises_Receptiontype) {
			this.Premises_Receptiontype = Premises_Receptiontype;
		}

		public void setPremises_Staff_available(
				String Premises_Staff_available) {
			this.Premises_Staff_available = Premises_Staff_available;
		}

		public void setPremises_Staff_capacity(String Premises_Staff_capacity) {
			this.Premises_Staff_capacity = Premises_Staff_capacity;
		}

		public void setPremises_area(String Premises_area) {
			this.Premises_area = Premises_area;
		}

		public void setPremises_details(String Premises_details) {
			this.Premises_details = Premises_details;
		}

		public void setPremises_library_available(
				String Premises_library_available) {
			this.Premises_library_available = Premises_library_available;
		}

		public void setPremises_library_capacity(
				String Premises_library_capacity) {
			this.Premises_library_capacity = Premises_library_capacity;
		}

		public void setPremises_ownership(String Premises_ownership) {
			this.Premises_ownership = Premises_ownership;
		}

		public void setPremises_ownershiptoilet(
				String Premises_ownershiptoilet) {
			this.Premises_ownershiptoilet = Premises_ownershiptoilet;
		}

		/**
		 * Premises_panatry and Premises_panatry_capacity are independent fields, so setting one
		 * does not affect the other. The same holds for each available-and-capacity pair, such as
		 * the library and staff pairs.
		 */
		public void setPremises_panatry(String Premises_panatry) {
			this.Premises_panatry = Premises_panatry;
		}

		public void setPremises_panatry_capacity(
				String Premises_panatry_capacity) {
			this.Premises_panatry_capacity = Premises_panatry_capacity;
		}

		public void setPremises_parkingfacility(
				String Premises_parkingfacility) {
			this.Premises_parkingfacility = Premises_parkingfacility;
		}

		public void setPremises_parkingfor(String Premises_parkingfor) {
			this.Premises_parkingfor = Premises_parkingfor;
		}

		public void setPremises_seatingcapacity(
				String Premises_seatingcapacity) {
			this.Premises_seatingcapacity = Premises_seatingcapacity;
		}

		public void setPremises_toilet_type(String Premises_toilet_type) {
			this.Premises_toilet_type = Premises_toilet_type;
		}

		public void setPremises_toiletavailable(
				String Premises_toiletavailable) {
			this.Premises_toiletavailable = Premises_toiletavailable;
		}

		/**
		 * Each getter decrypts on every call and caches nothing. Reading all sixteen fields of
		 * every list element therefore runs JavaCipher.decrypt sixteen times per element; for a
		 * list of three elements that is 48 calls.
		 */
		public String getPremises_Receptiontype() {
			return JavaCipher.decrypt(Premises_Receptiontype);
		}

		public String getPremises_Staff_available() {
			return JavaCipher.decrypt(Premises_Staff_available);
		}

		public String getPremises_Staff_capacity() {
			return JavaCipher.decrypt(Premises_Staff_capacity);
		}

		/**
		 * The area is returned as decrypted text, with no unit or number conversion.
		 */
		public String getPremises_area() {
			return JavaCipher.decrypt(Premises_area);
		}

		public String getPremises_details() {
			return JavaCipher.decrypt(Premises_details);
		}

		public String getPremises_library_available() {
			return JavaCipher.decrypt(Premises_library_available);
		}

		public String getPremises_library_capacity() {
			return JavaCipher.decrypt(Premises_library_capacity);
		}

		/**
		 * Ownership of the premises and ownership of the toilet are separate fields with separate
		 * getters; neither is derived from the other.
		 */
		public String getPremises_ownership() {
			return JavaCipher.decrypt(Premises_ownership);
		}

		public String getPremises_ownershiptoilet() {
			return JavaCipher.decrypt(Premises_ownershiptoilet);
		}

		public String getPremises_panatry() {
			return JavaCipher.decrypt(Premises_panatry);
		}

		public String getPremises_panatry_capacity() {
			return JavaCipher.decrypt(Premises_panatry_capacity);
		}

		public String getPremises_parkingfacility() {
			return JavaCipher.decrypt(Premises_parkingfacility);
		}

		public String getPremises_parkingfor() {
			return JavaCipher.decrypt(Premises_parkingfor);
		}

		public String getPremises_seatingcapacity() {
			return JavaCipher.decrypt(Premises_seatingcapacity);
		}

		public String getPremises_toilet_type() {
			return JavaCipher.decrypt(Premises_toilet_type);
		}

		/**
		 * Premises_toiletavailable and Premises_toilet_type are read separately, and no getter
		 * checks one against the other.
		 */
		public String getPremises_toiletavailable() {
			return JavaCipher.decrypt(Premises_toiletavailable);
		}
	}

	/**
	 * Null until setData runs. A null list and an empty list are distinct states, and callers must
	 * handle both.
	 */
	private List<DataClass> data;
	private String exp;
	private String iat;
	private String iss;
	private String nbf;

	/**
	 * Returns the stored list object itself, so changes a caller makes to it are seen by later
	 * readers.
	 */
	public List<DataClass> getData() {
		return data;
	}

	public void setData(List<DataClass> data) {
		this.data = data;
	}

	/**
	 * The outer fields skip decryption and are returned as stored.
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
