/*
 * Read by Gson. The ID is a boxed Integer and the names are separate strings, so showing a full
 * name means joining them and handling a null part.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * The employee an asset was handed over to.
 */
public class DestinationHolderDetailAssetsAssetTracking {

    @SerializedName("employeeID")
    private Integer employeeID;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    public Integer getEmployeeID() {
        return employeeID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
