/*
 * Binds the dialog_detail_materi layout, rooted at a ConstraintLayout, to twelve typed child
 * references, including two plain View fields. The inflate methods create the tree, optionally add
 * it to a parent and then call bind; bind can also take an existing tree. bind resolves each id in
 * a fixed order, builds the object only if every child exists, and otherwise throws naming the
 * first missing id.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogDetailMateriBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtHarga;

  @NonNull
  public final TextView txtHeader;

  /**
   * view1 and view12 are typed as plain View, so any widget carrying those ids satisfies bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view12;

  /**
   * Reachable only from bind, after all twelve lookups have succeeded, so no field is null.
   */
  private DialogDetailMateriBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView imgBack, @NonNull ImageView imgThumbnail, @NonNull ProgressBar loading,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView textView121,
      @NonNull TextView textView122, @NonNull TextView txtDetail, @NonNull TextView txtHarga,
      @NonNull TextView txtHeader, @NonNull View view1, @NonNull View view12) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgBack = imgBack;
    this.imgThumbnail = imgThumbnail;
    this.loading = loading;
    this.nestedScrollView2 = nestedScrollView2;
    this.textView121 = textView121;
    this.textView122 = textView122;
    this.txtDetail = txtDetail;
    this.txtHarga = txtHarga;
    this.txtHeader = txtHeader;
    this.view1 = view1;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailMateriBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailMateriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make inflate return parent, not this layout's
    // root, and bind would then cast the wrong view. parent is still passed so the root's layout
    // params come from it.
    View root = inflater.inflate(R.layout.dialog_detail_materi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailMateriBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSave;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view
      // with this id that is not a Button throws ClassCastException here, not a missing-view
      // error.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      // NestedScrollView is the androidx.core widget, so the layout must use that class for this
      // id.
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView122;
      TextView textView122 = ViewBindings.findChildViewById(rootView, id);
      if (textView122 == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtHarga;
      TextView txtHarga = ViewBindings.findChildViewById(rootView, id);
      if (txtHarga == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogDetailMateriBinding((ConstraintLayout) rootView, btnSave, imgBack,
          imgThumbnail, loading, nestedScrollView2, textView121, textView122, txtDetail, txtHarga,
          txtHeader, view1, view12);
    }
    // Converts the numeric id left by the break into its full resource name for the message. For
    // example, if txtHarga is the first missing view, the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
