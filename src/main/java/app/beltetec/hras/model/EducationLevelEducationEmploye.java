/*
 * Carries one name string that Gson fills from the "name" key, null when the key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataEducationEmploye.getEducationLevel() returns.
 */
public class EducationLevelEducationEmploye {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
