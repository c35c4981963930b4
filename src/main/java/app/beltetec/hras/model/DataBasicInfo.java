/*
 * Gson model for a person's basic profile: photo URL, ID card number, first and last name, phone,
 * email, gender and date of birth, plus a status and a request date. Every field is a String with
 * no setter, so dates such as dob and requestDate stay in whatever text form the server sends, and
 * any absent key reads back as null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataBasicInfo {

    @SerializedName("photoUrl")
    private String photoUrl;

    @SerializedName("idCardNumber")
    private String idCardNumber;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("gender")
    private String gender;

    @SerializedName("dob")
    private String dob;

    @SerializedName("status")
    private String status;

    @SerializedName("requestDate")
    private String requestDate;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getStatus() {
        return status;
    }

    public String getRequestDate() {
        return requestDate;
    }
}
