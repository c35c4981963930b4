/*
 * The face found in the comparison's source image, holding only its bounding box and detection
 * confidence, which defaults to 0.0. DataFace references it through sourceImageFace.
 */
package app.beltetec.hras.livenessmlkit.response;

import com.google.gson.annotations.SerializedName;

public class SourceImageFace {

    @SerializedName("boundingBox")
    private BoundingBox boundingBox;

    @SerializedName("confidence")
    private double confidence;

    public void setBoundingBox(BoundingBox boundingBox){
        this.boundingBox = boundingBox;
    }

    public BoundingBox getBoundingBox(){
        return boundingBox;
    }

    public void setConfidence(double confidence){
        this.confidence = confidence;
    }

    public double getConfidence(){
        return confidence;
    }
}
