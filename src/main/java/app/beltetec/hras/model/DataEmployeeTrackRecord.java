/*
 * Wraps the list under the JSON key data; the list is null, not empty, when that key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What ResponseEmployeeTrackRecord.getData() returns.
 */
public class DataEmployeeTrackRecord {

    @SerializedName("data")
    private List<DataItemEmployeTrackRecord> data;

    public List<DataItemEmployeTrackRecord> getData() {
        return data;
    }
}
