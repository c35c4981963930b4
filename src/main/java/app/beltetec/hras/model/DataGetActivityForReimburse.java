/*
 * Pairs an activity ID with its description; the ID is a primitive int, so a missing key reads as
 * 0.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataGetActivityForReimburse {

    @SerializedName("description")
    private String description;

    @SerializedName("activityID")
    private int activityID;

    public String getDescription() {
        return description;
    }

    public int getActivityID() {
        return activityID;
    }
}
