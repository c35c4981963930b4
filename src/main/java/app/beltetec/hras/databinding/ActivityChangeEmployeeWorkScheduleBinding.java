/*
 * Gives typed, non-null handles to the views of the employee work-schedule layout, whose root is a
 * ScrollView: the generate button, the calendar, the name field, the warning image, three layouts,
 * the list and the empty-list text. Both inflate overloads end in bind, which looks up each view
 * by id in a fixed order. bind either builds the object or throws an exception naming the first id
 * it could not find. The object holds only view references and keeps no other state.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class ActivityChangeEmployeeWorkScheduleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGenerateJamDanHari;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final EditText edtPilihNamaPegawai;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final RelativeLayout rlCalender;

  @NonNull
  public final RecyclerView rvWorkSchedule;

  @NonNull
  public final TextView txtEmptyList;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityChangeEmployeeWorkScheduleBinding(@NonNull ScrollView rootView,
      @NonNull Button btnGenerateJamDanHari, @NonNull MaterialCalendarView calendarView,
      @NonNull EditText edtPilihNamaPegawai, @NonNull ImageView imgWarning,
      @NonNull LinearLayout layoutCalendar, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout mLayoutNews, @NonNull RelativeLayout rlCalender,
      @NonNull RecyclerView rvWorkSchedule, @NonNull TextView txtEmptyList) {
    this.rootView = rootView;
    this.btnGenerateJamDanHari = btnGenerateJamDanHari;
    this.calendarView = calendarView;
    this.edtPilihNamaPegawai = edtPilihNamaPegawai;
    this.imgWarning = imgWarning;
    this.layoutCalendar = layoutCalendar;
    this.linearLayout5 = linearLayout5;
    this.mLayoutNews = mLayoutNews;
    this.rlCalender = rlCalender;
    this.rvWorkSchedule = rvWorkSchedule;
    this.txtEmptyList = txtEmptyList;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmployeeWorkScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmployeeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent still supplies fitting layout
    // params, and the add below is done by hand. Attaching inside inflate would return the parent,
    // and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_change_employee_work_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmployeeWorkScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id before searching, so at any break id names the missing view, and any
    // views already found are discarded. Example: the button is found, id becomes
    // R.id.calendarView, that lookup returns null, and the break leaves id holding that value.
    missingId: {
      id = R.id.btnGenerateJamDanHari;
      Button btnGenerateJamDanHari = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateJamDanHari == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.edtPilihNamaPegawai;
      EditText edtPilihNamaPegawai = ViewBindings.findChildViewById(rootView, id);
      if (edtPilihNamaPegawai == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.layoutCalendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.rlCalender;
      RelativeLayout rlCalender = ViewBindings.findChildViewById(rootView, id);
      if (rlCalender == null) {
        break missingId;
      }

      id = R.id.rvWorkSchedule;
      RecyclerView rvWorkSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkSchedule == null) {
        break missingId;
      }

      id = R.id.txtEmptyList;
      TextView txtEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyList == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws a ClassCastException if the
      // root passed in is not a ScrollView.
      return new ActivityChangeEmployeeWorkScheduleBinding((ScrollView) rootView,
          btnGenerateJamDanHari, calendarView, edtPilihNamaPegawai, imgWarning, layoutCalendar,
          linearLayout5, mLayoutNews, rlCalender, rvWorkSchedule, txtEmptyList);
    }
    // Turns the numeric id into its full package:type/name form, so the message names the layout
    // id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
