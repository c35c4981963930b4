/*
 * Binds the views of the dialog_filter_pelatihan_status layout to typed fields. The two inflate
 * methods create the layout and hand its root to bind, while bind can also be called directly on a
 * view that is already inflated. bind searches the root for all eleven required children in a
 * fixed order and throws as soon as one is missing, so a constructed binding always holds every
 * view. The instance holds only final view references under the ScrollView that getRoot returns.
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

public final class DialogFilterPelatihanStatusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * All public view fields are final and non-null, being filled once from lookups that bind has
   * already checked.
   */
  @NonNull
  public final ImageView imgAllStatus;

  @NonNull
  public final ImageView imgApproved;

  @NonNull
  public final ImageView imgCreated;

  @NonNull
  public final ImageView imgPending;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llApproved;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llCreated;

  @NonNull
  public final LinearLayout llPending;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  /**
   * Only bind calls this constructor, after confirming that each view exists.
   */
  private DialogFilterPelatihanStatusBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgAllStatus, @NonNull ImageView imgApproved,
      @NonNull ImageView imgCreated, @NonNull ImageView imgPending, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llApproved, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llCreated, @NonNull LinearLayout llPending,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgAllStatus = imgAllStatus;
    this.imgApproved = imgApproved;
    this.imgCreated = imgCreated;
    this.imgPending = imgPending;
    this.llAll = llAll;
    this.llApproved = llApproved;
    this.llClose = llClose;
    this.llCreated = llCreated;
    this.llPending = llPending;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView for every call, typed concretely instead of as a plain View.
    return rootView;
  }

  @NonNull
  public static DialogFilterPelatihanStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving the caller to place getRoot wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterPelatihanStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root equal to the layout's own top view, which bind
    // needs; the optional attachment is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_filter_pelatihan_status, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView, so the two arguments
    // must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterPelatihanStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // names the view that was not found.
    missingId: {
      id = R.id.imgAllStatus;
      ImageView imgAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAllStatus == null) {
        break missingId;
      }

      id = R.id.imgApproved;
      ImageView imgApproved = ViewBindings.findChildViewById(rootView, id);
      if (imgApproved == null) {
        break missingId;
      }

      id = R.id.imgCreated;
      ImageView imgCreated = ViewBindings.findChildViewById(rootView, id);
      if (imgCreated == null) {
        break missingId;
      }

      id = R.id.imgPending;
      ImageView imgPending = ViewBindings.findChildViewById(rootView, id);
      if (imgPending == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llApproved;
      LinearLayout llApproved = ViewBindings.findChildViewById(rootView, id);
      if (llApproved == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llCreated;
      LinearLayout llCreated = ViewBindings.findChildViewById(rootView, id);
      if (llCreated == null) {
        break missingId;
      }

      id = R.id.llPending;
      LinearLayout llPending = ViewBindings.findChildViewById(rootView, id);
      if (llPending == null) {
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

      // Every lookup has succeeded here; a root of any type other than ScrollView makes this cast
      // throw ClassCastException.
      return new DialogFilterPelatihanStatusBinding((ScrollView) rootView, imgAllStatus, imgApproved,
          imgCreated, imgPending, llAll, llApproved, llClose, llCreated, llPending, mLayoutNews,
          txtNama);
    }
    // getResourceName turns the numeric id into a readable resource name for the message, so a
    // missing imgCreated is reported by a name ending in id/imgCreated; any later missing views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
