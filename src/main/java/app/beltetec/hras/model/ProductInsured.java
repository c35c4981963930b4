/*
 * Product terms of the insurance request body: product and sub-product IDs, sum insured, currency,
 * pay mode, begin and end dates each with a separate hour, and the insurance period with its type.
 * It has only setters, and Gson writes it as the nested productInsured object of
 * PostRiplayPersonal.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ProductInsured {

    /**
     * Every number here is a primitive int, so a setter that is never called still sends 0 rather
     * than leaving the key out.
     */
    @SerializedName("print")
    private int print;

    /**
     * The hours are ints kept apart from the date strings; nothing here checks that they agree or
     * that the end follows the beginning.
     */
    @SerializedName("begDateHour")
    private int begDateHour;

    @SerializedName("currencyCode")
    private String currencyCode;

    @SerializedName("endDateHour")
    private int endDateHour;

    @SerializedName("payMode")
    private int payMode;

    @SerializedName("productId")
    private int productId;

    @SerializedName("subProductId")
    private int subProductId;

    /**
     * As an int, sumInsured holds at most 2,147,483,647 and has no fractional part.
     */
    @SerializedName("sumInsured")
    private int sumInsured;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("insPeriod")
    private int insPeriod;

    @SerializedName("insPeriodType")
    private String insPeriodType;

    @SerializedName("begDate")
    private String begDate;

    public ProductInsured() {
    }

    public void setPrint(int print) {
        this.print = print;
    }

    public void setBegDateHour(int begDateHour) {
        this.begDateHour = begDateHour;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setEndDateHour(int endDateHour) {
        this.endDateHour = endDateHour;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSubProductId(int subProductId) {
        this.subProductId = subProductId;
    }

    public void setSumInsured(int sumInsured) {
        this.sumInsured = sumInsured;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setInsPeriod(int insPeriod) {
        this.insPeriod = insPeriod;
    }

    public void setInsPeriodType(String insPeriodType) {
        this.insPeriodType = insPeriodType;
    }

    public void setBegDate(String begDate) {
        this.begDate = begDate;
    }
}
