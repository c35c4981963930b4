/*
 * Binds the item_list_org layout. The ConstraintLayout root is stored both as rootView and as
 * clOrg. bind requires txtOrgName, then view7, among its descendants and throws a
 * NullPointerException naming the first absent id. Because inflation and binding are separate
 * steps, an already inflated view can be passed to bind directly.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemListOrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOrg;

  @NonNull
  public final TextView txtOrgName;

  @NonNull
  public final View view7;

  private ItemListOrgBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clOrg,
      @NonNull TextView txtOrgName, @NonNull View view7) {
    this.rootView = rootView;
    this.clOrg = clOrg;
    this.txtOrgName = txtOrgName;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; setting attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_list_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOrgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is set for this step, so a root of the wrong type surfaces as a ClassCastException
      // rather than the missing-id message.
      ConstraintLayout clOrg = (ConstraintLayout) rootView;

      id = R.id.txtOrgName;
      TextView txtOrgName = ViewBindings.findChildViewById(rootView, id);
      if (txtOrgName == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      return new ItemListOrgBinding((ConstraintLayout) rootView, clOrg, txtOrgName, view7);
    }
    // For a missing view7 this yields app.beltetec.hras:id/view7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
