/*
 * One official-travel cost line, read from JSON by Gson and edited through its setters. It carries
 * two approval layers side by side: approver ID, name and approved flag, plus the same three with
 * a 2 suffix, all read-only. Boxed Boolean and Integer fields read as null when their key is
 * absent; primitive ones fall back to 0, 0.0 or false.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.io.File;

public class OfficialTravelDetailsItem {

    /**
     * Three states: true, false, or null when the key is absent or null. Unboxing a null value
     * throws NullPointerException.
     */
    @SerializedName("isApproved")
    private Boolean isApproved;

    /**
     * Primitive double, so an absent key reads as 0.0, and the value is always written when the
     * item is serialized.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("categoryName")
    private String categoryName;

    /**
     * The receipt picked on this device, uploaded with the realisation; not part of the JSON.
     */
    transient private File notaFile;

    @SerializedName("note")
    private String note;

    @SerializedName("date")
    private String date;

    /**
     * An int, so an item parsed without this key gets 0, the same value a new item from the no-arg
     * constructor holds until setOfficialTravelDetailID is called.
     */
    @SerializedName("officialTravelDetailID")
    private int officialTravelDetailID;

    @SerializedName("categoryID")
    private int categoryID;

    /**
     * Has only a getter, so the value here is whatever the JSON carried.
     */
    @SerializedName("filePath")
    private String filePath;

    /**
     * Boxed, unlike categoryID. Left null, it is omitted from the output under Gson's defaults,
     * while categoryID is always written, as 0 if unset.
     */
    @SerializedName("activityID")
    private Integer activityID;

    @SerializedName("activityName")
    private String activityName;

    /**
     * Carries a JSON key like the other fields, so a value set through setChecked also goes into
     * any JSON built from this item.
     */
    @SerializedName("checked")
    private boolean checked;

    /**
     * Primitive, like amount and amountRequested, so an absent key reads as 0.0.
     */
    @SerializedName("penyesuaianDana")
    private double penyesuaianDana;

    @SerializedName("layerApproval")
    private String layerApproval;

    @SerializedName("approverID")
    private String approverID;

    /**
     * The second layer's flag follows the same null, true or false rule as isApproved.
     */
    @SerializedName("isApproved2")
    private Boolean isApproved2;

    @SerializedName("amountRequested")
    private double amountRequested;

    @SerializedName("approverName")
    private String approverName;

    @SerializedName("approverName2")
    private String approverName2;

    @SerializedName("approverID2")
    private String approverID2;

    public OfficialTravelDetailsItem() {
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public File getNotaFile() {
        return notaFile;
    }

    public void setNotaFile(File notaFile) {
        this.notaFile = notaFile;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getOfficialTravelDetailID() {
        return officialTravelDetailID;
    }

    public void setOfficialTravelDetailID(int officialTravelDetailID) {
        this.officialTravelDetailID = officialTravelDetailID;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public String getFilePath() {
        return filePath;
    }

    public Integer getActivityID() {
        return activityID;
    }

    public void setActivityID(Integer activityID) {
        this.activityID = activityID;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public double getPenyesuaianDana() {
        return penyesuaianDana;
    }

    public void setPenyesuaianDana(double penyesuaianDana) {
        this.penyesuaianDana = penyesuaianDana;
    }

    public String getLayerApproval() {
        return layerApproval;
    }

    public String getApproverID() {
        return approverID;
    }

    public Boolean getIsApproved2() {
        return isApproved2;
    }

    public double getAmountRequested() {
        return amountRequested;
    }

    public String getApproverName() {
        return approverName;
    }

    public String getApproverName2() {
        return approverName2;
    }

    public String getApproverID2() {
        return approverID2;
    }
}
