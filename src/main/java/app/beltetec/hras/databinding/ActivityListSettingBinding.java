/*
 * Binds the activity_list_setting layout to typed fields. These are a card, three arrow images,
 * three title texts, three RelativeLayouts with the ids rlAkurasiGPS, rlPilihBahasa and
 * rlUbahPassword, and the Views with the ids view1, view3 and view4. Both inflate overloads create
 * the tree and call bind, which looks up the 13 children in a fixed order, stops at the first
 * absent one, and only then calls the private constructor. The fields are final, so the binding
 * stays tied to the tree passed to bind.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ActivityListSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLayout;

  /**
   * navMenuItemArrowN and navMenuItemTitleN come from the ids nav_menu_item_arrowN and
   * nav_menu_item_titleN, for N from 1 to 3; each field name is the camel-case form of its id.
   */
  @NonNull
  public final ImageView navMenuItemArrow1;

  @NonNull
  public final ImageView navMenuItemArrow2;

  @NonNull
  public final ImageView navMenuItemArrow3;

  @NonNull
  public final TextView navMenuItemTitle1;

  @NonNull
  public final TextView navMenuItemTitle2;

  @NonNull
  public final TextView navMenuItemTitle3;

  @NonNull
  public final RelativeLayout rlAkurasiGPS;

  @NonNull
  public final RelativeLayout rlPilihBahasa;

  @NonNull
  public final RelativeLayout rlUbahPassword;

  /**
   * The plain Views are looked up by exactly the ids view1, view3 and view4, and each field keeps
   * the number of its id.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityListSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLayout, @NonNull ImageView navMenuItemArrow1,
      @NonNull ImageView navMenuItemArrow2, @NonNull ImageView navMenuItemArrow3,
      @NonNull TextView navMenuItemTitle1, @NonNull TextView navMenuItemTitle2,
      @NonNull TextView navMenuItemTitle3, @NonNull RelativeLayout rlAkurasiGPS,
      @NonNull RelativeLayout rlPilihBahasa, @NonNull RelativeLayout rlUbahPassword,
      @NonNull View view1, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.navMenuItemArrow1 = navMenuItemArrow1;
    this.navMenuItemArrow2 = navMenuItemArrow2;
    this.navMenuItemArrow3 = navMenuItemArrow3;
    this.navMenuItemTitle1 = navMenuItemTitle1;
    this.navMenuItemTitle2 = navMenuItemTitle2;
    this.navMenuItemTitle3 = navMenuItemTitle3;
    this.rlAkurasiGPS = rlAkurasiGPS;
    this.rlPilihBahasa = rlPilihBahasa;
    this.rlUbahPassword = rlUbahPassword;
    this.view1 = view1;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root rather than parent; parent still
    // lends its layout params. attachToParent adds the root afterwards and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_list_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSettingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and a null result breaks out with id set to that lookup. For
    // example, a missing rlPilihBahasa leaves id equal to R.id.rlPilihBahasa, and rlUbahPassword
    // and the three Views are skipped.
    missingId: {
      id = R.id.cardLayout;
      // findChildViewById searches only below rootView and casts to the variable's type. A view of
      // another class under an id throws a ClassCastException instead of giving null.
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_arrow1;
      ImageView navMenuItemArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemArrow1 == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_arrow2;
      ImageView navMenuItemArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemArrow2 == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_arrow3;
      ImageView navMenuItemArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemArrow3 == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_title1;
      TextView navMenuItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemTitle1 == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_title2;
      TextView navMenuItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemTitle2 == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_title3;
      TextView navMenuItemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemTitle3 == null) {
        break missingId;
      }

      id = R.id.rlAkurasiGPS;
      RelativeLayout rlAkurasiGPS = ViewBindings.findChildViewById(rootView, id);
      if (rlAkurasiGPS == null) {
        break missingId;
      }

      id = R.id.rlPilihBahasa;
      RelativeLayout rlPilihBahasa = ViewBindings.findChildViewById(rootView, id);
      if (rlPilihBahasa == null) {
        break missingId;
      }

      id = R.id.rlUbahPassword;
      RelativeLayout rlUbahPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlUbahPassword == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws a ClassCastException.
      return new ActivityListSettingBinding((ConstraintLayout) rootView, cardLayout,
          navMenuItemArrow1, navMenuItemArrow2, navMenuItemArrow3, navMenuItemTitle1,
          navMenuItemTitle2, navMenuItemTitle3, rlAkurasiGPS, rlPilihBahasa, rlUbahPassword, view1,
          view3, view4);
    }
    // The resource name of the failed id, such as one ending in id/view3, goes into the message so
    // the missing view can be traced to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
