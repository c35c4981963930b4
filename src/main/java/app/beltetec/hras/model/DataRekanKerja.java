/*
 * Describes one coworker record as parsed from JSON by Gson. Nearly every field has only a getter;
 * employeeLevel is the one field the app can also set after parsing. Several fields are typed as
 * Object and carry whatever JSON shape the server sends, while the boolean flags fall back to
 * false when their keys are absent. No accessor derives or combines values; fullNameNik, for
 * instance, is a separate server field, not built from the name fields.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataRekanKerja {
	@SerializedName("lastName")
	private String lastName;

	/**
	 * Object fields such as this one receive Gson's generic types: String, Double, a map, a list,
	 * or null. The caller casts after checking.
	 */
	@SerializedName("note")
	private Object note;

	@SerializedName("contractExpiredDate")
	private Object contractExpiredDate;

	@SerializedName("gender")
	private String gender;

	/**
	 * A primitive flag, so a missing "isPresent" key reads as false with no way to detect the
	 * absence.
	 */
	@SerializedName("isPresent")
	private boolean isPresent;

	@SerializedName("employeeID")
	private int employeeID;

	@SerializedName("isActive")
	private boolean isActive;

	@SerializedName("userID")
	private String userID;

	/**
	 * Kept separate from isLeader, which maps its own JSON key; the two are never reconciled here
	 * and may differ.
	 */
	@SerializedName("employeeIsLeader")
	private boolean employeeIsLeader;

	@SerializedName("nik")
	private String nik;

	/**
	 * Two photo fields exist. This one is typed String, while employeePhotoUrl is Object, so each
	 * needs its own handling.
	 */
	@SerializedName("photoUrl")
	private String photoUrl;

	@SerializedName("applicationUser")
	private Object applicationUser;

	@SerializedName("companyID")
	private int companyID;

	@SerializedName("joinDate")
	private String joinDate;

	@SerializedName("employeeCompanyName")
	private String employeeCompanyName;

	@SerializedName("imageFile")
	private Object imageFile;

	@SerializedName("remuneration")
	private Object remuneration;

	@SerializedName("fullNameNik")
	private String fullNameNik;

	@SerializedName("email")
	private String email;

	@SerializedName("address")
	private String address;

	@SerializedName("organizationName")
	private String organizationName;

	@SerializedName("isLeader")
	private boolean isLeader;

	@SerializedName("deviceID")
	private Object deviceID;

	@SerializedName("employeePhotoUrl")
	private Object employeePhotoUrl;

	@SerializedName("religion")
	private String religion;

	@SerializedName("organizationID")
	private int organizationID;

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("phone")
	private String phone;

	@SerializedName("idCardNumber")
	private String idCardNumber;

	@SerializedName("organization")
	private Object organization;

	@SerializedName("dob")
	private String dob;

	@SerializedName("employeePosition")
	private String employeePosition;

	@SerializedName("employeeLevel")
	private String employeeLevel;

	/**
	 * The only accessor pair with a setter, so this value can be overwritten after parsing, unlike
	 * the rest of the record.
	 */
	public String getEmployeeLevel() {
		return employeeLevel;
	}

	public void setEmployeeLevel(String employeeLevel) {
		this.employeeLevel = employeeLevel;
	}

	public String getLastName(){
		return lastName;
	}

	public Object getNote(){
		return note;
	}

	public Object getContractExpiredDate(){
		return contractExpiredDate;
	}

	public String getGender(){
		return gender;
	}

	/**
	 * The accessor name doubles the "is" prefix because it is derived from the field name
	 * isPresent.
	 */
	public boolean isIsPresent(){
		return isPresent;
	}

	public int getEmployeeID(){
		return employeeID;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public String getUserID(){
		return userID;
	}

	public boolean isEmployeeIsLeader(){
		return employeeIsLeader;
	}

	public String getNik(){
		return nik;
	}

	public String getPhotoUrl(){
		return photoUrl;
	}

	public Object getApplicationUser(){
		return applicationUser;
	}

	public int getCompanyID(){
		return companyID;
	}

	public String getJoinDate(){
		return joinDate;
	}

	public String getEmployeeCompanyName(){
		return employeeCompanyName;
	}

	public Object getImageFile(){
		return imageFile;
	}

	public Object getRemuneration(){
		return remuneration;
	}

	public String getFullNameNik(){
		return fullNameNik;
	}

	public String getEmail(){
		return email;
	}

	public String getAddress(){
		return address;
	}

	public String getOrganizationName(){
		return organizationName;
	}

	public boolean isIsLeader(){
		return isLeader;
	}

	public Object getDeviceID(){
		return deviceID;
	}

	public Object getEmployeePhotoUrl(){
		return employeePhotoUrl;
	}

	public String getReligion(){
		return religion;
	}

	public int getOrganizationID(){
		return organizationID;
	}

	public String getFirstName(){
		return firstName;
	}

	public String getPhone(){
		return phone;
	}

	public String getDob(){
		return dob;
	}

	public Object getOrganization(){
		return organization;
	}

	public String getIdCardNumber(){
		return idCardNumber;
	}

	public String getEmployeePosition(){
		return employeePosition;
	}
}
