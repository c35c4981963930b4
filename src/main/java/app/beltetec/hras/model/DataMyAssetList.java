/*
 * Gson model of one asset the user holds. It ties a nested asset to the origin and destination
 * holders of its handover and to a nullable acceptance flag.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataMyAssetList {

    @SerializedName("asset")
    private AssetMyAssetList asset;

    /** Whether the latest handover is accepted: false while it waits for the receiver. */
    @SerializedName("isAccepted")
    private Boolean isAccepted;

    /**
     * The holders are nested Gson types. Each is null when its key is missing, so check it before
     * reading its fields.
     */
    @SerializedName("originHolder")
    private OriginHolderDetailAssetsAssetTracking originHolder;

    @SerializedName("destinationHolder")
    private DestinationHolderDetailAssetsAssetTracking destinationHolder;

    public AssetMyAssetList getAsset() {
        return asset;
    }

    public Boolean getIsAccepted() {
        return isAccepted;
    }

    public OriginHolderDetailAssetsAssetTracking getOriginHolder() {
        return originHolder;
    }

    public DestinationHolderDetailAssetsAssetTracking getDestinationHolder() {
        return destinationHolder;
    }
}
