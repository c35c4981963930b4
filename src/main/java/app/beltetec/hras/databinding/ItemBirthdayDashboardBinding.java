/*
 * Binds the views of the item_birthday_dashboard layout to typed fields so callers reach them
 * without looking up ids themselves. Both inflate overloads build the view tree from the layout
 * and hand its root to bind. bind finds eight required descendants by id in a fixed order and
 * passes them, with the root, to the private constructor. If any descendant is absent, bind stops
 * at it and throws a NullPointerException naming that id, so no partly filled binding is ever
 * returned.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBirthdayDashboardBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBirthday;

  @NonNull
  public final CircleImageView imgItemProfileBirthday;

  @NonNull
  public final TextView mTxtJudul;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTitleBirthday;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree.
   */
  private ItemBirthdayDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBirthday, @NonNull CircleImageView imgItemProfileBirthday,
      @NonNull TextView mTxtJudul, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView txtCompany, @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi,
      @NonNull TextView txtTitleBirthday) {
    this.rootView = rootView;
    this.icBirthday = icBirthday;
    this.imgItemProfileBirthday = imgItemProfileBirthday;
    this.mTxtJudul = mTxtJudul;
    this.relativeLayout = relativeLayout;
    this.txtCompany = txtCompany;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTitleBirthday = txtTitleBirthday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthdayDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against and the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthdayDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the inflated root rather than the
    // parent, which bind needs. The parent still supplies layout params for the root, and
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.item_birthday_dashboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthdayDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id holding the id of the lookup that
    // failed.
    missingId: {
      id = R.id.ic_birthday;
      ImageView icBirthday = ViewBindings.findChildViewById(rootView, id);
      if (icBirthday == null) {
        break missingId;
      }

      id = R.id.imgItemProfileBirthday;
      CircleImageView imgItemProfileBirthday = ViewBindings.findChildViewById(rootView, id);
      if (imgItemProfileBirthday == null) {
        break missingId;
      }

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      id = R.id.txtTitleBirthday;
      TextView txtTitleBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBirthday == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all eight lookups have passed.
      return new ItemBirthdayDashboardBinding((ConstraintLayout) rootView, icBirthday,
          imgItemProfileBirthday, mTxtJudul, relativeLayout, txtCompany, txtLevel, txtOrganisasi,
          txtTitleBirthday);
    }
    // For example, if txtCompany is absent, the lookups from ic_birthday through relativeLayout
    // succeed. The break then leaves id at R.id.txtCompany, and getResourceName turns it into a
    // full package:id/txtCompany style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
