/*
 * Describes one detected face for Gson: bounding box, pose, detection confidence, landmark points
 * and quality, with emotions and smile left untyped. Each FaceMatchesItem pairs one of these with
 * a similarity score. Its fields and JSON keys are the same as those of UnmatchedFacesItem.
 */
package app.beltetec.hras.livenessmlkit.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Face {

    @SerializedName("boundingBox")
    private BoundingBox boundingBox;

    /**
     * Emotions and smile use Object, so Gson yields lists, maps or wrapper values in whatever
     * shape the JSON has.
     */
    @SerializedName("emotions")
    private List<Object> emotions;

    @SerializedName("pose")
    private Pose pose;

    /**
     * Because confidence is a primitive double, a missing confidence key reads as 0.0.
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
