/*
 * Holds the link Gson reads from riplayUmumLink; it is null when the response lacks that key.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponseRiplayUmum.getRiplayUmum() returns.
 */
public class RiplayUmumRiplayUmum {

    @SerializedName("riplayUmumLink")
    private String riplayUmumLink;

    public String getRiplayUmumLink() {
        return riplayUmumLink;
    }
}
