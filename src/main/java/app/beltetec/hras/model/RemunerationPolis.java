/*
 * Holds one remuneration record that Gson parses from JSON: employee identifiers, a set of int
 * amounts, boolean flags, and strings for dates, status and a formula result. Each field maps to
 * the JSON key of the same name through SerializedName and is reached only through its getter and
 * setter. No value is derived, checked or kept in step with another here, so any calculation or
 * parsing happens in the caller.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class RemunerationPolis{

	/**
	 * The getter is named isIsActive(), with the is prefix added in front of a field name that
	 * already starts with is.
	 */
	@SerializedName("isActive")
	private boolean isActive;

	@SerializedName("dateCreated")
	private String dateCreated;

	@SerializedName("premi2")
	private int premi2;

	@SerializedName("gajiPokokBpjs")
	private int gajiPokokBpjs;

	/**
	 * This is a single String, so Gson fills it only from a scalar value, and a JSON array or
	 * object under this key makes parsing fail instead of filling the field.
	 */
	@SerializedName("remunerationNominals")
	private String remunerationNominals;

	/**
	 * A free string, held apart from the numeric employeeID, and nothing here requires the two to
	 * match.
	 */
	@SerializedName("employee")
	private String employee;

	@SerializedName("bpjsTambahan")
	private int bpjsTambahan;

	@SerializedName("remunerationID")
	private int remunerationID;

	@SerializedName("tunjanganLainLain")
	private int tunjanganLainLain;

	@SerializedName("tunjanganTetap")
	private int tunjanganTetap;

	/**
	 * All the booleans in this class are primitives, so an absent key reads as false, and callers
	 * cannot tell an absent flag from a false one.
	 */
	@SerializedName("bpjsKetenagakerjaanJp")
	private boolean bpjsKetenagakerjaanJp;

	@SerializedName("gajiPokok")
	private int gajiPokok;

	/**
	 * An int amount whose key is absent stays at 0, which matches a real zero.
	 */
	@SerializedName("uangMakan")
	private int uangMakan;

	@SerializedName("pph21BuktiPotong")
	private int pph21BuktiPotong;

	@SerializedName("premi1")
	private int premi1;

	@SerializedName("gajiPokokBpjsKesehatan")
	private int gajiPokokBpjsKesehatan;

	@SerializedName("statusPtkp")
	private String statusPtkp;

	@SerializedName("bpjsKetenagakerjaanJht")
	private boolean bpjsKetenagakerjaanJht;

	@SerializedName("tunjanganAdminBank")
	private int tunjanganAdminBank;

	/**
	 * Stored on its own, apart from the isActive boolean, and nothing here keeps the two
	 * consistent.
	 */
	@SerializedName("isActiveHtml")
	private String isActiveHtml;

	@SerializedName("bpjsKesehatan")
	private boolean bpjsKesehatan;

	/**
	 * Kept as delivered and never evaluated or checked against the amounts in this record.
	 */
	@SerializedName("formulaResult")
	private String formulaResult;

	/**
	 * Set independently of nomorNpwp, so a true flag with a null number, or the reverse, is
	 * possible.
	 */
	@SerializedName("haveNpwp")
	private boolean haveNpwp;

	@SerializedName("employeeID")
	private int employeeID;

	@SerializedName("date")
	private String date;

	/**
	 * A plain int code whose allowed values are not checked here; an absent key gives 0.
	 */
	@SerializedName("pphType")
	private int pphType;

	@SerializedName("nomorNpwp")
	private String nomorNpwp;

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setDateCreated(String dateCreated){
		this.dateCreated = dateCreated;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public void setPremi2(int premi2){
		this.premi2 = premi2;
	}

	public int getPremi2(){
		return premi2;
	}

	public void setGajiPokokBpjs(int gajiPokokBpjs){
		this.gajiPokokBpjs = gajiPokokBpjs;
	}

	public int getGajiPokokBpjs(){
		return gajiPokokBpjs;
	}

	public void setRemunerationNominals(String remunerationNominals){
		this.remunerationNominals = remunerationNominals;
	}

	public String getRemunerationNominals(){
		return remunerationNominals;
	}

	public void setEmployee(String employee){
		this.employee = employee;
	}

	public String getEmployee(){
		return employee;
	}

	public void setBpjsTambahan(int bpjsTambahan){
		this.bpjsTambahan = bpjsTambahan;
	}

	public int getBpjsTambahan(){
		return bpjsTambahan;
	}

	public void setRemunerationID(int remunerationID){
		this.remunerationID = remunerationID;
	}

	public int getRemunerationID(){
		return remunerationID;
	}

	public void setTunjanganLainLain(int tunjanganLainLain){
		this.tunjanganLainLain = tunjanganLainLain;
	}

	public int getTunjanganLainLain(){
		return tunjanganLainLain;
	}

	public void setTunjanganTetap(int tunjanganTetap){
		this.tunjanganTetap = tunjanganTetap;
	}

	public int getTunjanganTetap(){
		return tunjanganTetap;
	}

	public void setBpjsKetenagakerjaanJp(boolean bpjsKetenagakerjaanJp){
		this.bpjsKetenagakerjaanJp = bpjsKetenagakerjaanJp;
	}

	public boolean isBpjsKetenagakerjaanJp(){
		return bpjsKetenagakerjaanJp;
	}

	public void setGajiPokok(int gajiPokok){
		this.gajiPokok = gajiPokok;
	}

	public int getGajiPokok(){
		return gajiPokok;
	}

	public void setUangMakan(int uangMakan){
		this.uangMakan = uangMakan;
	}

	public int getUangMakan(){
		return uangMakan;
	}

	public void setPph21BuktiPotong(int pph21BuktiPotong){
		this.pph21BuktiPotong = pph21BuktiPotong;
	}

	public int getPph21BuktiPotong(){
		return pph21BuktiPotong;
	}

	public void setPremi1(int premi1){
		this.premi1 = premi1;
	}

	public int getPremi1(){
		return premi1;
	}

	public void setGajiPokokBpjsKesehatan(int gajiPokokBpjsKesehatan){
		this.gajiPokokBpjsKesehatan = gajiPokokBpjsKesehatan;
	}

	public int getGajiPokokBpjsKesehatan(){
		return gajiPokokBpjsKesehatan;
	}

	public void setStatusPtkp(String statusPtkp){
		this.statusPtkp = statusPtkp;
	}

	public String getStatusPtkp(){
		return statusPtkp;
	}

	public void setBpjsKetenagakerjaanJht(boolean bpjsKetenagakerjaanJht){
		this.bpjsKetenagakerjaanJht = bpjsKetenagakerjaanJht;
	}

	public boolean isBpjsKetenagakerjaanJht(){
		return bpjsKetenagakerjaanJht;
	}

	public void setTunjanganAdminBank(int tunjanganAdminBank){
		this.tunjanganAdminBank = tunjanganAdminBank;
	}

	public int getTunjanganAdminBank(){
		return tunjanganAdminBank;
	}

	public void setIsActiveHtml(String isActiveHtml){
		this.isActiveHtml = isActiveHtml;
	}

	public String getIsActiveHtml(){
		return isActiveHtml;
	}

	public void setBpjsKesehatan(boolean bpjsKesehatan){
		this.bpjsKesehatan = bpjsKesehatan;
	}

	public boolean isBpjsKesehatan(){
		return bpjsKesehatan;
	}

	public void setFormulaResult(String formulaResult){
		this.formulaResult = formulaResult;
	}

	public String getFormulaResult(){
		return formulaResult;
	}

	public void setHaveNpwp(boolean haveNpwp){
		this.haveNpwp = haveNpwp;
	}

	public boolean isHaveNpwp(){
		return haveNpwp;
	}

	public void setEmployeeID(int employeeID){
		this.employeeID = employeeID;
	}

	public int getEmployeeID(){
		return employeeID;
	}

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setPphType(int pphType){
		this.pphType = pphType;
	}

	public int getPphType(){
		return pphType;
	}

	public void setNomorNpwp(String nomorNpwp){
		this.nomorNpwp = nomorNpwp;
	}

	public String getNomorNpwp(){
		return nomorNpwp;
	}
}
