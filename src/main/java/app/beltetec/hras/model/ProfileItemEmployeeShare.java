/*
 * Gson fills these fields from a shared employee's profile object, and the class offers only
 * getters; a missing string key reads as null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataItemEmployeeShare.getProfile() returns.
 */
public class ProfileItemEmployeeShare {

    /**
     * photoUrl is returned as sent; it may be null, and nothing here checks that it is a valid
     * URL.
     */
    @SerializedName("photoUrl")
    private String photoUrl;

    @SerializedName("note")
    private String note;

    /**
     * employeeID is a primitive int, so a missing or null value reads as 0 and cannot be told
     * apart from a real ID of 0.
     */
    @SerializedName("employeeID")
    private int employeeID;

    /**
     * dob, joinDate and contractExpiredDate stay the raw strings the server sends; no date parsing
     * happens here.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("joinDate")
    private String joinDate;

    @SerializedName("contractExpiredDate")
    private String contractExpiredDate;

    @SerializedName("nik")
    private String nik;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("address")
    private String address;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getNote() {
        return note;
    }

    public int getEmployeeID() {
        return employeeID;
    }

    public String getDob() {
        return dob;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getContractExpiredDate() {
        return contractExpiredDate;
    }

    public String getNik() {
        return nik;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
