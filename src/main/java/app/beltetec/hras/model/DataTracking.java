/*
 * Holds one tracking entry read by Gson. The holder ID, date and acceptance flag are all nullable
 * and stay null when their key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataTracking {

    @SerializedName("destinationHolderID")
    private Integer destinationHolderID;

    @SerializedName("date")
    private String date;

    @SerializedName("isAccepted")
    private Boolean isAccepted;

    public Integer getDestinationHolderID() {
        return destinationHolderID;
    }

    public String getDate() {
        return date;
    }

    public Boolean getIsAccepted() {
        return isAccepted;
    }
}
