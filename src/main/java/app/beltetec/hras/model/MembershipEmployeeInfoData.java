/*
 * Four plain strings that Gson fills from one membership object. None has a setter, and any key
 * missing from the JSON leaves its getter returning null. Level and position arrive as text,
 * exactly as sent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * One membership entry of EmployeeInfoData.getMembership(): where the employee works and at what level.
 */
public class MembershipEmployeeInfoData {

    @SerializedName("level")
    private String level;

    @SerializedName("position")
    private String position;

    @SerializedName("organization")
    private String organization;

    @SerializedName("company")
    private String company;

    public String getLevel() {
        return level;
    }

    public String getPosition() {
        return position;
    }

    public String getOrganization() {
        return organization;
    }

    public String getCompany() {
        return company;
    }
}
