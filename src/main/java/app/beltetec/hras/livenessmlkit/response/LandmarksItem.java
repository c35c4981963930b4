/*
 * A single landmark point of a face, with coordinates and a Type. The lowercase JSON keys "x" and
 * "y" map onto the uppercase fields X and Y through SerializedName. Missing coordinates read as
 * 0.0.
 */
package app.beltetec.hras.livenessmlkit.response;

import com.google.gson.annotations.SerializedName;

public class LandmarksItem {

    @SerializedName("x")
    private double X;

    @SerializedName("y")
    private double Y;

    @SerializedName("type")
    private Type type;

    public void setX(double X){
        this.X = X;
    }

    public double getX(){
        return X;
    }

    public void setY(double Y){
        this.Y = Y;
    }

    public double getY(){
        return Y;
    }

    public void setType(Type type){
        this.type = type;
    }

    public Type getType(){
        return type;
    }
}
