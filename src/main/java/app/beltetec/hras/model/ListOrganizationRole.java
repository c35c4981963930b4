/*
 * Holds one organization and its company, with their permission list as parsed by Gson, plus an
 * isExpand flag that setExpand can change after parsing; all other fields are read-only.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListOrganizationRole {
    @SerializedName("companyID")
    private int companyID;

    @SerializedName("organizationID")
    private int organizationID;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("organizationName")
    private String organizationName;

    /**
     * Null when the key is absent, and the getter returns the stored list itself rather than a
     * copy.
     */
    @SerializedName("listPermission")
    private List<DataListPermission> listPermission;

    @SerializedName("isExpand")
    private boolean isExpand;

    public int getOrganizationID(){
        return organizationID;
    }

    public int getCompanyID(){
        return companyID;
    }

    public String getOrganizationName(){
        return organizationName;
    }

    public String getCompanyName(){
        return companyName;
    }

    public List<DataListPermission> getListPermission(){
        return listPermission;
    }

    public boolean getExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
