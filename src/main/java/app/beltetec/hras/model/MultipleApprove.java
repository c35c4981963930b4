/*
 * Collects a list of OfficialTravelDetailPostListsItem entries with a comment and an isApprove
 * int, each set through its setter and written under its JSON key.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultipleApprove{

	@SerializedName("officialTravelDetailPostLists")
	private List<OfficialTravelDetailPostListsItem> officialTravelDetailPostLists;

	@SerializedName("comment")
	private String comment;

	@SerializedName("isApprove")
	private int isApprove;

	/**
	 * Stores the caller's list reference, not a copy, so later changes to that list show up here.
	 */
	public void setOfficialTravelDetailPostLists(List<OfficialTravelDetailPostListsItem> officialTravelDetailPostLists){
		this.officialTravelDetailPostLists = officialTravelDetailPostLists;
	}

	public List<OfficialTravelDetailPostListsItem> getOfficialTravelDetailPostLists(){
		return officialTravelDetailPostLists;
	}

	public void setComment(String comment){
		this.comment = comment;
	}

	public String getComment(){
		return comment;
	}

	public void setIsApprove(int isApprove){
		this.isApprove = isApprove;
	}

	public int getIsApprove(){
		return isApprove;
	}

	@Override
 	public String toString(){
		// Each value is wrapped in single quotes, and the list prints through its own toString,
		// which calls each item's toString; with a standard list, isApprove 1, comment ok and one
		// item with amount 500 and ID 7 give MultipleApprove{officialTravelDetailPostLists =
		// '[OfficialTravelDetailPostListsItem{amount = '500',officialTravelDetailID =
		// '7'}]',comment = 'ok',isApprove = '1'}. A null list or comment prints as null.
		return 
			"MultipleApprove{" + 
			"officialTravelDetailPostLists = '" + officialTravelDetailPostLists + '\'' + 
			",comment = '" + comment + '\'' + 
			",isApprove = '" + isApprove + '\'' + 
			"}";
		}
}
