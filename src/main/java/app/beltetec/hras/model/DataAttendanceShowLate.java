/*
 * Wraps a list of DataAttendance entries together with a boxed showLate flag, both filled by Gson.
 * The flag can be null, and getData hands back the stored list itself.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataAttendanceShowLate {

    @SerializedName("showLate")
    private Boolean showLate;

    @SerializedName("data")
    private List<DataAttendance> data;

    public DataAttendanceShowLate() {
    }

    public void setData(List<DataAttendance> data) {
        this.data = data;
    }

    public List<DataAttendance> getData() {
        return data;
    }

    public void setShowLate(Boolean showLate) {
        this.showLate = showLate;
    }

    public Boolean isShowLate() {
        return showLate;
    }
}
