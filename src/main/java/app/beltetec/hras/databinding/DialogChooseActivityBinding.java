/*
 * Binds the dialog_choose_activity layout, whose root is a ScrollView, to typed fields. The
 * inflate overloads build the tree and pass it to bind, which looks up the required children and
 * hands them to the private constructor. bind can also be called on a tree inflated elsewhere.
 * Nothing is stored beyond the final view references.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogChooseActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout containerCleaner;

  @NonNull
  public final ProgressBar loadingTemp;

  /**
   * Same object as rootView, since bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtEmptyList;

  private DialogChooseActivityBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerCleaner, @NonNull ProgressBar loadingTemp,
      @NonNull ScrollView scroll, @NonNull TextView txtEmptyList) {
    this.rootView = rootView;
    this.containerCleaner = containerCleaner;
    this.loadingTemp = loadingTemp;
    this.scroll = scroll;
    this.txtEmptyList = txtEmptyList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout's own root. Attaching is done separately and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out with id still set to its resource id, so the message names the
    // first absent view.
    missingId: {
      id = R.id.containerCleaner;
      LinearLayout containerCleaner = ViewBindings.findChildViewById(rootView, id);
      if (containerCleaner == null) {
        break missingId;
      }

      id = R.id.loadingTemp;
      ProgressBar loadingTemp = ViewBindings.findChildViewById(rootView, id);
      if (loadingTemp == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so this step cannot break out, but it
      // throws ClassCastException if the root is not a ScrollView.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.txtEmptyList;
      TextView txtEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyList == null) {
        break missingId;
      }

      return new DialogChooseActivityBinding((ScrollView) rootView, containerCleaner, loadingTemp,
          scroll, txtEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
