/*
 * Gson model of the login result. It holds status, result and value strings, and the logged-in
 * user as a nested Pengguna. It also holds three nullable feature flags (lembur, kasir, showLate),
 * an attendance string and a set of range strings for several request types. There are no setters,
 * so the values come from deserialization. Each range is a plain String taken as sent, and nothing
 * here parses or checks it. A caller that reads one as a number or date must handle null and
 * malformed text itself.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponseLoginPengguna.getData() returns.
 */
public class DataLoginPengguna {

    @SerializedName("status")
    private String status;

    @SerializedName("result")
    private String result;

    @SerializedName("value")
    private String value;

    @SerializedName("user")
    private Pengguna user;

    /**
     * Boxed flags: a response that omits lembur, kasir or showLate leaves them null, and a
     * condition such as if (getLembur()) would then throw NullPointerException.
     * Boolean.TRUE.equals(...) avoids that.
     */
    @SerializedName("lembur")
    private Boolean lembur;

    @SerializedName("kasir")
    private Boolean kasir;

    @SerializedName("showLate")
    private Boolean showLate;

    @SerializedName("attendance")
    private String attendance;

    /**
     * The range fields are not symmetric: task has only an end, request attendance has only a
     * start, and WP has a single range value.
     */
    @SerializedName("rangeEndTask")
    private String rangeEndTask;

    @SerializedName("rangeStartDayoff")
    private String rangeStartDayoff;

    @SerializedName("rangeEndDayoff")
    private String rangeEndDayoff;

    @SerializedName("rangeStartOvertime")
    private String rangeStartOvertime;

    @SerializedName("rangeEndOvertime")
    private String rangeEndOvertime;

    @SerializedName("rangeStartReimbursement")
    private String rangeStartReimbursement;

    @SerializedName("rangeEndReimbursement")
    private String rangeEndReimbursement;

    @SerializedName("rangeStartRequestAttendance")
    private String rangeStartRequestAttendance;

    @SerializedName("rangeGenerateWP")
    private String rangeGenerateWP;

    @SerializedName("rangeStartOfficialTravel")
    private String rangeStartOfficialTravel;

    @SerializedName("rangeEndOfficialTravel")
    private String rangeEndOfficialTravel;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public String getValue() {
        return value;
    }

    public Pengguna getUser() {
        return user;
    }

    public Boolean getLembur() {
        return lembur;
    }

    public Boolean getKasir() {
        return kasir;
    }

    public Boolean getShowLate() {
        return showLate;
    }

    public String getAttendance() {
        return attendance;
    }

    public String getRangeEndTask() {
        return rangeEndTask;
    }

    public String getRangeStartDayoff() {
        return rangeStartDayoff;
    }

    public String getRangeEndDayoff() {
        return rangeEndDayoff;
    }

    public String getRangeStartOvertime() {
        return rangeStartOvertime;
    }

    public String getRangeEndOvertime() {
        return rangeEndOvertime;
    }

    public String getRangeStartReimbursement() {
        return rangeStartReimbursement;
    }

    public String getRangeEndReimbursement() {
        return rangeEndReimbursement;
    }

    public String getRangeStartRequestAttendance() {
        return rangeStartRequestAttendance;
    }

    public String getRangeGenerateWP() {
        return rangeGenerateWP;
    }

    public String getRangeStartOfficialTravel() {
        return rangeStartOfficialTravel;
    }

    public String getRangeEndOfficialTravel() {
        return rangeEndOfficialTravel;
    }
}
