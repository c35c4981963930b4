/*
 * Has the same fields and JSON keys as Face and describes a detected face that found no match.
 * DataFace declares unmatchedFaces with Object elements, so turning one of those entries into this
 * type needs a separate conversion.
 */
package app.beltetec.hras.livenessmlkit.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnmatchedFacesItem {

    @SerializedName("boundingBox")
    private BoundingBox boundingBox;

    /**
     * Emotions and smile are untyped, so Gson keeps them as generic lists, maps or wrapper values.
     */
    @SerializedName("emotions")
    private List<Object> emotions;

    @SerializedName("pose")
    private Pose pose;

    /**
     * A primitive double, so confidence reads as 0.0 when the key is missing.
     */
    @SerializedName("confidence")
    private double confidence;

    @SerializedName("landmarks")
    private List<LandmarksItem> landmarks;

    @SerializedName("quality")
    private Quality quality;

    @SerializedName("smile")
    private Object smile;

    public void setBoundingBox(BoundingBox boundingBox){
        this.boundingBox = boundingBox;
    }

    public BoundingBox getBoundingBox(){
        return boundingBox;
    }

    public void setEmotions(List<Object> emotions){
        this.emotions = emotions;
    }

    public List<Object> getEmotions(){
        return emotions;
    }

    public void setPose(Pose pose){
        this.pose = pose;
    }

    public Pose getPose(){
        return pose;
    }

    public void setConfidence(double confidence){
        this.confidence = confidence;
    }

    public double getConfidence(){
        return confidence;
    }

    public void setLandmarks(List<LandmarksItem> landmarks){
        this.landmarks = landmarks;
    }

    public List<LandmarksItem> getLandmarks(){
        return landmarks;
    }

    public void setQuality(Quality quality){
        this.quality = quality;
    }

    public Quality getQuality(){
        return quality;
    }

    public void setSmile(Object smile){
        this.smile = smile;
    }

    public Object getSmile(){
        return smile;
    }
}
