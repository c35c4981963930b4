/*
 * Reads its payload from the key dataEmployee, not data, and defaults errCode to 0 when that key
 * is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseEmployeePolis {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("dataEmployee")
    private DataEmployeeEmployeePolis dataEmployee;

    public int getErrCode() {
        return errCode;
    }

    public DataEmployeeEmployeePolis getDataEmployee() {
        return dataEmployee;
    }
}
