/*
 * Collects the views of checkin_fragment_layout, whose root is a ScrollView, into typed final
 * fields. These are a slide-to-act control, a chronometer, two floating action buttons, icons,
 * layout containers, cards and many text views. inflate builds the tree and passes its root to
 * bind, which walks the required ids in a fixed order. bind breaks out at the first id it cannot
 * find, and that view's resource name appears in a NullPointerException. Only when all 26 child
 * lookups succeed does bind call the private constructor, so no field is ever null.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ncorti.slidetoact.SlideToActView;

public final class CheckinFragmentLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same object as activityFingerprint.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not looked up: bind uses the ScrollView root itself for this field.
   */
  @NonNull
  public final ScrollView activityFingerprint;

  @NonNull
  public final SlideToActView btnSlider;

  @NonNull
  public final Chronometer cronometer;

  @NonNull
  public final FloatingActionButton fabListLocation;

  @NonNull
  public final FloatingActionButton fabUpdateLocation;

  @NonNull
  public final ImageView icIn;

  @NonNull
  public final ImageView icOut;

  @NonNull
  public final ImageView imgBreak;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llAbsen;

  @NonNull
  public final LinearLayout llPresence;

  @NonNull
  public final CardView mBreakInOut;

  @NonNull
  public final CardView mLayoutIn;

  @NonNull
  public final RelativeLayout mLayoutMains;

  @NonNull
  public final CardView mLayoutOut;

  @NonNull
  public final RelativeLayout rlSlider;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView tvBreak;

  @NonNull
  public final TextView tvPresence;

  @NonNull
  public final TextView tvPresenceOut;

  @NonNull
  public final TextView txtDates;

  @NonNull
  public final TextView txtJadwalJamKerja;

  @NonNull
  public final TextView txtJamAbsenIN;

  @NonNull
  public final TextView txtJamAbsenOUT;

  @NonNull
  public final TextView txtStartEndBreak;

  @NonNull
  public final TextView txtgmt;

  /**
   * Parameter order must match the argument order in bind exactly; many parameters share a type
   * (eleven TextViews, three CardViews), so a swap would compile and bind the wrong view.
   */
  private CheckinFragmentLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView activityFingerprint, @NonNull SlideToActView btnSlider,
      @NonNull Chronometer cronometer, @NonNull FloatingActionButton fabListLocation,
      @NonNull FloatingActionButton fabUpdateLocation, @NonNull ImageView icIn,
      @NonNull ImageView icOut, @NonNull ImageView imgBreak, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llAbsen, @NonNull LinearLayout llPresence,
      @NonNull CardView mBreakInOut, @NonNull CardView mLayoutIn,
      @NonNull RelativeLayout mLayoutMains, @NonNull CardView mLayoutOut,
      @NonNull RelativeLayout rlSlider, @NonNull TextView textView105,
      @NonNull TextView textView106, @NonNull TextView tvBreak, @NonNull TextView tvPresence,
      @NonNull TextView tvPresenceOut, @NonNull TextView txtDates,
      @NonNull TextView txtJadwalJamKerja, @NonNull TextView txtJamAbsenIN,
      @NonNull TextView txtJamAbsenOUT, @NonNull TextView txtStartEndBreak,
      @NonNull TextView txtgmt) {
    this.rootView = rootView;
    this.activityFingerprint = activityFingerprint;
    this.btnSlider = btnSlider;
    this.cronometer = cronometer;
    this.fabListLocation = fabListLocation;
    this.fabUpdateLocation = fabUpdateLocation;
    this.icIn = icIn;
    this.icOut = icOut;
    this.imgBreak = imgBreak;
    this.linearLayout3 = linearLayout3;
    this.llAbsen = llAbsen;
    this.llPresence = llPresence;
    this.mBreakInOut = mBreakInOut;
    this.mLayoutIn = mLayoutIn;
    this.mLayoutMains = mLayoutMains;
    this.mLayoutOut = mLayoutOut;
    this.rlSlider = rlSlider;
    this.textView105 = textView105;
    this.textView106 = textView106;
    this.tvBreak = tvBreak;
    this.tvPresence = tvPresence;
    this.tvPresenceOut = tvPresenceOut;
    this.txtDates = txtDates;
    this.txtJadwalJamKerja = txtJadwalJamKerja;
    this.txtJamAbsenIN = txtJamAbsenIN;
    this.txtJamAbsenOUT = txtJamAbsenOUT;
    this.txtStartEndBreak = txtStartEndBreak;
    this.txtgmt = txtgmt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the layout's
    // ScrollView root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.checkin_fragment_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is written before each lookup, a break leaves id pointing at the failed view;
    // with both txtDates and txtgmt absent, txtDates comes first in this order and is the one
    // reported.
    missingId: {
      // rootView is reused directly without a search; a root of another type throws
      // ClassCastException before any child lookup.
      ScrollView activityFingerprint = (ScrollView) rootView;

      id = R.id.btnSlider;
      // The generic lookup result is cast to the declared type on assignment, so a view of a
      // different class under this id fails with ClassCastException rather than the missing-view
      // error.
      SlideToActView btnSlider = ViewBindings.findChildViewById(rootView, id);
      if (btnSlider == null) {
        break missingId;
      }

      id = R.id.cronometer;
      Chronometer cronometer = ViewBindings.findChildViewById(rootView, id);
      if (cronometer == null) {
        break missingId;
      }

      id = R.id.fabListLocation;
      FloatingActionButton fabListLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabListLocation == null) {
        break missingId;
      }

      id = R.id.fabUpdateLocation;
      FloatingActionButton fabUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabUpdateLocation == null) {
        break missingId;
      }

      id = R.id.icIn;
      ImageView icIn = ViewBindings.findChildViewById(rootView, id);
      if (icIn == null) {
        break missingId;
      }

      id = R.id.icOut;
      ImageView icOut = ViewBindings.findChildViewById(rootView, id);
      if (icOut == null) {
        break missingId;
      }

      id = R.id.imgBreak;
      ImageView imgBreak = ViewBindings.findChildViewById(rootView, id);
      if (imgBreak == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llAbsen;
      LinearLayout llAbsen = ViewBindings.findChildViewById(rootView, id);
      if (llAbsen == null) {
        break missingId;
      }

      id = R.id.llPresence;
      LinearLayout llPresence = ViewBindings.findChildViewById(rootView, id);
      if (llPresence == null) {
        break missingId;
      }

      id = R.id.mBreakInOut;
      CardView mBreakInOut = ViewBindings.findChildViewById(rootView, id);
      if (mBreakInOut == null) {
        break missingId;
      }

      id = R.id.mLayoutIn;
      CardView mLayoutIn = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutIn == null) {
        break missingId;
      }

      // mLayoutMains is a RelativeLayout while its neighbours mLayoutIn and mLayoutOut are
      // CardViews, so each lookup's declared type must match the view class in the layout.
      id = R.id.mLayoutMains;
      RelativeLayout mLayoutMains = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutMains == null) {
        break missingId;
      }

      id = R.id.mLayoutOut;
      CardView mLayoutOut = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutOut == null) {
        break missingId;
      }

      id = R.id.rlSlider;
      RelativeLayout rlSlider = ViewBindings.findChildViewById(rootView, id);
      if (rlSlider == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.tvBreak;
      TextView tvBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvBreak == null) {
        break missingId;
      }

      id = R.id.tvPresence;
      TextView tvPresence = ViewBindings.findChildViewById(rootView, id);
      if (tvPresence == null) {
        break missingId;
      }

      id = R.id.tvPresenceOut;
      TextView tvPresenceOut = ViewBindings.findChildViewById(rootView, id);
      if (tvPresenceOut == null) {
        break missingId;
      }

      id = R.id.txtDates;
      TextView txtDates = ViewBindings.findChildViewById(rootView, id);
      if (txtDates == null) {
        break missingId;
      }

      id = R.id.txtJadwalJamKerja;
      TextView txtJadwalJamKerja = ViewBindings.findChildViewById(rootView, id);
      if (txtJadwalJamKerja == null) {
        break missingId;
      }

      id = R.id.txtJamAbsenIN;
      TextView txtJamAbsenIN = ViewBindings.findChildViewById(rootView, id);
      if (txtJamAbsenIN == null) {
        break missingId;
      }

      id = R.id.txtJamAbsenOUT;
      TextView txtJamAbsenOUT = ViewBindings.findChildViewById(rootView, id);
      if (txtJamAbsenOUT == null) {
        break missingId;
      }

      id = R.id.txtStartEndBreak;
      TextView txtStartEndBreak = ViewBindings.findChildViewById(rootView, id);
      if (txtStartEndBreak == null) {
        break missingId;
      }

      id = R.id.txtgmt;
      TextView txtgmt = ViewBindings.findChildViewById(rootView, id);
      if (txtgmt == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView is cast again here, giving
      // the same object as activityFingerprint.
      return new CheckinFragmentLayoutBinding((ScrollView) rootView, activityFingerprint, btnSlider,
          cronometer, fabListLocation, fabUpdateLocation, icIn, icOut, imgBreak, linearLayout3,
          llAbsen, llPresence, mBreakInOut, mLayoutIn, mLayoutMains, mLayoutOut, rlSlider,
          textView105, textView106, tvBreak, tvPresence, tvPresenceOut, txtDates, txtJadwalJamKerja,
          txtJamAbsenIN, txtJamAbsenOUT, txtStartEndBreak, txtgmt);
    }
    // getResourceName returns the full package:id/name form; for example, an absent txtJamAbsenIN
    // gives a name ending in id/txtJamAbsenIN.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is created and thrown here for a missing view; it does not come from
    // dereferencing null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
