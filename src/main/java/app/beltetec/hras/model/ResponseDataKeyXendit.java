/*
 * Gson fills only data from the response's data key. No error fields are decoded here.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDataKeyXendit {

    @SerializedName("data")
    private DataDataKeyXendit data;

    public DataDataKeyXendit getData() {
        return data;
    }
}
