/*
 * Binds the views of the attendance detail screen so callers can reach each one through a typed
 * final field instead of looking it up by id. Data and control run one way: inflate builds the
 * view tree from the activity_detail_attendances layout and hands the root to bind. bind looks up
 * all 46 required child views by id, in a fixed order, and passes them with the root to the
 * private constructor. If any lookup finds nothing, no binding is built; bind throws with the
 * resource name of the first id that was missing. Once a binding exists, its fields never change
 * and none is null.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one reference per required view plus the root, all set once in the constructor. Instances
 * come only from bind, directly or through inflate, so a caller never sees a partly filled
 * binding.
 */
public final class ActivityDetailAttendancesBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its type is ConstraintLayout because bind casts
     * the root view to that type before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvWarning;

    @NonNull
    public final ImageView imgContact;

    @NonNull
    public final LinearLayout llAbsenDitolak;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final LinearLayout llwarning;

    @NonNull
    public final ImageView mIconStatus;

    @NonNull
    public final ImageView mImageView;

    @NonNull
    public final CardView mLayoutAttendance;

    @NonNull
    public final CardView mLayoutImages;

    @NonNull
    public final CardView mLayoutImagezzzt;

    @NonNull
    public final TextView mTxtStart;

    @NonNull
    public final TextView profilEmail;

    @NonNull
    public final TextView profilNama;

    @NonNull
    public final TextView profilPhone;

    @NonNull
    public final TextView profilRole;

    /**
     * Uses the CircleImageView widget from the de.hdodenhof library rather than a platform
     * ImageView, so the layout must declare that class under the profile_image id.
     */
    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final TextView rejecter;

    @NonNull
    public final RelativeLayout rlProfil;

    @NonNull
    public final RelativeLayout rlSubwarning;

    /**
     * Declared as a LinearLayout, and bind looks it up as one, so code must treat it as a
     * LinearLayout whatever its prefix suggests.
     */
    @NonNull
    public final LinearLayout rlmapss;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The approver table and the two rows below belong to TableLayout and TableRow, so code can
     * show or hide each row on its own through these fields.
     */
    @NonNull
    public final TableLayout tbApprover;

    @NonNull
    public final TableRow trNote;

    @NonNull
    public final TableRow trTerlambat;

    @NonNull
    public final TextView txtAbsen;

    @NonNull
    public final TextView txtAlamat;

    @NonNull
    public final TextView txtApprover;

    @NonNull
    public final TextView txtComment;

    @NonNull
    public final TextView txtCompany;

    @NonNull
    public final TextView txtDateApprove;

    @NonNull
    public final TextView txtIDAbsen;

    @NonNull
    public final TextView txtLatitude;

    @NonNull
    public final TextView txtLevel;

    @NonNull
    public final TextView txtLongitude;

    @NonNull
    public final TextView txtNote;

    @NonNull
    public final TextView txtNoteReject;

    @NonNull
    public final TextView txtOrganisasi;

    @NonNull
    public final TextView txtTerlambat;

    @NonNull
    public final TextView txtTglReject;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtVia;

    /**
     * These three are typed as plain View, so only View methods such as setVisibility work on them
     * without a cast.
     */
    @NonNull
    public final View vw1;

    @NonNull
    public final View vw1s;

    @NonNull
    public final View vw1x;

    /**
     * Private so that bind is the only way in, which ensures every argument has already been
     * checked as non-null. Many parameters share the TextView type, so the compiler cannot catch
     * two of them passed in the wrong order.
     */
    private ActivityDetailAttendancesBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvWarning, @NonNull ImageView imgContact,
            @NonNull LinearLayout llAbsenDitolak, @NonNull LinearLayout llDetail,
            @NonNull LinearLayout llItem, @NonNull LinearLayout llStatus,
            @NonNull LinearLayout llwarning, @NonNull ImageView mIconStatus,
            @NonNull ImageView mImageView, @NonNull CardView mLayoutAttendance,
            @NonNull CardView mLayoutImages, @NonNull CardView mLayoutImagezzzt,
            @NonNull TextView mTxtStart, @NonNull TextView profilEmail,
            @NonNull TextView profilNama, @NonNull TextView profilPhone,
            @NonNull TextView profilRole, @NonNull CircleImageView profileImage,
            @NonNull TextView rejecter, @NonNull RelativeLayout rlProfil,
            @NonNull RelativeLayout rlSubwarning, @NonNull LinearLayout rlmapss,
            @NonNull ScrollView scrollView, @NonNull TableLayout tbApprover,
            @NonNull TableRow trNote, @NonNull TableRow trTerlambat,
            @NonNull TextView txtAbsen, @NonNull TextView txtAlamat,
            @NonNull TextView txtApprover, @NonNull TextView txtComment,
            @NonNull TextView txtCompany, @NonNull TextView txtDateApprove,
            @NonNull TextView txtIDAbsen, @NonNull TextView txtLatitude,
            @NonNull TextView txtLevel, @NonNull TextView txtLongitude,
            @NonNull TextView txtNote, @NonNull TextView txtNoteReject,
            @NonNull TextView txtOrganisasi, @NonNull TextView txtTerlambat,
            @NonNull TextView txtTglReject, @NonNull TextView txtTime, @NonNull TextView txtVia,
            @NonNull View vw1, @NonNull View vw1s, @NonNull View vw1x) {
        // Each argument is stored unchanged, one to one, with no checks here; the checks all
        // happen in bind.
        this.rootView = rootView;
        this.cvWarning = cvWarning;
        this.imgContact = imgContact;
        this.llAbsenDitolak = llAbsenDitolak;
        this.llDetail = llDetail;
        this.llItem = llItem;
        this.llStatus = llStatus;
        this.llwarning = llwarning;
        this.mIconStatus = mIconStatus;
        this.mImageView = mImageView;
        this.mLayoutAttendance = mLayoutAttendance;
        this.mLayoutImages = mLayoutImages;
        this.mLayoutImagezzzt = mLayoutImagezzzt;
        this.mTxtStart = mTxtStart;
        this.profilEmail = profilEmail;
        this.profilNama = profilNama;
        this.profilPhone = profilPhone;
        this.profilRole = profilRole;
        this.profileImage = profileImage;
        this.rejecter = rejecter;
        this.rlProfil = rlProfil;
        this.rlSubwarning = rlSubwarning;
        this.rlmapss = rlmapss;
        this.scrollView = scrollView;
        this.tbApprover = tbApprover;
        this.trNote = trNote;
        this.trTerlambat = trTerlambat;
        this.txtAbsen = txtAbsen;
        this.txtAlamat = txtAlamat;
        this.txtApprover = txtApprover;
        this.txtComment = txtComment;
        this.txtCompany = txtCompany;
        this.txtDateApprove = txtDateApprove;
        this.txtIDAbsen = txtIDAbsen;
        this.txtLatitude = txtLatitude;
        this.txtLevel = txtLevel;
        this.txtLongitude = txtLongitude;
        this.txtNote = txtNote;
        this.txtNoteReject = txtNoteReject;
        this.txtOrganisasi = txtOrganisasi;
        this.txtTerlambat = txtTerlambat;
        this.txtTglReject = txtTglReject;
        this.txtTime = txtTime;
        this.txtVia = txtVia;
        this.vw1 = vw1;
        this.vw1s = vw1s;
        this.vw1x = vw1x;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the root's
     * real type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object that bind received, so passing it to setContentView shows
        // the views these fields point to.
        return rootView;
    }

    /**
     * Inflates with no parent and no attach. With a null parent, LayoutInflater cannot build
     * layout params for the root, so any layout_ attributes on the root tag have no effect until
     * the view is added somewhere.
     */
    @NonNull
    public static ActivityDetailAttendancesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false is what allows the null parent, because the addView branch in the
        // three-argument overload is skipped.
        return inflate(inflater, null, false);
    }

    /**
     * Separates inflating from attaching: the parent is always given to LayoutInflater with attach
     * set to false, and attaching, if asked for, is done afterwards by hand.
     */
    @NonNull
    public static ActivityDetailAttendancesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent here, even unattached, lets LayoutInflater build layout params for
        // the root from the parent's type. The return value is then the inflated root itself and
        // not the parent.
        View root = inflater.inflate(R.layout.activity_detail_attendances, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            // Attaching comes before bind, but the order does not change the result, since bind
            // only searches beneath the root it is given.
            parent.addView(root);
        }
        // Any missing view makes bind throw, so this overload either returns a complete binding or
        // fails after inflating, and possibly after attaching.
        return bind(root);
    }

    /**
     * Works on any view tree that already exists, not only on one inflated here. The root must be
     * a ConstraintLayout, or the cast before construction throws ClassCastException after all 46
     * lookups have succeeded.
     */
    @NonNull
    public static ActivityDetailAttendancesBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block
        // with its id kept for the error message.
        int id;
        // id is set before each lookup and not after, so at a break it names the lookup that
        // failed. For example, if cvWarning and imgContact are found but llAbsenDitolak is not, id
        // holds R.id.llAbsenDitolak, and the two views already found are dropped.
        missingId: {
            id = R.id.cvWarning;
            // findChildViewById is generic, so the result takes the declared local type. A view
            // under this id of an unrelated class would throw ClassCastException here instead of
            // breaking out.
            CardView cvWarning = ViewBindings.findChildViewById(rootView, id);
            if (cvWarning == null) {
                break missingId;
            }

            id = R.id.imgContact;
            ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
            if (imgContact == null) {
                break missingId;
            }

            id = R.id.llAbsenDitolak;
            LinearLayout llAbsenDitolak = ViewBindings.findChildViewById(rootView, id);
            if (llAbsenDitolak == null) {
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

            id = R.id.llStatus;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.llwarning;
            LinearLayout llwarning = ViewBindings.findChildViewById(rootView, id);
            if (llwarning == null) {
                break missingId;
            }

            id = R.id.mIconStatus;
            ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
            if (mIconStatus == null) {
                break missingId;
            }

            id = R.id.mImageView;
            ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
            if (mImageView == null) {
                break missingId;
            }

            id = R.id.mLayoutAttendance;
            CardView mLayoutAttendance = ViewBindings.findChildViewById(rootView, id);
            if (mLayoutAttendance == null) {
                break missingId;
            }

            id = R.id.mLayoutImages;
            CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
            if (mLayoutImages == null) {
                break missingId;
            }

            id = R.id.mLayoutImagezzzt;
            CardView mLayoutImagezzzt = ViewBindings.findChildViewById(rootView, id);
            if (mLayoutImagezzzt == null) {
                break missingId;
            }

            id = R.id.mTxtStart;
            TextView mTxtStart = ViewBindings.findChildViewById(rootView, id);
            if (mTxtStart == null) {
                break missingId;
            }

            // Ids written with underscores in the layout map to camelCase names, so
            // R.id.profil_email fills profilEmail; the four profile entries below and
            // profile_image follow the same pattern.
            id = R.id.profil_email;
            TextView profilEmail = ViewBindings.findChildViewById(rootView, id);
            if (profilEmail == null) {
                break missingId;
            }

            id = R.id.profil_nama;
            TextView profilNama = ViewBindings.findChildViewById(rootView, id);
            if (profilNama == null) {
                break missingId;
            }

            id = R.id.profil_phone;
            TextView profilPhone = ViewBindings.findChildViewById(rootView, id);
            if (profilPhone == null) {
                break missingId;
            }

            id = R.id.profil_role;
            TextView profilRole = ViewBindings.findChildViewById(rootView, id);
            if (profilRole == null) {
                break missingId;
            }

            // The declared type is CircleImageView, so a plain ImageView under this id would fail
            // the cast rather than be accepted.
            id = R.id.profile_image;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.rejecter;
            TextView rejecter = ViewBindings.findChildViewById(rootView, id);
            if (rejecter == null) {
                break missingId;
            }

            id = R.id.rlProfil;
            RelativeLayout rlProfil = ViewBindings.findChildViewById(rootView, id);
            if (rlProfil == null) {
                break missingId;
            }

            id = R.id.rlSubwarning;
            RelativeLayout rlSubwarning = ViewBindings.findChildViewById(rootView, id);
            if (rlSubwarning == null) {
                break missingId;
            }

            // The lookup type matches the LinearLayout field, so the layout has to keep this id on
            // a LinearLayout.
            id = R.id.rlmapss;
            LinearLayout rlmapss = ViewBindings.findChildViewById(rootView, id);
            if (rlmapss == null) {
                break missingId;
            }

            // The ScrollView is found by id under the root like any other view, so it counts as
            // one more required view.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tbApprover;
            TableLayout tbApprover = ViewBindings.findChildViewById(rootView, id);
            if (tbApprover == null) {
                break missingId;
            }

            id = R.id.trNote;
            TableRow trNote = ViewBindings.findChildViewById(rootView, id);
            if (trNote == null) {
                break missingId;
            }

            id = R.id.trTerlambat;
            TableRow trTerlambat = ViewBindings.findChildViewById(rootView, id);
            if (trTerlambat == null) {
                break missingId;
            }

            id = R.id.txtAbsen;
            TextView txtAbsen = ViewBindings.findChildViewById(rootView, id);
            if (txtAbsen == null) {
                break missingId;
            }

            id = R.id.txtAlamat;
            TextView txtAlamat = ViewBindings.findChildViewById(rootView, id);
            if (txtAlamat == null) {
                break missingId;
            }

            id = R.id.txtApprover;
            TextView txtApprover = ViewBindings.findChildViewById(rootView, id);
            if (txtApprover == null) {
                break missingId;
            }

            id = R.id.txtComment;
            TextView txtComment = ViewBindings.findChildViewById(rootView, id);
            if (txtComment == null) {
                break missingId;
            }

            id = R.id.txtCompany;
            TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
            if (txtCompany == null) {
                break missingId;
            }

            id = R.id.txtDateApprove;
            TextView txtDateApprove = ViewBindings.findChildViewById(rootView, id);
            if (txtDateApprove == null) {
                break missingId;
            }

            id = R.id.txtIDAbsen;
            TextView txtIDAbsen = ViewBindings.findChildViewById(rootView, id);
            if (txtIDAbsen == null) {
                break missingId;
            }

            id = R.id.txtLatitude;
            TextView txtLatitude = ViewBindings.findChildViewById(rootView, id);
            if (txtLatitude == null) {
                break missingId;
            }

            id = R.id.txtLevel;
            TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtLevel == null) {
                break missingId;
            }

            id = R.id.txtLongitude;
            TextView txtLongitude = ViewBindings.findChildViewById(rootView, id);
            if (txtLongitude == null) {
                break missingId;
            }

            id = R.id.txtNote;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            id = R.id.txtNoteReject;
            TextView txtNoteReject = ViewBindings.findChildViewById(rootView, id);
            if (txtNoteReject == null) {
                break missingId;
            }

            id = R.id.txtOrganisasi;
            TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
            if (txtOrganisasi == null) {
                break missingId;
            }

            id = R.id.txtTerlambat;
            TextView txtTerlambat = ViewBindings.findChildViewById(rootView, id);
            if (txtTerlambat == null) {
                break missingId;
            }

            id = R.id.txtTglReject;
            TextView txtTglReject = ViewBindings.findChildViewById(rootView, id);
            if (txtTglReject == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txtVia;
            TextView txtVia = ViewBindings.findChildViewById(rootView, id);
            if (txtVia == null) {
                break missingId;
            }

            id = R.id.vw1;
            View vw1 = ViewBindings.findChildViewById(rootView, id);
            if (vw1 == null) {
                break missingId;
            }

            id = R.id.vw1s;
            View vw1s = ViewBindings.findChildViewById(rootView, id);
            if (vw1s == null) {
                break missingId;
            }

            // This is the last of the 46 checks; reaching the return below means every local is
            // non-null.
            id = R.id.vw1x;
            View vw1x = ViewBindings.findChildViewById(rootView, id);
            if (vw1x == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order one for one.
            // Swapping two TextViews here would still compile but would put, say, the latitude
            // view in the longitude field.
            return new ActivityDetailAttendancesBinding((ConstraintLayout) rootView, cvWarning,
                    imgContact, llAbsenDitolak, llDetail, llItem, llStatus, llwarning, mIconStatus,
                    mImageView, mLayoutAttendance, mLayoutImages, mLayoutImagezzzt, mTxtStart,
                    profilEmail, profilNama, profilPhone, profilRole, profileImage, rejecter,
                    rlProfil, rlSubwarning, rlmapss, scrollView, tbApprover, trNote, trTerlambat,
                    txtAbsen, txtAlamat, txtApprover, txtComment, txtCompany, txtDateApprove,
                    txtIDAbsen, txtLatitude, txtLevel, txtLongitude, txtNote, txtNoteReject,
                    txtOrganisasi, txtTerlambat, txtTglReject, txtTime, txtVia, vw1, vw1s, vw1x);
        }
        // Reached only through a break, with id holding the first missing lookup. The name comes
        // out as package:type/entry, for example "app.beltetec.hras:id/cvWarning".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means inflate and bind never give out a partial
        // binding; the message ends with the resource name worked out just above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
