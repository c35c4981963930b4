/*
 * Binds the views of R.layout.activity_create_coaching to typed public fields, with a
 * ConstraintLayout as root. Both inflate overloads turn the layout into a view tree and hand its
 * root to bind. bind can also take a tree inflated elsewhere; it looks up each required child id
 * in a fixed order and throws on the first one absent. Instances come only from bind through the
 * private constructor, so every field holds a view from that one tree. getRoot returns the
 * outermost view for the caller to place on screen.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.chip.ChipGroup;

public final class ActivityCreateCoachingBinding implements ViewBinding {
    /**
     * The outermost view of the tree. It is not looked up by id but cast from the view passed to
     * bind, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is the descendant whose R.id has the same name. Because they are
     * final and set once, a binding keeps pointing at the views of the tree it was built from,
     * even after another inflation makes a new tree.
     */
    @NonNull
    public final Button btnSave;

    @NonNull
    public final ChipGroup chipsName;

    @NonNull
    public final EditText edtCategory;

    @NonNull
    public final EditText edtCoachingType;

    @NonNull
    public final EditText edtCost;

    @NonNull
    public final EditText edtMateri;

    @NonNull
    public final EditText edtNote;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final LinearLayout llChip;

    @NonNull
    public final AutoCompleteTextView mEtEmployeeName;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView textView117;

    @NonNull
    public final TextView textView118;

    @NonNull
    public final TextView textView119;

    @NonNull
    public final TextView textView120;

    @NonNull
    public final TextView textView81;

    @NonNull
    public final TextView textView82;

    /**
     * Only bind calls this, after each of its lookups has returned a view, so every argument
     * arrives non-null and in the same order as the fields are declared.
     */
    private ActivityCreateCoachingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
            @NonNull ChipGroup chipsName, @NonNull EditText edtCategory, @NonNull EditText edtCoachingType,
            @NonNull EditText edtCost, @NonNull EditText edtMateri, @NonNull EditText edtNote,
            @NonNull ImageView imgSearch, @NonNull LinearLayout llChip,
            @NonNull AutoCompleteTextView mEtEmployeeName, @NonNull NestedScrollView nestedScrollView,
            @NonNull TextView textView117, @NonNull TextView textView118, @NonNull TextView textView119,
            @NonNull TextView textView120, @NonNull TextView textView81, @NonNull TextView textView82) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.chipsName = chipsName;
        this.edtCategory = edtCategory;
        this.edtCoachingType = edtCoachingType;
        this.edtCost = edtCost;
        this.edtMateri = edtMateri;
        this.edtNote = edtNote;
        this.imgSearch = imgSearch;
        this.llChip = llChip;
        this.mEtEmployeeName = mEtEmployeeName;
        this.nestedScrollView = nestedScrollView;
        this.textView117 = textView117;
        this.textView118 = textView118;
        this.textView119 = textView119;
        this.textView120 = textView120;
        this.textView81 = textView81;
        this.textView82 = textView82;
    }

    /**
     * Returns the same ConstraintLayout on every call; this is the view to give to a window or a
     * parent container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes have
     * nothing to build LayoutParams from, and the caller must add getRoot() somewhere itself.
     */
    @NonNull
    public static ActivityCreateCoachingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters to the inflater, and attaching is done by hand.
     * parent must be non-null whenever attachToParent is true, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityCreateCoachingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true LayoutInflater returns parent instead of the
        // new view, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_create_coaching, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a required child is missing, the exception
            // comes with the view already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that holds the required ids, but rootView itself must be a
     * ConstraintLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static ActivityCreateCoachingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order of the lookups decides which id the message names. For example, if both
        // edtCost and edtNote are absent, edtCost is checked first, the break happens there, and
        // only edtCost is reported.
        missingId: {
            id = R.id.btnSave;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null when no view has the id. A view of another class under this
            // id fails with ClassCastException at the typed assignment.
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.chipsName;
            ChipGroup chipsName = ViewBindings.findChildViewById(rootView, id);
            if (chipsName == null) {
                break missingId;
            }

            id = R.id.edtCategory;
            EditText edtCategory = ViewBindings.findChildViewById(rootView, id);
            if (edtCategory == null) {
                break missingId;
            }

            id = R.id.edtCoachingType;
            EditText edtCoachingType = ViewBindings.findChildViewById(rootView, id);
            if (edtCoachingType == null) {
                break missingId;
            }

            id = R.id.edtCost;
            EditText edtCost = ViewBindings.findChildViewById(rootView, id);
            if (edtCost == null) {
                break missingId;
            }

            id = R.id.edtMateri;
            EditText edtMateri = ViewBindings.findChildViewById(rootView, id);
            if (edtMateri == null) {
                break missingId;
            }

            id = R.id.edtNote;
            EditText edtNote = ViewBindings.findChildViewById(rootView, id);
            if (edtNote == null) {
                break missingId;
            }

            id = R.id.imgSearch;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.llChip;
            LinearLayout llChip = ViewBindings.findChildViewById(rootView, id);
            if (llChip == null) {
                break missingId;
            }

            id = R.id.mEtEmployeeName;
            AutoCompleteTextView mEtEmployeeName = ViewBindings.findChildViewById(rootView, id);
            if (mEtEmployeeName == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.textView117;
            TextView textView117 = ViewBindings.findChildViewById(rootView, id);
            if (textView117 == null) {
                break missingId;
            }

            id = R.id.textView118;
            TextView textView118 = ViewBindings.findChildViewById(rootView, id);
            if (textView118 == null) {
                break missingId;
            }

            id = R.id.textView119;
            TextView textView119 = ViewBindings.findChildViewById(rootView, id);
            if (textView119 == null) {
                break missingId;
            }

            id = R.id.textView120;
            TextView textView120 = ViewBindings.findChildViewById(rootView, id);
            if (textView120 == null) {
                break missingId;
            }

            id = R.id.textView81;
            TextView textView81 = ViewBindings.findChildViewById(rootView, id);
            if (textView81 == null) {
                break missingId;
            }

            id = R.id.textView82;
            TextView textView82 = ViewBindings.findChildViewById(rootView, id);
            if (textView82 == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned a view.
            return new ActivityCreateCoachingBinding((ConstraintLayout) rootView, btnSave, chipsName,
                    edtCategory, edtCoachingType, edtCost, edtMateri, edtNote, imgSearch, llChip,
                    mEtEmployeeName, nestedScrollView, textView117, textView118, textView119, textView120,
                    textView81, textView82);
        }
        // getResourceName gives the qualified form, such as "app.beltetec.hras:id/btnSave", so the
        // message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so a caller never gets a
        // binding with an empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
