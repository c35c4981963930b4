/*
 * Holds typed references to the views of the dialog_simpan_kontak layout: a ScrollView root, three
 * LinearLayouts, one Button and eight TextViews. Callers can inflate the layout through either
 * inflate method, or pass an already inflated view to bind. Both paths end in bind, which looks up
 * every required child by id and only then calls the private constructor. A binding therefore
 * exists only when all twelve children were found, so its public fields can be read without null
 * checks.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogSimpanKontakBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final Button mButtonNext;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView mTxtInsPeriod;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWebsite;

  /**
   * Private so that bind is the only way in; it stores the references as given and makes no checks
   * of its own.
   */
  private DialogSimpanKontakBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llWebsite, @NonNull Button mButtonNext,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView mTxtInsPeriod,
      @NonNull TextView txtAddress, @NonNull TextView txtCompany, @NonNull TextView txtEmail,
      @NonNull TextView txtNama, @NonNull TextView txtPhone, @NonNull TextView txtTitle,
      @NonNull TextView txtWebsite) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llWebsite = llWebsite;
    this.mButtonNext = mButtonNext;
    this.mLayoutNews = mLayoutNews;
    this.mTxtInsPeriod = mTxtInsPeriod;
    this.txtAddress = txtAddress;
    this.txtCompany = txtCompany;
    this.txtEmail = txtEmail;
    this.txtNama = txtNama;
    this.txtPhone = txtPhone;
    this.txtTitle = txtTitle;
    this.txtWebsite = txtWebsite;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpanKontakBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone view: with no parent, the returned root is not attached anywhere and has
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpanKontakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so the root gets layout params made for that parent type.
    View root = inflater.inflate(R.layout.dialog_simpan_kontak, parent, false);
    // Attaching is done here by hand; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogSimpanKontakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a check fails and leaves this
    // block, id still names the missing view. Checks run in field order and stop at the first
    // failure: if txtEmail and txtPhone are both absent, only txtEmail is reported.
    missingId: {
      id = R.id.llAddress;
      // findChildViewById searches the descendants of rootView and yields null when none has this
      // id, which is the only case that triggers the break.
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llWebsite;
      LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.mButtonNext;
      Button mButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (mButtonNext == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.mTxtInsPeriod;
      TextView mTxtInsPeriod = ViewBindings.findChildViewById(rootView, id);
      if (mTxtInsPeriod == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWebsite;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a ScrollView.
      return new DialogSimpanKontakBinding((ScrollView) rootView, llAddress, llWebsite, mButtonNext,
          mLayoutNews, mTxtInsPeriod, txtAddress, txtCompany, txtEmail, txtNama, txtPhone, txtTitle,
          txtWebsite);
    }
    // The message shows the full resource name, such as "app.beltetec.hras:id/txtNama", instead of
    // the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception, not as a null return, so callers of bind or
    // inflate never get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
