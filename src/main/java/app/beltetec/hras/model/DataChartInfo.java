/*
 * Carries a Gson-parsed chart response: two lists of EmployeeChartData named lowBracket and
 * upBracket, plus a status string. A missing list key leaves that list null rather than empty.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataChartInfo{

	@SerializedName("lowBracket")
	private List<EmployeeChartData> lowBracket;

	@SerializedName("upBracket")
	private List<EmployeeChartData> upBracket;

	@SerializedName("status")
	private String status;

	public List<EmployeeChartData> getLowBracket(){
		return lowBracket;
	}

	public List<EmployeeChartData> getUpBracket() {
		return upBracket;
	}

	public String getStatus(){
		return status;
	}
}
