package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataDetailAssetsAssetTracking {

    @SerializedName("isAccepted")
    private Boolean isAccepted;

    @SerializedName("originHolder")
    private OriginHolderDetailAssetsAssetTracking originHolder;

    @SerializedName("destinationHolder")
    private DestinationHolderDetailAssetsAssetTracking destinationHolder;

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
