/*
 * Wraps the item_detail_item_anggaran layout, whose root is a ConstraintLayout, and exposes its
 * arrow image and two text views as typed fields. Both inflate overloads end in bind, and bind can
 * also be called on a view that is already inflated. bind must find every child id or it throws,
 * so any instance that is built holds all three views.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemDetailItemAnggaranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtDetailBudgetName;

  @NonNull
  public final TextView txtTotalNominal;

  private ItemDetailItemAnggaranBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull TextView txtDetailBudgetName,
      @NonNull TextView txtTotalNominal) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.txtDetailBudgetName = txtDetailBudgetName;
    this.txtTotalNominal = txtTotalNominal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailItemAnggaranBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailItemAnggaranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, so parent only supplies layout
    // params here. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_detail_item_anggaran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailItemAnggaranBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves the id of the first
    // missing view in id; for example, if imgArrow is absent, the message names imgArrow and the
    // later ids are never checked.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txtDetailBudgetName;
      TextView txtDetailBudgetName = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailBudgetName == null) {
        break missingId;
      }

      id = R.id.txtTotalNominal;
      TextView txtTotalNominal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNominal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemDetailItemAnggaranBinding((ConstraintLayout) rootView, imgArrow,
          txtDetailBudgetName, txtTotalNominal);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
