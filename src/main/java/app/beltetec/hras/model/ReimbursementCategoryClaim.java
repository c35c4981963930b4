/*
 * Gson-parsed category with a display name and a numeric ID; since the ID is a primitive int, a
 * missing key reads as 0, while a missing name reads as null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataClaim.getReimbursementCategory() returns.
 */
public class ReimbursementCategoryClaim {

    @SerializedName("name")
    private String name;

    @SerializedName("reimbursementCategoryID")
    private int reimbursementCategoryID;

    public String getName() {
        return name;
    }

    public int getReimbursementCategoryID() {
        return reimbursementCategoryID;
    }
}
