/*
 * Models the JSON of a face-comparison result for Gson. It holds the detected source face, a list
 * of matches that each carry a face and a similarity, unmatched faces, orientation corrections,
 * content length, request metadata and an HTTP status. Gson fills the fields by reflection using
 * the serialized names, and the getters and setters pass values through without checks or copies.
 * A key absent from the JSON leaves its object field null.
 */
package app.beltetec.hras.livenessmlkit.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataFace {

    /**
     * Both orientation corrections are typed Object, so Gson keeps whatever JSON value arrives: a
     * String, a Double, or a map for a JSON object.
     */
    @SerializedName("sourceImageOrientationCorrection")
    private Object sourceImageOrientationCorrection;

    @SerializedName("faceMatches")
    private List<FaceMatchesItem> faceMatches;

    @SerializedName("targetImageOrientationCorrection")
    private Object targetImageOrientationCorrection;

    /**
     * The elements are declared as Object, so Gson builds generic maps here rather than
     * UnmatchedFacesItem instances.
     */
    @SerializedName("unmatchedFaces")
    private List<Object> unmatchedFaces;

    @SerializedName("sourceImageFace")
    private SourceImageFace sourceImageFace;

    /**
     * contentLength and httpStatusCode are primitive ints, so an absent key reads as 0 and cannot
     * be told apart from a real zero.
     */
    @SerializedName("contentLength")
    private int contentLength;

    @SerializedName("responseMetadata")
    private ResponseMetadata responseMetadata;

    @SerializedName("httpStatusCode")
    private int httpStatusCode;

    public void setSourceImageOrientationCorrection(Object sourceImageOrientationCorrection){
        this.sourceImageOrientationCorrection = sourceImageOrientationCorrection;
    }

    public Object getSourceImageOrientationCorrection(){
        return sourceImageOrientationCorrection;
    }

    public void setFaceMatches(List<FaceMatchesItem> faceMatches){
        this.faceMatches = faceMatches;
    }

    public List<FaceMatchesItem> getFaceMatches(){
        return faceMatches;
    }

    public void setTargetImageOrientationCorrection(Object targetImageOrientationCorrection){
        this.targetImageOrientationCorrection = targetImageOrientationCorrection;
    }

    public Object getTargetImageOrientationCorrection(){
        return targetImageOrientationCorrection;
    }

    public void setUnmatchedFaces(List<Object> unmatchedFaces){
        this.unmatchedFaces = unmatchedFaces;
    }

    public List<Object> getUnmatchedFaces(){
        return unmatchedFaces;
    }

    public void setSourceImageFace(SourceImageFace sourceImageFace){
        this.sourceImageFace = sourceImageFace;
    }

    public SourceImageFace getSourceImageFace(){
        return sourceImageFace;
    }

    public void setContentLength(int contentLength){
        this.contentLength = contentLength;
    }

    public int getContentLength(){
        return contentLength;
    }

    public void setResponseMetadata(ResponseMetadata responseMetadata){
        this.responseMetadata = responseMetadata;
    }

    public ResponseMetadata getResponseMetadata(){
        return responseMetadata;
    }

    public void setHttpStatusCode(int httpStatusCode){
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode(){
        return httpStatusCode;
    }
}
