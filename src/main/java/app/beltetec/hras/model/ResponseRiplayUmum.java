/*
 * Gson reply model using the responseMessage and riplayUmum keys; the latter maps to one
 * RiplayUmumRiplayUmum object.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseRiplayUmum {

    @SerializedName("responseMessage")
    private String responseMessage;

    /**
     * Null when the key is absent.
     */
    @SerializedName("riplayUmum")
    private RiplayUmumRiplayUmum riplayUmum;

    public String getResponseMessage() {
        return responseMessage;
    }

    public RiplayUmumRiplayUmum getRiplayUmum() {
        return riplayUmum;
    }
}
