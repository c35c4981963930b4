package app.beltetec.hras.model;

/**
 * One bar of a task-progress chart: its label and count. Not parsed from JSON.
 */
public class HorizontalChartHasil {

    private String nama;

    private float total;

    public HorizontalChartHasil(String nama, float total) {
        this.nama = nama;
        this.total = total;
    }

    public String getNama() {
        return nama;
    }

    public float getTotal() {
        return total;
    }
}
