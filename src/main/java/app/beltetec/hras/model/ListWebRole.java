/*
 * Holds one company and its permission list as parsed by Gson, plus an isExpand flag that
 * setExpand can flip after parsing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListWebRole {

    @SerializedName("companyID")
    private int companyID;

    @SerializedName("companyName")
    private String companyName;

    /**
     * Null when the key is absent; the getter hands out the stored list, not a copy.
     */
    @SerializedName("listPermission")
    private List<DataListPermission> listPermission;

    @SerializedName("isExpand")
    private boolean isExpand;

    public int getCompanyID(){
        return companyID;
    }

    public String getCompanyName(){
        return companyName;
    }

    public boolean getExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public List<DataListPermission> getListPermission(){
        return listPermission;
    }
}
