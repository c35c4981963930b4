/*
 * Gson fills name from JSON; it stays null when the key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataEducationEmploye.getMajor() returns.
 */
public class MajorEducationEmploye {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
