/*
 * Binds the layout for changing one's own work schedule, whose root is a ScrollView: a submit
 * button, an info card, seven text fields, an image and two text views. inflate inflates the
 * layout and hands its root to bind. bind resolves all twelve views by id in a fixed order and
 * either returns a fully filled object or throws on the first id it cannot find. After bind the
 * object only exposes these references; it reads no field content and keeps no other state.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.card.MaterialCardView;

public final class ActivityChangeMyWorkScheduleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnChangeMyWorkSchedule;

  /**
   * A Material Components card. If the layout gives this id to a different view type, bind fails
   * with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final MaterialCardView cvInfoSelectSchedule;

  @NonNull
  public final EditText edtDeskripsi;

  /**
   * Each Awal/Tujuan field is a separate view. Nothing here pairs a field with its partner or
   * reads its text; that is left to the caller.
   */
  @NonNull
  public final EditText edtJamMasukAwal;

  @NonNull
  public final EditText edtJamMasukTujuan;

  @NonNull
  public final EditText edtJamPulangAwal;

  @NonNull
  public final EditText edtJamPulangTujuan;

  @NonNull
  public final EditText edtTanggalAwal;

  @NonNull
  public final EditText edtTanggalTujuan;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView txtInfoSelectSchedule;

  /**
   * Private; instances are created only by bind, after every lookup has returned a view.
   */
  private ActivityChangeMyWorkScheduleBinding(@NonNull ScrollView rootView,
      @NonNull Button btnChangeMyWorkSchedule, @NonNull MaterialCardView cvInfoSelectSchedule,
      @NonNull EditText edtDeskripsi, @NonNull EditText edtJamMasukAwal,
      @NonNull EditText edtJamMasukTujuan, @NonNull EditText edtJamPulangAwal,
      @NonNull EditText edtJamPulangTujuan, @NonNull EditText edtTanggalAwal,
      @NonNull EditText edtTanggalTujuan, @NonNull ImageView imageView12,
      @NonNull TextView textView66, @NonNull TextView txtInfoSelectSchedule) {
    this.rootView = rootView;
    this.btnChangeMyWorkSchedule = btnChangeMyWorkSchedule;
    this.cvInfoSelectSchedule = cvInfoSelectSchedule;
    this.edtDeskripsi = edtDeskripsi;
    this.edtJamMasukAwal = edtJamMasukAwal;
    this.edtJamMasukTujuan = edtJamMasukTujuan;
    this.edtJamPulangAwal = edtJamPulangAwal;
    this.edtJamPulangTujuan = edtJamPulangTujuan;
    this.edtTanggalAwal = edtTanggalAwal;
    this.edtTanggalTujuan = edtTanggalTujuan;
    this.imageView12 = imageView12;
    this.textView66 = textView66;
    this.txtInfoSelectSchedule = txtInfoSelectSchedule;
  }

  /**
   * Overrides the View-typed ViewBinding.getRoot with the concrete ScrollView type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMyWorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMyWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case: parent only shapes the layout params. Attaching
    // here would make inflate return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_change_my_work_schedule, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMyWorkScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable always holds the id of the view being searched for, so at a break it
    // identifies the missing view. Example: the button, card and description field are found, id
    // is set to R.id.edtJamMasukAwal, that lookup returns null, and control jumps past the block
    // with id still naming that field.
    missingId: {
      id = R.id.btnChangeMyWorkSchedule;
      Button btnChangeMyWorkSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMyWorkSchedule == null) {
        break missingId;
      }

      id = R.id.cvInfoSelectSchedule;
      MaterialCardView cvInfoSelectSchedule = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoSelectSchedule == null) {
        break missingId;
      }

      id = R.id.edtDeskripsi;
      EditText edtDeskripsi = ViewBindings.findChildViewById(rootView, id);
      if (edtDeskripsi == null) {
        break missingId;
      }

      id = R.id.edtJamMasukAwal;
      EditText edtJamMasukAwal = ViewBindings.findChildViewById(rootView, id);
      if (edtJamMasukAwal == null) {
        break missingId;
      }

      id = R.id.edtJamMasukTujuan;
      EditText edtJamMasukTujuan = ViewBindings.findChildViewById(rootView, id);
      if (edtJamMasukTujuan == null) {
        break missingId;
      }

      id = R.id.edtJamPulangAwal;
      EditText edtJamPulangAwal = ViewBindings.findChildViewById(rootView, id);
      if (edtJamPulangAwal == null) {
        break missingId;
      }

      id = R.id.edtJamPulangTujuan;
      EditText edtJamPulangTujuan = ViewBindings.findChildViewById(rootView, id);
      if (edtJamPulangTujuan == null) {
        break missingId;
      }

      id = R.id.edtTanggalAwal;
      EditText edtTanggalAwal = ViewBindings.findChildViewById(rootView, id);
      if (edtTanggalAwal == null) {
        break missingId;
      }

      id = R.id.edtTanggalTujuan;
      EditText edtTanggalTujuan = ViewBindings.findChildViewById(rootView, id);
      if (edtTanggalTujuan == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.txtInfoSelectSchedule;
      TextView txtInfoSelectSchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoSelectSchedule == null) {
        break missingId;
      }

      // Runs only when all twelve lookups returned a view. The root is cast to ScrollView, which
      // fails if the view given to bind has another type.
      return new ActivityChangeMyWorkScheduleBinding((ScrollView) rootView, btnChangeMyWorkSchedule,
          cvInfoSelectSchedule, edtDeskripsi, edtJamMasukAwal, edtJamMasukTujuan, edtJamPulangAwal,
          edtJamPulangTujuan, edtTanggalAwal, edtTanggalTujuan, imageView12, textView66,
          txtInfoSelectSchedule);
    }
    // getResourceName gives the readable package:type/name form of id for the message. It throws a
    // Resources.NotFoundException itself if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
