/*
 * Holds only a status string, filled by Gson from the status key and null when that key is
 * missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponseGeneralWithData.getData() returns.
 */
public class DataGeneralWithData {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
