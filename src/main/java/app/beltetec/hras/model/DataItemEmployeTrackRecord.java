/*
 * Holds one entry of the list in DataEmployeeTrackRecord: its creation date, type, creator name
 * and note, all kept as the raw strings Gson reads from the named keys.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataItemEmployeTrackRecord {

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("type")
    private String type;

    @SerializedName("creatorFullName")
    private String creatorFullName;

    @SerializedName("note")
    private String note;

    public String getDateCreated() {
        return dateCreated;
    }

    public String getType() {
        return type;
    }

    public String getCreatorFullName() {
        return creatorFullName;
    }

    public String getNote() {
        return note;
    }
}
