/*
 * Binds the item_hari layout, whose only required child is one TextView, to a typed holder. Both
 * inflate overloads route through bind, which performs that single lookup and then constructs the
 * holder around the ConstraintLayout root.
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

public final class ItemHariBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemJumlahHari;

  private ItemHariBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemJumlahHari) {
    this.rootView = rootView;
    this.tvItemJumlahHari = tvItemJumlahHari;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true it is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHariBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.tvItemJumlahHari;
      TextView tvItemJumlahHari = ViewBindings.findChildViewById(rootView, id);
      if (tvItemJumlahHari == null) {
        break missingId;
      }

      // The root is cast unchecked here, so a root of any other type throws ClassCastException
      // even after the child was found.
      return new ItemHariBinding((ConstraintLayout) rootView, tvItemJumlahHari);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
