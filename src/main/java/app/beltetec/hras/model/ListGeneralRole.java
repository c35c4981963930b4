/*
 * Pairs a role name with its isAllow flag read from JSON; a missing isAllow key reads as false.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ListGeneralRole {
    @SerializedName("name")
    private String name;

    @SerializedName("isAllow")
    private boolean isAllow;

    public String getName(){
        return name;
    }

    public boolean isIsAllow(){
        return isAllow;
    }
}
