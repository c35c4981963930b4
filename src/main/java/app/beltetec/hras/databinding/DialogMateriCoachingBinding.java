/*
 * Exposes the views of dialog_materi_coaching, a RelativeLayout containing two LinearLayouts, a
 * ProgressBar, a RecyclerView, two TextViews and a plain View, as typed fields. Construction goes
 * through bind, which checks the seven ids one after another and throws on the first absent one.
 * The inflate overloads only produce a tree for bind to read.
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

public final class DialogMateriCoachingBinding implements ViewBinding {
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

  /**
   * Declared as plain View, so any widget type carrying the view1 id satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * llClose and llHeader are both LinearLayout and adjacent positional arguments, so their order
   * must match the field assignments below.
   */
  private DialogMateriCoachingBinding(@NonNull RelativeLayout rootView,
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
  public static DialogMateriCoachingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMateriCoachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the binding wraps the layout root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_materi_coaching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMateriCoachingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      // The resource id is my_recycler_view while the field is myRecyclerView, so searching the
      // layout for the field name will not find it.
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

      // Checked last, so the exception names view1 only when all six earlier children are present.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root class throws ClassCastException at this
      // cast.
      return new DialogMateriCoachingBinding((RelativeLayout) rootView, llClose, llHeader, loading,
          myRecyclerView, textNoInternet, txtNama, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
