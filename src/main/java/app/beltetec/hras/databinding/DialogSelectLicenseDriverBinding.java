/*
 * Binds the dialog_select_license_driver layout, rooted in a ScrollView, to fifteen typed
 * children: six ImageViews, eight LinearLayouts and one TextView. inflate creates the views and
 * hands the root to bind, which resolves all fifteen IDs one after another and throws on the first
 * one absent. The resulting object only holds references; it keeps no other state and attaches no
 * listeners.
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

public final class DialogSelectLicenseDriverBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The six ImageView fields from here on share their letter suffixes with the llLicense layouts
   * below; this class itself ties none of them together.
   */
  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final ImageView imgB1;

  @NonNull
  public final ImageView imgB2;

  @NonNull
  public final ImageView imgC;

  @NonNull
  public final ImageView imgD;

  @NonNull
  public final LinearLayout llClose;

  /**
   * The six llLicense fields from here use the same suffixes as the img fields above.
   */
  @NonNull
  public final LinearLayout llLicenseA;

  @NonNull
  public final LinearLayout llLicenseB;

  @NonNull
  public final LinearLayout llLicenseB1;

  @NonNull
  public final LinearLayout llLicenseB2;

  @NonNull
  public final LinearLayout llLicenseC;

  @NonNull
  public final LinearLayout llLicenseD;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  /**
   * Takes all fifteen children in declaration order. Many parameters share a type, so an argument
   * swapped in bind would still compile and silently store the wrong view in a field.
   */
  private DialogSelectLicenseDriverBinding(@NonNull ScrollView rootView, @NonNull ImageView imgA,
      @NonNull ImageView imgB, @NonNull ImageView imgB1, @NonNull ImageView imgB2,
      @NonNull ImageView imgC, @NonNull ImageView imgD, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llLicenseA, @NonNull LinearLayout llLicenseB,
      @NonNull LinearLayout llLicenseB1, @NonNull LinearLayout llLicenseB2,
      @NonNull LinearLayout llLicenseC, @NonNull LinearLayout llLicenseD,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgA = imgA;
    this.imgB = imgB;
    this.imgB1 = imgB1;
    this.imgB2 = imgB2;
    this.imgC = imgC;
    this.imgD = imgD;
    this.llClose = llClose;
    this.llLicenseA = llLicenseA;
    this.llLicenseB = llLicenseB;
    this.llLicenseB1 = llLicenseB1;
    this.llLicenseB2 = llLicenseB2;
    this.llLicenseC = llLicenseC;
    this.llLicenseD = llLicenseD;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  /**
   * Returns the same ScrollView instance on each call; the binding never replaces it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLicenseDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLicenseDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps root as the ScrollView
    // itself, which bind casts.
    View root = inflater.inflate(R.layout.dialog_select_license_driver, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLicenseDriverBinding bind(@NonNull View rootView) {
    int id;
    // With fifteen lookups, id ends up holding whichever one failed first, in the order below, for
    // the error message.
    missingId: {
      id = R.id.imgA;
      // findChildViewById looks below rootView, so these IDs must sit on descendants, not on the
      // ScrollView itself.
      ImageView imgA = ViewBindings.findChildViewById(rootView, id);
      if (imgA == null) {
        break missingId;
      }

      id = R.id.imgB;
      ImageView imgB = ViewBindings.findChildViewById(rootView, id);
      if (imgB == null) {
        break missingId;
      }

      id = R.id.imgB1;
      ImageView imgB1 = ViewBindings.findChildViewById(rootView, id);
      if (imgB1 == null) {
        break missingId;
      }

      id = R.id.imgB2;
      ImageView imgB2 = ViewBindings.findChildViewById(rootView, id);
      if (imgB2 == null) {
        break missingId;
      }

      id = R.id.imgC;
      ImageView imgC = ViewBindings.findChildViewById(rootView, id);
      if (imgC == null) {
        break missingId;
      }

      id = R.id.imgD;
      ImageView imgD = ViewBindings.findChildViewById(rootView, id);
      if (imgD == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llLicenseA;
      LinearLayout llLicenseA = ViewBindings.findChildViewById(rootView, id);
      if (llLicenseA == null) {
        break missingId;
      }

      id = R.id.llLicenseB;
      LinearLayout llLicenseB = ViewBindings.findChildViewById(rootView, id);
      if (llLicenseB == null) {
        break missingId;
      }

      id = R.id.llLicenseB1;
      LinearLayout llLicenseB1 = ViewBindings.findChildViewById(rootView, id);
      if (llLicenseB1 == null) {
        break missingId;
      }

      id = R.id.llLicenseB2;
      LinearLayout llLicenseB2 = ViewBindings.findChildViewById(rootView, id);
      if (llLicenseB2 == null) {
        break missingId;
      }

      id = R.id.llLicenseC;
      LinearLayout llLicenseC = ViewBindings.findChildViewById(rootView, id);
      if (llLicenseC == null) {
        break missingId;
      }

      id = R.id.llLicenseD;
      LinearLayout llLicenseD = ViewBindings.findChildViewById(rootView, id);
      if (llLicenseD == null) {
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

      // Only reached once all fifteen lookups are non-null; the cast needs the layout root to be a
      // ScrollView.
      return new DialogSelectLicenseDriverBinding((ScrollView) rootView, imgA, imgB, imgB1, imgB2,
          imgC, imgD, llClose, llLicenseA, llLicenseB, llLicenseB1, llLicenseB2, llLicenseC,
          llLicenseD, mLayoutNews, txtNama);
    }
    // The exception text ends with the resource name, e.g. an entry like id/llLicenseB2 if that
    // view is missing, which points straight at the layout to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
