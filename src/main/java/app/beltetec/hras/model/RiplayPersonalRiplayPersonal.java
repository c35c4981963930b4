/*
 * Holds the link Gson reads from the key riplayPersonalLink; the getter returns it unchanged, or
 * null when the key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponseRiplayPersonal.getRiplayPersonal() returns.
 */
public class RiplayPersonalRiplayPersonal {

    @SerializedName("riplayPersonalLink")
    private String riplayPersonalLink;

    public String getRiplayPersonalLink() {
        return riplayPersonalLink;
    }
}
