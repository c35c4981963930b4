package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataJobEmploye {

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
}
