/*
 * Wraps one status string that Gson reads from the key status; it is null when that key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponseDataChangePassword.getData() returns.
 */
public class DataDataChangePassword {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
