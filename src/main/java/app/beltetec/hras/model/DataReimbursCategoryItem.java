/*
 * Gson model of a reimbursement category that callers can also build or change through its
 * setters.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataReimbursCategoryItem {

    @SerializedName("name")
    private String name;

    /**
     * Boxed Integer, so it is null until it is set or deserialized.
     */
    @SerializedName("reimbursementCategoryID")
    private Integer reimbursementCategoryID;

    @SerializedName("note")
    private String note;

    /**
     * The public no-argument constructor, together with the setters for name, ID and note, lets a
     * caller assemble an item by hand instead of from JSON.
     */
    public DataReimbursCategoryItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getReimbursementCategoryID() {
        return reimbursementCategoryID;
    }

    public void setReimbursementCategoryID(Integer reimbursementCategoryID) {
        this.reimbursementCategoryID = reimbursementCategoryID;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
