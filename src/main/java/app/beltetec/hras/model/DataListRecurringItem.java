/*
 * Gson model of one recurring transaction entry: a date string and two int values from the keys
 * premiKe and premi.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataListRecurringItem {

    @SerializedName("transactionDate")
    private String transactionDate;

    /**
     * Both ints default to 0 when their keys are absent.
     */
    @SerializedName("premiKe")
    private int premiKe;

    @SerializedName("premi")
    private int premi;

    public String getTransactionDate() {
        return transactionDate;
    }

    public int getPremiKe() {
        return premiKe;
    }

    public int getPremi() {
        return premi;
    }
}
