/*
 * A sub-product that Gson parses and that is also Parcelable, so it can be put in an Intent or
 * Bundle. writeToParcel and the Parcel constructor mirror each other field by field, and Android
 * calls CREATOR to rebuild the object from the parcel. There are no setters, so the values come
 * only from JSON or from a parcel.
 */
package app.beltetec.hras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubProductListItem implements Parcelable {

    @SerializedName("subProductName")
    private String subProductName;

    @SerializedName("subProductId")
    private String subProductId;

    @SerializedName("productSumInsured")
    private int productSumInsured;

    public String getSubProductName() {
        return subProductName;
    }

    public String getSubProductId() {
        return subProductId;
    }

    public int getProductSumInsured() {
        return productSumInsured;
    }

    @Override
    public int describeContents() {
        // 0, since no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subProductName);
        dest.writeString(this.subProductId);
        dest.writeInt(this.productSumInsured);
    }

    protected SubProductListItem(Parcel in) {
        this.subProductName = in.readString();
        this.subProductId = in.readString();
        this.productSumInsured = in.readInt();
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so renaming it or making
     * it non-static breaks reading.
     */
    public static final Creator<SubProductListItem> CREATOR = new Creator<SubProductListItem>() {
        @Override
        public SubProductListItem createFromParcel(Parcel source) {
            return new SubProductListItem(source);
        }

        @Override
        public SubProductListItem[] newArray(int size) {
            return new SubProductListItem[size];
        }
    };
}
