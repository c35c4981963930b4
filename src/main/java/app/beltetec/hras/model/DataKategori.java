/*
 * Describes one reprimand category with a boxed Long ID, a name, a note and an isChecked flag.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataKategori {

    @SerializedName("reprimandCategoryID")
    private Long reprimandCategoryID;

    @SerializedName("name")
    private String name;

    @SerializedName("note")
    private String note;

    @SerializedName("isChecked")
    private Boolean isChecked;

    public Long getReprimandCategoryID() {
        return reprimandCategoryID;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public Boolean getIsChecked() {
        return isChecked;
    }

    /**
     * The only setter, letting code change isChecked after deserialization; the flag is null until
     * the JSON or this setter sets it.
     */
    public void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }
}
