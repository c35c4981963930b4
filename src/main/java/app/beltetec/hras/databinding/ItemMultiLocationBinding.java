/*
 * Holds typed references to the eight child views of one inflated item_multi_location layout,
 * among them two nested ConstraintLayouts, a RadioButton and a CircleImageView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind searches for each child by id in
 * declaration order and throws a NullPointerException naming the first one not found. The private
 * constructor is reached only from bind, so a returned binding holds all eight references and the
 * root, which must be a ConstraintLayout.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMultiLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerBottomNav;

  @NonNull
  public final ConstraintLayout containerListLokasi;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final CircleImageView itemImageOrganization;

  @NonNull
  public final RadioButton rbLokasi;

  @NonNull
  public final TextView txtLokasi;

  @NonNull
  public final TextView txtPerusahaan;

  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View view;

  private ItemMultiLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerBottomNav,
      @NonNull ConstraintLayout containerListLokasi, @NonNull ImageView imgArrow,
      @NonNull CircleImageView itemImageOrganization, @NonNull RadioButton rbLokasi,
      @NonNull TextView txtLokasi, @NonNull TextView txtPerusahaan, @NonNull View view) {
    this.rootView = rootView;
    this.containerBottomNav = containerBottomNav;
    this.containerListLokasi = containerListLokasi;
    this.imgArrow = imgArrow;
    this.itemImageOrganization = itemImageOrganization;
    this.rbLokasi = rbLokasi;
    this.txtLokasi = txtLokasi;
    this.txtPerusahaan = txtPerusahaan;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: no container layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root for bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_multi_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Several ids here are snake_case while the fields are camelCase. An error from this method
      // therefore names, for example, container_bottom_nav or rb_lokasi rather than the field.
      id = R.id.container_bottom_nav;
      ConstraintLayout containerBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomNav == null) {
        break missingId;
      }

      id = R.id.container_list_lokasi;
      ConstraintLayout containerListLokasi = ViewBindings.findChildViewById(rootView, id);
      if (containerListLokasi == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.itemImageOrganization;
      CircleImageView itemImageOrganization = ViewBindings.findChildViewById(rootView, id);
      if (itemImageOrganization == null) {
        break missingId;
      }

      id = R.id.rb_lokasi;
      RadioButton rbLokasi = ViewBindings.findChildViewById(rootView, id);
      if (rbLokasi == null) {
        break missingId;
      }

      id = R.id.txtLokasi;
      TextView txtLokasi = ViewBindings.findChildViewById(rootView, id);
      if (txtLokasi == null) {
        break missingId;
      }

      id = R.id.txtPerusahaan;
      TextView txtPerusahaan = ViewBindings.findChildViewById(rootView, id);
      if (txtPerusahaan == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null. The cast of rootView happens here,
      // so a wrong root type raises ClassCastException instead of the missing-view error.
      return new ItemMultiLocationBinding((ConstraintLayout) rootView, containerBottomNav,
          containerListLokasi, imgArrow, itemImageOrganization, rbLokasi, txtLokasi, txtPerusahaan,
          view);
    }
    // id still holds the id of the view whose lookup failed. getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
