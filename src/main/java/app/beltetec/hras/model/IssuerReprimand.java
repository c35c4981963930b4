/*
 * Read-only holder that Gson fills from JSON. With no setters, each field keeps the parsed value,
 * or null when its key is missing, including employeeID, which is a boxed Long.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataReprimand.getIssuer() returns.
 */
public class IssuerReprimand {

    @SerializedName("employeeID")
    private Long employeeID;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    public Long getEmployeeID() {
        return employeeID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
