/*
 * Gives typed access to the views of a compact contract-expired item with an icon, a card, and
 * four text fields. The inflate overloads create the layout and delegate to bind. bind checks each
 * required child by id, in order, and either builds the binding or throws for the first id it
 * cannot find. The root ConstraintLayout is kept both as the private root and as the public
 * mMainLayout.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

/**
 * Built only by bind, so each public field refers to a view that was present at bind time.
 */
public final class ItemContractExpiredDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIconStatus;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  @NonNull
  public final TextView mTxtNote;

  @NonNull
  public final TextView mTxtStatus;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtJumlah;

  /**
   * Receives the root twice: once as rootView and once as mMainLayout, both the same cast object.
   */
  private ItemContractExpiredDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIconStatus, @NonNull CardView mLayoutImages,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtJudul,
      @NonNull TextView mTxtNote, @NonNull TextView mTxtStatus, @NonNull TextView txtCompany,
      @NonNull TextView txtJumlah) {
    this.rootView = rootView;
    this.mIconStatus = mIconStatus;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
    this.mTxtNote = mTxtNote;
    this.mTxtStatus = mTxtStatus;
    this.txtCompany = txtCompany;
    this.txtJumlah = txtJumlah;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractExpiredDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractExpiredDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; it is attached afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contract_expired_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractExpiredDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return with id already set to the
    // view that was missing, so one throw statement serves all seven checks.
    missingId: {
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

      // The root itself, not a child, so it cannot be missing and does not touch id; a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.mTxtNote;
      TextView mTxtNote = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNote == null) {
        break missingId;
      }

      id = R.id.mTxtStatus;
      TextView mTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStatus == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtJumlah;
      TextView txtJumlah = ViewBindings.findChildViewById(rootView, id);
      if (txtJumlah == null) {
        break missingId;
      }

      return new ItemContractExpiredDashboardBinding((ConstraintLayout) rootView, mIconStatus,
          mLayoutImages, mMainLayout, mTxtJudul, mTxtNote, mTxtStatus, txtCompany, txtJumlah);
    }
    // Example message: "Missing required view with ID: app.beltetec.hras:id/mTxtStatus".
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never gets a partial binding: either all eight fields are filled or this
    // exception ends bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
