/*
 * Holds one payroll entry read by Gson. Take-home pay is a double, so sums and displays of it are
 * subject to floating-point rounding.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataSalary {

    @SerializedName("payrollID")
    private int payrollID;

    @SerializedName("date")
    private String date;

    @SerializedName("takeHomePay")
    private double takeHomePay;

    public int getPayrollID() {
        return payrollID;
    }

    public String getDate() {
        return date;
    }

    public double getTakeHomePay() {
        return takeHomePay;
    }
}
