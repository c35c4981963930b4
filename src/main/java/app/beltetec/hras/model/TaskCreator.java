/*
 * A person's first and last name, which Gson parses into two strings; the getters return them
 * without joining them.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class TaskCreator {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
