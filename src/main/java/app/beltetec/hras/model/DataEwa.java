/*
 * Describes one item with a name, logo, description and admin fee, each filled by Gson from its
 * named JSON key.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataEwa {

    @SerializedName("name")
    private String name;

    /**
     * A whole-number int: a missing key gives 0, and a fractional JSON value fails to parse.
     */
    @SerializedName("adminFee")
    private int adminFee;

    @SerializedName("logo")
    private String logo;

    @SerializedName("description")
    private String description;

    public String getName() {
        return name;
    }

    public int getAdminFee() {
        return adminFee;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }
}
