/*
 * Read-only Gson model of four strings, each filled from the JSON key of the same name. It has no
 * setters, so Gson fills the fields by reflection rather than callers setting them.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataLastReprimand {

    @SerializedName("date")
    private String date;

    @SerializedName("category")
    private String category;

    @SerializedName("issuerID")
    private String issuerID;

    @SerializedName("note")
    private String note;

    public String getDate() {
        return date;
    }

    public String getCategory() {
        return category;
    }

    public String getIssuerID() {
        return issuerID;
    }

    public String getNote() {
        return note;
    }
}
