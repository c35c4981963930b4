/*
 * Plain in-memory bean for one RekanKerja entry: an image URL, name, company, position and
 * organization strings, and a leader flag. It has no SerializedName keys and is neither Parcelable
 * nor Serializable, so values get in only through the setters or through mapping by field name.
 */
package app.beltetec.hras.model;

public class RekanKerja {
	private String imgUrl;
	private String namaRekanKerja;
	private String companyRekanKerja;
	private String positionRekanKerja;
	private String organizationRekanKerja;
	/**
	 * Starts as false, so getLeader() returns a non-null value unless setLeader(null) is called.
	 */
	private Boolean isLeader = false;

	public Boolean getLeader() {
		return isLeader;
	}

	public void setLeader(Boolean leader) {
		isLeader = leader;
	}

	public void setImgUrl(String imgUrl){
		this.imgUrl = imgUrl;
	}

	public String getImgUrl(){
		return imgUrl;
	}

	public void setNamaRekanKerja(String namaRekanKerja){
		this.namaRekanKerja = namaRekanKerja;
	}

	public String getNamaRekanKerja(){
		return namaRekanKerja;
	}

	public void setCompanyRekanKerja(String companyRekanKerja){
		this.companyRekanKerja = companyRekanKerja;
	}

	public String getCompanyRekanKerja(){
		return companyRekanKerja;
	}

	public void setOrganizationRekanKerja(String organizationRekanKerja){
		this.organizationRekanKerja = organizationRekanKerja;
	}

	public String getOrganizationRekanKerja(){
		return organizationRekanKerja;
	}

	public void setPositionRekanKerja(String positionRekanKerja){
		this.positionRekanKerja = positionRekanKerja;
	}

	public String getPositionRekanKerja(){
		return positionRekanKerja;
	}
}
