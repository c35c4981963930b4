package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataMyAssetList {

    @SerializedName("asset")
    private AssetMyAssetList asset;

    public AssetMyAssetList getAsset() {
        return asset;
    }
}
