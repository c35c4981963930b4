/*
 * Binds the item_list_company layout. bind uses the root itself as clCompany, requires
 * txtCompanyName and view7 among its descendants, and throws a NullPointerException naming the
 * first one missing. The inflate overloads only build the tree and pass its root to bind.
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

public final class ItemListCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCompany;

  @NonNull
  public final TextView txtCompanyName;

  /**
   * Typed only as View, so any view class carrying the view7 id satisfies the lookup.
   */
  @NonNull
  public final View view7;

  private ItemListCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCompany, @NonNull TextView txtCompanyName,
      @NonNull View view7) {
    this.rootView = rootView;
    this.clCompany = clCompany;
    this.txtCompanyName = txtCompanyName;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the item root. Attaching, when asked,
    // happens through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Aliases the root rather than looking it up; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      ConstraintLayout clCompany = (ConstraintLayout) rootView;

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      return new ItemListCompanyBinding((ConstraintLayout) rootView, clCompany, txtCompanyName,
          view7);
    }
    // The message then names the view, e.g. app.beltetec.hras:id/txtCompanyName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
