/*
 * Describes one insurance record with its employee details, status, sub-product name and a
 * whole-number sum insured, filled by Gson from the named JSON keys. Besides the fields Gson sets,
 * the only value code can change is insuranceID, through its setter; the rest are read-only.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataGetInsuranceItem {

    @SerializedName("insuranceID")
    private int insuranceID;

    @SerializedName("photoUrl")
    private String photoUrl;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("employeeName")
    private String employeeName;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    /**
     * A primitive int, so a missing key gives 0, and a JSON value with a fraction fails to parse.
     */
    @SerializedName("sumInsured")
    private int sumInsured;

    @SerializedName("status")
    private String status;

    @SerializedName("subProductName")
    private String subProductName;

    /**
     * A public no-argument constructor; it creates an empty instance whose fields stay null or 0
     * until they are set or deserialized.
     */
    public DataGetInsuranceItem() {
    }

    public int getInsuranceID() {
        return insuranceID;
    }

    public void setInsuranceID(int insuranceID) {
        this.insuranceID = insuranceID;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public int getSumInsured() {
        return sumInsured;
    }

    public String getStatus() {
        return status;
    }

    public String getSubProductName() {
        return subProductName;
    }
}
