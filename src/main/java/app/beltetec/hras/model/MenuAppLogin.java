/*
 * Holds a set of on/off flags from a login response, one per JSON key, that callers check one by
 * one. Every flag is a boxed Boolean, so a key missing from the JSON leaves its flag null instead
 * of false, and unboxing it in a condition then throws a NullPointerException. Fields and getters
 * are interleaved, but Gson maps them by annotation, not by position. Only seven flags have
 * setters: the first six declared plus MenuOfficialTravel; the rest stay fixed once parsed.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class MenuAppLogin {
    /**
     * The JSON keys start with a capital letter, and the annotation ties each key to its field, so
     * renaming a field is harmless but changing a key string breaks the mapping.
     */
    @SerializedName("ButtonRequestAttendance")
    private Boolean ButtonRequestAttendance;
    @SerializedName("ButtonRequestAttendancePast")
    private Boolean ButtonRequestAttendancePast;
    @SerializedName("AccountCoworker")
    private Boolean AccountCoworker;
    @SerializedName("AccountBirthday")
    private Boolean AccountBirthday;
    @SerializedName("MenuChangeWorkShift")
    private Boolean MenuChangeWorkShift;
    @SerializedName("MenuChangeProfile")
    private Boolean MenuChangeProfile;
    @SerializedName("MenuOfficialTravel")
    private Boolean MenuOfficialTravel;
    /**
     * From here on the field names start in lower case while the keys stay capitalized; Gson
     * matches by the key string only.
     */
    @SerializedName("MenuInsurance")
    private Boolean menuInsurance;
    @SerializedName("MenuAsset")
    private Boolean menuAsset;

    /**
     * Unlike the other getters this one uses the get prefix, but it still returns the raw Boolean,
     * which is null when the key was absent.
     */
    public Boolean getMenuOfficialTravel() {
        return MenuOfficialTravel;
    }

    /**
     * Overwrites the parsed value in place; passing null gives the same state as an absent key.
     */
    public void setMenuOfficialTravel(Boolean menuOfficialTravel) {
        this.MenuOfficialTravel = menuOfficialTravel;
    }

    /**
     * Returns a Boolean despite the is prefix, so a caller can test it with Boolean.TRUE.equals,
     * which yields false for null, instead of unboxing it when the key may be missing.
     */
    public Boolean isButtonRequestAttendance() {
        return ButtonRequestAttendance;
    }

    public void setButtonRequestAttendance(Boolean ButtonRequestAttendance){
        this.ButtonRequestAttendance = ButtonRequestAttendance;
    }

    public Boolean isButtonRequestAttendancePast() {
        return ButtonRequestAttendancePast;
    }

    public void setButtonRequestAttendancePast(Boolean ButtonRequestAttendancePast){
        this.ButtonRequestAttendancePast = ButtonRequestAttendancePast;
    }

    public Boolean isAccountBirthday() {
        return AccountBirthday;
    }

    public void setAccountBirthday(Boolean AccountBirthday){
        this.AccountBirthday = AccountBirthday;
    }

    public Boolean isAccountCoworker() {
        return AccountCoworker;
    }

    public void setAccountCoworker(Boolean AccountCoworker){
        this.AccountCoworker = AccountCoworker;
    }

    public Boolean isMenuChangeWorkShift() {
        return MenuChangeWorkShift;
    }

    public void setMenuChangeWorkShift(Boolean menuChangeWorkShift){
        this.MenuChangeWorkShift = menuChangeWorkShift;
    }

    public Boolean isMenuChangeProfile() {
        return MenuChangeProfile;
    }

    public void setMenuChangeProfile(Boolean menuChangeProfile){
        this.MenuChangeProfile = menuChangeProfile;
    }

    /**
     * Fields declared after methods are still read, because Gson scans all declared fields
     * regardless of order.
     */
    @SerializedName("MenuUnpunctualEmployee")
    private Boolean menuUnpunctualEmployee;

    public Boolean isMenuUnpunctualEmployee() {
        return menuUnpunctualEmployee;
    }

    @SerializedName("MenuAssessment")
    private Boolean menuAssessment;

    public Boolean isMenuAssessment() {
        return menuAssessment;
    }

    @SerializedName("MenuContractExpiry")
    private Boolean menuContractExpiry;

    public Boolean isMenuContractExpiry() {
        return menuContractExpiry;
    }

    @SerializedName("MenuActivity")
    private Boolean menuActivity;

    public Boolean isMenuActivity() {
        return menuActivity;
    }

    @SerializedName("MenuCoaching")
    private Boolean menuCoaching;

    public Boolean isMenuCoaching() {
        return menuCoaching;
    }

    @SerializedName("MenuWorkingPattern")
    private Boolean menuWorkingPattern;

    public Boolean isMenuWorkingPattern() {
        return menuWorkingPattern;
    }

    @SerializedName("MenuWarningLetter")
    private Boolean menuWarningLetter;

    public Boolean isMenuWarningLetter() {
        return menuWarningLetter;
    }

    @SerializedName("MenuSalary")
    private Boolean menuSalary;

    public Boolean isMenuSalary() {
        return menuSalary;
    }

    @SerializedName("MenuLoan")
    private Boolean menuLoan;

    public Boolean isMenuLoan() {
        return menuLoan;
    }

    @SerializedName("MenuBreak")
    private Boolean menuBreak;

    public Boolean isMenuBreak() {
        return menuBreak;
    }

    @SerializedName("MenuDayoff")
    private Boolean menuDayoff;

    public Boolean isMenuDayoff() {
        return menuDayoff;
    }

    @SerializedName("MenuTrackRecord")
    private Boolean menuTrackRecord;

    public Boolean isMenuTrackRecord() {
        return menuTrackRecord;
    }

    /**
     * The next nine flags are declared together, and their getters follow below in a different
     * order; each getter returns only its own field.
     */
    @SerializedName("MenuContactUs")
    private Boolean menuContactUs;

    @SerializedName("MenuOvertime")
    private Boolean menuOvertime;

    @SerializedName("MenuEWA")
    private Boolean menuEWA;

    /**
     * MenuRequestAttendance is a separate key from ButtonRequestAttendance and
     * ButtonRequestAttendancePast, and the class does not link their values.
     */
    @SerializedName("MenuRequestAttendance")
    private Boolean menuRequestAttendance;

    @SerializedName("MenuNews")
    private Boolean menuNews;

    @SerializedName("MenuLogout")
    private Boolean menuLogout;

    @SerializedName("MenuAttendance")
    private Boolean menuAttendance;

    @SerializedName("MenuApproval")
    private Boolean menuApproval;

    @SerializedName("MenuReimbursement")
    private Boolean menuReimbursement;

    public Boolean isMenuReimbursement() {
        return menuReimbursement;
    }

    public Boolean isMenuContactUs() {
        return menuContactUs;
    }

    public Boolean isMenuApproval() {
        return menuApproval;
    }

    public Boolean isMenuAttendance() {
        return menuAttendance;
    }

    public Boolean isMenuLogout() {
        return menuLogout;
    }

    public Boolean isMenuNews() {
        return menuNews;
    }

    public Boolean isMenuRequestAttendance() {
        return menuRequestAttendance;
    }

    public Boolean isMenuEWA() {
        return menuEWA;
    }

    public Boolean isMenuOvertime() {
        return menuOvertime;
    }

    @SerializedName("MenuEmployee")
    private Boolean menuEmployee;

    public Boolean isMenuEmployee() {
        return menuEmployee;
    }

    @SerializedName("MenuTask")
    private Boolean menuTask;

    public Boolean isMenuTask() {
        return menuTask;
    }

    /**
     * Returns the field filled from the MenuInsurance key, which is declared near the top of the
     * class.
     */
    public Boolean isMenuInsurance() {
        return menuInsurance;
    }

    /**
     * Reads the MenuAsset field declared near the top; it is null when that key is absent.
     */
    public Boolean isMenuAsset() {
        return menuAsset;
    }
}
