/*
 * Holds two totals that Gson reads from the keys totalPinjaman and totalPembayaran.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponseDetailLoan.getData() returns.
 */
public class DataDetailLoan {

    /**
     * Both totals are boxed Doubles: they are null when the key is absent, and unboxing a null
     * throws NullPointerException.
     */
    @SerializedName("totalPinjaman")
    private Double totalPinjaman;

    @SerializedName("totalPembayaran")
    private Double totalPembayaran;

    public Double getTotalPinjaman() {
        return totalPinjaman;
    }

    public Double getTotalPembayaran() {
        return totalPembayaran;
    }
}
