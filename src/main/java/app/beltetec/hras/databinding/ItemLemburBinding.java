/*
 * Holds direct references to the views of the item_lembur layout so callers can read and set them
 * without repeated lookups. An instance comes from inflate, which builds the view tree from the
 * layout resource and hands its root to bind, or from bind called directly on a tree already
 * inflated. bind finds each required child by id and stops at the first one that is absent,
 * throwing with that id's resource name. Otherwise it passes every view to the private
 * constructor, which stores them in final fields.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances hold nothing but view references. Every field is assigned once in the private
 * constructor, and that constructor is reached only from bind after each lookup has returned
 * non-null.
 */
public final class ItemLemburBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is the same object as mMainLayout, since bind takes both
     * from the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final LinearLayout llArrow;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final ImageView mIconStatus;

    @NonNull
    public final CardView mLayoutImages;

    @NonNull
    public final ConstraintLayout mMainLayout;

    @NonNull
    public final TextView mTxtEnd;

    @NonNull
    public final TextView mTxtJudul;

    @NonNull
    public final TextView mTxtStart;

    /**
     * Found under the id profile_image rather than a name matching this field, so profile_image is
     * what the exception reports when this view is absent.
     */
    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final TextView textView108;

    @NonNull
    public final TextView textView110;

    @NonNull
    public final TextView textView111;

    @NonNull
    public final TextView textView112;

    @NonNull
    public final TextView textView117;

    @NonNull
    public final TextView textView118;

    @NonNull
    public final TextView txtCompany;

    @NonNull
    public final TextView txtDurasi;

    @NonNull
    public final TextView txtLevel;

    @NonNull
    public final TextView txtOrganisasi;

    @NonNull
    public final View vw1;

    /**
     * Private so that instances come only from bind. It copies each argument into its field
     * without checks, relying on bind to have rejected nulls beforehand.
     */
    private ItemLemburBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline5,
            @NonNull ImageView imgArrow, @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail,
            @NonNull LinearLayout llItem, @NonNull ImageView mIconStatus, @NonNull CardView mLayoutImages,
            @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtEnd, @NonNull TextView mTxtJudul,
            @NonNull TextView mTxtStart, @NonNull CircleImageView profileImage, @NonNull TextView textView108,
            @NonNull TextView textView110, @NonNull TextView textView111, @NonNull TextView textView112,
            @NonNull TextView textView117, @NonNull TextView textView118, @NonNull TextView txtCompany,
            @NonNull TextView txtDurasi, @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi,
            @NonNull View vw1) {
        this.rootView = rootView;
        this.guideline5 = guideline5;
        this.imgArrow = imgArrow;
        this.llArrow = llArrow;
        this.llDetail = llDetail;
        this.llItem = llItem;
        this.mIconStatus = mIconStatus;
        this.mLayoutImages = mLayoutImages;
        this.mMainLayout = mMainLayout;
        this.mTxtEnd = mTxtEnd;
        this.mTxtJudul = mTxtJudul;
        this.mTxtStart = mTxtStart;
        this.profileImage = profileImage;
        this.textView108 = textView108;
        this.textView110 = textView110;
        this.textView111 = textView111;
        this.textView112 = textView112;
        this.textView117 = textView117;
        this.textView118 = textView118;
        this.txtCompany = txtCompany;
        this.txtDurasi = txtDurasi;
        this.txtLevel = txtLevel;
        this.txtOrganisasi = txtOrganisasi;
        this.vw1 = vw1;
    }

    /**
     * Satisfies ViewBinding by returning the view that bind received, narrowed to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static ItemLemburBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets LayoutInflater build layout params suited to that container, while
     * attachToRoot stays false so the view is added here only when attachToParent is set. A call
     * with attachToParent true and a null parent fails at addView with a NullPointerException.
     */
    @NonNull
    public static ItemLemburBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lembur, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a ConstraintLayout fails with ClassCastException. A child whose type
     * differs from its local also fails with ClassCastException at the assignment, because
     * findChildViewById returns a generic type that Java casts at the call site.
     */
    @NonNull
    public static ItemLemburBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block gives all failures a single exit: any break jumps past the return to
        // the code that reports whatever id currently holds. Lookups run in the order written, so
        // when several views are missing, the earliest is the one reported. For example, if both
        // imgArrow and txtLevel are absent, the message names imgArrow.
        missingId: {
            id = R.id.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.imgArrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.llArrow;
            LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
            if (llArrow == null) {
                break missingId;
            }

            id = R.id.llDetail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.llItem;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.mIconStatus;
            ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
            if (mIconStatus == null) {
                break missingId;
            }

            id = R.id.mLayoutImages;
            CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
            if (mLayoutImages == null) {
                break missingId;
            }

            // The root is not searched for, because findChildViewById looks only below the given
            // view. The layout's top-level ConstraintLayout is instead taken by casting rootView,
            // so this local is the same object as rootView.
            ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

            id = R.id.mTxtEnd;
            TextView mTxtEnd = ViewBindings.findChildViewById(rootView, id);
            if (mTxtEnd == null) {
                break missingId;
            }

            id = R.id.mTxtJudul;
            TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
            if (mTxtJudul == null) {
                break missingId;
            }

            id = R.id.mTxtStart;
            TextView mTxtStart = ViewBindings.findChildViewById(rootView, id);
            if (mTxtStart == null) {
                break missingId;
            }

            id = R.id.profile_image;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.textView108;
            TextView textView108 = ViewBindings.findChildViewById(rootView, id);
            if (textView108 == null) {
                break missingId;
            }

            id = R.id.textView110;
            TextView textView110 = ViewBindings.findChildViewById(rootView, id);
            if (textView110 == null) {
                break missingId;
            }

            id = R.id.textView111;
            TextView textView111 = ViewBindings.findChildViewById(rootView, id);
            if (textView111 == null) {
                break missingId;
            }

            id = R.id.textView112;
            TextView textView112 = ViewBindings.findChildViewById(rootView, id);
            if (textView112 == null) {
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

            id = R.id.txtCompany;
            TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
            if (txtCompany == null) {
                break missingId;
            }

            id = R.id.txtDurasi;
            TextView txtDurasi = ViewBindings.findChildViewById(rootView, id);
            if (txtDurasi == null) {
                break missingId;
            }

            id = R.id.txtLevel;
            TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtLevel == null) {
                break missingId;
            }

            id = R.id.txtOrganisasi;
            TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
            if (txtOrganisasi == null) {
                break missingId;
            }

            id = R.id.vw1;
            View vw1 = ViewBindings.findChildViewById(rootView, id);
            if (vw1 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so every argument is non-null, matching
            // the constructor's @NonNull parameters.
            return new ItemLemburBinding((ConstraintLayout) rootView, guideline5, imgArrow, llArrow, llDetail, llItem,
                    mIconStatus, mLayoutImages, mMainLayout, mTxtEnd, mTxtJudul, mTxtStart, profileImage, textView108,
                    textView110, textView111, textView112, textView117, textView118, txtCompany, txtDurasi, txtLevel,
                    txtOrganisasi, vw1);
        }
        // Reached only by a break, with id still holding the id of the lookup that returned null.
        // getResourceName turns that id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no instance ever holds a null field, and the caller sees the missing
        // id rather than a later failure on first use of the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
