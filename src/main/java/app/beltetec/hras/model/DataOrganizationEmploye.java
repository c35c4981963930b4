/*
 * Gson model of a named organization entry with start and end date strings and a nullable
 * viewProfile flag.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataOrganizationEmploye {

    /**
     * Boxed Boolean, so it can be null as well as true or false. Unboxing it without a check
     * throws when the key is absent.
     */
    @SerializedName("viewProfile")
    private Boolean viewProfile;

    @SerializedName("name")
    private String name;

    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("dateEnd")
    private String dateEnd;

    public Boolean getViewProfile() {
        return viewProfile;
    }

    public String getName() {
        return name;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }
}
