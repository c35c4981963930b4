/*
 * Holds typed references to the views of the dialog_edit_status_tugas layout so callers can reach
 * them without repeated lookups. An instance is obtained in one of two ways: through inflate,
 * which builds the view tree and passes its root to bind, or through bind directly on a tree that
 * was already inflated. bind looks up each of the thirty-one child views by id in a fixed order.
 * It hands them, with the root cast to NestedScrollView, to the private constructor. The first id
 * that is not found stops the lookups and raises a NullPointerException naming that id, so a
 * partly filled binding is never returned.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

public final class DialogEditStatusTugasBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * NestedScrollView type rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and set exactly once by the constructor from a lookup that
   * bind has already checked for null, so code holding a binding can use these fields without null
   * checks.
   */
  @NonNull
  public final RelativeLayout btnJumat1;

  @NonNull
  public final RelativeLayout btnKamis1;

  @NonNull
  public final RelativeLayout btnMinggu1;

  @NonNull
  public final RelativeLayout btnRabu1;

  @NonNull
  public final RelativeLayout btnSabtu1;

  @NonNull
  public final RelativeLayout btnSelasa1;

  @NonNull
  public final RelativeLayout btnSenin1;

  @NonNull
  public final MaterialButton btnSimpan;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final EditText mEtTanggalMulai;

  @NonNull
  public final EditText mEtTanggalSelesai;

  /**
   * The two RadioGroups and the five RadioButtons below are looked up independently; which button
   * sits in which group is decided by the layout resource, not by this class.
   */
  @NonNull
  public final RadioGroup mGroupPbon;

  @NonNull
  public final RadioGroup mGroupStatus;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final RadioButton mRadioAktif;

  @NonNull
  public final RadioButton mRadioDaily;

  @NonNull
  public final RadioButton mRadioInaktif;

  @NonNull
  public final RadioButton mRadioMonthly;

  @NonNull
  public final RadioButton mRadioWeekly;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtJumat1;

  @NonNull
  public final TextView txtKamis1;

  @NonNull
  public final TextView txtMinggu1;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtNotice2;

  @NonNull
  public final TextView txtNoticeDateStart;

  @NonNull
  public final TextView txtRabu1;

  @NonNull
  public final TextView txtSabtu1;

  @NonNull
  public final TextView txtSelasa1;

  @NonNull
  public final TextView txtSenin1;

  /**
   * Private, so instances come only from bind, which reaches this call only after every argument
   * was found; the parameters follow the same order in which bind collects the views.
   */
  private DialogEditStatusTugasBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout btnJumat1, @NonNull RelativeLayout btnKamis1,
      @NonNull RelativeLayout btnMinggu1, @NonNull RelativeLayout btnRabu1,
      @NonNull RelativeLayout btnSabtu1, @NonNull RelativeLayout btnSelasa1,
      @NonNull RelativeLayout btnSenin1, @NonNull MaterialButton btnSimpan,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llClose, @NonNull EditText mEtTanggalMulai,
      @NonNull EditText mEtTanggalSelesai, @NonNull RadioGroup mGroupPbon,
      @NonNull RadioGroup mGroupStatus, @NonNull LinearLayout mLayoutNews,
      @NonNull RadioButton mRadioAktif, @NonNull RadioButton mRadioDaily,
      @NonNull RadioButton mRadioInaktif, @NonNull RadioButton mRadioMonthly,
      @NonNull RadioButton mRadioWeekly, @NonNull TextView txtDateEnd, @NonNull TextView txtJumat1,
      @NonNull TextView txtKamis1, @NonNull TextView txtMinggu1, @NonNull TextView txtNama,
      @NonNull TextView txtNotice2, @NonNull TextView txtNoticeDateStart,
      @NonNull TextView txtRabu1, @NonNull TextView txtSabtu1, @NonNull TextView txtSelasa1,
      @NonNull TextView txtSenin1) {
    this.rootView = rootView;
    this.btnJumat1 = btnJumat1;
    this.btnKamis1 = btnKamis1;
    this.btnMinggu1 = btnMinggu1;
    this.btnRabu1 = btnRabu1;
    this.btnSabtu1 = btnSabtu1;
    this.btnSelasa1 = btnSelasa1;
    this.btnSenin1 = btnSenin1;
    this.btnSimpan = btnSimpan;
    this.llBtn = llBtn;
    this.llClose = llClose;
    this.mEtTanggalMulai = mEtTanggalMulai;
    this.mEtTanggalSelesai = mEtTanggalSelesai;
    this.mGroupPbon = mGroupPbon;
    this.mGroupStatus = mGroupStatus;
    this.mLayoutNews = mLayoutNews;
    this.mRadioAktif = mRadioAktif;
    this.mRadioDaily = mRadioDaily;
    this.mRadioInaktif = mRadioInaktif;
    this.mRadioMonthly = mRadioMonthly;
    this.mRadioWeekly = mRadioWeekly;
    this.txtDateEnd = txtDateEnd;
    this.txtJumat1 = txtJumat1;
    this.txtKamis1 = txtKamis1;
    this.txtMinggu1 = txtMinggu1;
    this.txtNama = txtNama;
    this.txtNotice2 = txtNotice2;
    this.txtNoticeDateStart = txtNoticeDateStart;
    this.txtRabu1 = txtRabu1;
    this.txtSabtu1 = txtSabtu1;
    this.txtSelasa1 = txtSelasa1;
    this.txtSenin1 = txtSenin1;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get the root as a
   * NestedScrollView without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container, and the root is not attached anywhere.
   */
  @NonNull
  public static DialogEditStatusTugasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditStatusTugasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that the inflater returns the layout's own root
    // for bind, while a non-null parent still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.dialog_edit_status_tugas, parent, false);
    // Precondition: parent must be non-null when attachToParent is true; otherwise this call fails
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing the exception is thrown
    // while the root stays added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be the layout's top NestedScrollView,
   * otherwise the cast in the final return throws ClassCastException, and that only happens after
   * every child lookup has succeeded.
   */
  @NonNull
  public static DialogEditStatusTugasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the error path;
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.btnJumat1;
      // findChildViewById searches the descendants of rootView for the id; the generic result is
      // cast to the type of the local variable, so a view with the right id but an incompatible
      // class fails with ClassCastException rather than reaching the break.
      RelativeLayout btnJumat1 = ViewBindings.findChildViewById(rootView, id);
      if (btnJumat1 == null) {
        break missingId;
      }

      id = R.id.btnKamis1;
      RelativeLayout btnKamis1 = ViewBindings.findChildViewById(rootView, id);
      if (btnKamis1 == null) {
        break missingId;
      }

      id = R.id.btnMinggu1;
      RelativeLayout btnMinggu1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMinggu1 == null) {
        break missingId;
      }

      id = R.id.btnRabu1;
      RelativeLayout btnRabu1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRabu1 == null) {
        break missingId;
      }

      id = R.id.btnSabtu1;
      RelativeLayout btnSabtu1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSabtu1 == null) {
        break missingId;
      }

      id = R.id.btnSelasa1;
      RelativeLayout btnSelasa1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelasa1 == null) {
        break missingId;
      }

      id = R.id.btnSenin1;
      RelativeLayout btnSenin1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSenin1 == null) {
        break missingId;
      }

      // Looked up as the Material Components MaterialButton, so a plain Button with this id in the
      // layout would fail the cast described above.
      id = R.id.btnSimpan;
      MaterialButton btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      // The two EditText fields are fetched like every other view; the binding puts no input type
      // or content constraint on them.
      id = R.id.mEtTanggalMulai;
      EditText mEtTanggalMulai = ViewBindings.findChildViewById(rootView, id);
      if (mEtTanggalMulai == null) {
        break missingId;
      }

      id = R.id.mEtTanggalSelesai;
      EditText mEtTanggalSelesai = ViewBindings.findChildViewById(rootView, id);
      if (mEtTanggalSelesai == null) {
        break missingId;
      }

      id = R.id.mGroupPbon;
      RadioGroup mGroupPbon = ViewBindings.findChildViewById(rootView, id);
      if (mGroupPbon == null) {
        break missingId;
      }

      id = R.id.mGroupStatus;
      RadioGroup mGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (mGroupStatus == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.mRadioAktif;
      RadioButton mRadioAktif = ViewBindings.findChildViewById(rootView, id);
      if (mRadioAktif == null) {
        break missingId;
      }

      id = R.id.mRadioDaily;
      RadioButton mRadioDaily = ViewBindings.findChildViewById(rootView, id);
      if (mRadioDaily == null) {
        break missingId;
      }

      id = R.id.mRadioInaktif;
      RadioButton mRadioInaktif = ViewBindings.findChildViewById(rootView, id);
      if (mRadioInaktif == null) {
        break missingId;
      }

      id = R.id.mRadioMonthly;
      RadioButton mRadioMonthly = ViewBindings.findChildViewById(rootView, id);
      if (mRadioMonthly == null) {
        break missingId;
      }

      id = R.id.mRadioWeekly;
      RadioButton mRadioWeekly = ViewBindings.findChildViewById(rootView, id);
      if (mRadioWeekly == null) {
        break missingId;
      }

      id = R.id.txtDateEnd;
      TextView txtDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEnd == null) {
        break missingId;
      }

      id = R.id.txtJumat1;
      TextView txtJumat1 = ViewBindings.findChildViewById(rootView, id);
      if (txtJumat1 == null) {
        break missingId;
      }

      id = R.id.txtKamis1;
      TextView txtKamis1 = ViewBindings.findChildViewById(rootView, id);
      if (txtKamis1 == null) {
        break missingId;
      }

      id = R.id.txtMinggu1;
      TextView txtMinggu1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMinggu1 == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtNotice2;
      TextView txtNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice2 == null) {
        break missingId;
      }

      id = R.id.txtNoticeDateStart;
      TextView txtNoticeDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeDateStart == null) {
        break missingId;
      }

      id = R.id.txtRabu1;
      TextView txtRabu1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRabu1 == null) {
        break missingId;
      }

      id = R.id.txtSabtu1;
      TextView txtSabtu1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSabtu1 == null) {
        break missingId;
      }

      id = R.id.txtSelasa1;
      TextView txtSelasa1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSelasa1 == null) {
        break missingId;
      }

      id = R.id.txtSenin1;
      TextView txtSenin1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSenin1 == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null.
      return new DialogEditStatusTugasBinding((NestedScrollView) rootView, btnJumat1, btnKamis1,
          btnMinggu1, btnRabu1, btnSabtu1, btnSelasa1, btnSenin1, btnSimpan, llBtn, llClose,
          mEtTanggalMulai, mEtTanggalSelesai, mGroupPbon, mGroupStatus, mLayoutNews, mRadioAktif,
          mRadioDaily, mRadioInaktif, mRadioMonthly, mRadioWeekly, txtDateEnd, txtJumat1, txtKamis1,
          txtMinggu1, txtNama, txtNotice2, txtNoticeDateStart, txtRabu1, txtSabtu1, txtSelasa1,
          txtSenin1);
    }
    // Example: if the layout lacked llClose, the nine lookups before it succeed and the tenth
    // breaks out with id equal to R.id.llClose; getResourceName then turns that id into a full
    // name of the form package:id/llClose for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a binding with absent views;
    // because the checks run in order, only the first missing view is reported even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
