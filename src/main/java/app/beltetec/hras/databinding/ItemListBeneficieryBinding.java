/*
 * Binds the item_list_beneficiery layout, a LinearLayout root with six text views, to the final
 * fields of one holder. The root itself serves as mMainLayout, so getRoot and mMainLayout yield
 * the same object. inflate produces the tree from the layout and forwards it to bind. bind finds
 * each text view by id in a fixed order, throws naming the first id not found, and otherwise calls
 * the private constructor.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

/**
 * Holds only view references; nothing in this class sets their content.
 */
public final class ItemListBeneficieryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout mMainLayout;

    @NonNull
    public final TextView mTxtBirthDate;

    @NonNull
    public final TextView mTxtGender;

    @NonNull
    public final TextView mTxtName;

    @NonNull
    public final TextView mTxtNik;

    @NonNull
    public final TextView mTxtPercent;

    @NonNull
    public final TextView mTxtRelation;

    /**
     * Stores its arguments unchecked, because bind is the only caller and has already rejected any
     * null.
     */
    private ItemListBeneficieryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mMainLayout,
            @NonNull TextView mTxtBirthDate, @NonNull TextView mTxtGender, @NonNull TextView mTxtName,
            @NonNull TextView mTxtNik, @NonNull TextView mTxtPercent, @NonNull TextView mTxtRelation) {
        this.rootView = rootView;
        this.mMainLayout = mMainLayout;
        this.mTxtBirthDate = mTxtBirthDate;
        this.mTxtGender = mTxtGender;
        this.mTxtName = mTxtName;
        this.mTxtNik = mTxtNik;
        this.mTxtPercent = mTxtPercent;
        this.mTxtRelation = mTxtRelation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListBeneficieryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false and added afterward, so a caller passing
     * attachToParent true must also pass a non-null parent, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ItemListBeneficieryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_beneficiery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListBeneficieryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        LinearLayout mMainLayout = (LinearLayout) rootView;

        // The root was cast before this block, so a root that is not a LinearLayout fails before
        // any child is searched.
        int id;
        missingId: {
            id = R.id.mTxtBirthDate;
            // Each result is cast to TextView at the assignment, so a view of another type under
            // this id throws ClassCastException rather than breaking out.
            TextView mTxtBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (mTxtBirthDate == null) {
                break missingId;
            }

            id = R.id.mTxtGender;
            TextView mTxtGender = ViewBindings.findChildViewById(rootView, id);
            if (mTxtGender == null) {
                break missingId;
            }

            id = R.id.mTxtName;
            TextView mTxtName = ViewBindings.findChildViewById(rootView, id);
            if (mTxtName == null) {
                break missingId;
            }

            id = R.id.mTxtNik;
            TextView mTxtNik = ViewBindings.findChildViewById(rootView, id);
            if (mTxtNik == null) {
                break missingId;
            }

            id = R.id.mTxtPercent;
            TextView mTxtPercent = ViewBindings.findChildViewById(rootView, id);
            if (mTxtPercent == null) {
                break missingId;
            }

            id = R.id.mTxtRelation;
            TextView mTxtRelation = ViewBindings.findChildViewById(rootView, id);
            if (mTxtRelation == null) {
                break missingId;
            }

            return new ItemListBeneficieryBinding((LinearLayout) rootView, mMainLayout, mTxtBirthDate, mTxtGender,
                    mTxtName, mTxtNik, mTxtPercent, mTxtRelation);
        }
        // id is left at the failed lookup, so the message names that id. For example, it names
        // mTxtNik when birth date, gender and name were all found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
