/*
 * Holds one entry of an asset's tracking history, as Gson reads it: origin and destination
 * holders, accept and reject flags, a date and a note.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataDetailAssetsAssetTracking {

    /**
     * Boxed Boolean: it is null when the key is missing or null, so together with isRejected it
     * has three states. Unboxing a null into a boolean throws NullPointerException.
     */
    @SerializedName("isAccepted")
    private Boolean isAccepted;

    @SerializedName("originHolder")
    private OriginHolderDetailAssetsAssetTracking originHolder;

    @SerializedName("destinationHolder")
    private DestinationHolderDetailAssetsAssetTracking destinationHolder;

    @SerializedName("isRejected")
    private Boolean isRejected;

    @SerializedName("date")
    private String date;

    @SerializedName("note")
    private String note;

    public Boolean getIsAccepted() {
        return isAccepted;
    }

    public OriginHolderDetailAssetsAssetTracking getOriginHolder() {
        return originHolder;
    }

    public DestinationHolderDetailAssetsAssetTracking getDestinationHolder() {
        return destinationHolder;
    }

    public Boolean getIsRejected() {
        return isRejected;
    }

    public String getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }
}
