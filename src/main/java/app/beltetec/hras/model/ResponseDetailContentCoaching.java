/*
 * Gson fills only the data object, and no error code is decoded.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailContentCoaching {

    @SerializedName("data")
    private DataDetailContentCoaching data;

    public DataDetailContentCoaching getData() {
        return data;
    }
}
