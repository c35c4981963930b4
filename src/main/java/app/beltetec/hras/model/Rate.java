/*
 * Holds one rate quote that Gson reads from JSON (premium figures, fees, insured age, insurance
 * period and a list of riders) and carries it across Android components as a Parcel. The Parcel
 * layout is one String, then the rider list, then ten ints in declaration order from totalAmount
 * to up. writeToParcel, readFromParcel and the Parcel constructor must all keep that exact
 * sequence. Every amount is an int, so a JSON value above 2,147,483,647 cannot be held.
 */
package app.beltetec.hras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Rate implements Parcelable {

	@SerializedName("insPeriodType")
	private String insPeriodType;

	/**
	 * Gson leaves this null when the riderList key is absent. A null list goes through writeList
	 * as a negative count, and readList then adds nothing, so it comes back as an empty ArrayList
	 * rather than null.
	 */
	@SerializedName("riderList")
	private List<RiderListItem> riderList;

	@SerializedName("totalAmount")
	private int totalAmount;

	@SerializedName("premium")
	private int premium;

	@SerializedName("printFee")
	private int printFee;

	@SerializedName("discountPremium")
	private int discountPremium;

	@SerializedName("premiumPoint")
	private int premiumPoint;

	@SerializedName("premiumRider")
	private int premiumRider;

	@SerializedName("insPeriod")
	private int insPeriod;

	@SerializedName("insuredAge")
	private int insuredAge;

	@SerializedName("adminFee")
	private int adminFee;

	@SerializedName("up")
	private int up;

	public void setInsPeriodType(String insPeriodType){
		this.insPeriodType = insPeriodType;
	}

	public String getInsPeriodType(){
		return insPeriodType;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through getRiderList().
	 */
	public void setRiderList(List<RiderListItem> riderList){
		this.riderList = riderList;
	}

	public List<RiderListItem> getRiderList(){
		return riderList;
	}

	public void setTotalAmount(int totalAmount){
		this.totalAmount = totalAmount;
	}

	public int getTotalAmount(){
		return totalAmount;
	}

	public void setPremium(int premium){
		this.premium = premium;
	}

	public int getPremium(){
		return premium;
	}

	public void setPrintFee(int printFee){
		this.printFee = printFee;
	}

	public int getPrintFee(){
		return printFee;
	}

	public void setDiscountPremium(int discountPremium){
		this.discountPremium = discountPremium;
	}

	public int getDiscountPremium(){
		return discountPremium;
	}

	public void setPremiumPoint(int premiumPoint){
		this.premiumPoint = premiumPoint;
	}

	public int getPremiumPoint(){
		return premiumPoint;
	}

	public void setPremiumRider(int premiumRider){
		this.premiumRider = premiumRider;
	}

	public int getPremiumRider(){
		return premiumRider;
	}

	public void setInsPeriod(int insPeriod){
		this.insPeriod = insPeriod;
	}

	public int getInsPeriod(){
		return insPeriod;
	}

	public void setInsuredAge(int insuredAge){
		this.insuredAge = insuredAge;
	}

	public int getInsuredAge(){
		return insuredAge;
	}

	public void setAdminFee(int adminFee){
		this.adminFee = adminFee;
	}

	public int getAdminFee(){
		return adminFee;
	}

	public void setUp(int up){
		this.up = up;
	}

	public int getUp(){
		return up;
	}

	@Override
 	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here defines the layout. writeList records the size and passes each
		// element to writeValue, so each rider item must be a type that writeValue accepts.
		dest.writeString(this.insPeriodType);
		dest.writeList(this.riderList);
		dest.writeInt(this.totalAmount);
		dest.writeInt(this.premium);
		dest.writeInt(this.printFee);
		dest.writeInt(this.discountPremium);
		dest.writeInt(this.premiumPoint);
		dest.writeInt(this.premiumRider);
		dest.writeInt(this.insPeriod);
		dest.writeInt(this.insuredAge);
		dest.writeInt(this.adminFee);
		dest.writeInt(this.up);
	}

	/**
	 * Replaces riderList with a fresh ArrayList before reading, because readList appends to the
	 * list it is given, and reusing the old list would keep stale riders next to the new ones.
	 */
	public void readFromParcel(Parcel source) {
		this.insPeriodType = source.readString();
		this.riderList = new ArrayList<RiderListItem>();
		// RiderListItem's class loader lets readList resolve the element class while unmarshalling
		// each item.
		source.readList(this.riderList, RiderListItem.class.getClassLoader());
		this.totalAmount = source.readInt();
		this.premium = source.readInt();
		this.printFee = source.readInt();
		this.discountPremium = source.readInt();
		this.premiumPoint = source.readInt();
		this.premiumRider = source.readInt();
		this.insPeriod = source.readInt();
		this.insuredAge = source.readInt();
		this.adminFee = source.readInt();
		this.up = source.readInt();
	}

	public Rate() {
	}

	/**
	 * Reached through CREATOR. Each read mirrors writeToParcel one for one: premium is the second
	 * int after the list, so swapping two int reads would quietly exchange values rather than
	 * fail.
	 */
	protected Rate(Parcel in) {
		this.insPeriodType = in.readString();
		this.riderList = new ArrayList<RiderListItem>();
		in.readList(this.riderList, RiderListItem.class.getClassLoader());
		this.totalAmount = in.readInt();
		this.premium = in.readInt();
		this.printFee = in.readInt();
		this.discountPremium = in.readInt();
		this.premiumPoint = in.readInt();
		this.premiumRider = in.readInt();
		this.insPeriod = in.readInt();
		this.insuredAge = in.readInt();
		this.adminFee = in.readInt();
		this.up = in.readInt();
	}

	/**
	 * Android requires a public static CREATOR field, and createFromParcel delegates to the
	 * protected constructor above.
	 */
	public static final Parcelable.Creator<Rate> CREATOR = new Parcelable.Creator<Rate>() {
		@Override
		public Rate createFromParcel(Parcel source) {
			return new Rate(source);
		}

		@Override
		public Rate[] newArray(int size) {
			return new Rate[size];
		}
	};
}
