/*
 * Describes one employment entry: company, position, start and end date strings, headBoss, contact
 * number, job description and a boxed viewProfile flag, all set by Gson from the named keys. The
 * fields have getters only.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataJobEmploye {

    /**
     * A boxed Boolean, so it is null rather than false when the JSON has no viewProfile key.
     */
    @SerializedName("viewProfile")
    private Boolean viewProfile;

    @SerializedName("company")
    private String company;

    @SerializedName("position")
    private String position;

    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("dateEnd")
    private String dateEnd;

    @SerializedName("headBoss")
    private String headBoss;

    @SerializedName("contactNumber")
    private String contactNumber;

    @SerializedName("jobDescription")
    private String jobDescription;

    public Boolean getViewProfile() {
        return viewProfile;
    }

    public String getCompany() {
        return company;
    }

    public String getPosition() {
        return position;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getHeadBoss() {
        return headBoss;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getJobDescription() {
        return jobDescription;
    }
}
