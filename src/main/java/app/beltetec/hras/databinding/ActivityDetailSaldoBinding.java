/*
 * Binds the views of the activity_detail_saldo layout to typed fields. inflate builds the tree and
 * passes its root to bind, which looks up each required id in order and throws on the first one
 * missing. rllayout is not looked up: it is the root itself. The root must therefore be a
 * RelativeLayout, both for that field and for the returned root.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDetailSaldoBinding implements ViewBinding {
  /**
   * rootView and rllayout refer to the same RelativeLayout object, so a change made through either
   * one shows through both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView mLayoutImagess;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout rllayout;

  @NonNull
  public final TextView txtSaldo;

  private ActivityDetailSaldoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull CardView mLayoutImagess, @NonNull CircleImageView profileImage,
      @NonNull RelativeLayout rllayout, @NonNull TextView txtSaldo) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mLayoutImagess = mLayoutImagess;
    this.profileImage = profileImage;
    this.rllayout = rllayout;
    this.txtSaldo = txtSaldo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailSaldoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailSaldoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_saldo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailSaldoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mLayoutImagess;
      CardView mLayoutImagess = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImagess == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById skips rootView itself, so the root is
      // cast directly. This cast comes before the txtSaldo lookup, so a root of the wrong type
      // throws ClassCastException before txtSaldo is checked.
      RelativeLayout rllayout = (RelativeLayout) rootView;

      id = R.id.txtSaldo;
      TextView txtSaldo = ViewBindings.findChildViewById(rootView, id);
      if (txtSaldo == null) {
        break missingId;
      }

      return new ActivityDetailSaldoBinding((RelativeLayout) rootView, llDetail, llItem,
          mLayoutImagess, profileImage, rllayout, txtSaldo);
    }
    // For example, a layout without txtSaldo yields "Missing required view with ID:
    // app.beltetec.hras:id/txtSaldo".
    String missingId = rootView.getResources().getResourceName(id);
    // id is not reassigned for rllayout. A break therefore always reports the id of the lookup
    // that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
