/*
 * Holds one decoded response, where Gson fills the single object found under the "data" key.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDataEmployeeResign {

    @SerializedName("data")
    private DataDataEmployeeResign data;

    public DataDataEmployeeResign getData() {
        return data;
    }
}
