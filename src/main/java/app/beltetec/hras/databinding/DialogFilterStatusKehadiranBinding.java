/*
 * Binds the dialog_filter_status_kehadiran layout, whose root is a ScrollView, to seven typed
 * fields: two ImageViews, four LinearLayouts and a TextView. Callers get an instance from one of
 * the inflate overloads, which inflate the layout and then delegate to bind, or from bind on an
 * existing tree. bind looks the views up one at a time and throws on the first that is absent, so
 * every public field is non-null once construction returns.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogFilterStatusKehadiranBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgAllStatus;

  @NonNull
  public final ImageView imgRejected;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llRejected;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  /**
   * Private, so bind is the only path in, and bind calls it only after all seven lookups succeed.
   */
  private DialogFilterStatusKehadiranBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgAllStatus, @NonNull ImageView imgRejected,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llRejected, @NonNull LinearLayout mLayoutNews,
      @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgAllStatus = imgAllStatus;
    this.imgRejected = imgRejected;
    this.llAll = llAll;
    this.llClose = llClose;
    this.llRejected = llRejected;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterStatusKehadiranBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent. The caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterStatusKehadiranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by hand below, so that
    // bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_filter_status_kehadiran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterStatusKehadiranBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left either by the return at its end or by a break, and a break always
    // carries the offending ID in id.
    missingId: {
      id = R.id.imgAllStatus;
      // findChildViewById searches the views below rootView and not rootView itself. The target
      // type comes from the variable, so a view with this ID but of another class fails with
      // ClassCastException.
      ImageView imgAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAllStatus == null) {
        break missingId;
      }

      id = R.id.imgRejected;
      ImageView imgRejected = ViewBindings.findChildViewById(rootView, id);
      if (imgRejected == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llRejected;
      LinearLayout llRejected = ViewBindings.findChildViewById(rootView, id);
      if (llRejected == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView and fails with ClassCastException if
      // rootView is any other kind of view.
      return new DialogFilterStatusKehadiranBinding((ScrollView) rootView, imgAllStatus, imgRejected,
          llAll, llClose, llRejected, mLayoutNews, txtNama);
    }
    // For example, if imgAllStatus and imgRejected are found but llAll is not, id still holds
    // R.id.llAll here, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
