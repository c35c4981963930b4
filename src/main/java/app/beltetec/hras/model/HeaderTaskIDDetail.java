/*
 * Read-only task header that Gson fills with IDs, creation and due dates as raw strings, a
 * schedule type, the task name, a note and a finished flag; nothing here parses the dates or
 * checks their order.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataTaskIDDetail.getHeader() returns.
 */
public class HeaderTaskIDDetail {

    @SerializedName("taskHeaderID")
    private int taskHeaderID;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("dueDate")
    private String dueDate;

    /**
     * Boxed Integer, so a missing or null schedule type reads as null, unlike the int IDs, which
     * fall back to 0.
     */
    @SerializedName("taskScheduleType")
    private Integer taskScheduleType;

    @SerializedName("taskName")
    private String taskName;

    @SerializedName("note")
    private String note;

    /**
     * Read through isIsFinish(); an absent key leaves it false, the same as an unfinished task.
     */
    @SerializedName("isFinish")
    private boolean isFinish;

    @SerializedName("creatorID")
    private int creatorID;

    public int getTaskHeaderID() {
        return taskHeaderID;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getDueDate() {
        return dueDate;
    }

    public Integer getTaskScheduleType() {
        return taskScheduleType;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getNote() {
        return note;
    }

    public boolean isIsFinish() {
        return isFinish;
    }

    public int getCreatorID() {
        return creatorID;
    }
}
