/*
 * Carries one record read by Gson from JSON: employee identity and placement fields, a photo URL,
 * a creation date string, a score, the creator's name and a note. The getters return the fields as
 * parsed.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataRiwayatPenilaian {

    /**
     * An opaque string passed through as received; nothing here decodes it.
     */
    @SerializedName("encrypted")
    private String encrypted;

    /**
     * Boxed Long, so it is null when the key is absent and can hold IDs past the int range.
     */
    @SerializedName("employeeID")
    private Long employeeID;

    @SerializedName("employeeFullName")
    private String employeeFullName;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("organizationName")
    private String organizationName;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("dateCreated")
    private String dateCreated;

    /**
     * Primitive int: a missing or null score stays 0, so a zero here cannot be told apart from no
     * score.
     */
    @SerializedName("score")
    private int score;

    @SerializedName("creatorFullName")
    private String creatorFullName;

    @SerializedName("note")
    private String note;

    public String getEncrypted() {
        return encrypted;
    }

    public Long getEmployeeID() {
        return employeeID;
    }

    public String getEmployeeFullName() {
        return employeeFullName;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public int getScore() {
        return score;
    }

    public String getCreatorFullName() {
        return creatorFullName;
    }

    public String getNote() {
        return note;
    }
}
