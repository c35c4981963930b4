package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * New task: header fields, the assigned employees and the item names.
 */
public class PostTask {

    @SerializedName("note")
    private String note;

    @SerializedName("dueDate")
    private String dueDate;

    @SerializedName("creatorID")
    private Integer creatorID;

    @SerializedName("employeeIDs")
    private List<Integer> employeeIDs;

    @SerializedName("taskName")
    private String taskName;

    @SerializedName("detail")
    private List<StringClass> detail;

    public PostTask(String note, String dueDate, Integer creatorID, List<Integer> employeeIDs, String taskName, List<StringClass> detail) {
        this.note = note;
        this.dueDate = dueDate;
        this.creatorID = creatorID;
        this.employeeIDs = employeeIDs;
        this.taskName = taskName;
        this.detail = detail;
    }

    /**
     * For a task given to one employee: the ID goes into the same list the server reads.
     */
    public PostTask(String note, String dueDate, Integer creatorID, Integer employeeID, String taskName, List<StringClass> detail) {
        this.note = note;
        this.dueDate = dueDate;
        this.creatorID = creatorID;
        this.employeeIDs = new ArrayList<>();
        this.employeeIDs.add(employeeID);
        this.taskName = taskName;
        this.detail = detail;
    }
}
