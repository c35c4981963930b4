/*
 * Gson model for one coaching item: name, numeric type, selling price, note, progress percentage,
 * thumbnail and certificate URL, finish date and two flags.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataCoachingMyskill {

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private int type;

    /**
     * priceSell is a double, so a price such as 150000 parses as 150000.0, and a missing key reads
     * 0.0.
     */
    @SerializedName("priceSell")
    private double priceSell;

    @SerializedName("note")
    private String note;

    /**
     * percentage is a boxed Integer and may be null, unlike type, isFinish and isPaid, which fall
     * back to 0 and false when absent.
     */
    @SerializedName("percentage")
    private Integer percentage;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("certificateUrl")
    private String certificateUrl;

    @SerializedName("dateFinish")
    private String dateFinish;

    @SerializedName("isFinish")
    private boolean isFinish;

    @SerializedName("isPaid")
    private boolean isPaid;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public double getPriceSell() {
        return priceSell;
    }

    public String getNote() {
        return note;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getDateFinish() {
        return dateFinish;
    }

    public boolean isIsFinish() {
        return isFinish;
    }

    public boolean isIsPaid() {
        return isPaid;
    }
}
