/*
 * Gson model with one nullable Double read from the key howManyHour; it stays null when the
 * response leaves the key out.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataLastOvertime {

    @SerializedName("howManyHour")
    private Double howManyHour;

    public Double getHowManyHour() {
        return howManyHour;
    }
}
