/*
 * Gson reply model using the responseMessage and riplayPersonal keys; the latter maps to one
 * RiplayPersonalRiplayPersonal object.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseRiplayPersonal {

    @SerializedName("responseMessage")
    private String responseMessage;

    /**
     * A single object; null when the key is absent.
     */
    @SerializedName("riplayPersonal")
    private RiplayPersonalRiplayPersonal riplayPersonal;

    public String getResponseMessage() {
        return responseMessage;
    }

    public RiplayPersonalRiplayPersonal getRiplayPersonal() {
        return riplayPersonal;
    }
}
