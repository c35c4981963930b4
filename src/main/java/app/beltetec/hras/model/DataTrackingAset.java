package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the asset list (ListAssetFragment), handed on to DetailTrackingAsetActivity as JSON.
 */
public class DataTrackingAset {

    @SerializedName("assetID")
    private Long assetID;

    @SerializedName("name")
    private String name;

    @SerializedName("note")
    private String note;

    @SerializedName("lastLocation")
    private String lastLocation;

    @SerializedName("expiredDate")
    private String expiredDate;

    @SerializedName("constanta")
    private ConstantaDetailAsetGeneral constanta;

    /** Whether the latest handover is accepted: false while it waits for the receiver. */
    @SerializedName("isAccepted")
    private Boolean isAccepted;

    public Long getAssetID() {
        return assetID;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getLastLocation() {
        return lastLocation;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public ConstantaDetailAsetGeneral getConstanta() {
        return constanta;
    }

    public Boolean getIsAccepted() {
        return isAccepted;
    }
}
