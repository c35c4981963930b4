/*
 * Reply mapping only one DataDataChangePassword under "data", with no error code.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDataChangePassword {

    @SerializedName("data")
    private DataDataChangePassword data;

    public DataDataChangePassword getData() {
        return data;
    }
}
