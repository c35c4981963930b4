package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataSalary {

    @SerializedName("payrollID")
    private int payrollID;

    public int getPayrollID() {
        return payrollID;
    }
}
