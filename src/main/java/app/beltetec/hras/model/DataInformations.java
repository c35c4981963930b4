/*
 * Collects several string values under keys such as suratIjin, cutiTahunan and mangkir, a nested
 * ReprimandLastEvaluation object and a list of DataMembership entries, all set by Gson. The class
 * only stores and returns these values; nothing here parses or totals the strings.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataInformations {

    @SerializedName("suratIjin")
    private String suratIjin;

    @SerializedName("suratKeterangan")
    private String suratKeterangan;

    @SerializedName("suratDokter")
    private String suratDokter;

    @SerializedName("cutiTahunan")
    private String cutiTahunan;

    @SerializedName("reprimand")
    private ReprimandLastEvaluation reprimand;

    /**
     * Null when the key is absent and empty when the JSON array is empty, so callers may need to
     * handle both cases.
     */
    @SerializedName("membershipHistory")
    private List<DataMembership> membershipHistory;

    @SerializedName("cutiHaid")
    private String cutiHaid;

    @SerializedName("dispensasi")
    private String dispensasi;

    @SerializedName("mangkir")
    private String mangkir;

    public String getSuratIjin() {
        return suratIjin;
    }

    public String getSuratKeterangan() {
        return suratKeterangan;
    }

    public String getSuratDokter() {
        return suratDokter;
    }

    public String getCutiTahunan() {
        return cutiTahunan;
    }

    public ReprimandLastEvaluation getReprimand() {
        return reprimand;
    }

    public List<DataMembership> getMembershipHistory() {
        return membershipHistory;
    }

    public String getCutiHaid() {
        return cutiHaid;
    }

    public String getDispensasi() {
        return dispensasi;
    }

    public String getMangkir() {
        return mangkir;
    }
}
