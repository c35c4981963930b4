/*
 * Wraps the inflated activity_reminder layout in an object whose final fields hold its root
 * RelativeLayout and 25 named child views, so callers can reach them without repeated lookups.
 * Either inflate overload inflates the layout and passes the result to bind. bind finds every
 * required child by ID and hands them all to the private constructor, and it can also be called
 * directly on a view tree inflated elsewhere. The field references never change after
 * construction. A missing ID makes bind throw rather than return a partly filled binding.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityReminderBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to RelativeLayout only after all child
   * lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialButton btnSimpan;

  /**
   * cbAbsenIn through cbBreakStart are typed Switch, whereas cbJumat through cbSenin are CheckBox,
   * so the shared cb prefix does not tell the widget type.
   */
  @NonNull
  public final Switch cbAbsenIn;

  @NonNull
  public final Switch cbAbsenOut;

  @NonNull
  public final Switch cbBreakEnd;

  @NonNull
  public final Switch cbBreakStart;

  @NonNull
  public final CheckBox cbJumat;

  @NonNull
  public final CheckBox cbKamis;

  @NonNull
  public final CheckBox cbMinggu;

  @NonNull
  public final CheckBox cbRabu;

  @NonNull
  public final CheckBox cbSabtu;

  @NonNull
  public final CheckBox cbSelasa;

  @NonNull
  public final CheckBox cbSenin;

  @NonNull
  public final LinearLayout llAbsenIn;

  @NonNull
  public final LinearLayout llAbsenOut;

  @NonNull
  public final LinearLayout llBreakSEnd;

  @NonNull
  public final LinearLayout llBreakStart;

  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final LinearLayout llNotif;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ScrollView sv1;

  @NonNull
  public final TextView txtJamAbsenIN;

  @NonNull
  public final TextView txtJamAbsenOUT;

  @NonNull
  public final TextView txtJamBreakEnd;

  @NonNull
  public final TextView txtJamBreakStart;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores references and checks nothing.
   */
  private ActivityReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull MaterialButton btnSimpan,
      @NonNull Switch cbAbsenIn, @NonNull Switch cbAbsenOut, @NonNull Switch cbBreakEnd,
      @NonNull Switch cbBreakStart, @NonNull CheckBox cbJumat, @NonNull CheckBox cbKamis,
      @NonNull CheckBox cbMinggu, @NonNull CheckBox cbRabu, @NonNull CheckBox cbSabtu,
      @NonNull CheckBox cbSelasa, @NonNull CheckBox cbSenin, @NonNull LinearLayout llAbsenIn,
      @NonNull LinearLayout llAbsenOut, @NonNull LinearLayout llBreakSEnd,
      @NonNull LinearLayout llBreakStart, @NonNull LinearLayout llDays,
      @NonNull LinearLayout llNotif, @NonNull RelativeLayout rlBottom, @NonNull ScrollView sv1,
      @NonNull TextView txtJamAbsenIN, @NonNull TextView txtJamAbsenOUT,
      @NonNull TextView txtJamBreakEnd, @NonNull TextView txtJamBreakStart) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSimpan = btnSimpan;
    this.cbAbsenIn = cbAbsenIn;
    this.cbAbsenOut = cbAbsenOut;
    this.cbBreakEnd = cbBreakEnd;
    this.cbBreakStart = cbBreakStart;
    this.cbJumat = cbJumat;
    this.cbKamis = cbKamis;
    this.cbMinggu = cbMinggu;
    this.cbRabu = cbRabu;
    this.cbSabtu = cbSabtu;
    this.cbSelasa = cbSelasa;
    this.cbSenin = cbSenin;
    this.llAbsenIn = llAbsenIn;
    this.llAbsenOut = llAbsenOut;
    this.llBreakSEnd = llBreakSEnd;
    this.llBreakStart = llBreakStart;
    this.llDays = llDays;
    this.llNotif = llNotif;
    this.rlBottom = rlBottom;
    this.sv1 = sv1;
    this.txtJamAbsenIN = txtJamAbsenIN;
    this.txtJamAbsenOUT = txtJamAbsenOUT;
    this.txtJamBreakEnd = txtJamBreakEnd;
    this.txtJamBreakStart = txtJamBreakStart;
  }

  /**
   * Returns the RelativeLayout that bind received, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is built with no parent to
   * derive layout parameters from and is not added anywhere.
   */
  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at this call. LayoutInflater then uses parent only to create
    // matching LayoutParams for the root. Any requested attach happens below with addView, so that
    // root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, but the lookups search only below root, so attaching does
    // not change what is found.
    return bind(root);
  }

  /**
   * Checks the 25 required IDs in a fixed order and stops at the first one not found below
   * rootView. The labeled block gives every failure a single exit.
   */
  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnSimpan;
      MaterialButton btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.cbAbsenIn;
      Switch cbAbsenIn = ViewBindings.findChildViewById(rootView, id);
      if (cbAbsenIn == null) {
        break missingId;
      }

      id = R.id.cbAbsenOut;
      Switch cbAbsenOut = ViewBindings.findChildViewById(rootView, id);
      if (cbAbsenOut == null) {
        break missingId;
      }

      id = R.id.cbBreakEnd;
      Switch cbBreakEnd = ViewBindings.findChildViewById(rootView, id);
      if (cbBreakEnd == null) {
        break missingId;
      }

      id = R.id.cbBreakStart;
      Switch cbBreakStart = ViewBindings.findChildViewById(rootView, id);
      if (cbBreakStart == null) {
        break missingId;
      }

      id = R.id.cbJumat;
      CheckBox cbJumat = ViewBindings.findChildViewById(rootView, id);
      if (cbJumat == null) {
        break missingId;
      }

      id = R.id.cbKamis;
      CheckBox cbKamis = ViewBindings.findChildViewById(rootView, id);
      if (cbKamis == null) {
        break missingId;
      }

      id = R.id.cbMinggu;
      CheckBox cbMinggu = ViewBindings.findChildViewById(rootView, id);
      if (cbMinggu == null) {
        break missingId;
      }

      id = R.id.cbRabu;
      CheckBox cbRabu = ViewBindings.findChildViewById(rootView, id);
      if (cbRabu == null) {
        break missingId;
      }

      id = R.id.cbSabtu;
      CheckBox cbSabtu = ViewBindings.findChildViewById(rootView, id);
      if (cbSabtu == null) {
        break missingId;
      }

      id = R.id.cbSelasa;
      CheckBox cbSelasa = ViewBindings.findChildViewById(rootView, id);
      if (cbSelasa == null) {
        break missingId;
      }

      id = R.id.cbSenin;
      CheckBox cbSenin = ViewBindings.findChildViewById(rootView, id);
      if (cbSenin == null) {
        break missingId;
      }

      id = R.id.llAbsenIn;
      LinearLayout llAbsenIn = ViewBindings.findChildViewById(rootView, id);
      if (llAbsenIn == null) {
        break missingId;
      }

      id = R.id.llAbsenOut;
      LinearLayout llAbsenOut = ViewBindings.findChildViewById(rootView, id);
      if (llAbsenOut == null) {
        break missingId;
      }

      id = R.id.llBreakSEnd;
      LinearLayout llBreakSEnd = ViewBindings.findChildViewById(rootView, id);
      if (llBreakSEnd == null) {
        break missingId;
      }

      id = R.id.llBreakStart;
      LinearLayout llBreakStart = ViewBindings.findChildViewById(rootView, id);
      if (llBreakStart == null) {
        break missingId;
      }

      id = R.id.llDays;
      LinearLayout llDays = ViewBindings.findChildViewById(rootView, id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.llNotif;
      LinearLayout llNotif = ViewBindings.findChildViewById(rootView, id);
      if (llNotif == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.sv1;
      ScrollView sv1 = ViewBindings.findChildViewById(rootView, id);
      if (sv1 == null) {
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

      id = R.id.txtJamBreakEnd;
      TextView txtJamBreakEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtJamBreakEnd == null) {
        break missingId;
      }

      id = R.id.txtJamBreakStart;
      TextView txtJamBreakStart = ViewBindings.findChildViewById(rootView, id);
      if (txtJamBreakStart == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null.
      return new ActivityReminderBinding((RelativeLayout) rootView, bottomLayout, btnSimpan,
          cbAbsenIn, cbAbsenOut, cbBreakEnd, cbBreakStart, cbJumat, cbKamis, cbMinggu, cbRabu,
          cbSabtu, cbSelasa, cbSenin, llAbsenIn, llAbsenOut, llBreakSEnd, llBreakStart, llDays,
          llNotif, rlBottom, sv1, txtJamAbsenIN, txtJamAbsenOUT, txtJamBreakEnd, txtJamBreakStart);
    }
    // Example: if bottomLayout and btnSimpan are found but cbAbsenIn is not, the break leaves id
    // equal to R.id.cbAbsenIn. getResourceName then yields the full name ending in id/cbAbsenIn,
    // and the later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a binding with a null field. A
    // caller that wants to recover from a mismatched layout must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
