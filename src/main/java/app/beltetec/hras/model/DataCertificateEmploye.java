/*
 * Gson model for one certificate entry with a name, a description, a date range held as two
 * strings, and two flags.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataCertificateEmploye {

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("dateFrom")
    private String dateFrom;

    @SerializedName("dateTo")
    private String dateTo;

    /**
     * isGraduate is a primitive that defaults to false, while viewProfile is a boxed Boolean that
     * stays null when absent.
     */
    @SerializedName("isGraduate")
    private boolean isGraduate;

    @SerializedName("viewProfile")
    private Boolean viewProfile;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public boolean getIsGraduate() {
        return isGraduate;
    }

    public Boolean getViewProfile() {
        return viewProfile;
    }
}
