/*
 * Holds one item of a task's detail list as read by Gson: its ID, name, note, finish date,
 * address, coordinates and file path.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataTaskIDDetailItem {

    /**
     * Read through isIsFinish(). A missing key reads as false, so an absent value looks
     * unfinished.
     */
    @SerializedName("isFinish")
    private boolean isFinish;

    @SerializedName("taskDetailID")
    private int taskDetailID;

    @SerializedName("taskName")
    private String taskName;

    @SerializedName("note")
    private String note;

    @SerializedName("dateFinish")
    private String dateFinish;

    @SerializedName("address")
    private String address;

    /**
     * Coordinates arrive as strings. A caller must parse them, and handle null or empty text,
     * before any numeric use.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("filePath")
    private String filePath;

    public boolean isIsFinish() {
        return isFinish;
    }

    public int getTaskDetailID() {
        return taskDetailID;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getNote() {
        return note;
    }

    public String getDateFinish() {
        return dateFinish;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getFilePath() {
        return filePath;
    }
}
