/*
 * Binds the activity_notifikasi layout to typed fields. inflate loads the layout and hands its
 * root to bind, which looks up a LinearLayout, a ScrollView and eighteen Switch views by id, then
 * passes them all to the private constructor. Callers get an instance only through inflate or
 * bind. They use getRoot as the content view and the public final fields to read or change each
 * switch. The fields never change after construction, so an instance stays tied to the one view
 * tree it was bound from, and a layout lacking any of the twenty ids makes bind throw instead of
 * returning a partly filled object.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

/**
 * Every field is non-null by construction, because the constructor is called only after all twenty
 * lookups in bind have succeeded.
 */
public final class ActivityNotifikasiBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot; its type matches the cast
   * made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNotif;

  @NonNull
  public final ScrollView sv1;

  /**
   * Each Switch field below has a matching R.id constant of the same name, used for its lookup in
   * bind, so renaming an id in the layout breaks that lookup until the field and the lookup change
   * with it.
   */
  @NonNull
  public final Switch switchActivity;

  @NonNull
  public final Switch switchAset;

  @NonNull
  public final Switch switchBreak;

  @NonNull
  public final Switch switchChangeProfile;

  @NonNull
  public final Switch switchChangeShift;

  @NonNull
  public final Switch switchCoaching;

  @NonNull
  public final Switch switchDayoff;

  @NonNull
  public final Switch switchEwa;

  @NonNull
  public final Switch switchInsurance;

  @NonNull
  public final Switch switchLoan;

  @NonNull
  public final Switch switchNews;

  @NonNull
  public final Switch switchNotif;

  @NonNull
  public final Switch switchOfficialTravel;

  @NonNull
  public final Switch switchOvertime;

  @NonNull
  public final Switch switchReimbursement;

  @NonNull
  public final Switch switchRequestAttendance;

  @NonNull
  public final Switch switchTask;

  @NonNull
  public final Switch switchWarningLetter;

  /**
   * Private, so the only way in is through bind, which has already checked every argument; it just
   * stores references and does no lookups of its own.
   */
  private ActivityNotifikasiBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llNotif,
      @NonNull ScrollView sv1, @NonNull Switch switchActivity, @NonNull Switch switchAset,
      @NonNull Switch switchBreak, @NonNull Switch switchChangeProfile,
      @NonNull Switch switchChangeShift, @NonNull Switch switchCoaching,
      @NonNull Switch switchDayoff, @NonNull Switch switchEwa, @NonNull Switch switchInsurance,
      @NonNull Switch switchLoan, @NonNull Switch switchNews, @NonNull Switch switchNotif,
      @NonNull Switch switchOfficialTravel, @NonNull Switch switchOvertime,
      @NonNull Switch switchReimbursement, @NonNull Switch switchRequestAttendance,
      @NonNull Switch switchTask, @NonNull Switch switchWarningLetter) {
    this.rootView = rootView;
    this.llNotif = llNotif;
    this.sv1 = sv1;
    this.switchActivity = switchActivity;
    this.switchAset = switchAset;
    this.switchBreak = switchBreak;
    this.switchChangeProfile = switchChangeProfile;
    this.switchChangeShift = switchChangeShift;
    this.switchCoaching = switchCoaching;
    this.switchDayoff = switchDayoff;
    this.switchEwa = switchEwa;
    this.switchInsurance = switchInsurance;
    this.switchLoan = switchLoan;
    this.switchNews = switchNews;
    this.switchNotif = switchNotif;
    this.switchOfficialTravel = switchOfficialTravel;
    this.switchOvertime = switchOvertime;
    this.switchReimbursement = switchReimbursement;
    this.switchRequestAttendance = switchRequestAttendance;
    this.switchTask = switchTask;
    this.switchWarningLetter = switchWarningLetter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifikasiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes get no container to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifikasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout params
    // for the root, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_notifikasi, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent must be
    // given whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so it searches the same view tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityNotifikasiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the one that failed; for
    // example, if llNotif is found but sv1 is not, id equals R.id.sv1 and none of the eighteen
    // switches are looked up.
    missingId: {
      id = R.id.llNotif;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // each null check here relies on.
      LinearLayout llNotif = ViewBindings.findChildViewById(rootView, id);
      if (llNotif == null) {
        break missingId;
      }

      id = R.id.sv1;
      ScrollView sv1 = ViewBindings.findChildViewById(rootView, id);
      if (sv1 == null) {
        break missingId;
      }

      id = R.id.switchActivity;
      Switch switchActivity = ViewBindings.findChildViewById(rootView, id);
      if (switchActivity == null) {
        break missingId;
      }

      id = R.id.switchAset;
      Switch switchAset = ViewBindings.findChildViewById(rootView, id);
      if (switchAset == null) {
        break missingId;
      }

      id = R.id.switchBreak;
      Switch switchBreak = ViewBindings.findChildViewById(rootView, id);
      if (switchBreak == null) {
        break missingId;
      }

      id = R.id.switchChangeProfile;
      Switch switchChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (switchChangeProfile == null) {
        break missingId;
      }

      id = R.id.switchChangeShift;
      Switch switchChangeShift = ViewBindings.findChildViewById(rootView, id);
      if (switchChangeShift == null) {
        break missingId;
      }

      id = R.id.switchCoaching;
      Switch switchCoaching = ViewBindings.findChildViewById(rootView, id);
      if (switchCoaching == null) {
        break missingId;
      }

      id = R.id.switchDayoff;
      Switch switchDayoff = ViewBindings.findChildViewById(rootView, id);
      if (switchDayoff == null) {
        break missingId;
      }

      id = R.id.switchEwa;
      Switch switchEwa = ViewBindings.findChildViewById(rootView, id);
      if (switchEwa == null) {
        break missingId;
      }

      id = R.id.switchInsurance;
      Switch switchInsurance = ViewBindings.findChildViewById(rootView, id);
      if (switchInsurance == null) {
        break missingId;
      }

      id = R.id.switchLoan;
      Switch switchLoan = ViewBindings.findChildViewById(rootView, id);
      if (switchLoan == null) {
        break missingId;
      }

      id = R.id.switchNews;
      Switch switchNews = ViewBindings.findChildViewById(rootView, id);
      if (switchNews == null) {
        break missingId;
      }

      id = R.id.switchNotif;
      Switch switchNotif = ViewBindings.findChildViewById(rootView, id);
      if (switchNotif == null) {
        break missingId;
      }

      id = R.id.switchOfficialTravel;
      Switch switchOfficialTravel = ViewBindings.findChildViewById(rootView, id);
      if (switchOfficialTravel == null) {
        break missingId;
      }

      id = R.id.switchOvertime;
      Switch switchOvertime = ViewBindings.findChildViewById(rootView, id);
      if (switchOvertime == null) {
        break missingId;
      }

      id = R.id.switchReimbursement;
      Switch switchReimbursement = ViewBindings.findChildViewById(rootView, id);
      if (switchReimbursement == null) {
        break missingId;
      }

      id = R.id.switchRequestAttendance;
      Switch switchRequestAttendance = ViewBindings.findChildViewById(rootView, id);
      if (switchRequestAttendance == null) {
        break missingId;
      }

      id = R.id.switchTask;
      Switch switchTask = ViewBindings.findChildViewById(rootView, id);
      if (switchTask == null) {
        break missingId;
      }

      id = R.id.switchWarningLetter;
      Switch switchWarningLetter = ViewBindings.findChildViewById(rootView, id);
      if (switchWarningLetter == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast assumes the layout's top view is
      // a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityNotifikasiBinding((RelativeLayout) rootView, llNotif, sv1, switchActivity,
          switchAset, switchBreak, switchChangeProfile, switchChangeShift, switchCoaching,
          switchDayoff, switchEwa, switchInsurance, switchLoan, switchNews, switchNotif,
          switchOfficialTravel, switchOvertime, switchReimbursement, switchRequestAttendance,
          switchTask, switchWarningLetter);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/sv1 in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception marks a layout that does not match these fields; no partly built binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
