/*
 * One entry of DataFace's faceMatches, pairing the matched face with its similarity, which reads
 * as 0.0 when that key is absent.
 */
package app.beltetec.hras.livenessmlkit.response;

import com.google.gson.annotations.SerializedName;

public class FaceMatchesItem {

    @SerializedName("face")
    private Face face;

    @SerializedName("similarity")
    private double similarity;

    public void setFace(Face face){
        this.face = face;
    }

    public Face getFace(){
        return face;
    }

    public void setSimilarity(double similarity){
        this.similarity = similarity;
    }

    public double getSimilarity(){
        return similarity;
    }
}
