/*
 * Maps the views of the dialog_choose_status layout, rooted at a ScrollView, onto final fields.
 * Control runs from either inflate overload into bind, which looks up seven children by id in
 * turn. If all are present, bind builds the binding through the private constructor. When a child
 * is absent, bind throws with the missing id instead of returning a partly filled binding.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogChooseStatusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgMarried;

  @NonNull
  public final ImageView imgSingle;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llMarried;

  @NonNull
  public final LinearLayout llSingle;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  private DialogChooseStatusBinding(@NonNull ScrollView rootView, @NonNull ImageView imgMarried,
      @NonNull ImageView imgSingle, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llMarried, @NonNull LinearLayout llSingle,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgMarried = imgMarried;
    this.imgSingle = imgSingle;
    this.llClose = llClose;
    this.llMarried = llMarried;
    this.llSingle = llSingle;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView passed to bind, which is the inflated root when the binding was built
    // through inflate.
    return rootView;
  }

  @NonNull
  public static DialogChooseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is fixed at false, so the returned root is the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_choose_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so breaking out leaves it naming the view not found. For
    // example, if llClose is absent, imgMarried and imgSingle were already found, llMarried onward
    // are not searched, and the error names llClose.
    missingId: {
      id = R.id.imgMarried;
      ImageView imgMarried = ViewBindings.findChildViewById(rootView, id);
      if (imgMarried == null) {
        break missingId;
      }

      id = R.id.imgSingle;
      ImageView imgSingle = ViewBindings.findChildViewById(rootView, id);
      if (imgSingle == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llMarried;
      LinearLayout llMarried = ViewBindings.findChildViewById(rootView, id);
      if (llMarried == null) {
        break missingId;
      }

      id = R.id.llSingle;
      LinearLayout llSingle = ViewBindings.findChildViewById(rootView, id);
      if (llSingle == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      return new DialogChooseStatusBinding((ScrollView) rootView, imgMarried, imgSingle, llClose,
          llMarried, llSingle, mLayoutNews, txtNama);
    }
    // Resolves the numeric id to its full resource name for the message; the thrown
    // NullPointerException ends the call, so no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
