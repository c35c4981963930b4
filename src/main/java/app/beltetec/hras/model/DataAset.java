/*
 * One asset row parsed by Gson with name, last location, creation date and id. The id is a boxed
 * Integer, so it is null, not 0, when the JSON omits it.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataAset {

    @SerializedName("name")
    private String name;

    @SerializedName("lastLocation")
    private String lastLocation;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("assetID")
    private Integer assetID;

    public String getName() {
        return name;
    }

    public String getLastLocation() {
        return lastLocation;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public Integer getAssetID() {
        return assetID;
    }
}
