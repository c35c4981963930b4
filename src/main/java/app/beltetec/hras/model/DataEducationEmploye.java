/*
 * Holds one education record as Gson reads it: institute, nested level and major objects, score,
 * address, a date range and two flags. The getters return the fields unchanged.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataEducationEmploye {

    @SerializedName("instituteName")
    private String instituteName;

    @SerializedName("educationLevel")
    private EducationLevelEducationEmploye educationLevel;

    @SerializedName("major")
    private MajorEducationEmploye major;

    /**
     * score is kept as text, so no numeric range or format is enforced here.
     */
    @SerializedName("score")
    private String score;

    @SerializedName("address")
    private String address;

    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("dateEnd")
    private String dateEnd;

    /**
     * Primitive boolean, so a missing isGraduate reads as false. viewProfile below is boxed and
     * stays null instead, and unboxing that null throws NullPointerException.
     */
    @SerializedName("isGraduate")
    private boolean isGraduate;

    @SerializedName("viewProfile")
    private Boolean viewProfile;

    public String getInstituteName() {
        return instituteName;
    }

    public EducationLevelEducationEmploye getEducationLevel() {
        return educationLevel;
    }

    public MajorEducationEmploye getMajor() {
        return major;
    }

    public String getScore() {
        return score;
    }

    public String getAddress() {
        return address;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public boolean getIsGraduate() {
        return isGraduate;
    }

    public Boolean getViewProfile() {
        return viewProfile;
    }
}
