/*
 * Holds one location response whose data block has eleven area-name fields, such as state,
 * district, ward and municipality. The setters store these values as given, and the getters pass
 * them through JavaCipher.decrypt on each read. The outer exp, iat, iss and nbf strings are
 * returned exactly as stored. Readers call getData() and then a field getter; data is null until
 * it is set.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

public class ITGKCDLocationDetails extends LiveDataBean {

	/**
	 * data: { State_Name:"", Region_Name:"", District_Name:"",
	 * Tehsil_Name:"", Village_Name:"", Ward_Name:"", GP_Name:"", Panchayat_Samiti:"",
	 * Area_Type:"", Municipality_Name:"", Municipality_Type_Name:"" }, exp: "",
	 * iat: "", iss: "", nbf: "" }
	 **/

	public static class DataClass {
		/**
		 * State_Name : Region_Name : District_Name : Tehsil_Name : Village_Name
		 * : Ward_Name : GP_Name : Panchayat_Samiti : Area_Type :
		 * Municipality_Name : Municipality_Type_Name :
		 */

		private String State_Name;
		/**
		 * All eleven fields start null, and the class sets no defaults. Each field is independent:
		 * no getter reads another field or checks Area_Type first.
		 */
		private String Region_Name;
		private String District_Name;
		private String Tehsil_Name;
		private String Village_Name;
		private String Ward_Name;
		private String GP_Name;
		private String Panchayat_Samiti;
		private String Area_Type;
		private String Municipality_Name;
		private String Municipality_Type_Name;

		/**
		 * Setters keep their arguments unchanged; decryption happens only in the getters further
		 * down.
		 */
		public void setArea_Type(String Area_Type) {
			this.Area_Type = Area_Type;
		}

		public void setDistrict_Name(String District_Name) {
			this.District_Name = District_Name;
		}

		public void setGP_Name(String GP_Name) {
			this.GP_Name = GP_Name;
		}

		public void setMunicipality_Name(String Municipality_Name) {
			this.Municipality_Name = Municipality_Name;
		}

		public void setMunicipality_Type_Name(String Municipality_Type_Name) {
			this.Municipality_Type_Name = Municipality_Type_Name;
		}

		public void setPanchayat_Samiti(String Panchayat_Samiti) {
			this.Panchayat_Samiti = Panchayat_Samiti;
		}

		public void setRegion_Name(String Region_Name) {
			this.Region_Name = Region_Name;
		}

		public void setState_Name(String State_Name) {
			this.State_Name = State_Name;
		}

		public void setTehsil_Name(String Tehsil_Name) {
			this.Tehsil_Name = Tehsil_Name;
		}

		public void setVillage_Name(String Village_Name) {
			this.Village_Name = Village_Name;
		}

		public void setWard_Name(String Ward_Name) {
			this.Ward_Name = Ward_Name;
		}

		/**
		 * Area_Type is decrypted like the other fields and is not checked against, or mapped to,
		 * any set of values here.
		 */
		public String getArea_Type() {
			return JavaCipher.decrypt(Area_Type);
		}

		public String getDistrict_Name() {
			return JavaCipher.decrypt(District_Name);
		}

		public String getGP_Name() {
			return JavaCipher.decrypt(GP_Name);
		}

		public String getMunicipality_Name() {
			return JavaCipher.decrypt(Municipality_Name);
		}

		/**
		 * Municipality_Type_Name is a separate field from Municipality_Name, and neither getter
		 * combines the two.
		 */
		public String getMunicipality_Type_Name() {
			return JavaCipher.decrypt(Municipality_Type_Name);
		}

		public String getPanchayat_Samiti() {
			return JavaCipher.decrypt(Panchayat_Samiti);
		}

		public String getRegion_Name() {
			return JavaCipher.decrypt(Region_Name);
		}

		public String getState_Name() {
			return JavaCipher.decrypt(State_Name);
		}

		public String getTehsil_Name() {
			return JavaCipher.decrypt(Tehsil_Name);
		}

		public String getVillage_Name() {
			return JavaCipher.decrypt(Village_Name);
		}

		public String getWard_Name() {
			return JavaCipher.decrypt(Ward_Name);
		}
	}

	/**
	 * exp, iat, iss and nbf sit outside data and skip JavaCipher.
	 */
	private DataClass data;
	private String exp;
	private String iat;
	private String iss;
	private String nbf;

	/**
	 * Returns null until setData runs, so callers check it before any field read.
	 */
	public DataClass getData() {
		return data;
	}

	public void setData(DataClass data) {
		this.data = data;
	}

	/**
	 * Returned as stored, not decrypted.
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
