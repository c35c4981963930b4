/*
 * Holds six counts: total employees, present, late, day off, absent and off.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataCountToday {

    /**
     * All six are primitive ints, so a key the server omits reads as 0 and cannot be told apart
     * from a real zero count.
     */
    @SerializedName("totalEmployee")
    private int totalEmployee;

    @SerializedName("present")
    private int present;

    @SerializedName("late")
    private int late;

    @SerializedName("dayOff")
    private int dayOff;

    @SerializedName("absent")
    private int absent;

    @SerializedName("off")
    private int off;

    public int getTotalEmployee() {
        return totalEmployee;
    }

    public int getPresent() {
        return present;
    }

    public int getLate() {
        return late;
    }

    public int getDayOff() {
        return dayOff;
    }

    public int getAbsent() {
        return absent;
    }

    public int getOff() {
        return off;
    }
}
