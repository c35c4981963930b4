/*
 * Read-only approver record filled by Gson; the getters return the three string fields as parsed,
 * and a field stays null when its key is absent from the JSON.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResultHeaderDetailLoanWithDetailData.getApprover() returns.
 */
public class ApproverDetailLoanWithDetailData {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /** The approver's user id, compared with pref_id. */
    @SerializedName("id")
    private String id;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getId() {
        return id;
    }
}
