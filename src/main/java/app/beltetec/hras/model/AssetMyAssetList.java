/*
 * One asset entry parsed by Gson, exposing its id, name, note, last location and creation date.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class AssetMyAssetList {

    /**
     * A boxed Long, so a missing or JSON-null assetID stays null; setAssetID is the only setter,
     * so the id is the only field callers can change after parsing.
     */
    @SerializedName("assetID")
    private Long assetID;

    @SerializedName("name")
    private String name;

    @SerializedName("note")
    private String note;

    @SerializedName("lastLocation")
    private String lastLocation;

    @SerializedName("dateCreated")
    private String dateCreated;

    public AssetMyAssetList() {
    }

    public Long getAssetID() {
        return assetID;
    }

    public void setAssetID(Long assetID) {
        this.assetID = assetID;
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

    public String getDateCreated() {
        return dateCreated;
    }
}
