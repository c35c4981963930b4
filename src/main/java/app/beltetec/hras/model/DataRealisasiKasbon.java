/*
 * Models one cash-advance realisation entry that Gson fills from JSON and that can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor read and
 * write the same fields in the same order; that order is the wire format, so both must change
 * together. Only part of the state crosses a Parcel. A rebuilt copy lacks approverFullName,
 * mChecked and approverID, and turns a null isApproved into false.
 */
package app.beltetec.hras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataRealisasiKasbon implements Parcelable{

	@SerializedName("approverFullName")
	private String approverFullName;

	/**
	 * Maps the JSON key "checked" to the field mChecked. Its accessors keep the "m" in their
	 * names.
	 */
	@SerializedName("checked")
	private Boolean mChecked;

	/**
	 * Typed as Object, so Gson stores whatever JSON type arrives, for example a Double for a
	 * number or a String for text. Callers must check the runtime type before using it.
	 */
	@SerializedName("approverID")
	private Object approverID;

	@SerializedName("reimbursementCategoryName")
	private String reimbursementCategoryName;

	@SerializedName("date")
	private String date;

	@SerializedName("activityID")
	private int activityID;

	@SerializedName("note")
	private String note;

	@SerializedName("amount")
	private int amount;

	@SerializedName("dateCreated")
	private String dateCreated;

	@SerializedName("dateApproved")
	private String dateApproved;

	@SerializedName("filePath")
	private String filePath;

	@SerializedName("comment")
	private String comment;

	@SerializedName("realisasiKasbonID")
	private int realisasiKasbonID;

	@SerializedName("isApproved")
	private Boolean isApproved;

	public String getApproverFullName() {
		return approverFullName;
	}

	public void setApproverFullName(String approverFullName) {
		this.approverFullName = approverFullName;
	}

	public Boolean getmChecked() {
		return mChecked;
	}

	public void setmChecked(Boolean mChecked) {
		this.mChecked = mChecked;
	}

	/**
	 * The only declared constructor sets just the category name; every other field keeps its
	 * default until a setter or Gson fills it.
	 */
	public DataRealisasiKasbon(String reimbursementCategoryName) {
		this.reimbursementCategoryName = reimbursementCategoryName;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. A reorder or an added field on
	 * one side alone shifts every later read onto the wrong value.
	 */
	protected DataRealisasiKasbon(Parcel in) {
		reimbursementCategoryName = in.readString();
		date = in.readString();
		activityID = in.readInt();
		note = in.readString();
		amount = in.readInt();
		dateCreated = in.readString();
		dateApproved = in.readString();
		filePath = in.readString();
		comment = in.readString();
		realisasiKasbonID = in.readInt();
		// Any nonzero byte means approved. A null isApproved was written as 0, so after parceling
		// it comes back as false, not null.
		isApproved = in.readByte() != 0;
	}

	public static final Creator<DataRealisasiKasbon> CREATOR = new Creator<DataRealisasiKasbon>() {
		@Override
		public DataRealisasiKasbon createFromParcel(Parcel in) {
			return new DataRealisasiKasbon(in);
		}

		@Override
		public DataRealisasiKasbon[] newArray(int size) {
			return new DataRealisasiKasbon[size];
		}
	};

	/**
	 * Returns 0 because no field is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(reimbursementCategoryName);
		dest.writeString(date);
		dest.writeInt(activityID);
		dest.writeString(note);
		dest.writeInt(amount);
		dest.writeString(dateCreated);
		dest.writeString(dateApproved);
		dest.writeString(filePath);
		dest.writeString(comment);
		dest.writeInt(realisasiKasbonID);
		// Writes 1 only when isApproved is non-null and true; null and false both become 0. This
		// avoids unboxing a null Boolean.
		dest.writeByte((byte) (isApproved != null && isApproved ? 1 : 0));
	}

	public void setReimbursementCategoryName(String reimbursementCategoryName){
		this.reimbursementCategoryName = reimbursementCategoryName;
	}

	public String getReimbursementCategoryName(){
		return reimbursementCategoryName;
	}

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setActivityID(int activityID){
		this.activityID = activityID;
	}

	public int getActivityID(){
		return activityID;
	}

	public void setNote(String note){
		this.note = note;
	}

	public String getNote(){
		return note;
	}

	public void setAmount(int amount){
		this.amount = amount;
	}

	public int getAmount(){
		return amount;
	}

	public void setDateCreated(String dateCreated){
		this.dateCreated = dateCreated;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public void setApproverID(Object approverID){
		this.approverID = approverID;
	}

	public Object getApproverID(){
		return approverID;
	}

	public void setDateApproved(String dateApproved){
		this.dateApproved = dateApproved;
	}

	public String getDateApproved(){
		return dateApproved;
	}

	public void setFilePath(String filePath){
		this.filePath = filePath;
	}

	public String getFilePath(){
		return filePath;
	}

	public void setComment(String comment){
		this.comment = comment;
	}

	public String getComment(){
		return comment;
	}

	public void setRealisasiKasbonID(int realisasiKasbonID){
		this.realisasiKasbonID = realisasiKasbonID;
	}

	public int getRealisasiKasbonID(){
		return realisasiKasbonID;
	}

	/**
	 * Takes a primitive, so once set through this method the field can no longer be null. A null
	 * can come only from Gson or a missing JSON key.
	 */
	public void setIsApproved(boolean isApproved) {
		this.isApproved = isApproved;
	}

	/**
	 * Returns the boxed value, which may be null when the JSON had no "isApproved"; unboxing it
	 * straight into a boolean would throw.
	 */
	public Boolean isIsApproved() {
		return isApproved;
	}

	@Override
 	public String toString(){
		// Lists every field except approverFullName and mChecked. Int values are also wrapped in
		// quotes.
		return 
			"DataRealisasiKasbon{" + 
			"reimbursementCategoryName = '" + reimbursementCategoryName + '\'' + 
			",date = '" + date + '\'' + 
			",activityID = '" + activityID + '\'' + 
			",note = '" + note + '\'' + 
			",amount = '" + amount + '\'' + 
			",dateCreated = '" + dateCreated + '\'' + 
			",approverID = '" + approverID + '\'' + 
			",dateApproved = '" + dateApproved + '\'' + 
			",filePath = '" + filePath + '\'' + 
			",comment = '" + comment + '\'' + 
			",realisasiKasbonID = '" + realisasiKasbonID + '\'' + 
			",isApproved = '" + isApproved + '\'' + 
			"}";
		}
}
