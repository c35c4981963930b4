/*
 * Holds per-module counts from one JSON object, one number per key, readable through getters only,
 * with officialTravel as the one exception. Every counter is a primitive int that reads 0 when its
 * key is absent. The exception is officialTravel, a boxed Integer that can be null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CounterNotifHome {


    /**
     * The only boxed counter. A missing key gives null here where the int counters give 0, so
     * check it for null before adding it to a sum or showing it.
     */
    @SerializedName("officialTravel")
    private Integer officialTravel;

    @SerializedName("insurance")
    private int insurance;

    @SerializedName("loan")
    private int loan;

    @SerializedName("task")
    private int task;

    @SerializedName("changeShift")
    private int changeShift;

    @SerializedName("dayoff")
    private int dayoff;

    @SerializedName("overtime")
    private int overtime;

    @SerializedName("changeProfile")
    private int changeProfile;

    @SerializedName("reimbursement")
    private int reimbursement;

    @SerializedName("kontrak")
    private int kontrak;

    @SerializedName("asset")
    private int asset;

    @SerializedName("attendance")
    private int attendance;


    public Integer getOfficialTravel() {
        return officialTravel;
    }

    /**
     * The only setter, so officialTravel is the one count that can be overwritten after parsing.
     */
    public void setOfficialTravel(Integer officialTravel) {
        this.officialTravel = officialTravel;
    }

    public int getInsurance() {
        return insurance;
    }

    public int getLoan() {
        return loan;
    }

    public int getTask() {
        return task;
    }

    public int getChangeShift() {
        return changeShift;
    }

    public int getDayoff() {
        return dayoff;
    }

    public int getOvertime() {
        return overtime;
    }

    public int getChangeProfile() {
        return changeProfile;
    }

    public int getReimbursement() {
        return reimbursement;
    }

    public int getKontrak() {
        return kontrak;
    }

    public int getAsset() {
        return asset;
    }

    public int getAttendance() {
        return attendance;
    }

}
