/*
 * Holds the header of a scheduled task as read by Gson: its ID, creation and date-range strings,
 * type, active flag, seven boolean flags keyed senin through minggu, name, note and creator ID.
 * Every primitive field falls back to 0 or false when its key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataTaskIDHeaderSchedule {

    @SerializedName("taskHeaderScheduleID")
    private int taskHeaderScheduleID;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("dateEnd")
    private String dateEnd;

    @SerializedName("taskType")
    private int taskType;

    /**
     * Exposed as isIsActive(); a value absent from the JSON means false.
     */
    @SerializedName("isActive")
    private boolean isActive;

    /**
     * Each of these seven flags is read from its own key. A missing key leaves the flag false, so
     * no flag set looks the same as no data.
     */
    @SerializedName("senin")
    private boolean senin;

    @SerializedName("selasa")
    private boolean selasa;

    @SerializedName("rabu")
    private boolean rabu;

    @SerializedName("kamis")
    private boolean kamis;

    @SerializedName("jumat")
    private boolean jumat;

    @SerializedName("sabtu")
    private boolean sabtu;

    @SerializedName("minggu")
    private boolean minggu;

    @SerializedName("taskName")
    private String taskName;

    @SerializedName("note")
    private String note;

    /**
     * Primitive int, so a creator ID of 0 can mean the key was missing.
     */
    @SerializedName("creatorID")
    private int creatorID;

    public int getTaskHeaderScheduleID() {
        return taskHeaderScheduleID;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public int getTaskType() {
        return taskType;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public boolean isSenin() {
        return senin;
    }

    public boolean isSelasa() {
        return selasa;
    }

    public boolean isRabu() {
        return rabu;
    }

    public boolean isKamis() {
        return kamis;
    }

    public boolean isJumat() {
        return jumat;
    }

    public boolean isSabtu() {
        return sabtu;
    }

    public boolean isMinggu() {
        return minggu;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getNote() {
        return note;
    }

    public int getCreatorID() {
        return creatorID;
    }
}
