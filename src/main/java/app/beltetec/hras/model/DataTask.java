package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataTask {

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("taskHeaderID")
    private int taskHeaderID;

    @SerializedName("flag")
    private String flag;

    public DataTask() {
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public int getTaskHeaderID() {
        return taskHeaderID;
    }

    public void setTaskHeaderID(int taskHeaderID) {
        this.taskHeaderID = taskHeaderID;
    }

    public String getFlag() {
        return flag;
    }
}
