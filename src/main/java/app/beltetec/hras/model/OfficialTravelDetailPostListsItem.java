/*
 * Pairs an int amount with an officialTravelDetailID; both are set through setters and written
 * under their JSON keys.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class OfficialTravelDetailPostListsItem{

	/**
	 * Stored as an int, so it holds whole numbers only, and it is 0 until set.
	 */
	@SerializedName("amount")
	private int amount;

	@SerializedName("officialTravelDetailID")
	private int officialTravelDetailID;

	public void setAmount(int amount){
		this.amount = amount;
	}

	public int getAmount(){
		return amount;
	}

	public void setOfficialTravelDetailID(int officialTravelDetailID){
		this.officialTravelDetailID = officialTravelDetailID;
	}

	public int getOfficialTravelDetailID(){
		return officialTravelDetailID;
	}

	@Override
 	public String toString(){
		// An amount of 500 and an ID of 7 print as OfficialTravelDetailPostListsItem{amount =
		// '500',officialTravelDetailID = '7'}.
		return 
			"OfficialTravelDetailPostListsItem{" + 
			"amount = '" + amount + '\'' + 
			",officialTravelDetailID = '" + officialTravelDetailID + '\'' + 
			"}";
		}
}
