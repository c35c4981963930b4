/*
 * Binds the dialog_filter_list_location layout, whose root is an androidx NestedScrollView, to
 * nine typed fields covering a search EditText, a CheckBox, a RecyclerView, a MaterialButton, text
 * views and layouts. The inflate overloads build the layout and pass the root to bind, which finds
 * each child by ID. bind returns a populated binding only when all nine are found and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

public final class DialogFilterListLocationBinding implements ViewBinding {
  /**
   * A NestedScrollView rather than a plain ScrollView; getRoot returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSimpan;

  @NonNull
  public final CheckBox cbLokasiUtama;

  /**
   * Looked up by R.id.container_layout; the field name is the camel-case form, while an error
   * message would show the underscored ID.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final EditText mEdtSearchLokasiKerja;

  @NonNull
  public final LinearLayout mLayoutLocation;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final TextView txtLokasiUtama;

  @NonNull
  public final TextView txtNama;

  private DialogFilterListLocationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSimpan, @NonNull CheckBox cbLokasiUtama,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout llClose,
      @NonNull EditText mEdtSearchLokasiKerja, @NonNull LinearLayout mLayoutLocation,
      @NonNull RecyclerView rvLocation, @NonNull TextView txtLokasiUtama,
      @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.btnSimpan = btnSimpan;
    this.cbLokasiUtama = cbLokasiUtama;
    this.containerLayout = containerLayout;
    this.llClose = llClose;
    this.mEdtSearchLokasiKerja = mEdtSearchLokasiKerja;
    this.mLayoutLocation = mLayoutLocation;
    this.rvLocation = rvLocation;
    this.txtLokasiUtama = txtLokasiUtama;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout parameters; the caller attaches getRoot
   * later.
   */
  @NonNull
  public static DialogFilterListLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterListLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, so parent here only shapes layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_filter_list_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterListLocationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSimpan;
      MaterialButton btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.cbLokasiUtama;
      CheckBox cbLokasiUtama = ViewBindings.findChildViewById(rootView, id);
      if (cbLokasiUtama == null) {
        break missingId;
      }

      // The ID resource is container_layout, so a failure here yields a message ending in
      // id/container_layout, not containerLayout.
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.mEdtSearchLokasiKerja;
      EditText mEdtSearchLokasiKerja = ViewBindings.findChildViewById(rootView, id);
      if (mEdtSearchLokasiKerja == null) {
        break missingId;
      }

      id = R.id.mLayoutLocation;
      LinearLayout mLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutLocation == null) {
        break missingId;
      }

      id = R.id.rvLocation;
      RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.txtLokasiUtama;
      TextView txtLokasiUtama = ViewBindings.findChildViewById(rootView, id);
      if (txtLokasiUtama == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the cast throws ClassCastException if the root is
      // not a NestedScrollView.
      return new DialogFilterListLocationBinding((NestedScrollView) rootView, btnSimpan,
          cbLokasiUtama, containerLayout, llClose, mEdtSearchLokasiKerja, mLayoutLocation,
          rvLocation, txtLokasiUtama, txtNama);
    }
    // The message names the failed id, e.g. app.beltetec.hras:id/rvLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
