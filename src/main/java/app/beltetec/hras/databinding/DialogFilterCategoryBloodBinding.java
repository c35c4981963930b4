/*
 * Binds the views of the dialog_filter_category_blood layout, whose root is a ScrollView, to typed
 * final fields: four ImageViews, six LinearLayouts and one TextView. inflate builds the layout and
 * hands the root to bind. bind looks the views up in a fixed order and either returns a complete
 * binding or throws, naming the first missing id.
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

public final class DialogFilterCategoryBloodBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to it. A root of any other type makes bind
   * fail with a ClassCastException, but only after all lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgAB;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final ImageView imgO;

  @NonNull
  public final LinearLayout llA;

  @NonNull
  public final LinearLayout llAB;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llO;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  /**
   * Reachable only from bind, so each stored view has already passed its null check.
   */
  private DialogFilterCategoryBloodBinding(@NonNull ScrollView rootView, @NonNull ImageView imgA,
      @NonNull ImageView imgAB, @NonNull ImageView imgB, @NonNull ImageView imgO,
      @NonNull LinearLayout llA, @NonNull LinearLayout llAB, @NonNull LinearLayout llB,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llO, @NonNull LinearLayout mLayoutNews,
      @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgA = imgA;
    this.imgAB = imgAB;
    this.imgB = imgB;
    this.imgO = imgO;
    this.llA = llA;
    this.llAB = llAB;
    this.llB = llB;
    this.llClose = llClose;
    this.llO = llO;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static DialogFilterCategoryBloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterCategoryBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the returned view is this layout's root and
    // not the parent. When attachToParent is true the root is appended afterwards, and a null
    // parent at that point throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_filter_category_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterCategoryBloodBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Checks follow field-name order. With both imgB and llA absent, the exception names imgB
      // because it is tried first.
      id = R.id.imgA;
      ImageView imgA = ViewBindings.findChildViewById(rootView, id);
      if (imgA == null) {
        break missingId;
      }

      id = R.id.imgAB;
      ImageView imgAB = ViewBindings.findChildViewById(rootView, id);
      if (imgAB == null) {
        break missingId;
      }

      id = R.id.imgB;
      ImageView imgB = ViewBindings.findChildViewById(rootView, id);
      if (imgB == null) {
        break missingId;
      }

      id = R.id.imgO;
      ImageView imgO = ViewBindings.findChildViewById(rootView, id);
      if (imgO == null) {
        break missingId;
      }

      id = R.id.llA;
      LinearLayout llA = ViewBindings.findChildViewById(rootView, id);
      if (llA == null) {
        break missingId;
      }

      id = R.id.llAB;
      LinearLayout llAB = ViewBindings.findChildViewById(rootView, id);
      if (llAB == null) {
        break missingId;
      }

      id = R.id.llB;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llO;
      LinearLayout llO = ViewBindings.findChildViewById(rootView, id);
      if (llO == null) {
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

      return new DialogFilterCategoryBloodBinding((ScrollView) rootView, imgA, imgAB, imgB, imgO,
          llA, llAB, llB, llClose, llO, mLayoutNews, txtNama);
    }
    // The labeled block is left this way only through a break, so id here always holds the id of
    // the failed lookup. It is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
