/*
 * Bundles one employee's data: a ProfileItemEmployeeShare profile and lists of relatives,
 * organizations, employment, education and certificates. It also holds jabatan, organisasi and
 * company strings and an isAllow flag. Each list is null when its key is missing, and nothing here
 * checks or combines the parts.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItemEmployeeShare {

    /**
     * A nested object decoded with its own field mapping; it is null if the key is absent.
     */
    @SerializedName("profile")
    private ProfileItemEmployeeShare profile;

    @SerializedName("relative")
    private List<DataRelativeEmploye> relative;

    @SerializedName("organization")
    private List<DataOrganizationEmploye> organization;

    @SerializedName("employment")
    private List<DataJobEmploye> employment;

    @SerializedName("education")
    private List<EducationItemEmployeeShare> education;

    @SerializedName("certificate")
    private List<DataCertificateEmploye> certificate;

    @SerializedName("jabatan")
    private String jabatan;

    @SerializedName("organisasi")
    private String organisasi;

    @SerializedName("company")
    private String company;

    /**
     * A boxed Boolean covering the whole record; it is null when the key is missing, so it needs a
     * null check before being treated as true or false.
     */
    @SerializedName("isAllow")
    private Boolean isAllow;

    public ProfileItemEmployeeShare getProfile() {
        return profile;
    }

    public List<DataRelativeEmploye> getRelative() {
        return relative;
    }

    public List<DataOrganizationEmploye> getOrganization() {
        return organization;
    }

    public List<DataJobEmploye> getEmployment() {
        return employment;
    }

    public List<EducationItemEmployeeShare> getEducation() {
        return education;
    }

    public List<DataCertificateEmploye> getCertificate() {
        return certificate;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getOrganisasi() {
        return organisasi;
    }

    public String getCompany() {
        return company;
    }

    public Boolean getIsAllow() {
        return isAllow;
    }
}
