/*
 * Holds an employee id and two name parts. Gson fills all three, and employeeID can also be set
 * afterwards through its setter.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataEmploye {

    @SerializedName("employeeID")
    private Long employeeID;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /**
     * Leaves every field null; Gson can use this no-argument constructor to create the object
     * before it sets the fields.
     */
    public DataEmploye() {
    }

    public Long getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(Long employeeID) {
        this.employeeID = employeeID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
