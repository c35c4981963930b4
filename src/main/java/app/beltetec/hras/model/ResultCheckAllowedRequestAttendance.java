/*
 * Gson read model with a boxed allowedReqAtt value plus latitude and longitude kept as strings.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataCheckAllowedRequestAttendance.getResult() returns.
 */
public class ResultCheckAllowedRequestAttendance {

    /**
     * An Integer, so it is null when absent; unboxing it into an int then throws
     * NullPointerException.
     */
    @SerializedName("allowedReqAtt")
    private Integer allowedReqAtt;

    /**
     * Coordinates arrive as text and must be parsed before any numeric use.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    public Integer getAllowedReqAtt() {
        return allowedReqAtt;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
