/*
 * Holds typed references to the views of the activity_list_laporan layout, so callers need no
 * lookups of their own. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up one card, six arrow images, six title texts, six RelativeLayouts and six plain Views by
 * id, in that order, and passes them with the root to the private constructor. Every field is set
 * once there and never changes, so an instance belongs only to the tree it was bound to. If any id
 * is absent, bind throws instead of returning a partly filled binding.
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

public final class ActivityListLaporanBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot; it is the same object given to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLayout;

  /**
   * The arrows, titles, RelativeLayouts and Views pair up by trailing digit with the ids
   * nav_menu_item_arrowN, nav_menu_item_titleN, rlN and viewN, for N from 1 to 6. Renaming any of
   * these ids in the layout must be matched both here and in bind.
   */
  @NonNull
  public final ImageView navMenuItemArrow1;

  @NonNull
  public final ImageView navMenuItemArrow2;

  @NonNull
  public final ImageView navMenuItemArrow3;

  @NonNull
  public final ImageView navMenuItemArrow4;

  @NonNull
  public final ImageView navMenuItemArrow5;

  @NonNull
  public final ImageView navMenuItemArrow6;

  @NonNull
  public final TextView navMenuItemTitle1;

  @NonNull
  public final TextView navMenuItemTitle2;

  @NonNull
  public final TextView navMenuItemTitle3;

  @NonNull
  public final TextView navMenuItemTitle4;

  @NonNull
  public final TextView navMenuItemTitle5;

  @NonNull
  public final TextView navMenuItemTitle6;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just copies the references.
   */
  private ActivityListLaporanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLayout, @NonNull ImageView navMenuItemArrow1,
      @NonNull ImageView navMenuItemArrow2, @NonNull ImageView navMenuItemArrow3,
      @NonNull ImageView navMenuItemArrow4, @NonNull ImageView navMenuItemArrow5,
      @NonNull ImageView navMenuItemArrow6, @NonNull TextView navMenuItemTitle1,
      @NonNull TextView navMenuItemTitle2, @NonNull TextView navMenuItemTitle3,
      @NonNull TextView navMenuItemTitle4, @NonNull TextView navMenuItemTitle5,
      @NonNull TextView navMenuItemTitle6, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5,
      @NonNull RelativeLayout rl6, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.navMenuItemArrow1 = navMenuItemArrow1;
    this.navMenuItemArrow2 = navMenuItemArrow2;
    this.navMenuItemArrow3 = navMenuItemArrow3;
    this.navMenuItemArrow4 = navMenuItemArrow4;
    this.navMenuItemArrow5 = navMenuItemArrow5;
    this.navMenuItemArrow6 = navMenuItemArrow6;
    this.navMenuItemTitle1 = navMenuItemTitle1;
    this.navMenuItemTitle2 = navMenuItemTitle2;
    this.navMenuItemTitle3 = navMenuItemTitle3;
    this.navMenuItemTitle4 = navMenuItemTitle4;
    this.navMenuItemTitle5 = navMenuItemTitle5;
    this.navMenuItemTitle6 = navMenuItemTitle6;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without parent layout params and left detached for
   * the caller to place.
   */
  @NonNull
  public static ActivityListLaporanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListLaporanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding it. Attaching is then done by hand, so bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_list_laporan, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListLaporanBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a failed lookup it still names that view, and the error
    // path reports it.
    int id;
    // Each lookup breaks out of this block on the first null, so later ids are not searched. For
    // example, if cardLayout and nav_menu_item_arrow1 are found but nav_menu_item_arrow2 is not,
    // the exception names nav_menu_item_arrow2, even if further views are also absent.
    missingId: {
      id = R.id.cardLayout;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the variable's type, so a view of another class under this id fails with a
      // ClassCastException rather than returning null.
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

      id = R.id.nav_menu_item_arrow4;
      ImageView navMenuItemArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemArrow4 == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_arrow5;
      ImageView navMenuItemArrow5 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemArrow5 == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_arrow6;
      ImageView navMenuItemArrow6 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemArrow6 == null) {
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

      id = R.id.nav_menu_item_title4;
      TextView navMenuItemTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemTitle4 == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_title5;
      TextView navMenuItemTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemTitle5 == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_title6;
      TextView navMenuItemTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemTitle6 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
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

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout; a root of another type throws a ClassCastException here.
      return new ActivityListLaporanBinding((ConstraintLayout) rootView, cardLayout,
          navMenuItemArrow1, navMenuItemArrow2, navMenuItemArrow3, navMenuItemArrow4,
          navMenuItemArrow5, navMenuItemArrow6, navMenuItemTitle1, navMenuItemTitle2,
          navMenuItemTitle3, navMenuItemTitle4, navMenuItemTitle5, navMenuItemTitle6, rl1, rl2, rl3,
          rl4, rl5, rl6, view1, view2, view3, view4, view5, view6);
    }
    // getResourceName turns the failed id into a name of the form package:id/entry, so the message
    // shows the layout id, for example nav_menu_item_title4, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here surfaces the missing view at bind time, which is what lets every public field
    // be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
