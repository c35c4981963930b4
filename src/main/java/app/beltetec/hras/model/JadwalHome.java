/*
 * Holds five time-related strings that Gson reads from JSON. It offers getters only.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * Without setters, values come only from Gson's field reflection. Any key absent from the JSON
 * leaves its getter returning null, and nothing parses the time strings.
 */
public class JadwalHome{

	@SerializedName("jamAbsenMasuk")
	private String jamAbsenMasuk;

	@SerializedName("jamMasuk")
	private String jamMasuk;

	@SerializedName("jamAbsenPulang")
	private String jamAbsenPulang;

	@SerializedName("jamPulang")
	private String jamPulang;

	@SerializedName("keterangan")
	private String keterangan;

	public String getKeterangan() {
		return keterangan;
	}

	public String getJamAbsenMasuk() {
		return jamAbsenMasuk;
	}

	public String getJamMasuk() {
		return jamMasuk;
	}

	public String getJamAbsenPulang() {
		return jamAbsenPulang;
	}

	public String getJamPulang() {
		return jamPulang;
	}
}
