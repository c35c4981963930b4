/*
 * Wraps the item_list_realisasi_kasbon layout so callers reach its fifteen child views as typed,
 * non-null fields instead of repeated id lookups. Both inflate overloads inflate the layout and
 * pass the new root to bind, which can also be called directly on a view inflated elsewhere. bind
 * looks the children up in a fixed order and builds the binding only when every one is found;
 * otherwise it throws, naming the first absent id. Each field keeps the view object found under
 * the root it was built from.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemListRealisasiKasbonBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once by the constructor from a lookup in bind, so on
   * any built binding it is non-null.
   */
  @NonNull
  public final CheckBox cbFinish;

  @NonNull
  public final ImageView imgAktifitas;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIconStatus;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TableLayout tbLast;

  @NonNull
  public final TableRow trID;

  @NonNull
  public final TableRow trNote;

  @NonNull
  public final TextView txtApprover;

  @NonNull
  public final TextView txtCatatan;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtJumlah;

  @NonNull
  public final TextView txtLihatAktifitas;

  @NonNull
  public final TextView txtNotess;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already passed
   * a null check there.
   */
  private ItemListRealisasiKasbonBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFinish, @NonNull ImageView imgAktifitas, @NonNull ImageView imgIcon,
      @NonNull ImageView imgIconStatus, @NonNull LinearLayout llList, @NonNull TableLayout tbLast,
      @NonNull TableRow trID, @NonNull TableRow trNote, @NonNull TextView txtApprover,
      @NonNull TextView txtCatatan, @NonNull TextView txtID, @NonNull TextView txtJumlah,
      @NonNull TextView txtLihatAktifitas, @NonNull TextView txtNotess, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.cbFinish = cbFinish;
    this.imgAktifitas = imgAktifitas;
    this.imgIcon = imgIcon;
    this.imgIconStatus = imgIconStatus;
    this.llList = llList;
    this.tbLast = tbLast;
    this.trID = trID;
    this.trNote = trNote;
    this.txtApprover = txtApprover;
    this.txtCatatan = txtCatatan;
    this.txtID = txtID;
    this.txtJumlah = txtJumlah;
    this.txtLihatAktifitas = txtLihatAktifitas;
    this.txtNotess = txtNotess;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the
   * result stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemListRealisasiKasbonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies the LayoutParams type for the inflated root; attachToParent true
   * needs a non-null parent because addView is then called on it.
   */
  @NonNull
  public static ItemListRealisasiKasbonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the item root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_list_realisasi_kasbon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every required id among its descendants; a wrong root
   * type ends in a ClassCastException when the binding is built.
   */
  @NonNull
  public static ItemListRealisasiKasbonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is reported: with
    // cbFinish present but both imgAktifitas and txtID absent, the imgAktifitas break fires and
    // txtID is never looked up.
    missingId: {
      id = R.id.cbFinish;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id.
      CheckBox cbFinish = ViewBindings.findChildViewById(rootView, id);
      if (cbFinish == null) {
        break missingId;
      }

      id = R.id.imgAktifitas;
      ImageView imgAktifitas = ViewBindings.findChildViewById(rootView, id);
      if (imgAktifitas == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_icon_status;
      ImageView imgIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgIconStatus == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tbLast;
      TableLayout tbLast = ViewBindings.findChildViewById(rootView, id);
      if (tbLast == null) {
        break missingId;
      }

      id = R.id.trID;
      TableRow trID = ViewBindings.findChildViewById(rootView, id);
      if (trID == null) {
        break missingId;
      }

      id = R.id.trNote;
      TableRow trNote = ViewBindings.findChildViewById(rootView, id);
      if (trNote == null) {
        break missingId;
      }

      id = R.id.txtApprover;
      TextView txtApprover = ViewBindings.findChildViewById(rootView, id);
      if (txtApprover == null) {
        break missingId;
      }

      id = R.id.txtCatatan;
      TextView txtCatatan = ViewBindings.findChildViewById(rootView, id);
      if (txtCatatan == null) {
        break missingId;
      }

      id = R.id.txtID;
      TextView txtID = ViewBindings.findChildViewById(rootView, id);
      if (txtID == null) {
        break missingId;
      }

      id = R.id.txtJumlah;
      TextView txtJumlah = ViewBindings.findChildViewById(rootView, id);
      if (txtJumlah == null) {
        break missingId;
      }

      id = R.id.txtLihatAktifitas;
      TextView txtLihatAktifitas = ViewBindings.findChildViewById(rootView, id);
      if (txtLihatAktifitas == null) {
        break missingId;
      }

      id = R.id.txtNotess;
      TextView txtNotess = ViewBindings.findChildViewById(rootView, id);
      if (txtNotess == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast of the root is the one step here
      // that can still fail.
      return new ItemListRealisasiKasbonBinding((LinearLayout) rootView, cbFinish, imgAktifitas,
          imgIcon, imgIconStatus, llList, tbLast, trID, trNote, txtApprover, txtCatatan, txtID,
          txtJumlah, txtLihatAktifitas, txtNotess, txtTanggal);
    }
    // getResourceName gives the package:type/entry form, so a missing imgAktifitas yields a
    // message ending in :id/imgAktifitas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
