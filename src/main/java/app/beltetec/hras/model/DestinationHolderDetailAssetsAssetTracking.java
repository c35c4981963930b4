package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * The employee an asset was handed over to.
 */
public class DestinationHolderDetailAssetsAssetTracking {

    @SerializedName("employeeID")
    private Integer employeeID;

    public Integer getEmployeeID() {
        return employeeID;
    }
}
