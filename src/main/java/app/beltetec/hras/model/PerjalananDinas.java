/*
 * Write-only request body. The constructor sets every field once, and Gson writes them out under
 * their annotated keys; there are no getters or setters to change them later.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * New official-travel request with its budget lines.
 */
public class PerjalananDinas {

    @SerializedName("employeeID")
    private int employeeID;

    @SerializedName("name")
    private String name;

    /**
     * dateStart and dateEnd go out exactly as the caller formatted them.
     */
    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("dateEnd")
    private String dateEnd;

    @SerializedName("description")
    private String description;

    @SerializedName("note")
    private String note;

    /**
     * The caller's list is stored as is, not copied, so adding to or editing it after construction
     * changes what is serialized.
     */
    @SerializedName("officialTravelDetails")
    private List<DataBudgetPerjalananDinas> officialTravelDetails;

    public PerjalananDinas(int employeeID, String name, String dateStart, String dateEnd, String description, String note, List<DataBudgetPerjalananDinas> officialTravelDetails) {
        this.employeeID = employeeID;
        this.name = name;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.description = description;
        this.note = note;
        this.officialTravelDetails = officialTravelDetails;
    }
}
