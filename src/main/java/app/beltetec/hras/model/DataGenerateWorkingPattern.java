/*
 * Groups seven per-day objects, senin through minggu, each of its own Generate type, with a
 * generation timestamp string and an employee ID. Like DataGenerateJadwalKerja it exposes setters
 * only, so it is filled in code. Gson then writes it out under the key named on each field.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataGenerateWorkingPattern {

    @SerializedName("senin")
    private GenerateSenin senin;

    @SerializedName("selasa")
    private GenerateSelasa selasa;

    @SerializedName("rabu")
    private GenerateRabu rabu;

    @SerializedName("kamis")
    private GenerateKamis kamis;

    @SerializedName("jumat")
    private GenerateJumat jumat;

    @SerializedName("sabtu")
    private GenerateSabtu sabtu;

    @SerializedName("minggu")
    private GenerateMinggu minggu;

    @SerializedName("dateTimeGenerate")
    private String dateTimeGenerate;

    /**
     * A boxed Integer, so it can stay null; by default Gson leaves null fields out of the JSON
     * unless the Gson instance is built with serializeNulls.
     */
    @SerializedName("employeeID")
    private Integer employeeID;

    public DataGenerateWorkingPattern() {
    }

    public void setSenin(GenerateSenin senin) {
        this.senin = senin;
    }

    public void setSelasa(GenerateSelasa selasa) {
        this.selasa = selasa;
    }

    public void setRabu(GenerateRabu rabu) {
        this.rabu = rabu;
    }

    public void setKamis(GenerateKamis kamis) {
        this.kamis = kamis;
    }

    public void setJumat(GenerateJumat jumat) {
        this.jumat = jumat;
    }

    public void setSabtu(GenerateSabtu sabtu) {
        this.sabtu = sabtu;
    }

    public void setMinggu(GenerateMinggu minggu) {
        this.minggu = minggu;
    }

    public void setDateTimeGenerate(String dateTimeGenerate) {
        this.dateTimeGenerate = dateTimeGenerate;
    }

    public void setEmployeeID(Integer employeeID) {
        this.employeeID = employeeID;
    }
}
