/*
 * Holds one profile-change request as Gson reads it from JSON. Each field is filled from the key
 * named in its @SerializedName, and the getters hand the values back unchanged. There are no
 * setters, so an instance is only populated by deserialization.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataRequestChangeProfilInfoDetil {

    @SerializedName("maritalStatus")
    private String maritalStatus;

    @SerializedName("religion")
    private String religion;

    @SerializedName("bloodType")
    private String bloodType;

    @SerializedName("driverLicenseType")
    private String driverLicenseType;

    @SerializedName("provinceName")
    private String provinceName;

    @SerializedName("address")
    private String address;

    @SerializedName("nationality")
    private String nationality;

    /**
     * The count arrives as text, so a caller that needs a number must parse it and handle null or
     * non-numeric values itself.
     */
    @SerializedName("numberOfChildren")
    private String numberOfChildren;

    @SerializedName("statusOfResidence")
    private String statusOfResidence;

    @SerializedName("typeOfVehicle")
    private String typeOfVehicle;

    @SerializedName("status")
    private String status;

    /**
     * Province and city each come as an ID plus a name. The IDs are boxed Integers that stay null
     * when the key is missing, so unboxing them without a check throws.
     */
    @SerializedName("provinceID")
    private Integer provinceID;

    @SerializedName("cityID")
    private Integer cityID;

    @SerializedName("cityName")
    private String cityName;

    /**
     * Kept as the raw string from JSON; no date parsing happens here.
     */
    @SerializedName("requestDate")
    private String requestDate;

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getReligion() {
        return religion;
    }

    public String getBloodType() {
        return bloodType;
    }

    public String getDriverLicenseType() {
        return driverLicenseType;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getAddress() {
        return address;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNumberOfChildren() {
        return numberOfChildren;
    }

    public String getStatusOfResidence() {
        return statusOfResidence;
    }

    public String getTypeOfVehicle() {
        return typeOfVehicle;
    }

    public String getStatus() {
        return status;
    }

    public Integer getProvinceID() {
        return provinceID;
    }

    public Integer getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRequestDate() {
        return requestDate;
    }
}
