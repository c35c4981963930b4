/*
 * Holds typed references to the four child views of one inflated item_menu_app layout, including a
 * NotificationBadge. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up badge, imgIcon, rlHeader and txtName in that order and throws a NullPointerException
 * naming the first one missing. Since only bind calls the private constructor, every instance has
 * all four set.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.nex3z.notificationbadge.NotificationBadge;

public final class ItemMenuAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NotificationBadge badge;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final TextView txtName;

  private ItemMenuAppBinding(@NonNull ConstraintLayout rootView, @NonNull NotificationBadge badge,
      @NonNull ImageView imgIcon, @NonNull LinearLayout rlHeader, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.badge = badge;
    this.imgIcon = imgIcon;
    this.rlHeader = rlHeader;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the root itself. Attachment happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.badge;
      NotificationBadge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than the missing-view
      // error.
      return new ItemMenuAppBinding((ConstraintLayout) rootView, badge, imgIcon, rlHeader, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
