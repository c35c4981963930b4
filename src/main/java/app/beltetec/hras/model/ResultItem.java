/*
 * Gson fills a file's path and name from the keys filePath and fileName, and the getters return
 * them unchanged.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResultItem {

    @SerializedName("filePath")
    private String filePath;

    @SerializedName("fileName")
    private String fileName;

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }
}
