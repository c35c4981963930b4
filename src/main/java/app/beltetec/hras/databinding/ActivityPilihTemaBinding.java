/*
 * Wraps the activity_pilih_tema layout, rooted in a ConstraintLayout, and exposes seventeen
 * required child views: three buttons, a card, three images, three RelativeLayouts, four text
 * views and three plain views. inflate creates the tree and passes its root to bind, and bind can
 * also take a tree built elsewhere. bind checks each ID in a fixed order and throws on the first
 * missing one, so a returned holder always has every field filled and never changes afterwards.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityPilihTemaBinding implements ViewBinding {
  /**
   * The root is taken from the argument to bind and cast, not looked up by ID. The layout's top
   * element must therefore be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoading;

  @NonNull
  public final Button btnSuccess;

  @NonNull
  public final Button btnWarning;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView imgDark;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ImageView imgSystem;

  @NonNull
  public final RelativeLayout rlDark;

  @NonNull
  public final RelativeLayout rlLight;

  @NonNull
  public final RelativeLayout rlSystem;

  @NonNull
  public final TextView txtDark;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLight;

  @NonNull
  public final TextView txtSistem;

  /**
   * view1, view2 and view3 are typed as plain View, so any element with the matching ID is
   * accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private ActivityPilihTemaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoading,
      @NonNull Button btnSuccess, @NonNull Button btnWarning, @NonNull CardView cardLayout,
      @NonNull ImageView imgDark, @NonNull ImageView imgLight, @NonNull ImageView imgSystem,
      @NonNull RelativeLayout rlDark, @NonNull RelativeLayout rlLight,
      @NonNull RelativeLayout rlSystem, @NonNull TextView txtDark, @NonNull TextView txtLabel,
      @NonNull TextView txtLight, @NonNull TextView txtSistem, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnLoading = btnLoading;
    this.btnSuccess = btnSuccess;
    this.btnWarning = btnWarning;
    this.cardLayout = cardLayout;
    this.imgDark = imgDark;
    this.imgLight = imgLight;
    this.imgSystem = imgSystem;
    this.rlDark = rlDark;
    this.rlLight = rlLight;
    this.rlSystem = rlSystem;
    this.txtDark = txtDark;
    this.txtLabel = txtLabel;
    this.txtLight = txtLight;
    this.txtSistem = txtSistem;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPilihTemaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The root receives no container layout
    // parameters at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPilihTemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout root itself rather than the parent, which
    // bind relies on. A supplied parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_pilih_tema, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPilihTemaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup is what lets the single error path below report the right
    // view. Every break leaves id at the failed ID, and later views are skipped.
    missingId: {
      id = R.id.btnLoading;
      // The generic lookup is cast to Button at this assignment. A matching ID on an element of an
      // incompatible class throws a ClassCastException instead of reaching the missing-ID path.
      Button btnLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnLoading == null) {
        break missingId;
      }

      id = R.id.btnSuccess;
      Button btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.btnWarning;
      Button btnWarning = ViewBindings.findChildViewById(rootView, id);
      if (btnWarning == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.img_dark;
      ImageView imgDark = ViewBindings.findChildViewById(rootView, id);
      if (imgDark == null) {
        break missingId;
      }

      id = R.id.img_light;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.img_system;
      ImageView imgSystem = ViewBindings.findChildViewById(rootView, id);
      if (imgSystem == null) {
        break missingId;
      }

      // For example, if the three buttons, the card and the three images are found but rlDark is
      // absent, the method throws here and names rlDark. The remaining nine lookups are never
      // made.
      id = R.id.rlDark;
      RelativeLayout rlDark = ViewBindings.findChildViewById(rootView, id);
      if (rlDark == null) {
        break missingId;
      }

      id = R.id.rlLight;
      RelativeLayout rlLight = ViewBindings.findChildViewById(rootView, id);
      if (rlLight == null) {
        break missingId;
      }

      id = R.id.rlSystem;
      RelativeLayout rlSystem = ViewBindings.findChildViewById(rootView, id);
      if (rlSystem == null) {
        break missingId;
      }

      id = R.id.txtDark;
      TextView txtDark = ViewBindings.findChildViewById(rootView, id);
      if (txtDark == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtLight;
      TextView txtLight = ViewBindings.findChildViewById(rootView, id);
      if (txtLight == null) {
        break missingId;
      }

      id = R.id.txtSistem;
      TextView txtSistem = ViewBindings.findChildViewById(rootView, id);
      if (txtSistem == null) {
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

      // Runs only once all seventeen lookups have passed. The cast throws if the view handed to
      // bind is not a ConstraintLayout, such as an inner child instead of the layout root.
      return new ActivityPilihTemaBinding((ConstraintLayout) rootView, btnLoading, btnSuccess,
          btnWarning, cardLayout, imgDark, imgLight, imgSystem, rlDark, rlLight, rlSystem, txtDark,
          txtLabel, txtLight, txtSistem, view1, view2, view3);
    }
    // Turns the numeric ID left by the break into its resource name, so the thrown message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
