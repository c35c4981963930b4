/*
 * One city option holding a name and a boxed Integer cityID, which stays null when missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataCity {

    @SerializedName("name")
    private String name;

    @SerializedName("cityID")
    private Integer cityID;

    public String getName() {
        return name;
    }

    public Integer getCityID() {
        return cityID;
    }
}
