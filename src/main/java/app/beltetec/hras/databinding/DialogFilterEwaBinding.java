/*
 * Gives typed access to the views of the dialog_filter_ewa layout, whose root is a ScrollView.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up nine child
 * views by ID and either returns a binding holding all of them or throws a NullPointerException
 * naming the first ID it could not find. A binding therefore never exists with a missing view, and
 * callers read the public final fields directly once they have one.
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

public final class DialogFilterEwaBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgAll;

  @NonNull
  public final ImageView imgPaid;

  @NonNull
  public final ImageView imgUnpaid;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llPaid;

  @NonNull
  public final LinearLayout llUnpaid;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  private DialogFilterEwaBinding(@NonNull ScrollView rootView, @NonNull ImageView imgAll,
      @NonNull ImageView imgPaid, @NonNull ImageView imgUnpaid, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llPaid, @NonNull LinearLayout llUnpaid,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgAll = imgAll;
    this.imgPaid = imgPaid;
    this.imgUnpaid = imgUnpaid;
    this.llAll = llAll;
    this.llClose = llClose;
    this.llPaid = llPaid;
    this.llUnpaid = llUnpaid;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back detached and no container is available to build
   * its layout parameters from.
   */
  @NonNull
  public static DialogFilterEwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterEwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand below uses parent only to build layout
    // parameters; when attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_filter_ewa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterEwaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block and skips the return, and the lookups run in a fixed order: if
    // imgPaid and llClose were both absent, the exception would name imgPaid, tried second, not
    // llClose, tried fifth.
    missingId: {
      id = R.id.imgAll;
      ImageView imgAll = ViewBindings.findChildViewById(rootView, id);
      if (imgAll == null) {
        break missingId;
      }

      id = R.id.imgPaid;
      ImageView imgPaid = ViewBindings.findChildViewById(rootView, id);
      if (imgPaid == null) {
        break missingId;
      }

      id = R.id.imgUnpaid;
      ImageView imgUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (imgUnpaid == null) {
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

      id = R.id.llPaid;
      LinearLayout llPaid = ViewBindings.findChildViewById(rootView, id);
      if (llPaid == null) {
        break missingId;
      }

      id = R.id.llUnpaid;
      LinearLayout llUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (llUnpaid == null) {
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

      // Reached only once all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a ScrollView.
      return new DialogFilterEwaBinding((ScrollView) rootView, imgAll, imgPaid, imgUnpaid, llAll,
          llClose, llPaid, llUnpaid, mLayoutNews, txtNama);
    }
    // id still holds the lookup that failed, so the message names that resource in
    // package:type/entry form, e.g. app.beltetec.hras:id/llPaid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
