/*
 * Binds the views of R.layout.activity_create_dayoff to typed fields, with a ConstraintLayout as
 * root. inflate builds the tree and calls bind. bind finds sixteen required descendants in
 * declaration order and either builds the binding through the private constructor or throws,
 * naming the first id it could not find. A binding therefore always holds a complete set of views
 * from one tree. getRoot gives back the outermost view, which is distinct from the nested
 * constraintLayout2 field.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCreateDayoffBinding implements ViewBinding {
    /**
     * Cast from the argument of bind rather than found by id; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbFinish;

    /**
     * A ConstraintLayout found among the descendants. Since the lookup never matches the root
     * itself, this is always a view nested inside rootView even though both share a class.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final LinearLayout llCheckbox;

    @NonNull
    public final Button mButtonSend3;

    @NonNull
    public final EditText mEdtKeperluan;

    @NonNull
    public final EditText mEdtKeterangan;

    @NonNull
    public final EditText mEdtPilihHari;

    @NonNull
    public final EditText mEdtTanggalMulai;

    @NonNull
    public final ImageView mImagViewChoose;

    /**
     * Typed as RoundedImageView, so the view under this id in the layout must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final RoundedImageView mImageViewSelected;

    @NonNull
    public final TextView textView33;

    @NonNull
    public final TextView textView59;

    @NonNull
    public final TextView textView60;

    @NonNull
    public final TextView textView61;

    @NonNull
    public final TextView textView62;

    @NonNull
    public final TextView txtNote;

    /**
     * Private, so bind is the only way to get an instance, and it passes views in field order only
     * after every lookup succeeded.
     */
    private ActivityCreateDayoffBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbFinish,
            @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout llCheckbox,
            @NonNull Button mButtonSend3, @NonNull EditText mEdtKeperluan, @NonNull EditText mEdtKeterangan,
            @NonNull EditText mEdtPilihHari, @NonNull EditText mEdtTanggalMulai,
            @NonNull ImageView mImagViewChoose, @NonNull RoundedImageView mImageViewSelected,
            @NonNull TextView textView33, @NonNull TextView textView59, @NonNull TextView textView60,
            @NonNull TextView textView61, @NonNull TextView textView62, @NonNull TextView txtNote) {
        this.rootView = rootView;
        this.cbFinish = cbFinish;
        this.constraintLayout2 = constraintLayout2;
        this.llCheckbox = llCheckbox;
        this.mButtonSend3 = mButtonSend3;
        this.mEdtKeperluan = mEdtKeperluan;
        this.mEdtKeterangan = mEdtKeterangan;
        this.mEdtPilihHari = mEdtPilihHari;
        this.mEdtTanggalMulai = mEdtTanggalMulai;
        this.mImagViewChoose = mImagViewChoose;
        this.mImageViewSelected = mImageViewSelected;
        this.textView33 = textView33;
        this.textView59 = textView59;
        this.textView60 = textView60;
        this.textView61 = textView61;
        this.textView62 = textView62;
        this.txtNote = txtNote;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root has no layout parameters
     * from a container until the caller adds it.
     */
    @NonNull
    public static ActivityCreateDayoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityCreateDayoffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from returning parent in place of the new root; bind
        // needs the inflated view itself.
        View root = inflater.inflate(R.layout.activity_create_dayoff, parent, false);
        if (attachToParent) {
            // Adding happens before the views are checked, so a failure in bind leaves the new
            // tree attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout for the final cast to succeed, and each id below must
     * name a descendant of the declared class.
     */
    @NonNull
    public static ActivityCreateDayoffBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If several views are missing, the earliest in this order is reported. For example, with
        // mEdtPilihHari and txtNote both absent, the message names mEdtPilihHari, because txtNote
        // is checked last.
        missingId: {
            id = R.id.cbFinish;
            // findChildViewById looks only below rootView and yields null for an absent id, which
            // triggers the break.
            CheckBox cbFinish = ViewBindings.findChildViewById(rootView, id);
            if (cbFinish == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.llCheckbox;
            LinearLayout llCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (llCheckbox == null) {
                break missingId;
            }

            id = R.id.mButtonSend3;
            Button mButtonSend3 = ViewBindings.findChildViewById(rootView, id);
            if (mButtonSend3 == null) {
                break missingId;
            }

            id = R.id.mEdtKeperluan;
            EditText mEdtKeperluan = ViewBindings.findChildViewById(rootView, id);
            if (mEdtKeperluan == null) {
                break missingId;
            }

            id = R.id.mEdtKeterangan;
            EditText mEdtKeterangan = ViewBindings.findChildViewById(rootView, id);
            if (mEdtKeterangan == null) {
                break missingId;
            }

            id = R.id.mEdtPilihHari;
            EditText mEdtPilihHari = ViewBindings.findChildViewById(rootView, id);
            if (mEdtPilihHari == null) {
                break missingId;
            }

            id = R.id.mEdtTanggalMulai;
            EditText mEdtTanggalMulai = ViewBindings.findChildViewById(rootView, id);
            if (mEdtTanggalMulai == null) {
                break missingId;
            }

            id = R.id.mImagViewChoose;
            ImageView mImagViewChoose = ViewBindings.findChildViewById(rootView, id);
            if (mImagViewChoose == null) {
                break missingId;
            }

            id = R.id.mImageViewSelected;
            RoundedImageView mImageViewSelected = ViewBindings.findChildViewById(rootView, id);
            if (mImageViewSelected == null) {
                break missingId;
            }

            id = R.id.textView33;
            TextView textView33 = ViewBindings.findChildViewById(rootView, id);
            if (textView33 == null) {
                break missingId;
            }

            id = R.id.textView59;
            TextView textView59 = ViewBindings.findChildViewById(rootView, id);
            if (textView59 == null) {
                break missingId;
            }

            id = R.id.textView60;
            TextView textView60 = ViewBindings.findChildViewById(rootView, id);
            if (textView60 == null) {
                break missingId;
            }

            id = R.id.textView61;
            TextView textView61 = ViewBindings.findChildViewById(rootView, id);
            if (textView61 == null) {
                break missingId;
            }

            id = R.id.textView62;
            TextView textView62 = ViewBindings.findChildViewById(rootView, id);
            if (textView62 == null) {
                break missingId;
            }

            id = R.id.txtNote;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups found a view.
            return new ActivityCreateDayoffBinding((ConstraintLayout) rootView, cbFinish, constraintLayout2,
                    llCheckbox, mButtonSend3, mEdtKeperluan, mEdtKeterangan, mEdtPilihHari,
                    mEdtTanggalMulai, mImagViewChoose, mImageViewSelected, textView33, textView59,
                    textView60, textView61, textView62, txtNote);
        }
        // The name has the form "package:id/entry", for example "app.beltetec.hras:id/txtNote".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here instead of returning null means no caller ever sees a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
