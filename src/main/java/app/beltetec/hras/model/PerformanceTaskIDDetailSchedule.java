/*
 * Read-only progress figures that Gson fills from JSON. A missing percentFinish gives null because
 * it is a boxed Integer, but a missing percentOngoing or percentExpired gives 0 because those are
 * primitive ints.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataTaskIDDetailSchedule.getPerformance() returns.
 */
public class PerformanceTaskIDDetailSchedule {

    @SerializedName("percentFinish")
    private Integer percentFinish;

    @SerializedName("dateCutOffStart")
    private String dateCutOffStart;

    @SerializedName("dateCutOffEnd")
    private String dateCutOffEnd;

    /**
     * finish, ongoing and expired are strings, so their getters hand back the parsed text
     * unchanged, with no numeric conversion.
     */
    @SerializedName("finish")
    private String finish;

    @SerializedName("ongoing")
    private String ongoing;

    @SerializedName("expired")
    private String expired;

    @SerializedName("percentOngoing")
    private int percentOngoing;

    @SerializedName("percentExpired")
    private int percentExpired;

    public Integer getPercentFinish() {
        return percentFinish;
    }

    public String getDateCutOffStart() {
        return dateCutOffStart;
    }

    public String getDateCutOffEnd() {
        return dateCutOffEnd;
    }

    public String getFinish() {
        return finish;
    }

    public String getOngoing() {
        return ongoing;
    }

    public String getExpired() {
        return expired;
    }

    public int getPercentOngoing() {
        return percentOngoing;
    }

    public int getPercentExpired() {
        return percentExpired;
    }
}
