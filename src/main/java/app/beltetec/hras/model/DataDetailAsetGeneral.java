/*
 * Holds one asset's details: a tracking history list, nested constanta and employee objects, and
 * plain fields. Gson sets each field from the JSON key in its annotation, and the getters return
 * the fields unchanged.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataDetailAsetGeneral {

    /**
     * Gson maps each element with DataDetailAssetsAssetTracking and keeps the order of the JSON
     * array. The list is null if the key is absent.
     */
    @SerializedName("assetTrackings")
    private List<DataDetailAssetsAssetTracking> assetTrackings;

    @SerializedName("name")
    private String name;

    @SerializedName("constanta")
    private ConstantaDetailAsetGeneral constanta;

    @SerializedName("lastLocation")
    private String lastLocation;

    @SerializedName("employee")
    private EmployeeDetailAsetGeneral employee;

    /**
     * This date and expiredDate stay as the raw strings that were sent; neither is parsed.
     */
    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("filePath")
    private String filePath;

    /**
     * Primitive int, so a missing assetID key yields 0 rather than null.
     */
    @SerializedName("assetID")
    private int assetID;

    @SerializedName("expiredDate")
    private String expiredDate;

    @SerializedName("note")
    private String note;

    public List<DataDetailAssetsAssetTracking> getAssetTrackings() {
        return assetTrackings;
    }

    public String getName() {
        return name;
    }

    public ConstantaDetailAsetGeneral getConstanta() {
        return constanta;
    }

    public String getLastLocation() {
        return lastLocation;
    }

    public EmployeeDetailAsetGeneral getEmployee() {
        return employee;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getAssetID() {
        return assetID;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getNote() {
        return note;
    }
}
