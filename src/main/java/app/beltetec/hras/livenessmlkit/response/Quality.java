/*
 * Brightness and sharpness scores of a face, shared by Face and UnmatchedFacesItem, each reading
 * 0.0 when absent.
 */
package app.beltetec.hras.livenessmlkit.response;

import com.google.gson.annotations.SerializedName;

public class Quality {

    @SerializedName("brightness")
    private double brightness;

    @SerializedName("sharpness")
    private double sharpness;

    public void setBrightness(double brightness){
        this.brightness = brightness;
    }

    public double getBrightness(){
        return brightness;
    }

    public void setSharpness(double sharpness){
        this.sharpness = sharpness;
    }

    public double getSharpness(){
        return sharpness;
    }
}
