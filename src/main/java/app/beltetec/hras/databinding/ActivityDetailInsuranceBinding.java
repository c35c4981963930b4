/*
 * Holds typed references to every view of the activity_detail_insurance layout, whose root is a
 * ConstraintLayout. The inflate overloads build the view tree from that layout and pass its root
 * to bind, which looks up each required child by id in a fixed order. bind either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find, so a
 * returned instance never holds a null view. All fields are final and set once in the private
 * constructor, so inflate and bind are the only ways to obtain an instance.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the ViewBinding contract by exposing the layout root through getRoot and each child
 * view as a public final field, with 38 child views in total besides the root.
 */
public final class ActivityDetailInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTipe;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final MaterialButton mButtonApprove;

  @NonNull
  public final MaterialButton mButtonDetail;

  @NonNull
  public final MaterialButton mButtonReject;

  @NonNull
  public final MaterialButton mButtonView;

  @NonNull
  public final CardView mLayoutImage;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final TextView mTxtAddress;

  @NonNull
  public final TextView mTxtBegDate;

  @NonNull
  public final TextView mTxtBirthDate;

  @NonNull
  public final TextView mTxtCityName;

  @NonNull
  public final TextView mTxtDateCreated;

  @NonNull
  public final TextView mTxtEmail;

  @NonNull
  public final TextView mTxtEndDate;

  @NonNull
  public final TextView mTxtGender;

  @NonNull
  public final TextView mTxtName;

  @NonNull
  public final TextView mTxtNik;

  @NonNull
  public final TextView mTxtNpwp;

  @NonNull
  public final TextView mTxtPeriode;

  @NonNull
  public final TextView mTxtPhoneNumber;

  @NonNull
  public final TextView mTxtPhoneNumber1;

  @NonNull
  public final TextView mTxtPostalCode;

  @NonNull
  public final TextView mTxtProductName;

  @NonNull
  public final TextView mTxtProvinceName;

  @NonNull
  public final TextView mTxtsumInsured;

  /**
   * Looked up in bind with R.id.profile_image, not an id spelled like this field, so renaming the
   * id in the layout means changing that lookup.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlProfil;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tbApprover;

  @NonNull
  public final TextView txtApprover;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDateApprove;

  @NonNull
  public final TextView txtHeader;

  /**
   * Typed as plain View, so any view class carrying the vw1 id satisfies the lookup.
   */
  @NonNull
  public final View vw1;

  /**
   * Does no null checks of its own; bind checks every view before calling it. The parameter order
   * must match the argument list in bind, and because most parameters are TextViews, swapping two
   * of them still compiles but wires the wrong views to the fields.
   */
  private ActivityDetailInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTipe, @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull MaterialButton mButtonApprove,
      @NonNull MaterialButton mButtonDetail, @NonNull MaterialButton mButtonReject,
      @NonNull MaterialButton mButtonView, @NonNull CardView mLayoutImage,
      @NonNull CardView mLayoutImages, @NonNull TextView mTxtAddress, @NonNull TextView mTxtBegDate,
      @NonNull TextView mTxtBirthDate, @NonNull TextView mTxtCityName,
      @NonNull TextView mTxtDateCreated, @NonNull TextView mTxtEmail,
      @NonNull TextView mTxtEndDate, @NonNull TextView mTxtGender, @NonNull TextView mTxtName,
      @NonNull TextView mTxtNik, @NonNull TextView mTxtNpwp, @NonNull TextView mTxtPeriode,
      @NonNull TextView mTxtPhoneNumber, @NonNull TextView mTxtPhoneNumber1,
      @NonNull TextView mTxtPostalCode, @NonNull TextView mTxtProductName,
      @NonNull TextView mTxtProvinceName, @NonNull TextView mTxtsumInsured,
      @NonNull CircleImageView profileImage, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlProfil, @NonNull ScrollView scrollView,
      @NonNull TableLayout tbApprover, @NonNull TextView txtApprover, @NonNull TextView txtCompany,
      @NonNull TextView txtDateApprove, @NonNull TextView txtHeader, @NonNull View vw1) {
    this.rootView = rootView;
    this.imgTipe = imgTipe;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mButtonApprove = mButtonApprove;
    this.mButtonDetail = mButtonDetail;
    this.mButtonReject = mButtonReject;
    this.mButtonView = mButtonView;
    this.mLayoutImage = mLayoutImage;
    this.mLayoutImages = mLayoutImages;
    this.mTxtAddress = mTxtAddress;
    this.mTxtBegDate = mTxtBegDate;
    this.mTxtBirthDate = mTxtBirthDate;
    this.mTxtCityName = mTxtCityName;
    this.mTxtDateCreated = mTxtDateCreated;
    this.mTxtEmail = mTxtEmail;
    this.mTxtEndDate = mTxtEndDate;
    this.mTxtGender = mTxtGender;
    this.mTxtName = mTxtName;
    this.mTxtNik = mTxtNik;
    this.mTxtNpwp = mTxtNpwp;
    this.mTxtPeriode = mTxtPeriode;
    this.mTxtPhoneNumber = mTxtPhoneNumber;
    this.mTxtPhoneNumber1 = mTxtPhoneNumber1;
    this.mTxtPostalCode = mTxtPostalCode;
    this.mTxtProductName = mTxtProductName;
    this.mTxtProvinceName = mTxtProvinceName;
    this.mTxtsumInsured = mTxtsumInsured;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
    this.rlProfil = rlProfil;
    this.scrollView = scrollView;
    this.tbApprover = tbApprover;
    this.txtApprover = txtApprover;
    this.txtCompany = txtCompany;
    this.txtDateApprove = txtDateApprove;
    this.txtHeader = txtHeader;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view on every call; it is the view the caller attaches to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityDetailInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root are not turned into layout
    // params, and the returned root is detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view. Passing the
    // parent still lets the root get layout params built for that parent.
    View root = inflater.inflate(R.layout.activity_detail_insurance, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with a null parent this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to the parent, so a missing view
    // surfaces only after attachment.
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout, not only one built by inflate. Each
   * ViewBindings.findChildViewById call searches the children below rootView for the id, and its
   * generic result takes the type of the variable it is assigned to, so a view with the right id
   * but an incompatible class fails with a ClassCastException instead of reaching the missing-view
   * path.
   */
  @NonNull
  public static ActivityDetailInsuranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves this labeled block and skips the return, falling through to the error code
    // after it with id still holding the failed lookup. Only when all 38 lookups succeed does the
    // return run. For example, if imgTipe and llArrow are found but llDetail is absent, id is
    // R.id.llDetail at the break, the views after it are never looked up, and only llDetail is
    // named even if others are missing too.
    missingId: {
      id = R.id.imgTipe;
      ImageView imgTipe = ViewBindings.findChildViewById(rootView, id);
      if (imgTipe == null) {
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

      id = R.id.mButtonApprove;
      MaterialButton mButtonApprove = ViewBindings.findChildViewById(rootView, id);
      if (mButtonApprove == null) {
        break missingId;
      }

      id = R.id.mButtonDetail;
      MaterialButton mButtonDetail = ViewBindings.findChildViewById(rootView, id);
      if (mButtonDetail == null) {
        break missingId;
      }

      id = R.id.mButtonReject;
      MaterialButton mButtonReject = ViewBindings.findChildViewById(rootView, id);
      if (mButtonReject == null) {
        break missingId;
      }

      id = R.id.mButtonView;
      MaterialButton mButtonView = ViewBindings.findChildViewById(rootView, id);
      if (mButtonView == null) {
        break missingId;
      }

      id = R.id.mLayoutImage;
      CardView mLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImage == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mTxtAddress;
      TextView mTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTxtAddress == null) {
        break missingId;
      }

      id = R.id.mTxtBegDate;
      TextView mTxtBegDate = ViewBindings.findChildViewById(rootView, id);
      if (mTxtBegDate == null) {
        break missingId;
      }

      id = R.id.mTxtBirthDate;
      TextView mTxtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (mTxtBirthDate == null) {
        break missingId;
      }

      id = R.id.mTxtCityName;
      TextView mTxtCityName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtCityName == null) {
        break missingId;
      }

      id = R.id.mTxtDateCreated;
      TextView mTxtDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (mTxtDateCreated == null) {
        break missingId;
      }

      id = R.id.mTxtEmail;
      TextView mTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (mTxtEmail == null) {
        break missingId;
      }

      id = R.id.mTxtEndDate;
      TextView mTxtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (mTxtEndDate == null) {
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

      id = R.id.mTxtNpwp;
      TextView mTxtNpwp = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNpwp == null) {
        break missingId;
      }

      id = R.id.mTxtPeriode;
      TextView mTxtPeriode = ViewBindings.findChildViewById(rootView, id);
      if (mTxtPeriode == null) {
        break missingId;
      }

      id = R.id.mTxtPhoneNumber;
      TextView mTxtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTxtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mTxtPhoneNumber1;
      TextView mTxtPhoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (mTxtPhoneNumber1 == null) {
        break missingId;
      }

      id = R.id.mTxtPostalCode;
      TextView mTxtPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (mTxtPostalCode == null) {
        break missingId;
      }

      id = R.id.mTxtProductName;
      TextView mTxtProductName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtProductName == null) {
        break missingId;
      }

      id = R.id.mTxtProvinceName;
      TextView mTxtProvinceName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtProvinceName == null) {
        break missingId;
      }

      id = R.id.mTxtsumInsured;
      TextView mTxtsumInsured = ViewBindings.findChildViewById(rootView, id);
      if (mTxtsumInsured == null) {
        break missingId;
      }

      // Uses R.id.profile_image while the variable and field are called profileImage; the resource
      // name in a failure message shows profile_image.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlProfil;
      RelativeLayout rlProfil = ViewBindings.findChildViewById(rootView, id);
      if (rlProfil == null) {
        break missingId;
      }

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

      id = R.id.txtApprover;
      TextView txtApprover = ViewBindings.findChildViewById(rootView, id);
      if (txtApprover == null) {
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

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every earlier lookup returned
      // a non-null view.
      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout only after all children are found, so a root of another
      // class with all children present still fails here with a ClassCastException, not with the
      // missing-view message.
      return new ActivityDetailInsuranceBinding((ConstraintLayout) rootView, imgTipe, llArrow,
          llDetail, llItem, mButtonApprove, mButtonDetail, mButtonReject, mButtonView, mLayoutImage,
          mLayoutImages, mTxtAddress, mTxtBegDate, mTxtBirthDate, mTxtCityName, mTxtDateCreated,
          mTxtEmail, mTxtEndDate, mTxtGender, mTxtName, mTxtNik, mTxtNpwp, mTxtPeriode,
          mTxtPhoneNumber, mTxtPhoneNumber1, mTxtPostalCode, mTxtProductName, mTxtProvinceName,
          mTxtsumInsured, profileImage, recyclerView, rlProfil, scrollView, tbApprover, txtApprover,
          txtCompany, txtDateApprove, txtHeader, vw1);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName gives the full package:type/entry form, for example ending in id/llDetail,
    // which makes the message name the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException with the resource name appended, so
    // callers see a failure at bind time, not a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
