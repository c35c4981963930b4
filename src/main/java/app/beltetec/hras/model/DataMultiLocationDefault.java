package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the employee's work locations (GetMultiLocation), as MultiLocationAdapter shows it and
 * the check-in part of home offers it as the default.
 */
public class DataMultiLocationDefault {

    @SerializedName("locationID")
    private int locationID;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("isDefault")
    private boolean isDefault;

    public int getLocationID() {
        return locationID;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean getIsDefault() {
        return isDefault;
    }
}
