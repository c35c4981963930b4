package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class AssetMyAssetList {

    @SerializedName("assetID")
    private Long assetID;

    public AssetMyAssetList() {
    }

    public Long getAssetID() {
        return assetID;
    }

    public void setAssetID(Long assetID) {
        this.assetID = assetID;
    }
}
