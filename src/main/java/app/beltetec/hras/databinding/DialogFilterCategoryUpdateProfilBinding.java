/*
 * Binds the views of the dialog_filter_category_update_profil layout, rooted in a ScrollView, to
 * typed final fields: six ImageViews, eight LinearLayouts, one plain View and one TextView. Both
 * inflate methods build the layout without letting the inflater attach it, optionally add it to a
 * parent, and then call bind. bind looks up each id in field-name order and returns a binding only
 * when all of them are found. Otherwise it throws a NullPointerException naming the first missing
 * id.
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

public final class DialogFilterCategoryUpdateProfilBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class. A root of another type fails
   * the cast once every lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgCertificate;

  @NonNull
  public final ImageView imgEducation;

  @NonNull
  public final ImageView imgJob;

  @NonNull
  public final ImageView imgOrganisasi;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgRelation;

  /**
   * Declared as a plain View, so any widget carrying this id satisfies the lookup, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llEducation;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final LinearLayout llOrganisasi;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llRelation;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  /**
   * Private, so every instance comes from bind with views that have already been checked for null.
   * The parameter order matches the lookup order in bind.
   */
  private DialogFilterCategoryUpdateProfilBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgCertificate, @NonNull ImageView imgEducation,
      @NonNull ImageView imgJob, @NonNull ImageView imgOrganisasi, @NonNull ImageView imgProfile,
      @NonNull ImageView imgRelation, @NonNull View line2, @NonNull LinearLayout llCertificate,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llEducation,
      @NonNull LinearLayout llJob, @NonNull LinearLayout llOrganisasi,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llRelation,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgCertificate = imgCertificate;
    this.imgEducation = imgEducation;
    this.imgJob = imgJob;
    this.imgOrganisasi = imgOrganisasi;
    this.imgProfile = imgProfile;
    this.imgRelation = imgRelation;
    this.line2 = line2;
    this.llCertificate = llCertificate;
    this.llClose = llClose;
    this.llEducation = llEducation;
    this.llJob = llJob;
    this.llOrganisasi = llOrganisasi;
    this.llProfile = llProfile;
    this.llRelation = llRelation;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so layout parameters on the
   * root are not resolved against a container.
   */
  @NonNull
  public static DialogFilterCategoryUpdateProfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterCategoryUpdateProfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachment is requested, so inflate returns this layout's
    // root for bind to search. Attachment, when asked for, follows as addView, which throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_filter_category_update_profil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere, as long as it comes from this layout. The result is
   * either a complete binding or an exception, never null.
   */
  @NonNull
  public static DialogFilterCategoryUpdateProfilBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it pointing at the view that was
      // not found. If both imgJob and llClose were missing, imgJob would be reported because it is
      // checked earlier.
      id = R.id.imgCertificate;
      ImageView imgCertificate = ViewBindings.findChildViewById(rootView, id);
      if (imgCertificate == null) {
        break missingId;
      }

      id = R.id.imgEducation;
      ImageView imgEducation = ViewBindings.findChildViewById(rootView, id);
      if (imgEducation == null) {
        break missingId;
      }

      id = R.id.imgJob;
      ImageView imgJob = ViewBindings.findChildViewById(rootView, id);
      if (imgJob == null) {
        break missingId;
      }

      id = R.id.imgOrganisasi;
      ImageView imgOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (imgOrganisasi == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgRelation;
      ImageView imgRelation = ViewBindings.findChildViewById(rootView, id);
      if (imgRelation == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can fail only by returning null, not through
      // a type mismatch.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llCertificate;
      LinearLayout llCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llEducation;
      LinearLayout llEducation = ViewBindings.findChildViewById(rootView, id);
      if (llEducation == null) {
        break missingId;
      }

      id = R.id.llJob;
      LinearLayout llJob = ViewBindings.findChildViewById(rootView, id);
      if (llJob == null) {
        break missingId;
      }

      id = R.id.llOrganisasi;
      LinearLayout llOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (llOrganisasi == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llRelation;
      LinearLayout llRelation = ViewBindings.findChildViewById(rootView, id);
      if (llRelation == null) {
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

      // Reached only when all sixteen lookups succeed. The root cast to ScrollView is done last,
      // after the child views are confirmed.
      return new DialogFilterCategoryUpdateProfilBinding((ScrollView) rootView, imgCertificate,
          imgEducation, imgJob, imgOrganisasi, imgProfile, imgRelation, line2, llCertificate,
          llClose, llEducation, llJob, llOrganisasi, llProfile, llRelation, mLayoutNews, txtNama);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // shows which view the layout lacks. It throws Resources.NotFoundException if these resources
    // do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
