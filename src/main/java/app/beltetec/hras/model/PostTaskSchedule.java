/*
 * Both constructors set every field of this Gson request body; the second turns a single employee
 * ID into a fresh one-element list, so the JSON carries an employeeIDs array either way. With no
 * setters or getters, the fields cannot be reassigned after construction, and Gson reads them by
 * reflection.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * New recurring task: as PostTask plus the weekdays it repeats on, its type and its date range.
 */
public class PostTaskSchedule {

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

    /**
     * The weekday flags are boxed Booleans, so under Gson's default settings a null flag is left
     * out of the JSON rather than sent as false.
     */
    @SerializedName("senin")
    private Boolean senin;

    @SerializedName("selasa")
    private Boolean selasa;

    @SerializedName("rabu")
    private Boolean rabu;

    @SerializedName("kamis")
    private Boolean kamis;

    @SerializedName("jumat")
    private Boolean jumat;

    @SerializedName("sabtu")
    private Boolean sabtu;

    @SerializedName("minggu")
    private Boolean minggu;

    /**
     * taskType is a primitive int, so it is always written, as 0 when the caller passes 0, and
     * cannot be left out the way the flags above can.
     */
    @SerializedName("taskType")
    private int taskType;

    /**
     * dateStart, dateEnd and dueDate are plain strings; nothing here checks their format or that
     * the start comes before the end.
     */
    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("dateEnd")
    private String dateEnd;

    @SerializedName("detail")
    private List<StringClass> detail;

    public PostTaskSchedule(String note, String dueDate, Integer creatorID, List<Integer> employeeIDs, String taskName, Boolean senin, Boolean selasa, Boolean rabu, Boolean kamis, Boolean jumat, Boolean sabtu, Boolean minggu, int taskType, String dateStart, String dateEnd, List<StringClass> detail) {
        this.note = note;
        this.dueDate = dueDate;
        this.creatorID = creatorID;
        // The caller's list is kept, not copied, so changes made to it before serialization are
        // sent.
        this.employeeIDs = employeeIDs;
        this.taskName = taskName;
        this.senin = senin;
        this.selasa = selasa;
        this.rabu = rabu;
        this.kamis = kamis;
        this.jumat = jumat;
        this.sabtu = sabtu;
        this.minggu = minggu;
        this.taskType = taskType;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.detail = detail;
    }

    /**
     * For a task given to one employee: the ID goes into the same list the server reads.
     */
    public PostTaskSchedule(String note, String dueDate, Integer creatorID, Integer employeeID, String taskName, Boolean senin, Boolean selasa, Boolean rabu, Boolean kamis, Boolean jumat, Boolean sabtu, Boolean minggu, int taskType, String dateStart, String dateEnd, List<StringClass> detail) {
        this.note = note;
        this.dueDate = dueDate;
        this.creatorID = creatorID;
        // A new ArrayList receives the one ID; a null employeeID still yields a one-element list,
        // serialized as [null].
        this.employeeIDs = new ArrayList<>();
        this.employeeIDs.add(employeeID);
        this.taskName = taskName;
        this.senin = senin;
        this.selasa = selasa;
        this.rabu = rabu;
        this.kamis = kamis;
        this.jumat = jumat;
        this.sabtu = sabtu;
        this.minggu = minggu;
        this.taskType = taskType;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.detail = detail;
    }
}
