package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataTaskIDDetailItem {

    @SerializedName("isFinish")
    private boolean isFinish;

    @SerializedName("taskDetailID")
    private int taskDetailID;

    @SerializedName("taskName")
    private String taskName;

    public boolean isIsFinish() {
        return isFinish;
    }

    public int getTaskDetailID() {
        return taskDetailID;
    }

    public String getTaskName() {
        return taskName;
    }
}
