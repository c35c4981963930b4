/*
 * Wraps the activity_pilih_bahasa layout, whose top element is a ConstraintLayout, and exposes ten
 * required child views: a card, two images, two RelativeLayouts, three text views and two plain
 * views. The inflate methods create the tree and hand its root to bind, which resolves each child
 * by ID in declaration order. bind returns a holder only when all ten are found; otherwise it
 * throws an exception naming the first one missing, so every public field is set from then on.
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

public final class ActivityPilihBahasaBinding implements ViewBinding {
  /**
   * This root is the view passed to bind, cast to ConstraintLayout. It differs from the permission
   * screens, whose roots are RelativeLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView imgEnglish;

  @NonNull
  public final ImageView imgIndonesia;

  @NonNull
  public final RelativeLayout rlEnglish;

  @NonNull
  public final RelativeLayout rlIndonesia;

  @NonNull
  public final TextView txtEnglish;

  @NonNull
  public final TextView txtIndonesia;

  @NonNull
  public final TextView txtLabel;

  /**
   * Declared as plain View, so whatever element carries this ID passes the lookup. Only its
   * presence is checked, not its class.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityPilihBahasaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLayout, @NonNull ImageView imgEnglish, @NonNull ImageView imgIndonesia,
      @NonNull RelativeLayout rlEnglish, @NonNull RelativeLayout rlIndonesia,
      @NonNull TextView txtEnglish, @NonNull TextView txtIndonesia, @NonNull TextView txtLabel,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.imgEnglish = imgEnglish;
    this.imgIndonesia = imgIndonesia;
    this.rlEnglish = rlEnglish;
    this.rlIndonesia = rlIndonesia;
    this.txtEnglish = txtEnglish;
    this.txtIndonesia = txtIndonesia;
    this.txtLabel = txtLabel;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPilihBahasaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout parameters from a container and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPilihBahasaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own ConstraintLayout root, which bind
    // casts. The parent, if present, is only used for layout parameters at this step.
    View root = inflater.inflate(R.layout.activity_pilih_bahasa, parent, false);
    // Attaching is done by hand after inflation. A true flag therefore needs a non-null parent, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPilihBahasaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID. For
    // example, if cardLayout and img_english exist but img_indonesia does not, the error names
    // img_indonesia.
    missingId: {
      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.img_english;
      ImageView imgEnglish = ViewBindings.findChildViewById(rootView, id);
      if (imgEnglish == null) {
        break missingId;
      }

      id = R.id.img_indonesia;
      ImageView imgIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (imgIndonesia == null) {
        break missingId;
      }

      id = R.id.rlEnglish;
      // The generic lookup result is cast to RelativeLayout here. An element with the rlEnglish ID
      // but of another class fails with a ClassCastException rather than taking the missing-view
      // path.
      RelativeLayout rlEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rlEnglish == null) {
        break missingId;
      }

      id = R.id.rlIndonesia;
      RelativeLayout rlIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (rlIndonesia == null) {
        break missingId;
      }

      id = R.id.txtEnglish;
      TextView txtEnglish = ViewBindings.findChildViewById(rootView, id);
      if (txtEnglish == null) {
        break missingId;
      }

      id = R.id.txtIndonesia;
      TextView txtIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (txtIndonesia == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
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

      // Only reached after all ten lookups succeed. The cast fails if bind was handed a view whose
      // class is not ConstraintLayout.
      return new ActivityPilihBahasaBinding((ConstraintLayout) rootView, cardLayout, imgEnglish,
          imgIndonesia, rlEnglish, rlIndonesia, txtEnglish, txtIndonesia, txtLabel, view1, view2);
    }
    // getResourceName maps the stored numeric ID back to its resource name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
