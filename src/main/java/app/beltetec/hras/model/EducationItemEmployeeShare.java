package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * One education entry of DataItemEmployeeShare.getEducation(): the school record (c) and its major (m).
 */
public class EducationItemEmployeeShare {

    @SerializedName("c")
    private DataEducationEmploye c;

    @SerializedName("m")
    private DataItemMajor m;

    public DataEducationEmploye getC() {
        return c;
    }

    public DataItemMajor getM() {
        return m;
    }
}
