/*
 * JSON body for a policy holder's phone, gender, full name and birth date, filled only through
 * setters and written out by Gson. With Gson's defaults, any field never set is left out of the
 * output.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class PolicyHolder {

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("gender")
    private String gender;

    @SerializedName("fullName")
    private String fullName;

    @SerializedName("birthDate")
    private String birthDate;

    public PolicyHolder() {
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}
