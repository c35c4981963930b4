/*
 * One changed profile field as Gson parses it: the field's name with its values before and after
 * the change, all kept as plain strings.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResultsItemDetilUpdateProfile {

    @SerializedName("propertyName")
    private String propertyName;

    @SerializedName("dataAfter")
    private String dataAfter;

    @SerializedName("dataBefore")
    private String dataBefore;

    public String getPropertyName() {
        return propertyName;
    }

    public String getDataAfter() {
        return dataAfter;
    }

    public String getDataBefore() {
        return dataBefore;
    }
}
