/*
 * Holds a task list with three counts and three date strings, all read by Gson from one JSON
 * object and returned unchanged.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What ResponseDataTask.getData() returns.
 */
public class DataDataTask {

    /**
     * The three counts are boxed Integers. Each is null when its key is missing, and unboxing that
     * null into an int throws NullPointerException.
     */
    @SerializedName("expired")
    private Integer expired;

    @SerializedName("sdhSelesai")
    private Integer sdhSelesai;

    @SerializedName("blmSelesai")
    private Integer blmSelesai;

    /**
     * Dates stay as the raw strings from the JSON; nothing here parses them or checks their
     * format.
     */
    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("dateEnd")
    private String dateEnd;

    @SerializedName("dateMax")
    private String dateMax;

    @SerializedName("data")
    private List<DataTask> data;

    public Integer getExpired() {
        return expired;
    }

    public Integer getSdhSelesai() {
        return sdhSelesai;
    }

    public Integer getBlmSelesai() {
        return blmSelesai;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateMax() {
        return dateMax;
    }

    public List<DataTask> getData() {
        return data;
    }
}
