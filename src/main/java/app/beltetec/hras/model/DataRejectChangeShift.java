/*
 * Holds a read-only view of one change-shift request as returned in JSON, filled only by Gson,
 * since there are no setters or constructors. The fields come in two groups. A From/To pair of
 * dates, work times and break times describes the shift before and after. A first and a second
 * approver each have an ID, a flag and an approval date. All values pass through exactly as
 * parsed.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataRejectChangeShift{

	@SerializedName("note")
	private String note;

	/**
	 * Object-typed fields like this hold whatever JSON type arrives, a String, a Double, a map or
	 * list, or null, so callers must check the type before casting.
	 */
	@SerializedName("note2")
	private Object note2;

	@SerializedName("approverID")
	private int approverID;

	@SerializedName("changeShiftID")
	private int changeShiftID;

	@SerializedName("type")
	private int type;

	@SerializedName("workStartTo")
	private String workStartTo;

	@SerializedName("dateCreated")
	private String dateCreated;

	/**
	 * The second approval flag is a primitive, so an absent key reads as false, the same as an
	 * explicit rejection.
	 */
	@SerializedName("isApproved2")
	private boolean isApproved2;

	/**
	 * Kept as Object rather than String. A null here and in dateApproved2 is a normal value,
	 * distinct from a date string.
	 */
	@SerializedName("dateApproved")
	private Object dateApproved;

	@SerializedName("breakStartFrom")
	private String breakStartFrom;

	@SerializedName("isApproved")
	private boolean isApproved;

	@SerializedName("dateApproved2")
	private Object dateApproved2;

	@SerializedName("workStartFrom")
	private String workStartFrom;

	/**
	 * A missing second approver arrives as 0, not null, because the field is an int.
	 */
	@SerializedName("approverID2")
	private int approverID2;

	@SerializedName("breakEndFrom")
	private String breakEndFrom;

	/**
	 * The creator ID is a String while the other employee and approver IDs are ints, so it cannot
	 * be compared with them directly.
	 */
	@SerializedName("creatorID")
	private String creatorID;

	@SerializedName("employeeId")
	private int employeeId;

	@SerializedName("workEndTo")
	private String workEndTo;

	@SerializedName("dateFrom")
	private String dateFrom;

	@SerializedName("workEndFrom")
	private String workEndFrom;

	@SerializedName("employeeIdTo")
	private int employeeIdTo;

	@SerializedName("breakEndTo")
	private String breakEndTo;

	@SerializedName("dateTo")
	private String dateTo;

	@SerializedName("name")
	private String name;

	@SerializedName("employeeIdFrom")
	private int employeeIdFrom;

	@SerializedName("breakStartTo")
	private String breakStartTo;

	public String getNote(){
		return note;
	}

	public Object getNote2(){
		return note2;
	}

	public int getApproverID(){
		return approverID;
	}

	public int getChangeShiftID(){
		return changeShiftID;
	}

	public int getType(){
		return type;
	}

	public String getWorkStartTo(){
		return workStartTo;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public boolean isIsApproved2(){
		return isApproved2;
	}

	public Object getDateApproved(){
		return dateApproved;
	}

	public String getBreakStartFrom(){
		return breakStartFrom;
	}

	public boolean isIsApproved(){
		return isApproved;
	}

	public Object getDateApproved2(){
		return dateApproved2;
	}

	public String getWorkStartFrom(){
		return workStartFrom;
	}

	public int getApproverID2(){
		return approverID2;
	}

	public String getBreakEndFrom(){
		return breakEndFrom;
	}

	public String getCreatorID(){
		return creatorID;
	}

	public int getEmployeeId(){
		return employeeId;
	}

	public String getWorkEndTo(){
		return workEndTo;
	}

	public String getDateFrom(){
		return dateFrom;
	}

	public String getWorkEndFrom(){
		return workEndFrom;
	}

	public int getEmployeeIdTo(){
		return employeeIdTo;
	}

	public String getBreakEndTo(){
		return breakEndTo;
	}

	public String getDateTo(){
		return dateTo;
	}

	public String getName(){
		return name;
	}

	public int getEmployeeIdFrom(){
		return employeeIdFrom;
	}

	public String getBreakStartTo(){
		return breakStartTo;
	}
}
