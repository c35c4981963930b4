/*
 * Decodes only the object under data, and no error fields are read.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseForgetPassword {

    @SerializedName("data")
    private DataForgetPassword data;

    public DataForgetPassword getData() {
        return data;
    }
}
