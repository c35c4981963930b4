/*
 * Holds the status and result strings, each null when its JSON key is absent; no value is
 * interpreted here.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponseForgetPassword.getData() returns.
 */
public class DataForgetPassword {

    @SerializedName("status")
    private String status;

    @SerializedName("result")
    private String result;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
