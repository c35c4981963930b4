/*
 * Request metadata attached to DataFace, holding the request id, an empty Metadata object and two
 * checksum values stored as ints. requestId and metadata stay null when absent, and the ints read
 * as 0.
 */
package app.beltetec.hras.livenessmlkit.response;

import com.google.gson.annotations.SerializedName;

public class ResponseMetadata {

    @SerializedName("metadata")
    private Metadata metadata;

    @SerializedName("requestId")
    private String requestId;

    /**
     * Since these are ints, the JSON must give numbers here, and a non-numeric string makes Gson
     * throw JsonSyntaxException while parsing.
     */
    @SerializedName("checksumAlgorithm")
    private int checksumAlgorithm;

    @SerializedName("checksumValidationStatus")
    private int checksumValidationStatus;

    public void setMetadata(Metadata metadata){
        this.metadata = metadata;
    }

    public Metadata getMetadata(){
        return metadata;
    }

    public void setRequestId(String requestId){
        this.requestId = requestId;
    }

    public String getRequestId(){
        return requestId;
    }

    public void setChecksumAlgorithm(int checksumAlgorithm){
        this.checksumAlgorithm = checksumAlgorithm;
    }

    public int getChecksumAlgorithm(){
        return checksumAlgorithm;
    }

    public void setChecksumValidationStatus(int checksumValidationStatus){
        this.checksumValidationStatus = checksumValidationStatus;
    }

    public int getChecksumValidationStatus(){
        return checksumValidationStatus;
    }
}
