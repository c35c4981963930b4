/*
 * Approver record that Gson fills from three JSON string keys; with no setters, callers can only
 * read the parsed first name, last name and id.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataLembur.getApprover() returns.
 */
public class ApproverLembur {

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
