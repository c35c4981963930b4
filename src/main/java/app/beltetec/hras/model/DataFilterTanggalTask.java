/*
 * Holds three task counts, each a boxed Integer that Gson leaves null when its key is missing, so
 * callers must check for null before unboxing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponseFilterTanggalTask.getData() returns.
 */
public class DataFilterTanggalTask {

    @SerializedName("taskExpired")
    private Integer taskExpired;

    @SerializedName("taskFinish")
    private Integer taskFinish;

    @SerializedName("taskOngoing")
    private Integer taskOngoing;

    public Integer getTaskExpired() {
        return taskExpired;
    }

    public Integer getTaskFinish() {
        return taskFinish;
    }

    public Integer getTaskOngoing() {
        return taskOngoing;
    }
}
