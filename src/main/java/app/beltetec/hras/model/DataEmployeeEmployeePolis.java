/*
 * Holds one employee's personal data, which Gson fills field by field from the JSON key named in
 * each @SerializedName annotation. Each value is read back through a matching getter. There are no
 * setters, so the values come only from deserialization, and a key missing from the JSON leaves
 * its field null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponseEmployeePolis.getDataEmployee() returns.
 */
public class DataEmployeeEmployeePolis {

    @SerializedName("gender")
    private String gender;

    /**
     * A nested object decoded with RemunerationPolis' own field mapping; it is null when the key
     * is absent.
     */
    @SerializedName("remuneration")
    private RemunerationPolis remuneration;

    @SerializedName("address")
    private String address;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("idCardNumber")
    private String idCardNumber;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("dob")
    private String dob;

    public String getGender() {
        return gender;
    }

    public RemunerationPolis getRemuneration() {
        return remuneration;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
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

    public String getDob() {
        return dob;
    }
}
