/*
 * Read-only approver record that Gson fills from the JSON keys firstName, lastName and id; any key
 * missing from the JSON leaves its field null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataCuti.getApprover() returns.
 */
public class ApproverCuti {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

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
