/*
 * Binds the views of the item_employee_role layout, including a nested RecyclerView, to final
 * fields for direct access. The inflate overloads create the tree and pass it to bind. bind checks
 * the required children one by one and builds the binding only when all are present; otherwise it
 * throws with the first missing id. The ConstraintLayout root is shared by getRoot and
 * mMainLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEmployeeRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final CardView mLayoutImagess;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private ItemEmployeeRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childRv, @NonNull LinearLayout llExpand, @NonNull LinearLayout llItem,
      @NonNull ImageView mIconStatus, @NonNull CardView mLayoutImagess,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtJudul,
      @NonNull CircleImageView profileImage, @NonNull TextView txtCompany,
      @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi) {
    this.rootView = rootView;
    this.childRv = childRv;
    this.llExpand = llExpand;
    this.llItem = llItem;
    this.mIconStatus = mIconStatus;
    this.mLayoutImagess = mLayoutImagess;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.profileImage = profileImage;
    this.txtCompany = txtCompany;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only for layout parameters; attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_employee_role, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeRoleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first absent view. If child_rv itself is
    // missing, id is still R.id.child_rv when the block breaks, so that is the name reported.
    missingId: {
      id = R.id.child_rv;
      // Searches below rootView only. A view with this id but of another class fails the implied
      // cast with ClassCastException instead of reaching the null check.
      RecyclerView childRv = ViewBindings.findChildViewById(rootView, id);
      if (childRv == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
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

      id = R.id.mLayoutImagess;
      CardView mLayoutImagess = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImagess == null) {
        break missingId;
      }

      // The root cannot be found by a child search, so it is cast here. A root that is not a
      // ConstraintLayout throws ClassCastException, but only once the five earlier lookups have
      // passed.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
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

      return new ItemEmployeeRoleBinding((ConstraintLayout) rootView, childRv, llExpand, llItem,
          mIconStatus, mLayoutImagess, mMainLayout, mTxtJudul, profileImage, txtCompany, txtLevel,
          txtOrganisasi);
    }
    // Converts the stored id to a package:id/entry name so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
