/*
 * Gathers a JadwalHome object, a list of ListArticlesItemHome entries, a boxed leader flag and a
 * key string, each filled by Gson from its named key.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataGetHome {

    @SerializedName("jadwal")
    private JadwalHome jadwal;

    @SerializedName("listArticles")
    private List<ListArticlesItemHome> listArticles;

    /**
     * A boxed Boolean, so a missing key gives null, and unboxing it directly would throw.
     */
    @SerializedName("isLeader")
    private Boolean isLeader;

    @SerializedName("keyXendit")
    private String keyXendit;

    public JadwalHome getJadwal() {
        return jadwal;
    }

    public List<ListArticlesItemHome> getListArticles() {
        return listArticles;
    }

    public Boolean getIsLeader() {
        return isLeader;
    }

    public String getKeyXendit() {
        return keyXendit;
    }
}
