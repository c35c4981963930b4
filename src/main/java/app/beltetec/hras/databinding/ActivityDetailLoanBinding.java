/*
 * Binds the views of the activity_detail_loan layout to typed, final fields so that callers reach
 * each widget without calling findViewById themselves. Either inflate overload inflates the layout
 * and passes the resulting root to bind. bind then looks up every required child by its resource
 * id and hands them all to the private constructor in one call. If any id cannot be found, no
 * binding object is created and a NullPointerException names that id. The resulting object holds
 * only references and does no further lookups, so it is as valid as the view tree it was built
 * from.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The holder pairs the layout's root ConstraintLayout with typed references to its named
 * descendants. Instances come only from bind, directly or through inflate, because the constructor
 * is private. Every field is final and set exactly once, so a binding cannot be repointed at
 * another tree. If the layout is inflated again, a new binding has to be made with bind.
 */
@SuppressWarnings("CheckResult")
public final class ActivityDetailLoanBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with the ViewBinding
     * interface's return type narrowed to ConstraintLayout. bind casts the view it receives to
     * this type, so a layout whose root is anything else fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The five buttons are typed as MaterialButton rather than Button, so callers can use the
     * Material-specific API on them without casting.
     */
    @NonNull
    public final MaterialButton btnApprove;

    @NonNull
    public final MaterialButton btnCair;

    @NonNull
    public final MaterialButton btnCekSaldo;

    @NonNull
    public final MaterialButton btnHapus;

    @NonNull
    public final MaterialButton btnReject;

    @NonNull
    public final CardView cvPencairan;

    @NonNull
    public final ImageView imgContact;

    @NonNull
    public final ImageView imgWarning;

    /**
     * The field is named itemCheck, but bind looks it up as R.id.item_check, so a search of the
     * layout must use the underscored id.
     */
    @NonNull
    public final CheckBox itemCheck;

    @NonNull
    public final LinearLayout llArrows;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llHeaderPencairan;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LinearLayout llWarning;

    @NonNull
    public final ImageView mIconStatus;

    @NonNull
    public final ImageView mIconStatusCair;

    @NonNull
    public final ImageView mImageView;

    @NonNull
    public final CardView mLayoutImages;

    @NonNull
    public final TextView mTxtJudulsLoan;

    @NonNull
    public final TextView mTxtNote;

    @NonNull
    public final TextView mTxtStart;

    /**
     * These four profile text fields are looked up under underscored ids such as
     * R.id.profil_email, not under the camel-case field names.
     */
    @NonNull
    public final TextView profilEmail;

    @NonNull
    public final TextView profilNama;

    @NonNull
    public final TextView profilPhone;

    @NonNull
    public final TextView profilRole;

    /**
     * Typed with the CircleImageView class from the de.hdodenhof library, so that library has to
     * stay on the classpath for this class to load. bind finds it under R.id.profile_image.
     */
    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final RelativeLayout rlProfil;

    @NonNull
    public final ScrollView scrollView;

    /**
     * TableLayout and TableRow are ViewGroups, so callers can add, remove or hide the rows inside
     * these tables through the references held here.
     */
    @NonNull
    public final TableLayout tbApprover;

    @NonNull
    public final TableLayout tbApprover2;

    @NonNull
    public final TableLayout tbCicilan;

    @NonNull
    public final TableLayout tbDetailCair;

    @NonNull
    public final TextView textNoInternet;

    @NonNull
    public final TableRow trPotong;

    @NonNull
    public final TextView txtApprover;

    @NonNull
    public final TextView txtApprover2;

    @NonNull
    public final TextView txtBon;

    @NonNull
    public final TextView txtCairComment;

    @NonNull
    public final TextView txtCairer;

    @NonNull
    public final TextView txtCek;

    @NonNull
    public final TextView txtComment;

    @NonNull
    public final TextView txtComment2;

    @NonNull
    public final TextView txtCompany;

    @NonNull
    public final TextView txtDateApprove;

    @NonNull
    public final TextView txtDateApprove2;

    @NonNull
    public final TextView txtDateCair;

    @NonNull
    public final TextView txtInstallment;

    @NonNull
    public final TextView txtInstallmentAmount;

    @NonNull
    public final TextView txtInstallmentPayOut;

    @NonNull
    public final TextView txtJumlah;

    @NonNull
    public final TextView txtLevel;

    @NonNull
    public final TextView txtNamaPinjaman;

    @NonNull
    public final TextView txtOrganisasi;

    @NonNull
    public final TextView txtPaid;

    @NonNull
    public final TextView txtPaymentRemaining;

    @NonNull
    public final TextView txtPotong;

    @NonNull
    public final TextView txtTanggal;

    @NonNull
    public final TextView txtTransfer;

    /**
     * Declared as plain View, so bind accepts whatever widget class carries R.id.vw1 and does not
     * check its type.
     */
    @NonNull
    public final View vw1;

    /**
     * Private: the only caller is bind, which passes a non-null reference for every parameter.
     * Parameter order has to match the argument list at the end of bind exactly. Because most
     * parameters share a type, such as TextView, a swapped pair would still compile and would
     * silently wire two fields to the wrong views.
     */
    private ActivityDetailLoanBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnApprove,
            @NonNull MaterialButton btnCair, @NonNull MaterialButton btnCekSaldo, @NonNull MaterialButton btnHapus,
            @NonNull MaterialButton btnReject, @NonNull CardView cvPencairan, @NonNull ImageView imgContact,
            @NonNull ImageView imgWarning, @NonNull CheckBox itemCheck, @NonNull LinearLayout llArrows,
            @NonNull LinearLayout llDetail, @NonNull LinearLayout llHeaderPencairan, @NonNull LinearLayout llItem,
            @NonNull LinearLayout llTop, @NonNull LinearLayout llWarning, @NonNull ImageView mIconStatus,
            @NonNull ImageView mIconStatusCair, @NonNull ImageView mImageView, @NonNull CardView mLayoutImages,
            @NonNull TextView mTxtJudulsLoan, @NonNull TextView mTxtNote, @NonNull TextView mTxtStart,
            @NonNull TextView profilEmail, @NonNull TextView profilNama, @NonNull TextView profilPhone,
            @NonNull TextView profilRole, @NonNull CircleImageView profileImage, @NonNull RelativeLayout rlProfil,
            @NonNull ScrollView scrollView, @NonNull TableLayout tbApprover, @NonNull TableLayout tbApprover2,
            @NonNull TableLayout tbCicilan, @NonNull TableLayout tbDetailCair, @NonNull TextView textNoInternet,
            @NonNull TableRow trPotong, @NonNull TextView txtApprover, @NonNull TextView txtApprover2,
            @NonNull TextView txtBon, @NonNull TextView txtCairComment, @NonNull TextView txtCairer,
            @NonNull TextView txtCek, @NonNull TextView txtComment, @NonNull TextView txtComment2,
            @NonNull TextView txtCompany, @NonNull TextView txtDateApprove, @NonNull TextView txtDateApprove2,
            @NonNull TextView txtDateCair, @NonNull TextView txtInstallment, @NonNull TextView txtInstallmentAmount,
            @NonNull TextView txtInstallmentPayOut, @NonNull TextView txtJumlah, @NonNull TextView txtLevel,
            @NonNull TextView txtNamaPinjaman, @NonNull TextView txtOrganisasi, @NonNull TextView txtPaid,
            @NonNull TextView txtPaymentRemaining, @NonNull TextView txtPotong, @NonNull TextView txtTanggal,
            @NonNull TextView txtTransfer, @NonNull View vw1) {
        // The constructor does plain assignments with no null checks. The @NonNull guarantee on
        // each field rests entirely on bind returning early when a lookup fails.
        this.rootView = rootView;
        this.btnApprove = btnApprove;
        this.btnCair = btnCair;
        this.btnCekSaldo = btnCekSaldo;
        this.btnHapus = btnHapus;
        this.btnReject = btnReject;
        this.cvPencairan = cvPencairan;
        this.imgContact = imgContact;
        this.imgWarning = imgWarning;
        this.itemCheck = itemCheck;
        this.llArrows = llArrows;
        this.llDetail = llDetail;
        this.llHeaderPencairan = llHeaderPencairan;
        this.llItem = llItem;
        this.llTop = llTop;
        this.llWarning = llWarning;
        this.mIconStatus = mIconStatus;
        this.mIconStatusCair = mIconStatusCair;
        this.mImageView = mImageView;
        this.mLayoutImages = mLayoutImages;
        this.mTxtJudulsLoan = mTxtJudulsLoan;
        this.mTxtNote = mTxtNote;
        this.mTxtStart = mTxtStart;
        this.profilEmail = profilEmail;
        this.profilNama = profilNama;
        this.profilPhone = profilPhone;
        this.profilRole = profilRole;
        this.profileImage = profileImage;
        this.rlProfil = rlProfil;
        this.scrollView = scrollView;
        this.tbApprover = tbApprover;
        this.tbApprover2 = tbApprover2;
        this.tbCicilan = tbCicilan;
        this.tbDetailCair = tbDetailCair;
        this.textNoInternet = textNoInternet;
        this.trPotong = trPotong;
        this.txtApprover = txtApprover;
        this.txtApprover2 = txtApprover2;
        this.txtBon = txtBon;
        this.txtCairComment = txtCairComment;
        this.txtCairer = txtCairer;
        this.txtCek = txtCek;
        this.txtComment = txtComment;
        this.txtComment2 = txtComment2;
        this.txtCompany = txtCompany;
        this.txtDateApprove = txtDateApprove;
        this.txtDateApprove2 = txtDateApprove2;
        this.txtDateCair = txtDateCair;
        this.txtInstallment = txtInstallment;
        this.txtInstallmentAmount = txtInstallmentAmount;
        this.txtInstallmentPayOut = txtInstallmentPayOut;
        this.txtJumlah = txtJumlah;
        this.txtLevel = txtLevel;
        this.txtNamaPinjaman = txtNamaPinjaman;
        this.txtOrganisasi = txtOrganisasi;
        this.txtPaid = txtPaid;
        this.txtPaymentRemaining = txtPaymentRemaining;
        this.txtPotong = txtPotong;
        this.txtTanggal = txtTanggal;
        this.txtTransfer = txtTransfer;
        this.vw1 = vw1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call, with no copy or re-inflation. Callers usually pass
        // this to setContentView or add it to a container.
        return rootView;
    }

    @NonNull
    public static ActivityDetailLoanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the root gets no layout params from
        // a container and is not added anywhere. The caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root can get layout params generated by that parent, but
        // attachToParent is always false here. With false, LayoutInflater returns the layout's own
        // root rather than the parent, so the view handed to bind is the ConstraintLayout that
        // bind needs to cast.
        View root = inflater.inflate(R.layout.activity_detail_loan, parent, false);
        // Attaching is done by hand after inflation, so the result of inflate stays the layout
        // root whichever flag the caller passes. Passing true with a null parent throws a
        // NullPointerException at addView, because parent is dereferenced without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflating and binding always happen together in this path, so a layout that is missing a
        // required id fails here, before any caller touches a field.
        return bind(root);
    }

    /**
     * Validates that rootView contains every required id and builds the binding from the views it
     * finds. It also serves views that were inflated elsewhere, as long as their root is a
     * ConstraintLayout.
     */
    @NonNull
    public static ActivityDetailLoanBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block gives all lookups one shared failure exit. Each break jumps past the
        // return at the end of the block to the error code that follows it. The only normal way
        // out of the block is that return, so reaching the code after it means a lookup failed.
        missingId: {
            // Assigning id before each lookup leaves it holding the id that failed when the break
            // happens. The error code depends on this order.
            id = R.id.btnApprove;
            // findChildViewById is generic, so the cast to MaterialButton happens at this
            // assignment. If the view with this id has another class, this throws a
            // ClassCastException instead of taking the missing-id path.
            MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
            // A null here means no view under rootView carries this id. bind stops at the first
            // such miss, so any later ids are never checked and only one missing id is reported
            // per failure.
            if (btnApprove == null) {
                break missingId;
            }

            id = R.id.btnCair;
            MaterialButton btnCair = ViewBindings.findChildViewById(rootView, id);
            if (btnCair == null) {
                break missingId;
            }

            id = R.id.btnCekSaldo;
            MaterialButton btnCekSaldo = ViewBindings.findChildViewById(rootView, id);
            if (btnCekSaldo == null) {
                break missingId;
            }

            id = R.id.btnHapus;
            MaterialButton btnHapus = ViewBindings.findChildViewById(rootView, id);
            if (btnHapus == null) {
                break missingId;
            }

            id = R.id.btnReject;
            MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }

            id = R.id.cvPencairan;
            CardView cvPencairan = ViewBindings.findChildViewById(rootView, id);
            if (cvPencairan == null) {
                break missingId;
            }

            id = R.id.imgContact;
            ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
            if (imgContact == null) {
                break missingId;
            }

            id = R.id.imgWarning;
            ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
            if (imgWarning == null) {
                break missingId;
            }

            // Looked up by its underscored resource id, while the field and constructor parameter
            // are named itemCheck.
            id = R.id.item_check;
            CheckBox itemCheck = ViewBindings.findChildViewById(rootView, id);
            if (itemCheck == null) {
                break missingId;
            }

            id = R.id.llArrows;
            LinearLayout llArrows = ViewBindings.findChildViewById(rootView, id);
            if (llArrows == null) {
                break missingId;
            }

            id = R.id.llDetail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.llHeaderPencairan;
            LinearLayout llHeaderPencairan = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderPencairan == null) {
                break missingId;
            }

            id = R.id.llItem;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.llWarning;
            LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
            if (llWarning == null) {
                break missingId;
            }

            id = R.id.mIconStatus;
            ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
            if (mIconStatus == null) {
                break missingId;
            }

            id = R.id.mIconStatusCair;
            ImageView mIconStatusCair = ViewBindings.findChildViewById(rootView, id);
            if (mIconStatusCair == null) {
                break missingId;
            }

            id = R.id.mImageView;
            ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
            if (mImageView == null) {
                break missingId;
            }

            id = R.id.mLayoutImages;
            CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
            if (mLayoutImages == null) {
                break missingId;
            }

            id = R.id.mTxtJudulsLoan;
            TextView mTxtJudulsLoan = ViewBindings.findChildViewById(rootView, id);
            if (mTxtJudulsLoan == null) {
                break missingId;
            }

            id = R.id.mTxtNote;
            TextView mTxtNote = ViewBindings.findChildViewById(rootView, id);
            if (mTxtNote == null) {
                break missingId;
            }

            id = R.id.mTxtStart;
            TextView mTxtStart = ViewBindings.findChildViewById(rootView, id);
            if (mTxtStart == null) {
                break missingId;
            }

            // The profile lookups from here through R.id.profile_image use underscored ids, while
            // the fields they fill have camel-case names.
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

            id = R.id.profile_image;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.rlProfil;
            RelativeLayout rlProfil = ViewBindings.findChildViewById(rootView, id);
            if (rlProfil == null) {
                break missingId;
            }

            // The scroll container is also a required lookup. Nested views found before it are
            // matched wherever they sit under rootView, not only as direct children of the root.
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

            id = R.id.tbApprover2;
            TableLayout tbApprover2 = ViewBindings.findChildViewById(rootView, id);
            if (tbApprover2 == null) {
                break missingId;
            }

            id = R.id.tbCicilan;
            TableLayout tbCicilan = ViewBindings.findChildViewById(rootView, id);
            if (tbCicilan == null) {
                break missingId;
            }

            id = R.id.tbDetailCair;
            TableLayout tbDetailCair = ViewBindings.findChildViewById(rootView, id);
            if (tbDetailCair == null) {
                break missingId;
            }

            id = R.id.textNoInternet;
            TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (textNoInternet == null) {
                break missingId;
            }

            // Typed as TableRow, so the layout must declare this id on a TableRow or a subclass of
            // it. Otherwise the assignment fails with a ClassCastException.
            id = R.id.trPotong;
            TableRow trPotong = ViewBindings.findChildViewById(rootView, id);
            if (trPotong == null) {
                break missingId;
            }

            id = R.id.txtApprover;
            TextView txtApprover = ViewBindings.findChildViewById(rootView, id);
            if (txtApprover == null) {
                break missingId;
            }

            id = R.id.txtApprover2;
            TextView txtApprover2 = ViewBindings.findChildViewById(rootView, id);
            if (txtApprover2 == null) {
                break missingId;
            }

            id = R.id.txtBon;
            TextView txtBon = ViewBindings.findChildViewById(rootView, id);
            if (txtBon == null) {
                break missingId;
            }

            id = R.id.txtCairComment;
            TextView txtCairComment = ViewBindings.findChildViewById(rootView, id);
            if (txtCairComment == null) {
                break missingId;
            }

            id = R.id.txtCairer;
            TextView txtCairer = ViewBindings.findChildViewById(rootView, id);
            if (txtCairer == null) {
                break missingId;
            }

            // Example trace: if the layout lacks txtCek, every lookup before it succeeds, id is
            // set to R.id.txtCek, findChildViewById returns null, and the break skips the
            // remaining lookups and the constructor call. The error message then names txtCek.
            id = R.id.txtCek;
            TextView txtCek = ViewBindings.findChildViewById(rootView, id);
            if (txtCek == null) {
                break missingId;
            }

            id = R.id.txtComment;
            TextView txtComment = ViewBindings.findChildViewById(rootView, id);
            if (txtComment == null) {
                break missingId;
            }

            id = R.id.txtComment2;
            TextView txtComment2 = ViewBindings.findChildViewById(rootView, id);
            if (txtComment2 == null) {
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

            id = R.id.txtDateApprove2;
            TextView txtDateApprove2 = ViewBindings.findChildViewById(rootView, id);
            if (txtDateApprove2 == null) {
                break missingId;
            }

            id = R.id.txtDateCair;
            TextView txtDateCair = ViewBindings.findChildViewById(rootView, id);
            if (txtDateCair == null) {
                break missingId;
            }

            id = R.id.txtInstallment;
            TextView txtInstallment = ViewBindings.findChildViewById(rootView, id);
            if (txtInstallment == null) {
                break missingId;
            }

            id = R.id.txtInstallmentAmount;
            TextView txtInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtInstallmentAmount == null) {
                break missingId;
            }

            id = R.id.txtInstallmentPayOut;
            TextView txtInstallmentPayOut = ViewBindings.findChildViewById(rootView, id);
            if (txtInstallmentPayOut == null) {
                break missingId;
            }

            id = R.id.txtJumlah;
            TextView txtJumlah = ViewBindings.findChildViewById(rootView, id);
            if (txtJumlah == null) {
                break missingId;
            }

            id = R.id.txtLevel;
            TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtLevel == null) {
                break missingId;
            }

            id = R.id.txtNamaPinjaman;
            TextView txtNamaPinjaman = ViewBindings.findChildViewById(rootView, id);
            if (txtNamaPinjaman == null) {
                break missingId;
            }

            id = R.id.txtOrganisasi;
            TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
            if (txtOrganisasi == null) {
                break missingId;
            }

            id = R.id.txtPaid;
            TextView txtPaid = ViewBindings.findChildViewById(rootView, id);
            if (txtPaid == null) {
                break missingId;
            }

            id = R.id.txtPaymentRemaining;
            TextView txtPaymentRemaining = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentRemaining == null) {
                break missingId;
            }

            id = R.id.txtPotong;
            TextView txtPotong = ViewBindings.findChildViewById(rootView, id);
            if (txtPotong == null) {
                break missingId;
            }

            id = R.id.txtTanggal;
            TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
            if (txtTanggal == null) {
                break missingId;
            }

            id = R.id.txtTransfer;
            TextView txtTransfer = ViewBindings.findChildViewById(rootView, id);
            if (txtTransfer == null) {
                break missingId;
            }

            // This is the last required lookup. Reaching the line after this check proves that
            // every reference passed to the constructor is non-null.
            id = R.id.vw1;
            View vw1 = ViewBindings.findChildViewById(rootView, id);
            if (vw1 == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is unchecked until here. A root of another class throws
            // a ClassCastException after all lookups have already succeeded. The argument order
            // follows the constructor's parameter list one for one.
            return new ActivityDetailLoanBinding((ConstraintLayout) rootView, btnApprove, btnCair, btnCekSaldo,
                    btnHapus, btnReject, cvPencairan, imgContact, imgWarning, itemCheck, llArrows, llDetail,
                    llHeaderPencairan, llItem, llTop, llWarning, mIconStatus, mIconStatusCair, mImageView,
                    mLayoutImages, mTxtJudulsLoan, mTxtNote, mTxtStart, profilEmail, profilNama, profilPhone,
                    profilRole, profileImage, rlProfil, scrollView, tbApprover, tbApprover2, tbCicilan, tbDetailCair,
                    textNoInternet, trPotong, txtApprover, txtApprover2, txtBon, txtCairComment, txtCairer, txtCek,
                    txtComment, txtComment2, txtCompany, txtDateApprove, txtDateApprove2, txtDateCair, txtInstallment,
                    txtInstallmentAmount, txtInstallmentPayOut, txtJumlah, txtLevel, txtNamaPinjaman, txtOrganisasi,
                    txtPaid, txtPaymentRemaining, txtPotong, txtTanggal, txtTransfer, vw1);
        }
        // Only reached through a break, with id holding the failed lookup. getResourceName turns
        // it into the full name in package:type/entry form, so the message shows a readable id
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException carrying the missing id name, so callers catching it
        // see which id was absent. No partial binding is returned or kept.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
