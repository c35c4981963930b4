/*
 * Gives typed, non-null references to the seven required views in the dialog_category_coaching
 * layout, whose root is a RelativeLayout. The inflate overloads build the tree and pass its root
 * to bind. bind searches for each child by id in a fixed order and builds the binding only when
 * all are found; otherwise it throws with the name of the first missing id.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogCategoryCoachingBinding implements ViewBinding {
  /**
   * The root bind was given, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final View view1;

  /**
   * Called only from bind with views already checked for null; llClose and llHeader share a type,
   * as do textNoInternet and txtNama, so the argument order must match.
   */
  private DialogCategoryCoachingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llHeader, @NonNull ProgressBar loading,
      @NonNull RecyclerView myRecyclerView, @NonNull TextView textNoInternet,
      @NonNull TextView txtNama, @NonNull View view1) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llHeader = llHeader;
    this.loading = loading;
    this.myRecyclerView = myRecyclerView;
    this.textNoInternet = textNoInternet;
    this.txtNama = txtNama;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryCoachingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryCoachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_category_coaching, parent, false);
    // Needs a non-null parent when true; with null it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryCoachingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, so the first absent view decides which id the message
    // names; loading, for example, is reported before view1.
    missingId: {
      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The resource id is my_recycler_view while the field is myRecyclerView, so a missing view
      // here is reported as my_recycler_view.
      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogCategoryCoachingBinding((RelativeLayout) rootView, llClose, llHeader, loading,
          myRecyclerView, textNoInternet, txtNama, view1);
    }
    // Converts the int id into its resource name; the caller gets a NullPointerException in place
    // of a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
